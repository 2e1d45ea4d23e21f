/*
 * Turns each TrailStatusResp.ListBean into a row showing model, guid, lend time, a combined
 * retrieve text and a status label. Rows come from the base adapter's data list, and the holder's
 * views are bound by ButterKnife. The status label's text colour is chosen from the numeric model
 * status.
 */
package com.heytap.ocsp.client.user.trail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.TrailStatusResp;

import app.adapter.BaseRecyclerAdapter;

public class TrailStatusAdapter extends BaseRecyclerAdapter<TrailStatusResp.ListBean, TrailStatusAdapter.ViewHolder> {

    public TrailStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position must be a valid index into getData(); get throws on an index outside it.
        TrailStatusResp.ListBean bean = getData().get(position);
        viewHolder.phoneName.setText(bean.getModel());
        viewHolder.guid.setText(bean.getGuid());
        viewHolder.lendTime.setText(bean.getLendTime());
        // Joins the type name and description with a hyphen, so "A" and "B" give "A-B"; a null
        // value is written as "null".
        viewHolder.retrieveDesc.setText(String.format("%s-%s", bean.getRetrieveTypeName(), bean.getRetrieveDesc()));
        viewHolder.trailStatus.setText(bean.getModelStatusName());
        // Statuses 1, 2 and 3 each get their own colour and any other value gets the fallback. The
        // colour is set on every bind, with the else branch included, because recycled holders
        // would otherwise keep the colour from their previous row.
        if (bean.getModelStatus() == 1) {
            viewHolder.trailStatus.setTextColor(context.getColor(R.color.color_05dd));
        } else if (bean.getModelStatus() == 2) {
            viewHolder.trailStatus.setTextColor(context.getColor(R.color.color_05e0));
        } else if (bean.getModelStatus() == 3) {
            viewHolder.trailStatus.setTextColor(context.getColor(R.color.color_05df));
        } else {
            viewHolder.trailStatus.setTextColor(context.getColor(R.color.color_0373));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trail_status, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phone_name)
        TextView phoneName;
        @BindView(R.id.guid)
        TextView guid;
        @BindView(R.id.lend_time)
        TextView lendTime;
        @BindView(R.id.retrieve_desc)
        TextView retrieveDesc;
        @BindView(R.id.trail_status)
        TextView trailStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
