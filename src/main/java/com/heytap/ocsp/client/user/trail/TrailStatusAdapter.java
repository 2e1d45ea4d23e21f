package com.heytap.ocsp.client.user.trail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.network.domain.resp.TrailStatusResp;

import app.adapter.BaseRecyclerAdapter;

/**
 * Shows one TrailStatusResp.ListBean per row, read from getData().
 */
public class TrailStatusAdapter extends BaseRecyclerAdapter<TrailStatusResp.ListBean, TrailStatusAdapter.ViewHolder> {

    public TrailStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TrailStatusResp.ListBean bean = getData().get(position);
        viewHolder.phoneName.setText(bean.getModel());
        viewHolder.guid.setText(bean.getGuid());
        viewHolder.lendTime.setText(bean.getLendTime());
        // Joins type name and description with a hyphen, e.g. "A" and "B" give "A-B". A null part
        // prints as "null".
        viewHolder.retrieveDesc.setText(String.format("%s-%s", bean.getRetrieveTypeName(), bean.getRetrieveDesc()));
        viewHolder.trailStatus.setText(bean.getModelStatusName());
        // Codes 1, 2 and 3 each get their own colour, and any other code gets the default. Every
        // branch sets a colour, so a recycled row never keeps the previous row's colour.
        if (bean.getModelStatus() == 1) {
            viewHolder.trailStatus.setTextColor(context.getColor(2131101149));
        } else if (bean.getModelStatus() == 2) {
            viewHolder.trailStatus.setTextColor(context.getColor(2131101152));
        } else if (bean.getModelStatus() == 3) {
            viewHolder.trailStatus.setTextColor(context.getColor(2131101151));
        } else {
            viewHolder.trailStatus.setTextColor(context.getColor(2131100531));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493305, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131297098)
        TextView phoneName;
        @BindView(2131296710)
        TextView guid;
        @BindView(2131296843)
        TextView lendTime;
        @BindView(2131297202)
        TextView retrieveDesc;
        @BindView(2131297460)
        TextView trailStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
