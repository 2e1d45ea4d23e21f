package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

import butterknife.internal.Utils;

/**
 * Fills the image, name and size views of one attachment row. unbind is empty, so they stay
 * assigned.
 */
public class AttachAdapter$ContentViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public AttachAdapter$ContentViewHolder_ViewBinding(AttachAdapter.ContentViewHolder target, View source) {
		target.fileImage = Utils.findRequiredViewAsType(source, 2131297084, "field 'fileImage'", ShapeableImageView.class);
		target.fileName = Utils.findRequiredViewAsType(source, 2131297089, "field 'fileName'", AppCompatTextView.class);
		target.fileSize = Utils.findRequiredViewAsType(source, 2131297093, "field 'fileSize'", AppCompatTextView.class);
	}
}
