/*
 * Fills the five view fields of an InternalSubscriptionAdapter row holder by looking each one up
 * by id in the row view and casting it to the field's declared type. The holder's constructor
 * triggers this through ButterKnife.bind.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalSubscriptionAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public InternalSubscriptionAdapter$ContentViewHolder_ViewBinding(InternalSubscriptionAdapter.ContentViewHolder contentViewHolder, View view) {
        // Each lookup throws an exception naming the field when the layout has no view with that
        // id or the view is of another type, so the layout and the holder must change together.
        contentViewHolder.appImage = Utils.findRequiredViewAsType(view, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        contentViewHolder.appName = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        contentViewHolder.subscriptNum = Utils.findRequiredViewAsType(view, R.id.subscript_num, "field 'subscriptNum'", AppCompatTextView.class);
        contentViewHolder.edit = Utils.findRequiredViewAsType(view, R.id.edit, "field 'edit'", ShapeTextView.class);
        contentViewHolder.unSubscription = Utils.findRequiredViewAsType(view, R.id.un_subscription, "field 'unSubscription'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
