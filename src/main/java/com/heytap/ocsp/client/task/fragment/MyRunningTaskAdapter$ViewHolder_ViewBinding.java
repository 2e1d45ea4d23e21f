/*
 * Connects a running-task row's child views to the fields of MyRunningTaskAdapter.ViewHolder. It
 * looks each view up by resource id inside the row view and casts it to the field's widget type.
 * All of the work happens once, in the constructor.
 */
package com.heytap.ocsp.client.task.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

import butterknife.internal.Utils;

public class MyRunningTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each of the twelve lookups goes through ButterKnife's Utils.findRequiredViewAsType, which
     * throws if the id is absent or the view has another type. The quoted field name is used in
     * that error message, so the row layout must contain every one of these ids.
     */
    public MyRunningTaskAdapter$ViewHolder_ViewBinding(MyRunningTaskAdapter.ViewHolder viewHolder, View view) {
        viewHolder.headIcon = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.headIcon, "field 'headIcon'", ShapeableImageView.class);
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
        viewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", AppCompatTextView.class);
        viewHolder.iconLayout = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.layout_state, "field 'iconLayout'", LinearLayout.class);
        viewHolder.rightIcon = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.rightIcon, "field 'rightIcon'", AppCompatImageView.class);
        // Unlike the other ids, the scroll view's id comes from another module's R class. It must
        // still be present inside this same row layout.
        viewHolder.scrollView = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        viewHolder.auditNumber = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.auditNumber, "field 'auditNumber'", AppCompatTextView.class);
        viewHolder.feedbackProcessingLayout = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.feedbackProcessingLayout, "field 'feedbackProcessingLayout'", LinearLayout.class);
        viewHolder.feedbackProcessingNumber = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.feedbackProcessingNumber, "field 'feedbackProcessingNumber'", AppCompatTextView.class);
        viewHolder.validNumber = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.validNumber, "field 'validNumber'", AppCompatTextView.class);
        viewHolder.invalidNumber = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.invalidNumber, "field 'invalidNumber'", AppCompatTextView.class);
        viewHolder.rewardedNumber = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.rewardedNumber, "field 'rewardedNumber'", AppCompatTextView.class);
    }

    /**
     * Nothing is released here; the holder's view fields stay assigned after unbind.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
