/*
 * Draws a fixed row of three week cells, each inflated from item_mine_right_week, with the side
 * views hidden at the two outer ends. Binding reads only the position, not the item list, and a
 * tap on a cell is passed with its position to the base class listener.
 */
package com.heytap.ocsp.client.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import com.heytap.ocsp.client.R;

public class MineRightWeekAdapter extends BaseRecyclerAdapter<String, MineRightWeekAdapter.ContentViewHolder> {

    public MineRightWeekAdapter(Context context) {
        super(context);
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // With three cells, position 0 hides the left view, position 2 hides the right view, and
        // position 1 shows both; INVISIBLE keeps the hidden view's space, so every cell keeps the
        // same layout.
        if (position == 0) {
            holder.leftView.setVisibility(View.INVISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.INVISIBLE);
        } else {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
        }
        // The lambda captures the position at bind time, which stays correct because the count
        // never changes.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_right_week, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3 whatever the item list holds.
        return 3;
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.week_package)
        AppCompatImageView weekPackage;

        @BindView(R.id.left_view)
        AppCompatTextView leftView;

        @BindView(R.id.right_view)
        AppCompatTextView rightView;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
