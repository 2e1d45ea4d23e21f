/*
 * Looks up the required label_key view under source as an AppCompatTextView and keeps it only in a
 * local, not on the target, then ends with throw null; unbind does nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class SearchResultAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public SearchResultAdapter$ItemViewHolder_ViewBinding(SearchResultAdapter$ItemViewHolder target, View source) {
    AppCompatTextView labelKey = Utils.findRequiredViewAsType(source, R.id.label_key, "field 'labelKey'", AppCompatTextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
