/*
 * Binds an attachment row's preview image, file name and file size views by id into
 * AttachAdapter.ContentViewHolder. It fails with an exception if any view is missing or of the
 * wrong type; unbind does nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class AttachAdapter$ContentViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public AttachAdapter$ContentViewHolder_ViewBinding(AttachAdapter.ContentViewHolder target, View source) {
		target.fileImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'fileImage'", ShapeableImageView.class);
		target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", AppCompatTextView.class);
		target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", AppCompatTextView.class);
	}
}
