/*
 * Looks up each view that AppProcessAdapter.ContentViewHolder needs in an inflated item layout and
 * stores it in the holder's matching field. Utils.findRequiredViewAsType fails when an id is
 * missing or the view has the wrong type, so a layout that lacks any of these ten ids cannot
 * produce a holder.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class AppProcessAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * All lookups run in the constructor, so the holder is fully populated when construction
     * returns. Each quoted field name is only used to describe a failed lookup, so it should match
     * the field it fills.
     */
    public AppProcessAdapter$ContentViewHolder_ViewBinding(AppProcessAdapter.ContentViewHolder holder, View source) {
        holder.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", AppCompatImageView.class);
        holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        holder.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
        holder.qrCodeList = Utils.findRequiredViewAsType(source, R.id.qr_code_list, "field 'qrCodeList'", TextView.class);
        holder.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", TextView.class);
        holder.stableCheckStatus = Utils.findRequiredViewAsType(source, R.id.stable_check_status, "field 'stableCheckStatus'", ShapeTextView.class);
        holder.newVersion = Utils.findRequiredViewAsType(source, R.id.new_version, "field 'newVersion'", ShapeTextView.class);
        holder.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        holder.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        holder.apkLayout = Utils.findRequiredViewAsType(source, R.id.apk_layout, "field 'apkLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
