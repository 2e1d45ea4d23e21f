package com.heytap.ocsp.client.common.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EmptyRecyclerView$EmptyViewHolder_ViewBinding implements Unbinder {
  /**
   * Fills the holder's fields. findRequiredViewAsType throws when a view is missing or has the
   * wrong type.
   */
  public EmptyRecyclerView$EmptyViewHolder_ViewBinding(EmptyRecyclerView.EmptyViewHolder holder, View view) {
    holder.emptyText = Utils.findRequiredViewAsType(view, 2131296998, "field 'emptyText'", TextView.class);
    holder.loadImage = Utils.findRequiredViewAsType(view, 2131297427, "field 'loadImage'", ImageView.class);
  }

  public void unbind() {
  }
}
