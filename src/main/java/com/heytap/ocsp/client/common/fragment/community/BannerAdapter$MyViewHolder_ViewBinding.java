/*
 * Binds the banner holder's image field by looking up its view by id in the item view;
 * ButterKnife's required lookup fails if that view is missing or of another type, and unbind
 * releases nothing.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import butterknife.internal.Utils;

public class BannerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public BannerAdapter$MyViewHolder_ViewBinding(BannerAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.adIcon = Utils.findRequiredViewAsType(view, R.id.ad_icon, "field 'adIcon'", CustomAngleImageView.class);
    }

    @Override
    public void unbind() {
    }
}
