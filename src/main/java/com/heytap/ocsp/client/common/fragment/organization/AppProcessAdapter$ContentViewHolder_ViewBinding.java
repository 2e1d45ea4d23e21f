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
    public AppProcessAdapter$ContentViewHolder_ViewBinding(AppProcessAdapter.ContentViewHolder holder, View source) {
        holder.appIcon = Utils.findRequiredViewAsType(source, 2131296457, "field 'appIcon'", AppCompatImageView.class);
        holder.name = Utils.findRequiredViewAsType(source, 2131297613, "field 'name'", TextView.class);
        holder.updateTime = Utils.findRequiredViewAsType(source, 2131298658, "field 'updateTime'", TextView.class);
        holder.qrCodeList = Utils.findRequiredViewAsType(source, 2131297899, "field 'qrCodeList'", TextView.class);
        holder.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", TextView.class);
        holder.stableCheckStatus = Utils.findRequiredViewAsType(source, 2131298274, "field 'stableCheckStatus'", ShapeTextView.class);
        holder.newVersion = Utils.findRequiredViewAsType(source, 2131297639, "field 'newVersion'", ShapeTextView.class);
        holder.topLayout = Utils.findRequiredViewAsType(source, 2131298504, "field 'topLayout'", LinearLayout.class);
        holder.description = Utils.findRequiredViewAsType(source, 2131296887, "field 'description'", TextView.class);
        holder.apkLayout = Utils.findRequiredViewAsType(source, 2131296454, "field 'apkLayout'", LinearLayout.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
