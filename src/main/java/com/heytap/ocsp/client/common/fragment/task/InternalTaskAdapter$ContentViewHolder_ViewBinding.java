/*
 * Wires each view field of the internal task row holder to its view in the inflated row, so the
 * adapter can set text, images and listeners on them directly. ButterKnife.bind in the holder's
 * constructor finds this class by name, the holder class name plus _ViewBinding, and runs the
 * constructor below once per holder.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class InternalTaskAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: an id missing from the row layout makes the lookup fail with the
   * quoted field name, and a view of another type fails the cast.
   */
  public InternalTaskAdapter$ContentViewHolder_ViewBinding(InternalTaskAdapter.ContentViewHolder target,
      View source) {
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", AppCompatTextView.class);
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.id_01d5, "field 'collectImage'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    target.labelTime = Utils.findRequiredViewAsType(source, R.id.sure, "field 'labelTime'", ShapeTextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.download_num, "field 'downloadNum'", AppCompatTextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.id_0981, "field 'version'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.install = Utils.findRequiredViewAsType(source, R.id.id_0407, "field 'install'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
  }
}
