/*
 * Fills the six view fields of TaskTrialChildAdapter.MyViewHolder from one inflated row.
 * MyViewHolder's constructor triggers it through ButterKnife.bind, so every row layout must
 * contain all six ids or binding throws.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TaskTrialChildAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public TaskTrialChildAdapter$MyViewHolder_ViewBinding(TaskTrialChildAdapter.MyViewHolder target, View source) {
        target.taskIcon = Utils.findRequiredViewAsType(source,R.id.task_icon,"field 'taskIcon'", AppCompatImageView.class);
        target.taskTitle = Utils.findRequiredViewAsType(source,R.id.task_title,"field 'taskTitle'", AppCompatTextView.class);
        target.finish = Utils.findRequiredViewAsType(source,R.id.finish,"field 'finish'", ShapeTextView.class);
        target.point = Utils.findRequiredViewAsType(source,R.id.point,"field 'point'", AppCompatTextView.class);
        target.endTime = Utils.findRequiredViewAsType(source,R.id.end_time,"field 'endTime'", AppCompatTextView.class);
        // lastView is fetched as a plain View with findRequiredView, so no type check is made. The
        // other five use findRequiredViewAsType and also fail on a type mismatch.
        target.lastView = Utils.findRequiredView(source,R.id.last_view,"field 'lastView'");
    }

    @Override
    public void unbind() {
    }
}
