/*
 * Fills each view field of the inner-test row holder from its inflated row view, so the adapter
 * can bind an app icon, name, scenario, countdown label, download count, version, date range,
 * collect icon and install button. Each lookup throws with the quoted field name if the id is
 * absent or the view has another type.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class WholeAdapter$InnerTestViewHolder_ViewBinding implements Unbinder {
  public WholeAdapter$InnerTestViewHolder_ViewBinding(WholeAdapter.InnerTestViewHolder target,
      View source) {
    // The quoted text is only used in that exception message; the class argument is the type the
    // found view is cast to.
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
    target.tvTaskScenario = Utils.findRequiredViewAsType(source, R.id.tv_task_scenario, "field 'tvTaskScenario'", AppCompatTextView.class);
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    target.labelTime = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'labelTime'", ShapeTextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.download_num, "field 'downloadNum'", AppCompatTextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.install = Utils.findRequiredViewAsType(source, R.id.install, "field 'install'", ShapeTextView.class);
  }

  /**
   * Does no work, so the holder keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
