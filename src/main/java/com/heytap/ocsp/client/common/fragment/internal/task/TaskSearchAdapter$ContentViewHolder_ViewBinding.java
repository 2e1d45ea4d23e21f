/*
 * Fills the seven view fields of a TaskSearchAdapter.ContentViewHolder by finding each resource id
 * in the given row view and casting it to the field's type.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskSearchAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws an exception naming the quoted field if the id is absent from the row or
   * the view has another type. The row layout must therefore contain all seven ids, and the holder
   * is fully populated once this constructor returns.
   */
  public TaskSearchAdapter$ContentViewHolder_ViewBinding(TaskSearchAdapter.ContentViewHolder target,
      View source) {
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", ImageView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", TextView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.download_num, "field 'downloadNum'", AppCompatTextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.install = Utils.findRequiredViewAsType(source, R.id.install, "field 'install'", ShapeTextView.class);
  }

  // nothing is held that needs releasing
  @Override
  public void unbind() {
  }
}
