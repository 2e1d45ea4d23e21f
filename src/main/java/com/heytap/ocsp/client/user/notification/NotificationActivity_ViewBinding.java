/*
 * Fills the two bound view fields of the notification activity by looking up each required view by
 * id under the given root and casting it to the expected type. unbind leaves the fields as they
 * are.
 */
package com.heytap.ocsp.client.user.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and uses
    // the quoted field description in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.initialFeedbackIdLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
