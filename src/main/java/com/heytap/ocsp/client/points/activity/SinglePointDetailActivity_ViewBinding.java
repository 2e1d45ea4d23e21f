/*
 * Wires SinglePointDetailActivity to its layout: the constructor looks up seven views by id and
 * assigns them to the activity's fields, and unbind clears those fields again. Each lookup is
 * required, so a missing id or a view of another class fails at bind time rather than later.
 * unbind may run once only; a second call throws IllegalStateException.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class SinglePointDetailActivity_ViewBinding implements Unbinder {
    private SinglePointDetailActivity target;

    /**
     * findRequiredViewAsType throws when the id is absent or the view cannot be cast, naming the
     * field in the message.
     */
    public SinglePointDetailActivity_ViewBinding(SinglePointDetailActivity singlePointDetailActivity, View view) {
        this.target = singlePointDetailActivity;
        singlePointDetailActivity.accountNameText = Utils.findRequiredViewAsType(view, R.id.accountName, "field 'accountNameText'", AppCompatTextView.class);
        singlePointDetailActivity.tvPoint = Utils.findRequiredViewAsType(view, R.id.tv_audit_option, "field 'tvPoint'", AppCompatTextView.class);
        singlePointDetailActivity.pointTitle = Utils.findRequiredViewAsType(view, R.id.point_title, "field 'pointTitle'", AppCompatTextView.class);
        singlePointDetailActivity.pointCreateTime = Utils.findRequiredViewAsType(view, R.id.point_create_time, "field 'pointCreateTime'", AppCompatTextView.class);
        singlePointDetailActivity.pointReasonLayout = Utils.findRequiredViewAsType(view, R.id.point_reason_layout, "field 'pointReasonLayout'", LinearLayout.class);
        singlePointDetailActivity.pointReason = Utils.findRequiredViewAsType(view, R.id.point_reason, "field 'pointReason'", AppCompatTextView.class);
        singlePointDetailActivity.buttonType = Utils.findRequiredViewAsType(view, R.id.button_type, "field 'buttonType'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        SinglePointDetailActivity target = this.target;
        // A second unbind lands here because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views, so they can be
        // released with the layout.
        target.accountNameText = null;
        target.tvPoint = null;
        target.pointTitle = null;
        target.pointCreateTime = null;
        target.pointReasonLayout = null;
        target.pointReason = null;
        target.buttonType = null;
    }
}
