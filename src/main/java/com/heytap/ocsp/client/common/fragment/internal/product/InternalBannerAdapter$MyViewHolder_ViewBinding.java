/*
 * Assigns the banner image view with id ad_icon to the holder's adIcon field, throwing an error
 * that names the field if the view is missing or is not a CustomAngleImageView. unbind does
 * nothing.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class InternalBannerAdapter$MyViewHolder_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public InternalBannerAdapter$MyViewHolder_ViewBinding(InternalBannerAdapter.MyViewHolder target, View view) {
        target.adIcon = Utils.findRequiredViewAsType(view, R.id.ad_icon, "field 'adIcon'", CustomAngleImageView.class);
    }
}
