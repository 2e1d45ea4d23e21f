/*
 * Shows module models as RecyclerView rows of a title and an icon, using the manual-module row
 * layout. onCreateViewHolder inflates the row, and the holder binds icon and title through
 * ButterKnife in its constructor. onBindViewHolder reads the model at the position from the base
 * adapter's data list. It writes the type name to the title, loads the icon URL without animation,
 * and wires the row's click to the base adapter's item-click listener.
 */
package com.heytap.ocsp.client.olc.adapter;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;

import app.adapter.BaseRecyclerAdapter;

public class OlcModuleViewManualAdapter extends BaseRecyclerAdapter<OlcModuleResp.ModelsBean, OlcModuleViewManualAdapter.ItemViewHolder> {

    public OlcModuleViewManualAdapter(Context context) {
        super(context);
    }

    /**
     * Passes the clicked view and row position to the inherited listener; nothing happens while it
     * is null.
     */
    private void dispatchClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Each field read goes back to the data list by position, so the list must still hold an
        // element at this index when the row is bound.
        holder.title.setText(getData().get(position).getTypeName());
        ImageLoadUtils.loadUrlNoAnimation(getData().get(position).getIcon(),holder.icon);
        // Position is the one captured at this bind and stays until the row is rebound.
        holder.itemView.setOnClickListener(v -> {
            dispatchClick(position, v);
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_olc_module_view_manual, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.title)
        AppCompatTextView title;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
