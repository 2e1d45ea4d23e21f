/*
 * Holds the single RecyclerView reference, which its binding class assigns from the layout.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class TrialBindFeedbackDialog$ViewHolder {
  RecyclerView recyclerView;
}
