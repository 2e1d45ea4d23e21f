/*
 * Finds the three footer views of the detail list by id in the footer view and stores them on the
 * FootViewHolder's fields. Utils.findRequiredViewAsType throws when a view is missing or has
 * another type, so the footer layout must contain all three ids with matching view classes. unbind
 * is empty, so the holder keeps its references.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class InternalDetailFragment$FootViewHolder_ViewBinding implements Unbinder {
  public InternalDetailFragment$FootViewHolder_ViewBinding(InternalDetailFragment.FootViewHolder target,
      View source) {
    target.expandPackageLayout = Utils.findRequiredViewAsType(source, R.id.expand_package_layout, "field 'expandPackageLayout'", LinearLayout.class);
    target.expandPackageImage = Utils.findRequiredViewAsType(source, R.id.expand_package_image, "field 'expandPackageImage'", AppCompatImageView.class);
    target.expandPackageText = Utils.findRequiredViewAsType(source, R.id.expand_package_text, "field 'expandPackageText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
