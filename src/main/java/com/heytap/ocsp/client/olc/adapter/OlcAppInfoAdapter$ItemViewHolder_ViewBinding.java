/*
 * Binds the editable app-info row's view holder: the constructor finds each required view in the
 * inflated row by id, casts it to the expected type and stores it on the matching holder field.
 * Butter Knife's findRequiredViewAsType throws with the field description when a view is missing,
 * so the layout must contain all twelve ids.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class OlcAppInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public OlcAppInfoAdapter$ItemViewHolder_ViewBinding(OlcAppInfoAdapter.ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.appInfoTitle = Utils.findRequiredViewAsType(view, R.id.app_info_title, "field 'appInfoTitle'", AppCompatTextView.class);
        itemViewHolder.appInfoDes = Utils.findRequiredViewAsType(view, R.id.app_info_des, "field 'appInfoDes'", AppCompatTextView.class);
        // The radio group and its two buttons switch a row between image input and text input.
        itemViewHolder.appInfoRg = Utils.findRequiredViewAsType(view, R.id.app_info_rg, "field 'appInfoRg'", RadioGroup.class);
        itemViewHolder.appInfoRgImg = Utils.findRequiredViewAsType(view, R.id.app_info_rg_img, "field 'appInfoRgImg'", RadioButton.class);
        itemViewHolder.appInfoRgText = Utils.findRequiredViewAsType(view, R.id.app_info_rg_text, "field 'appInfoRgText'", RadioButton.class);
        itemViewHolder.appInfoEdit = Utils.findRequiredViewAsType(view, R.id.app_info_edit, "field 'appInfoEdit'", AppCompatEditText.class);
        // The adapter shows this image frame and the choose icon in turn, depending on whether an
        // image source is set.
        itemViewHolder.appInfoImageFrame = Utils.findRequiredViewAsType(view, R.id.app_info_image_frame, "field 'appInfoImageFrame'", FrameLayout.class);
        itemViewHolder.appImage = Utils.findRequiredViewAsType(view, R.id.app_image, "field 'appImage'", ShapeableImageView.class);
        itemViewHolder.appImageChoose = Utils.findRequiredViewAsType(view, R.id.app_image_choose, "field 'appImageChoose'", AppCompatImageView.class);
        itemViewHolder.deleteImageLayout = Utils.findRequiredViewAsType(view, R.id.delete_image_layout, "field 'deleteImageLayout'", ShapeLinearLayout.class);
        itemViewHolder.deleteImage = Utils.findRequiredViewAsType(view, R.id.delete_image, "field 'deleteImage'", AppCompatImageView.class);
        // The adapter sets this label's text and color from the upload status on each bind.
        itemViewHolder.imageStatus = Utils.findRequiredViewAsType(view, R.id.image_status, "field 'imageStatus'", ShapeTextView.class);
    }

    /**
     * Unbinding does nothing, so holder fields keep their view references.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
