/*
 * ButterKnife binder for a history row. It fills appName, time, status and install from required
 * views, which throw when missing. It fills line from an optional view, which stays null when the
 * layout lacks it. The line id comes from com.platform.oms.oauth.R and the other ids from the
 * app's R. unbind does nothing.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalTaskHistoryAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public InternalTaskHistoryAdapter$ContentViewHolder_ViewBinding(
      InternalTaskHistoryAdapter.ContentViewHolder target, View source) {
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.id_07f8, "field 'status'", ShapeTextView.class);
    target.install = Utils.findRequiredViewAsType(source, R.id.id_0407, "field 'install'", ShapeTextView.class);
    target.line = Utils.findOptionalViewAsType(source, com.platform.oms.oauth.R.id.line, "field 'line'", View.class);
  }

  @Override
  public void unbind() {
  }
}
