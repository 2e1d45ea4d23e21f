/*
 * Shows search-history entries as a RecyclerView list of clickable names. Each row is inflated
 * from the item layout, and its holder binds the name view through ButterKnife. Binding a row sets
 * the entry's name and a click handler that forwards the row position to the listener held by the
 * base adapter.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.dao.entity.SearchHistory;

import app.adapter.BaseRecyclerAdapter;

/**
 * @title 应用搜索历史记录
 */
public class AppSearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistory, AppSearchHistoryAdapter.ViewHolder> {

    public AppSearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout parameters
        // and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.app_search_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SearchHistory history = getItems().get(position);
        holder.name.setText(history.getName());
        // The listener is replaced on every bind, so a recycled holder reports the position of the
        // entry it now shows.
        holder.name.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(final int position, final View view) {
        // With no listener registered, taps are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onClick(view, position);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        ShapeTextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
