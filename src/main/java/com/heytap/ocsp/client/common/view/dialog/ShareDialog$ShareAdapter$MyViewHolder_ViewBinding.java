/*
 * Copies the icon view and name view of one share-grid row into its holder. Each lookup throws,
 * naming the field, when its id is missing or the view has another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ShareDialog$ShareAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ShareDialog$ShareAdapter$MyViewHolder_ViewBinding(ShareDialog.ShareAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.typeIcon = Utils.findRequiredViewAsType(view, R.id.id_094d, "field 'typeIcon'", AppCompatImageView.class);
        myViewHolder.typeName = Utils.findRequiredViewAsType(view, R.id.id_094f, "field 'typeName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
