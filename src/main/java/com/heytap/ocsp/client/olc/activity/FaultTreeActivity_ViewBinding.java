/*
 * Finds the refresh layout and the recycler view in source by id and stores them on a
 * FaultTreeActivity. If either id is missing, or its view is of another type, the lookup throws.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class FaultTreeActivity_ViewBinding implements Unbinder {
  public FaultTreeActivity_ViewBinding(FaultTreeActivity target, View source) {
    super();
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
