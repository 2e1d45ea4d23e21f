/*
 * Binds the read-only app-info detail row's holder by finding six required views in the row by id
 * and type and storing them on its fields; a missing id makes Butter Knife throw with the field
 * description.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class OlcAppInfoDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public OlcAppInfoDetailAdapter$ItemViewHolder_ViewBinding(OlcAppInfoDetailAdapter.ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.appInfoTitle = Utils.findRequiredViewAsType(view, R.id.app_info_title, "field 'appInfoTitle'", AppCompatTextView.class);
        // Unlike the editable form row, the info view here is a plain text view.
        itemViewHolder.appInfoEdit = Utils.findRequiredViewAsType(view, R.id.app_info_edit, "field 'appInfoEdit'", AppCompatTextView.class);
        itemViewHolder.fileImageLayout = Utils.findRequiredViewAsType(view, R.id.file_image_layout, "field 'fileImageLayout'", LinearLayout.class);
        itemViewHolder.fileImage = Utils.findRequiredViewAsType(view, R.id.file_image, "field 'fileImage'", ShapeableImageView.class);
        itemViewHolder.fileName = Utils.findRequiredViewAsType(view, R.id.file_name, "field 'fileName'", AppCompatTextView.class);
        itemViewHolder.fileSize = Utils.findRequiredViewAsType(view, R.id.file_size, "field 'fileSize'", AppCompatTextView.class);
    }

    /**
     * Unbinding does nothing; the holder keeps its view references.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
