/*
 * Looks up the required view with id head under the source view and casts it to
 * CustomAngleImageView. A missing or wrongly typed view throws an exception naming field 'head'.
 * unbind does nothing.
 */
package com.heytap.ocsp.client.common.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.platform.oms.oauth.R;

public class TrialBindFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TrialBindFeedbackAdapter$ViewHolder_ViewBinding(TrialBindFeedbackAdapter$ViewHolder target, View source) {
    CustomAngleImageView head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
