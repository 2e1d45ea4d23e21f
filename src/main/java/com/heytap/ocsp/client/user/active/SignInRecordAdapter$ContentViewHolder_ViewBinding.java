package com.heytap.ocsp.client.user.active;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import f0.c_2;

/**
 * Finds the row's six views under source and assigns them to the holder. leftLine is taken as a
 * plain View, and the others are checked against their declared types.
 */
public class SignInRecordAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public SignInRecordAdapter$ContentViewHolder_ViewBinding(
      SignInRecordAdapter.ContentViewHolder target, View source) {
    target.leftLine = c_2.b(source, R.id.left_line, "field 'leftLine'");
    target.stage = c_2.c(source, R.id.stage, "field 'stage'", TextView.class);
    target.finishText = c_2.c(source, R.id.finish_text, "field 'finishText'", TextView.class);
    target.carveUpText = c_2.c(source, R.id.carve_up_text, "field 'carveUpText'", TextView.class);
    target.statusText = c_2.c(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.icon2 = c_2.c(source, R.id.icon2, "field 'icon2'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
