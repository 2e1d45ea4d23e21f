/*
 * ButterKnife.bind finds this binding for EmptyViewHolder by class name. It fills the holder's
 * text and image fields from views under the given root, and findRequiredViewAsType throws if
 * either view is missing or of another type.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class EmptyRecyclerView$EmptyViewHolder_ViewBinding implements Unbinder {
  public EmptyRecyclerView$EmptyViewHolder_ViewBinding(EmptyRecyclerView.EmptyViewHolder holder, View view) {
    holder.emptyText = Utils.findRequiredViewAsType(view, R.id.backgroundView, "field 'emptyText'", TextView.class);
    holder.loadImage = Utils.findRequiredViewAsType(view, R.id.load_image, "field 'loadImage'", ImageView.class);
  }

  public void unbind() {
  }
}
