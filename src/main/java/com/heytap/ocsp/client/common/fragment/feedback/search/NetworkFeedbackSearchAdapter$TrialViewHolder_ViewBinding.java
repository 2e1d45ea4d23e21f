/*
 * Fills the fields of a NetworkFeedbackSearchAdapter.TrialViewHolder from its item view. Each of
 * the thirteen lookups is by id under source and is cast to the field's declared type; it throws,
 * naming the field, if the id is absent or the type differs. rightLayout is not touched when the
 * adapter binds rows, but it must still exist in the layout for the holder to be built.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class NetworkFeedbackSearchAdapter$TrialViewHolder_ViewBinding implements Unbinder {
    /**
     * No click listeners are attached here. The adapter sets the nameId and whole-row click
     * handlers itself on each bind.
     */
    public NetworkFeedbackSearchAdapter$TrialViewHolder_ViewBinding(NetworkFeedbackSearchAdapter.TrialViewHolder target, View source) {
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ShapeableImageView.class);
        target.nameId = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameId'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.module = Utils.findRequiredViewAsType(source, R.id.module, "field 'module'", TextView.class);
        target.jiFen = Utils.findRequiredViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
        target.labelJiFen = Utils.findRequiredViewAsType(source, R.id.labelJiFen, "field 'labelJiFen'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.invalidReason = Utils.findRequiredViewAsType(source, R.id.invalidReason, "field 'invalidReason'", TextView.class);
        target.goSupplement = Utils.findRequiredViewAsType(source, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
        target.appeal = Utils.findRequiredViewAsType(source, R.id.appeal, "field 'appeal'", ShapeTextView.class);
        target.recaptureStatus = Utils.findRequiredViewAsType(source, R.id.recaptureStatus, "field 'recaptureStatus'", ShapeTextView.class);
        target.taskType = Utils.findRequiredViewAsType(source, R.id.taskType, "field 'taskType'", ShapeTextView.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
