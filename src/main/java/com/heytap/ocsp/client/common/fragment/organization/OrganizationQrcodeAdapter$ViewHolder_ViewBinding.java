/*
 * Looks up the seven views OrganizationQrcodeAdapter.ViewHolder uses and assigns them to its
 * fields. Utils.findRequiredViewAsType fails when an id is missing or the view has the wrong type.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OrganizationQrcodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Runs every lookup up front, so the holder is complete once constructed; the quoted names
     * only describe a failed lookup.
     */
    public OrganizationQrcodeAdapter$ViewHolder_ViewBinding(OrganizationQrcodeAdapter.ViewHolder holder, View source) {
        holder.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", AppCompatImageView.class);
        holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        holder.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
        holder.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        holder.packageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'packageName'", TextView.class);
        holder.canInstall = Utils.findRequiredViewAsType(source, R.id.can_install, "field 'canInstall'", TextView.class);
        holder.saveSingle = Utils.findRequiredViewAsType(source, R.id.save_single, "field 'saveSingle'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
