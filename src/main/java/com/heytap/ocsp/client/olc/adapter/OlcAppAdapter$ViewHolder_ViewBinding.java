/*
 * Binds the app list view holder by finding its icon image and name text views in the inflated row
 * by id and type and storing them on the holder's fields; a missing id makes Butter Knife throw
 * with the field description.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class OlcAppAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OlcAppAdapter$ViewHolder_ViewBinding(OlcAppAdapter.ViewHolder viewHolder, View view) {
        viewHolder.appImage = Utils.findRequiredViewAsType(view, R.id.app_image, "field 'appImage'", ShapeableImageView.class);
        viewHolder.appName = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    }

    /**
     * Unbinding does nothing, so the holder keeps its view references.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
