package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import f0.c_2;

public class OlcExpandableAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * titleLine is bound as a plain View, so its line passes no class; title's id comes from
   * butterknife.R.
   */
  public OlcExpandableAdapter$ContentViewHolder_ViewBinding(OlcExpandableAdapter.ContentViewHolder target, View source) {
    target.title = c_2.c(source, butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
    target.subtitle = c_2.c(source, R.id.subtitle, "field 'subtitle'", AppCompatTextView.class);
    target.arrowRight = c_2.c(source, R.id.arrow_right, "field 'arrowRight'", AppCompatImageView.class);
    target.titleLine = c_2.b(source, R.id.title_line, "field 'titleLine'");
  }
}
