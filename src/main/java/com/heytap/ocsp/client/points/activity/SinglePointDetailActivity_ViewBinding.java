package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class SinglePointDetailActivity_ViewBinding implements Unbinder {
    public SinglePointDetailActivity_ViewBinding(SinglePointDetailActivity singlePointDetailActivity, View view) {
        singlePointDetailActivity.accountNameText = Utils.findRequiredViewAsType(view, 2131296378, "field 'accountNameText'", AppCompatTextView.class);
        singlePointDetailActivity.tvPoint = Utils.findRequiredViewAsType(view, 2131298547, "field 'tvPoint'", AppCompatTextView.class);
        singlePointDetailActivity.pointTitle = Utils.findRequiredViewAsType(view, 2131297847, "field 'pointTitle'", AppCompatTextView.class);
        singlePointDetailActivity.pointCreateTime = Utils.findRequiredViewAsType(view, 2131297837, "field 'pointCreateTime'", AppCompatTextView.class);
        singlePointDetailActivity.pointReasonLayout = Utils.findRequiredViewAsType(view, 2131297843, "field 'pointReasonLayout'", LinearLayout.class);
        singlePointDetailActivity.pointReason = Utils.findRequiredViewAsType(view, 2131297842, "field 'pointReason'", AppCompatTextView.class);
        singlePointDetailActivity.buttonType = Utils.findRequiredViewAsType(view, 2131296621, "field 'buttonType'", ShapeTextView.class);
    }
}
