/*
 * Finds the simple_rv view inside the given root view and stores it as a RecyclerView in the
 * holder's simpleRv field.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class HotArticleFragment$ContentViewHolder_ViewBinding implements Unbinder {
    public HotArticleFragment$ContentViewHolder_ViewBinding(HotArticleFragment.ContentViewHolder target, View source) {
        // Butter Knife throws an exception naming the field if the id is absent or the view is not
        // a RecyclerView.
        target.simpleRv = Utils.findRequiredViewAsType(source, R.id.simple_rv, "field 'simpleRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
