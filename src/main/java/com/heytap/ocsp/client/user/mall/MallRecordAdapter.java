/*
 * RecyclerView adapter for mall record rows, built on BaseRecyclerAdapter. onCreateViewHolder
 * inflates item_mall_record into a MyViewHolder whose fields ButterKnife fills. onBindViewHolder
 * only sets a click listener that forwards the tapped view and its position to itemClickListener,
 * and getItemCount always returns 20.
 */
package com.heytap.ocsp.client.user.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import app.adapter.BaseRecyclerAdapter;

public class MallRecordAdapter extends BaseRecyclerAdapter<String, MallRecordAdapter.MyViewHolder> {


    public MallRecordAdapter(Context context) {
        super(context);
    }

    /**
     * RecyclerView 单条item 点击事件
     *
     */
    private void notifyItemClick(int position, View itemView) {
        // Taps are dropped while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemView, position);
        }
    }

    @Override
    public void onBindViewHolder(MallRecordAdapter.MyViewHolder myViewHolder, final int position) {
        // The position captured at bind time is what gets reported, and it is replaced each time
        // the row is rebound.
        myViewHolder.itemView.setOnClickListener(view -> notifyItemClick(position, view));
    }

    @Override
    public MallRecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false makes the parent supply layout params while leaving RecyclerView to attach
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_record, viewGroup,false);
        return new MallRecordAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // RecyclerView therefore lays out exactly 20 rows.
        return 20;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_icon)
        CustomAngleImageView goodsIcon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.point)
        TextView point;
        @BindView(R.id.status)
        TextView status;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through MallRecordAdapter$MyViewHolder_ViewBinding, which
            // throws if any of the four views is missing.
            ButterKnife.bind(this,itemView);
        }
    }

}
