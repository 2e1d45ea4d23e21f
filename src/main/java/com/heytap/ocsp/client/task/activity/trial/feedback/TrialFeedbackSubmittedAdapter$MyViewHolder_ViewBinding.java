/*
 * Butter Knife view binding for the adapter's MyViewHolder: the constructor looks up all twelve
 * row views in the inflated item view and stores them in the holder's fields, and unbind nulls the
 * same fields again. MyViewHolder's constructor triggers this binding through ButterKnife.bind,
 * which finds this class by the holder's binary name.
 */
package com.heytap.ocsp.client.task.activity.trial.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TrialFeedbackSubmittedAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TrialFeedbackSubmittedAdapter.MyViewHolder target;

    /**
     * Each lookup throws if its id is missing from the item layout or has a different view class,
     * so a layout mismatch shows up when a holder is created rather than when a row is bound.
     */
    public TrialFeedbackSubmittedAdapter$MyViewHolder_ViewBinding(TrialFeedbackSubmittedAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.head = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.head, "field 'head'", ImageView.class);
        myViewHolder.nameId = Utils.findRequiredViewAsType(view, R.id.nameId, "field 'nameId'", TextView.class);
        myViewHolder.time = Utils.findRequiredViewAsType(view, butterknife.R.id.time, "field 'time'", TextView.class);
        myViewHolder.module = Utils.findRequiredViewAsType(view, R.id.module, "field 'module'", TextView.class);
        myViewHolder.jiFen = Utils.findRequiredViewAsType(view, R.id.jiFen, "field 'jiFen'", TextView.class);
        myViewHolder.labelJiFen = Utils.findRequiredViewAsType(view, R.id.labelJiFen, "field 'labelJiFen'", TextView.class);
        myViewHolder.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        myViewHolder.invalidReason = Utils.findRequiredViewAsType(view, R.id.invalidReason, "field 'invalidReason'", TextView.class);
        // The four badge-style views are looked up as ShapeTextView, so the layout must use that
        // class for these ids.
        myViewHolder.goSupplement = Utils.findRequiredViewAsType(view, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
        myViewHolder.appeal = Utils.findRequiredViewAsType(view, R.id.appeal, "field 'appeal'", ShapeTextView.class);
        myViewHolder.recaptureStatus = Utils.findRequiredViewAsType(view, R.id.recaptureStatus, "field 'recaptureStatus'", ShapeTextView.class);
        myViewHolder.taskType = Utils.findRequiredViewAsType(view, R.id.taskType, "field 'taskType'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        TrialFeedbackSubmittedAdapter.MyViewHolder target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row views.
        target.head = null;
        target.nameId = null;
        target.time = null;
        target.module = null;
        target.jiFen = null;
        target.labelJiFen = null;
        target.description = null;
        target.invalidReason = null;
        target.goSupplement = null;
        target.appeal = null;
        target.recaptureStatus = null;
        target.taskType = null;
    }
}
