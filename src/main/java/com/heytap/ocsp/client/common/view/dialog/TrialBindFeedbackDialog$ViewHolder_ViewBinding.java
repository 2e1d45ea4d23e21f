/*
 * Assigns the holder's recyclerView from the view with id recyclerView in
 * com.platform.oms.oauth.R, the R imported here. It throws an IllegalStateException if that view
 * is missing or not a RecyclerView.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TrialBindFeedbackDialog$ViewHolder_ViewBinding implements Unbinder {
  public TrialBindFeedbackDialog$ViewHolder_ViewBinding(TrialBindFeedbackDialog$ViewHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
