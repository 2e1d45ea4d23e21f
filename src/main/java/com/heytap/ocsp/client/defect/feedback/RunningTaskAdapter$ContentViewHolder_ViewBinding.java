/*
 * Assigns a running-task row's three views to RunningTaskAdapter.ContentViewHolder: the group
 * header ShapeTextView, the check-mark image and the task name text. Each lookup checks that the
 * id exists and has the expected class, so renaming or retyping one of them in the row layout
 * fails when the row is created. unbind releases nothing.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class RunningTaskAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    public RunningTaskAdapter$ContentViewHolder_ViewBinding(RunningTaskAdapter.ContentViewHolder target, View source) {
        target.taskType = Utils.findRequiredViewAsType(source, R.id.taskType, "field 'taskType'", ShapeTextView.class);
        target.chooseStatus = Utils.findRequiredViewAsType(source, R.id.choose_status, "field 'chooseStatus'", AppCompatImageView.class);
        target.taskItem = Utils.findRequiredViewAsType(source, R.id.task_item, "field 'taskItem'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
