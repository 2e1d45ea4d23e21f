/*
 * Fills the six view fields of SignInRecordAdapter.ContentViewHolder from a row's root view,
 * casting all but leftLine to their declared types. ButterKnife.bind in the holder's constructor
 * finds this class by name. A missing or mistyped view throws, naming the field in the message.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class SignInRecordAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public SignInRecordAdapter$ContentViewHolder_ViewBinding(
      SignInRecordAdapter.ContentViewHolder target, View source) {
    target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.stage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stage'", TextView.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.finish_text, "field 'finishText'", TextView.class);
    target.carveUpText = Utils.findRequiredViewAsType(source, R.id.carve_up_text, "field 'carveUpText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", AppCompatImageView.class);
  }

  /**
   * Leaves the holder's fields set; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
