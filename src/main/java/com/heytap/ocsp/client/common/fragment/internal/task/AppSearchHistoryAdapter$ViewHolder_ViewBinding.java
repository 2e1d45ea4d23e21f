/*
 * Connects the search-history row holder to its layout: the constructor looks up the row's name
 * view in the inflated item and stores it, and unbind releases it again.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class AppSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppSearchHistoryAdapter.ViewHolder target;

  public AppSearchHistoryAdapter$ViewHolder_ViewBinding(AppSearchHistoryAdapter.ViewHolder target,
      View source) {
      this.target = target;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
      AppSearchHistoryAdapter.ViewHolder target = this.target;
      // A second unbind on the same binding fails here, because the first call already cleared the
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.name = null;
  }
}
