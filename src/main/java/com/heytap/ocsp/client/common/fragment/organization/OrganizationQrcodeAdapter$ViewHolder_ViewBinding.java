package com.heytap.ocsp.client.common.fragment.organization;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OrganizationQrcodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OrganizationQrcodeAdapter$ViewHolder_ViewBinding(OrganizationQrcodeAdapter.ViewHolder holder, View source) {
        holder.qrCode = Utils.findRequiredViewAsType(source, 2131297895, "field 'qrCode'", AppCompatImageView.class);
        holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        holder.displayName = Utils.findRequiredViewAsType(source, 2131296912, "field 'displayName'", TextView.class);
        holder.versionName = Utils.findRequiredViewAsType(source, 2131298694, "field 'versionName'", TextView.class);
        holder.packageName = Utils.findRequiredViewAsType(source, 2131297759, "field 'packageName'", TextView.class);
        holder.canInstall = Utils.findRequiredViewAsType(source, 2131296627, "field 'canInstall'", TextView.class);
        holder.saveSingle = Utils.findRequiredViewAsType(source, 2131298111, "field 'saveSingle'", TextView.class);
    }

    /**
     * Clears nothing; the holder keeps its view references.
     */
    @Override
    public void unbind() {

    }
}
