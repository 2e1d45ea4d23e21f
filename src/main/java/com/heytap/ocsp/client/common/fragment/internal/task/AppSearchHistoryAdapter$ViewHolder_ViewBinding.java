package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.binding.ViewFinder;

public class AppSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AppSearchHistoryAdapter$ViewHolder_ViewBinding(AppSearchHistoryAdapter.ViewHolder target,
      View source) {
    // Fills holder.name from R.id.name, so the row layout must contain a ShapeTextView with that
    // id.
    target.name = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'name'", ShapeTextView.class);
  }
}
