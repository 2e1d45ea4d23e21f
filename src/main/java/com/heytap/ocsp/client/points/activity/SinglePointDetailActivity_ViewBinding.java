package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class SinglePointDetailActivity_ViewBinding implements Unbinder {
    private SinglePointDetailActivity target;

    public SinglePointDetailActivity_ViewBinding(SinglePointDetailActivity singlePointDetailActivity, View view) {
        this.target = singlePointDetailActivity;
        singlePointDetailActivity.accountNameText = Utils.findRequiredViewAsType(view, 2131296378, "field 'accountNameText'", AppCompatTextView.class);
        singlePointDetailActivity.tvPoint = Utils.findRequiredViewAsType(view, 2131298547, "field 'tvPoint'", AppCompatTextView.class);
        singlePointDetailActivity.pointTitle = Utils.findRequiredViewAsType(view, 2131297847, "field 'pointTitle'", AppCompatTextView.class);
        singlePointDetailActivity.pointCreateTime = Utils.findRequiredViewAsType(view, 2131297837, "field 'pointCreateTime'", AppCompatTextView.class);
        singlePointDetailActivity.pointReasonLayout = Utils.findRequiredViewAsType(view, 2131297843, "field 'pointReasonLayout'", LinearLayout.class);
        singlePointDetailActivity.pointReason = Utils.findRequiredViewAsType(view, 2131297842, "field 'pointReason'", AppCompatTextView.class);
        singlePointDetailActivity.buttonType = Utils.findRequiredViewAsType(view, 2131296621, "field 'buttonType'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        SinglePointDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountNameText = null;
        target.tvPoint = null;
        target.pointTitle = null;
        target.pointCreateTime = null;
        target.pointReasonLayout = null;
        target.pointReason = null;
        target.buttonType = null;
    }
}
