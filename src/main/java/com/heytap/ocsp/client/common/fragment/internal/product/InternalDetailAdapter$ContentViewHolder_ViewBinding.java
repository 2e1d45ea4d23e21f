/*
 * Assigns the eight view fields of InternalDetailAdapter.ContentViewHolder by looking up each id
 * in the row's root view. Each lookup goes through Utils.findRequiredViewAsType, which throws if
 * the layout lacks the id or the view has an unexpected type. The description strings only appear
 * in that error message.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder's fields are written directly, so they must not become private.
   */
  public InternalDetailAdapter$ContentViewHolder_ViewBinding(InternalDetailAdapter.ContentViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", AppCompatTextView.class);
    target.productStatus = Utils.findRequiredViewAsType(source, R.id.productStatus, "field 'productStatus'", ShapeTextView.class);
    target.apkFileName = Utils.findRequiredViewAsType(source, R.id.apk_file_name, "field 'apkFileName'", AppCompatTextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", AppCompatTextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", AppCompatTextView.class);
    target.baseInfo = Utils.findRequiredViewAsType(source, R.id.baseInfo, "field 'baseInfo'", AppCompatTextView.class);
    target.install = Utils.findRequiredViewAsType(source, R.id.install, "field 'install'", ShapeTextView.class);
  }

    /**
     * No references are cleared; the holder keeps its views.
     */
    @Override
    public void unbind() {
    }
}
