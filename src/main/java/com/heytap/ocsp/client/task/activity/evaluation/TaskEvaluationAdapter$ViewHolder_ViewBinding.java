/*
 * Binds the five views of one evaluation list row into TaskEvaluationAdapter.ViewHolder fields,
 * throwing IllegalStateException naming the field if an id is absent or the view has another type.
 */
package com.heytap.ocsp.client.task.activity.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class TaskEvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {

  public TaskEvaluationAdapter$ViewHolder_ViewBinding(
      TaskEvaluationAdapter.ViewHolder holder, View source) {
    holder.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root,
        "field 'itemRoot'", LinearLayout.class);
    holder.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon,
        "field 'headIcon'", ImageView.class);
    // title and time are resolved through butterknife.R ids rather than the app's R, matching the
    // ids in the holder's @BindView annotations.
    holder.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'",
        TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'",
        TextView.class);
    holder.goEvaluation = Utils.findRequiredViewAsType(source, R.id.go_evaluation,
        "field 'goEvaluation'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
  }
}
