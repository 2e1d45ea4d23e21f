/*
 * Builds the rows of a RecyclerView from three kinds of holder: a header, a footer and a blank
 * placeholder. onCreateViewHolder picks the kind from the view type. The header and footer reuse
 * the inherited headerView and footerView objects rather than inflating anything. Binding does
 * nothing, so the rows show only their layouts and the item strings are never read here.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import com.heytap.ocsp.client.R;

/**
 * Adapter that shows a header, a footer and empty spacer items.
 */

public class CommunityPlaceholderAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    public CommunityPlaceholderAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 wraps the inherited headerView and type 100 the inherited footerView as they are,
        // so those views must already exist when such a row is created, because a ViewHolder
        // rejects a null item view.
        if(viewType == 1) {
            return new HeaderViewHolder(headerView);
        } else if(viewType == 100) {
            return new FooterViewHolder(footerView);
        } else {
            // Every other type inflates a fresh placeholder row; attachToRoot is false so
            // RecyclerView can attach the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_community_placeholder, viewGroup, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * Nothing needs binding: placeholder rows have no data, and header and footer contents belong
     * to whoever set those views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
