/*
 * Finds the search EditText, the search_delete image view and the other_rv RecyclerView inside
 * source, and stores them on an AutoCatchActivity.ViewHolder, so the holder's fields are set once
 * the constructor returns. Each lookup throws if its id is missing from source or has another
 * type.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class AutoCatchActivity$ViewHolder_ViewBinding implements Unbinder {
  public AutoCatchActivity$ViewHolder_ViewBinding(AutoCatchActivity.ViewHolder holder, View source) {
    super();
    holder.search = Utils.findRequiredViewAsType(source, R.id.search, "field \'search\'", AppCompatEditText.class);
    holder.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field \'searchDelete\'", AppCompatImageView.class);
    holder.otherRv = Utils.findRequiredViewAsType(source, R.id.other_rv, "field \'otherRv\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
