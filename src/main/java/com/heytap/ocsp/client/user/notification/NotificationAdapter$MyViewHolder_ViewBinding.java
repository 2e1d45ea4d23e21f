/*
 * Fills the five view fields of a notification row holder from the inflated row view. Each field
 * is found by id and checked against its declared type, either CustomAngleImageView or TextView. A
 * missing or mistyped view makes the lookup throw, and the field description is used in that
 * error. unbind leaves the fields untouched.
 */
package com.heytap.ocsp.client.user.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import butterknife.internal.Utils;

public class NotificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public NotificationAdapter$MyViewHolder_ViewBinding(NotificationAdapter.MyViewHolder target,
      View source) {
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", CustomAngleImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
