package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalSubscriptionAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public InternalSubscriptionAdapter$ContentViewHolder_ViewBinding(InternalSubscriptionAdapter.ContentViewHolder contentViewHolder, View view) {
        contentViewHolder.appImage = Utils.findRequiredViewAsType(view, 2131296459, "field 'appImage'", AppCompatImageView.class);
        contentViewHolder.appName = Utils.findRequiredViewAsType(view, 2131296474, "field 'appName'", AppCompatTextView.class);
        contentViewHolder.subscriptNum = Utils.findRequiredViewAsType(view, 2131298327, "field 'subscriptNum'", AppCompatTextView.class);
        contentViewHolder.edit = Utils.findRequiredViewAsType(view, 2131296969, "field 'edit'", ShapeTextView.class);
        // The unsubscribe control is looked up as an image view, not a text view.
        contentViewHolder.unSubscription = Utils.findRequiredViewAsType(view, 2131298647, "field 'unSubscription'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
