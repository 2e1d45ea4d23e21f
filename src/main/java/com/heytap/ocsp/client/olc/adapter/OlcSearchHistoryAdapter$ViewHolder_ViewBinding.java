/*
 * ButterKnife binding for OlcSearchHistoryAdapter's row holder. Its constructor requires the row's
 * name view as a ShapeTextView in the source view; unbind has nothing to release.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class OlcSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OlcSearchHistoryAdapter$ViewHolder_ViewBinding(OlcSearchHistoryAdapter$ViewHolder target, View source) {
    // The holder has no field to receive the found view.
    ShapeTextView name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ShapeTextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
