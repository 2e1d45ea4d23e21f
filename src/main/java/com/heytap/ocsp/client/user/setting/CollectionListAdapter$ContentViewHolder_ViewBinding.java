/*
 * Fills the group header and item name text views of a CollectionListAdapter.ContentViewHolder
 * from its row view. Each ButterKnife lookup fails with the quoted field description if the id is
 * missing or the view is not an AppCompatTextView.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class CollectionListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public CollectionListAdapter$ContentViewHolder_ViewBinding(CollectionListAdapter.ContentViewHolder target,
            View source) {
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", AppCompatTextView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
