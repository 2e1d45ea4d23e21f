/*
 * Binds CollectRecordResp entries into item_collection_list rows, showing a type header only where
 * the type changes. Row taps go to the onItemClickListener inherited from BaseRecyclerAdapter.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.CollectRecordResp;

import app.adapter.BaseRecyclerAdapter;

public class CollectionListAdapter extends BaseRecyclerAdapter<CollectRecordResp, CollectionListAdapter.ContentViewHolder> {
    public CollectionListAdapter(Context context) {
        super(context);
    }

    private void onItemClick(int position, View view){
        // Taps are dropped while no listener is set.
        if(onItemClickListener != null){
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindContentHolder(ContentViewHolder viewHolder, int position) {
        // A header shows on the first row, or when this row's typeDesc differs from the previous
        // row's; e.g. types A, A, B put headers on rows 0 and 2. Items of one type share a header
        // only when they are adjacent.
        boolean showGroup = position == 0 || position > 0 &&!getData().get(position).getTypeDesc().equals(getData().get(position - 1).getTypeDesc());
        if(showGroup){
            viewHolder.groupName.setVisibility(View.VISIBLE);
            viewHolder.groupName.setText(getData().get(position).getTypeDesc());
        }else{
            // Hiding the header explicitly matters because a recycled holder may have shown one
            // before.
            viewHolder.groupName.setVisibility(View.GONE);
        }

        viewHolder.itemName.setText(getData().get(position).getInfoDesc());

        // position is captured at bind time.
        viewHolder.itemView.setOnClickListener((v)->onItemClick(position, v));
    }

    @Override
    public ContentViewHolder onCreateContentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_list, parent, false);
        return new ContentViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_name)
        AppCompatTextView groupName;

        @BindView(R.id.item_name)
        AppCompatTextView itemName;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
