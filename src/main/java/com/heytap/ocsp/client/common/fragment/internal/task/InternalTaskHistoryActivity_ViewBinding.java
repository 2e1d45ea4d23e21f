/*
 * ButterKnife binder for the history screen. Its constructor finds the required SmartRefreshLayout
 * and RecyclerView in the source view and stores them in the activity's fields, throwing if either
 * is absent. Both ids come from the imported com.platform.oms.oauth R class. unbind leaves the
 * fields set.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class InternalTaskHistoryActivity_ViewBinding implements Unbinder {
  public InternalTaskHistoryActivity_ViewBinding(InternalTaskHistoryActivity target, View source) {
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
