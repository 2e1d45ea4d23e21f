package com.heytap.ocsp.client.common.fragment.organization;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import app.binding.ViewFinder;

public class OrganizationQrcodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OrganizationQrcodeAdapter$ViewHolder_ViewBinding(OrganizationQrcodeAdapter.ViewHolder holder, View source) {
        holder.qrCode = ViewFinder.findRequiredViewAsType(source, 2131297895, "field 'qrCode'", AppCompatImageView.class);
        holder.time = ViewFinder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        holder.displayName = ViewFinder.findRequiredViewAsType(source, 2131296912, "field 'displayName'", TextView.class);
        holder.versionName = ViewFinder.findRequiredViewAsType(source, 2131298694, "field 'versionName'", TextView.class);
        holder.packageName = ViewFinder.findRequiredViewAsType(source, 2131297759, "field 'packageName'", TextView.class);
        holder.canInstall = ViewFinder.findRequiredViewAsType(source, 2131296627, "field 'canInstall'", TextView.class);
        holder.saveSingle = ViewFinder.findRequiredViewAsType(source, 2131298111, "field 'saveSingle'", TextView.class);
    }

    /**
     * Clears nothing; the holder keeps its view references.
     */
    @Override
    public void unbind() {

    }
}
