/*
 * Fills the four view fields of ImageRecyclerView.ViewHolder from the item view by id, casting
 * each one to its declared type. Utils.findRequiredViewAsType throws when an id is missing or the
 * view has a different type, and names the quoted field in the message.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class ImageRecyclerView$ViewHolder_ViewBinding implements Unbinder{
    public ImageRecyclerView$ViewHolder_ViewBinding(ImageRecyclerView.ViewHolder target, View source) {
        target.imageAdd = Utils.findRequiredViewAsType(source, R.id.iv_img_add, "field 'imageAdd'", AppCompatImageView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'addLayout'", ShapeLinearLayout.class);
        target.imageItem = Utils.findRequiredViewAsType(source, R.id.iv_img_item, "field 'imageItem'", CustomAngleImageView.class);
        target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIcon'", AppCompatImageView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
