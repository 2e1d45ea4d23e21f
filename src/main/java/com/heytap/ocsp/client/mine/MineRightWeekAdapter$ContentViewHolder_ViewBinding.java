/*
 * Copies week_package, left_view and right_view from the item view into a
 * MineRightWeekAdapter.ContentViewHolder; ButterKnife.bind in that holder finds this class by its
 * name.
 */
package com.heytap.ocsp.client.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class MineRightWeekAdapter$ContentViewHolder_ViewBinding implements Unbinder {
	public MineRightWeekAdapter$ContentViewHolder_ViewBinding(MineRightWeekAdapter.ContentViewHolder target, View source) {
		target.weekPackage = Utils.findRequiredViewAsType(source, R.id.week_package, "field 'weekPackage'", AppCompatImageView.class);
		target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", AppCompatTextView.class);
		target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", AppCompatTextView.class);
	}

	/**
	 * Nothing is released here, so the holder keeps its view references after unbind.
	 */
	@Override
	public void unbind() {
	}
}
