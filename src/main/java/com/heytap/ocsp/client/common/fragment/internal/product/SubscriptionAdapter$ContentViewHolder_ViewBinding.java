/*
 * Assigns the five view fields of a SubscriptionAdapter row holder by looking each up by id in the
 * row view and casting it to the field's declared type. The holder constructor runs it through
 * ButterKnife.bind.
 */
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
        // Any missing id or mismatched view type throws an exception that names the field.
        contentViewHolder.appImage = Utils.findRequiredViewAsType(view, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        contentViewHolder.appName = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        contentViewHolder.downloadNum = Utils.findRequiredViewAsType(view, R.id.download_num, "field 'downloadNum'", AppCompatTextView.class);
        contentViewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", AppCompatTextView.class);
        // The install button is found under this id, whose name differs from the field, so the
        // holder's @BindView for install must use the same id.
        contentViewHolder.install = Utils.findRequiredViewAsType(view, R.id.id_0407, "field 'install'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
