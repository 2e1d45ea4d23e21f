/*
 * Copies the share dialog's title, grid list and cancel button into its holder. The list's id
 * comes from com.platform.oms.oauth.R rather than the app's own R. Each lookup throws, naming the
 * field, when a view is missing or has another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareDialog$ViewHolder_ViewBinding implements Unbinder {
    public ShareDialog$ViewHolder_ViewBinding(ShareDialog.ViewHolder viewHolder, View view) {
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
        viewHolder.recyclerView = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
