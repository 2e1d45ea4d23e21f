package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Fills the icon, title and content views of one search row. unbind is empty, so they stay
 * assigned.
 */
public class ModuleSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public ModuleSearchAdapter$ViewHolder_ViewBinding(ModuleSearchAdapter.ViewHolder target, View source) {
		target.moduleIcon = Utils.findRequiredViewAsType(source, 2131297556, "field 'moduleIcon'", AppCompatImageView.class);
		target.titleName = Utils.findRequiredViewAsType(source, 2131298477, "field 'titleName'", AppCompatTextView.class);
		target.contentName = Utils.findRequiredViewAsType(source, 2131296766, "field 'contentName'", AppCompatTextView.class);
	}
}
