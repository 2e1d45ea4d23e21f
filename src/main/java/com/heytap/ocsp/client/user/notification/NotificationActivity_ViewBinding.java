package com.heytap.ocsp.client.user.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import s0.c_2;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    target.recyclerView = c_2.c(source, 2131297194, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = c_2.c(source, 2131297283, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
