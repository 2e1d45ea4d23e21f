/*
 * Fills every field of a HeadViewHolder by looking up each header view by id in the source view.
 * All lookups are required, so the header layout must contain every id, and each typed lookup
 * fails when the view class differs. The fragment's own list adapter never touches these fields;
 * the fragment reads them after the holder is built to show app details, the subscription icon,
 * the history button and the collapsible description. unbind is empty, so nothing is cleared when
 * the header goes away.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalDetailFragment$HeadViewHolder_ViewBinding implements Unbinder {
  public InternalDetailFragment$HeadViewHolder_ViewBinding(InternalDetailFragment.HeadViewHolder target,
      View source) {
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    // This id is taken from the library's R class, not the app's, so the header layout's time view
    // must carry that id.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", AppCompatTextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.download_num, "field 'downloadNum'", AppCompatTextView.class);
    target.subscriptionImage = Utils.findRequiredViewAsType(source, R.id.subscription_image, "field 'subscriptionImage'", AppCompatImageView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", ShapeTextView.class);
    target.headTopLayout = Utils.findRequiredViewAsType(source, R.id.head_top_layout, "field 'headTopLayout'", LinearLayout.class);
    target.buildTime = Utils.findRequiredViewAsType(source, R.id.build_time, "field 'buildTime'", AppCompatTextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", AppCompatTextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", AppCompatTextView.class);
    target.expandImage = Utils.findRequiredViewAsType(source, R.id.expand_image, "field 'expandImage'", AppCompatImageView.class);
    target.emptyPackageLayout = Utils.findRequiredViewAsType(source, R.id.empty_package_layout, "field 'emptyPackageLayout'", LinearLayout.class);
    // The untyped lookup is used because the field is a plain View, so any view class is accepted
    // for this id.
    target.emptyPackageLine = Utils.findRequiredView(source, R.id.empty_package_line, "field 'emptyPackageLine'");
  }

  @Override
  public void unbind() {
  }
}
