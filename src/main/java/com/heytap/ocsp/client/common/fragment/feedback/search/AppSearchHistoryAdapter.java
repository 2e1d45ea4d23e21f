/*
 * Lists saved search-history entries as tappable name chips in a RecyclerView. Each row is
 * inflated from a layout and bound through ButterKnife, and a tap forwards the view and position
 * to the item click listener inherited from BaseRecyclerAdapter.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.dao.entity.SearchHistory;
import com.platform.oms.oauth.R;

import app.adapter.BaseRecyclerAdapter;

public class AppSearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistory, AppSearchHistoryAdapter.ViewHolder> {

    public AppSearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(getData().get(position).getName());
        // The position is captured when the row is bound; with no listener set, taps are ignored.
        holder.name.setOnClickListener(v -> notifyItemClick(position, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_custom_app_logsearch_viewholder, parent, false);
        return new ViewHolder(root);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        ShapeTextView name;

        public ViewHolder(@NonNull View v) {
            super(v);
            // Fills name through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, v);
        }
    }

    private void notifyItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(v, position);
        }
    }
}
