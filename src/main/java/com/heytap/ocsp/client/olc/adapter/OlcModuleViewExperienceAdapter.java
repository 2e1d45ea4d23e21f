/*
 * Shows a list of plain strings as RecyclerView rows, each string becoming one row's title.
 * onCreateViewHolder inflates the row, and the holder's constructor binds its icon, title and des
 * views through ButterKnife. onBindViewHolder sets the title from the data list at that position
 * and hands the icon view to the image loader. It routes a row click, with its position, to the
 * base adapter's item-click listener.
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

import app.adapter.BaseRecyclerAdapter;

public class OlcModuleViewExperienceAdapter extends BaseRecyclerAdapter<String, OlcModuleViewExperienceAdapter.ItemViewHolder> {

    public OlcModuleViewExperienceAdapter(Context context) {
        super(context);
    }

    /**
     * Row clicks are passed on only while a listener is set; otherwise they are ignored.
     */
    private void dispatchClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ImageLoadUtils.loadUrlNoAnimation("",holder.icon);
        // The data element itself is the title, since this adapter's items are strings.
        holder.title.setText(getData().get(position));
        // The click reports the position captured at this bind, not a position looked up at click
        // time.
        holder.itemView.setOnClickListener(v -> {
            dispatchClick(position, v);
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_olc_module_view_experience, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.des)
        AppCompatTextView des;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
