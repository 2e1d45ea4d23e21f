package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class SubscriptionAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public SubscriptionAdapter$ContentViewHolder_ViewBinding(SubscriptionAdapter.ContentViewHolder contentViewHolder, View view) {
        contentViewHolder.appImage = Utils.findRequiredViewAsType(view, 2131296459, "field 'appImage'", AppCompatImageView.class);
        contentViewHolder.appName = Utils.findRequiredViewAsType(view, 2131296474, "field 'appName'", AppCompatTextView.class);
        contentViewHolder.downloadNum = Utils.findRequiredViewAsType(view, 2131296932, "field 'downloadNum'", AppCompatTextView.class);
        contentViewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", AppCompatTextView.class);
        contentViewHolder.install = Utils.findRequiredViewAsType(view, 2131297287, "field 'install'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
