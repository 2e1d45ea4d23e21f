/*
 * Fills the thirteen view fields of SubmittedDefectAdapter.TrialViewHolder from one inflated trial
 * row; ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class SubmittedDefectAdapter$TrialViewHolder_ViewBinding implements Unbinder {
    /**
     * Every Utils.findRequiredViewAsType call throws when its id is absent from rootView or the
     * view has another type, so the trial layout must hold all thirteen ids with these types.
     */
    public SubmittedDefectAdapter$TrialViewHolder_ViewBinding(SubmittedDefectAdapter.TrialViewHolder viewHolder, View rootView) {
        viewHolder.head = Utils.findRequiredViewAsType(rootView, com.platform.oms.oauth.R.id.head, "field 'head'", ShapeableImageView.class);
        viewHolder.nameId = Utils.findRequiredViewAsType(rootView, R.id.nameId, "field 'nameId'", TextView.class);
        viewHolder.time = Utils.findRequiredViewAsType(rootView, butterknife.R.id.time, "field 'time'", TextView.class);
        viewHolder.module = Utils.findRequiredViewAsType(rootView, R.id.module, "field 'module'", TextView.class);
        viewHolder.jiFen = Utils.findRequiredViewAsType(rootView, R.id.jiFen, "field 'jiFen'", TextView.class);
        viewHolder.labelJiFen = Utils.findRequiredViewAsType(rootView, R.id.labelJiFen, "field 'labelJiFen'", TextView.class);
        viewHolder.description = Utils.findRequiredViewAsType(rootView, R.id.description, "field 'description'", TextView.class);
        viewHolder.invalidReason = Utils.findRequiredViewAsType(rootView, R.id.invalidReason, "field 'invalidReason'", TextView.class);
        viewHolder.goSupplement = Utils.findRequiredViewAsType(rootView, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
        viewHolder.appeal = Utils.findRequiredViewAsType(rootView, R.id.appeal, "field 'appeal'", ShapeTextView.class);
        // recaptureStatus must be an AppCompatTextView, and goSupplement, appeal and taskType must
        // be ShapeTextViews; a plain TextView in any of those places fails the type check.
        viewHolder.recaptureStatus = Utils.findRequiredViewAsType(rootView, R.id.recaptureStatus, "field 'recaptureStatus'", AppCompatTextView.class);
        viewHolder.taskType = Utils.findRequiredViewAsType(rootView, R.id.taskType, "field 'taskType'", ShapeTextView.class);
        viewHolder.rightLayout = Utils.findRequiredViewAsType(rootView, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    }

    /**
     * Releases nothing; the holder's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
