/*
 * Wires a MineRightAdapter.ContentViewHolder to its item view: the holder's ButterKnife.bind call
 * finds this class by its name and runs the constructor, which copies four views into the holder's
 * fields.
 */
package com.heytap.ocsp.client.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class MineRightAdapter$ContentViewHolder_ViewBinding implements Unbinder {
	public MineRightAdapter$ContentViewHolder_ViewBinding(MineRightAdapter.ContentViewHolder target, View source) {
		// A missing id or a view of another type makes the lookup throw, so item_mine_right must
		// keep all four ids.
		target.rankImage = Utils.findRequiredViewAsType(source, R.id.rank_image, "field 'rankImage'", AppCompatImageView.class);
		target.rankingText1 = Utils.findRequiredViewAsType(source, R.id.ranking_text1, "field 'rankingText1'", AppCompatTextView.class);
		target.rankingText2 = Utils.findRequiredViewAsType(source, R.id.ranking_text2, "field 'rankingText2'", AppCompatTextView.class);
		target.rankingText3 = Utils.findRequiredViewAsType(source, R.id.ranking_text3, "field 'rankingText3'", AppCompatTextView.class);
	}

	@Override
	public void unbind() {
	}
}
