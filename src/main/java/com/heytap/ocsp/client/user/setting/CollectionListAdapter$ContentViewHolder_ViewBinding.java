package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.binding.ViewFinder;

public class CollectionListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public CollectionListAdapter$ContentViewHolder_ViewBinding(CollectionListAdapter.ContentViewHolder target,
            View source) {
        target.groupName = ViewFinder.findRequiredViewAsType(source, 2131297169, "field 'groupName'", AppCompatTextView.class);
        target.itemName = ViewFinder.findRequiredViewAsType(source, 2131297300, "field 'itemName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
