/*
 * Fills an InternalOtherAdapter.ContentViewHolder's icon, name, download count, time and install
 * button by looking up each id in the item view. The lookup throws if any id is absent or the view
 * has the wrong type.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalOtherAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public InternalOtherAdapter$ContentViewHolder_ViewBinding(InternalOtherAdapter.ContentViewHolder target, View source) {
        target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        target.downloadNum = Utils.findRequiredViewAsType(source, R.id.download_num, "field 'downloadNum'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
        // The install button uses the same id_0407 id as the history card's button.
        target.install = Utils.findRequiredViewAsType(source, R.id.id_0407, "field 'install'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
