package com.heytap.ocsp.client.user.active;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f0.c_2;

/**
 * Assigns the activity's list and refresh-layout fields from views found under source. Each lookup
 * is checked against its declared type.
 */
public class SignInRecordActivity_ViewBinding implements Unbinder {
  public SignInRecordActivity_ViewBinding(SignInRecordActivity target, View source) {
    target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smartRefreshLayout = c_2.c(source, com.heytap.ocsp.client.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
