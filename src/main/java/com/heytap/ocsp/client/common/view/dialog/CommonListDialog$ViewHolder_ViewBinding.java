/*
 * Finds the title, RecyclerView and cancel button for CommonListDialog.ViewHolder.
 * ButterKnife.bind locates this class by the holder's binary name plus "_ViewBinding".
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommonListDialog$ViewHolder_ViewBinding implements Unbinder {
    public CommonListDialog$ViewHolder_ViewBinding(CommonListDialog.ViewHolder viewHolder, View view) {
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // Field listRv maps to R.id.recyclerView. A missing id or a view that is not a
        // RecyclerView throws during dialog construction.
        viewHolder.listRv = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'listRv'", RecyclerView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
