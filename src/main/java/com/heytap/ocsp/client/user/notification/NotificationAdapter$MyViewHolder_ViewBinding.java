package com.heytap.ocsp.client.user.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import butterknife.internal.Utils;

public class NotificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public NotificationAdapter$MyViewHolder_ViewBinding(NotificationAdapter.MyViewHolder target,
      View source) {
    target.typeIcon = Utils.findRequiredViewAsType(source, 2131297579, "field 'typeIcon'", CustomAngleImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, 2131297580, "field 'typeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, 2131297474, "field 'tvTime'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, 2131297472, "field 'tvTask'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, 2131297528, "field 'tvPoints'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
