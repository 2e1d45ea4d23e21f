/*
 * Binds each RegionResp in the base adapter's data to the platform one-line list row, showing its
 * name. Row taps are forwarded to the base class's onItemClickListener.
 */
package com.heytap.ocsp.client.common.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.network.domain.resp.RegionResp;

import app.adapter.BaseRecyclerAdapter;

/**
 * The region picker's rows: one line with the region name; a tap reports the row.
 */
public class SimpleRegionAdapter extends BaseRecyclerAdapter<RegionResp, RecyclerView.ViewHolder> {

    public SimpleRegionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed. Binding
        // looks up text1 by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(getData().get(position).getName());
        // The position is read at tap time rather than captured at bind time, so a moved row
        // reports where it is now. It can be NO_POSITION (-1) while a layout change is pending.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
