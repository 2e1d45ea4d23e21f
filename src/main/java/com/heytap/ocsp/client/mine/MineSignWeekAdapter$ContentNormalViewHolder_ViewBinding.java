/*
 * Fills a MineSignWeekAdapter.ContentNormalViewHolder's six fields from its item view: two image
 * views, three text views and the plain place view. The holder's ButterKnife.bind call finds this
 * class by its name and runs this constructor.
 */
package com.heytap.ocsp.client.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class MineSignWeekAdapter$ContentNormalViewHolder_ViewBinding implements Unbinder {
	public MineSignWeekAdapter$ContentNormalViewHolder_ViewBinding(MineSignWeekAdapter.ContentNormalViewHolder target, View source) {
		target.signGrowthImage = Utils.findRequiredViewAsType(source, R.id.sign_growth_image, "field 'signGrowthImage'", AppCompatImageView.class);
		target.signGrowthTopImage = Utils.findRequiredViewAsType(source, R.id.sign_growth_top_image, "field 'signGrowthTopImage'", AppCompatImageView.class);
		target.signGrowthValue = Utils.findRequiredViewAsType(source, R.id.sign_growth_value, "field 'signGrowthValue'", AppCompatTextView.class);
		target.signGrowthTopValue = Utils.findRequiredViewAsType(source, R.id.sign_growth_top_value, "field 'signGrowthTopValue'", AppCompatTextView.class);
		target.signDay = Utils.findRequiredViewAsType(source, R.id.sign_day, "field 'signDay'", AppCompatTextView.class);
		// place is looked up without a type check because the field is declared as a plain View.
		target.place = Utils.findRequiredView(source, R.id.place, "field 'place'");
	}

	/**
	 * unbind does nothing, so the holder keeps its views.
	 */
	@Override
	public void unbind() {
	}
}
