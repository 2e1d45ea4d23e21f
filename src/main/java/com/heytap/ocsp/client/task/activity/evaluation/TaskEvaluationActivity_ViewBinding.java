/*
 * Fills the task list and refresh layout fields of TaskEvaluationActivity from its layout; a
 * missing id or a view of another type makes ButterKnife throw IllegalStateException naming the
 * field.
 */
package com.heytap.ocsp.client.task.activity.evaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskEvaluationActivity_ViewBinding implements Unbinder {

  public TaskEvaluationActivity_ViewBinding(TaskEvaluationActivity activity,
      View source) {
    activity.taskRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.task_recyclerview, "field 'taskRecyclerView'", RecyclerView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
