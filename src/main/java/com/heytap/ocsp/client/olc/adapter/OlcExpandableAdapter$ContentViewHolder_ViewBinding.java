/*
 * Binds the expandable list holder's title, subtitle, arrow and divider by id. The divider is
 * fetched as a plain View with no type check, while the other three must match their classes.
 * Group rows and child rows both go through this binding, and unbind does nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class OlcExpandableAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public OlcExpandableAdapter$ContentViewHolder_ViewBinding(OlcExpandableAdapter.ContentViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", AppCompatTextView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", AppCompatImageView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
  }

  @Override
  public void unbind() {
  }
}
