package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class RunningTaskAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    /**
     * The row layout must provide these three views with matching types, or creating the holder
     * throws.
     */
    public RunningTaskAdapter$ContentViewHolder_ViewBinding(RunningTaskAdapter.ContentViewHolder target, View source) {
        target.taskType = Utils.findRequiredViewAsType(source, 2131298411, "field 'taskType'", ShapeTextView.class);
        target.chooseStatus = Utils.findRequiredViewAsType(source, 2131296694, "field 'chooseStatus'", AppCompatImageView.class);
        target.taskItem = Utils.findRequiredViewAsType(source, 2131298398, "field 'taskItem'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
