/*
 * Fills the view fields of InternalPageFragment.HeadViewHolder from its header view. The
 * constructor looks up each of the thirteen ids under the given root and casts the view to that
 * field's type. ButterKnife.bind(this, rootView) in the HeadViewHolder constructor finds this
 * class by the holder's binary name plus "_ViewBinding", which is why the name carries the $ of
 * the nested class.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearPageIndicator;
import com.heytap.ocsp.client.common.view.custom.ScaleLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class InternalPageFragment$HeadViewHolder_ViewBinding implements Unbinder {
	/**
	 * Every lookup is required. If an id is absent, or its view is not of the requested class,
	 * findRequiredViewAsType throws IllegalStateException naming the field in the quoted text. So
	 * the fragment_internal_page layout inflated for the header must keep all of these ids.
	 */
	public InternalPageFragment$HeadViewHolder_ViewBinding(InternalPageFragment.HeadViewHolder headViewHolder, View view) {
		headViewHolder.adLayout = Utils.findRequiredViewAsType(view, R.id.adLayout, "field 'adLayout'", ScaleLinearLayout.class);
		headViewHolder.viewPager2 = Utils.findRequiredViewAsType(view, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
		headViewHolder.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", NearPageIndicator.class);
		headViewHolder.subscriptionLayout = Utils.findRequiredViewAsType(view, R.id.subscriptionLayout, "field 'subscriptionLayout'", ShapeLinearLayout.class);
		headViewHolder.subscriptionLayout1 = Utils.findRequiredViewAsType(view, R.id.subscriptionLayout1, "field 'subscriptionLayout1'", LinearLayout.class);
		headViewHolder.subscriptionRv = Utils.findRequiredViewAsType(view, R.id.subscriptionRv, "field 'subscriptionRv'", RecyclerView.class);
		headViewHolder.subscriptionEmpty = Utils.findRequiredViewAsType(view, R.id.subscriptionEmpty, "field 'subscriptionEmpty'", AppCompatTextView.class);
		headViewHolder.recentUpdateLayout = Utils.findRequiredViewAsType(view, R.id.recentUpdateLayout, "field 'recentUpdateLayout'", ShapeLinearLayout.class);
		headViewHolder.recentUpdateLayout1 = Utils.findRequiredViewAsType(view, R.id.recentUpdateLayout1, "field 'recentUpdateLayout1'", LinearLayout.class);
		headViewHolder.recentUpdateRv = Utils.findRequiredViewAsType(view, R.id.recentUpdateRv, "field 'recentUpdateRv'", RecyclerView.class);
		headViewHolder.hotRecommendLayout = Utils.findRequiredViewAsType(view, R.id.hotRecommendLayout, "field 'hotRecommendLayout'", ShapeLinearLayout.class);
		headViewHolder.hotRecommendLayout1 = Utils.findRequiredViewAsType(view, R.id.hotRecommendLayout1, "field 'hotRecommendLayout1'", LinearLayout.class);
		headViewHolder.hotRecommendRv = Utils.findRequiredViewAsType(view, R.id.hotRecommendRv, "field 'hotRecommendRv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
