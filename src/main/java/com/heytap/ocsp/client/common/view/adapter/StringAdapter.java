/*
 * Adapter for a string list with three row kinds: header and footer holders that wrap the base
 * adapter's headerView and footerView, and plain rows inflated from a text item layout.
 */
package com.heytap.ocsp.client.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;

import com.heytap.ocsp.client.R;

public class StringAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {


    public StringAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view;
        // view types: 1 header, 100 footer
        if (viewType == 1) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == 100) {
            return new FooterViewHolder(footerView);
        } else {
            // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
            // still passed so the layout params from the XML apply.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_view, parent, false);
            return new ItemViewHolder(view);
        }
    }


    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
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
