/*
 * Binds a module search row's icon, title and content views by id into
 * ModuleSearchAdapter.ViewHolder; contentName comes from the imgLogFile id. Each lookup fails with
 * an exception if the view is missing or of the wrong type, and unbind does nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ModuleSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public ModuleSearchAdapter$ViewHolder_ViewBinding(ModuleSearchAdapter.ViewHolder target, View source) {
		target.moduleIcon = Utils.findRequiredViewAsType(source, R.id.module_icon, "field 'moduleIcon'", AppCompatImageView.class);
		target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", AppCompatTextView.class);
		target.contentName = Utils.findRequiredViewAsType(source, R.id.imgLogFile, "field 'contentName'", AppCompatTextView.class);
	}
}
