/*
 * A RecyclerView view holder, visible only inside its package, with a protected no-argument
 * constructor and no fields of its own.
 */
package com.heytap.ocsp.client.common.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class TrialBindFeedbackAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected TrialBindFeedbackAdapter$ViewHolder() {
    super(null);
  }
}
