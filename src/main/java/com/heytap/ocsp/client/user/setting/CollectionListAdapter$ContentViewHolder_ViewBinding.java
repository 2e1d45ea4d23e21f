package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CollectionListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public CollectionListAdapter$ContentViewHolder_ViewBinding(CollectionListAdapter.ContentViewHolder target,
            View source) {
        target.groupName = Utils.findRequiredViewAsType(source, 2131297169, "field 'groupName'", AppCompatTextView.class);
        target.itemName = Utils.findRequiredViewAsType(source, 2131297300, "field 'itemName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
