/*
 * Finds the expandable recycler view by id in the root view and assigns it to the ExpandDialog
 * holder. It fails with the field name if the view is absent or of another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView;
import com.heytap.ocsp.client.R;

public class ExpandDialog$ViewHolder_ViewBinding implements Unbinder {
    public ExpandDialog$ViewHolder_ViewBinding(ExpandDialog.ViewHolder target, View source) {
        target.expandRv = Utils.findRequiredViewAsType(source, R.id.expandRv, "field 'expandRv'", NearExpandableRecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
