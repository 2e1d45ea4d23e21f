/*
 * Binds each borrowed-device record to a row of item_trail_status_2. Each row shows the task,
 * model, guid and lend time, plus a status label whose text and colour follow modelStatus. Tapping
 * the guid copies it to the clipboard. The return button and the logistics link forward the row
 * position to an OnItemActionListener. Rows pass nothing up when no listener has been set. The
 * data comes from BaseRecyclerAdapter's items, which the fragment supplies with setData.
 */
package com.heytap.ocsp.client.user.trail.machine;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.network.domain.resp.TrailStatusResp;

import util.ClipboardUtils;

import app.adapter.BaseRecyclerAdapter;

public class TrailStatusAdapter extends BaseRecyclerAdapter<TrailStatusResp.ListBean,
        TrailStatusAdapter.ViewHolder> {

    /**
     * Null until setListener is called; while null, return and logistics clicks do nothing.
     */
    private OnItemActionListener listener;

    public TrailStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TrailStatusResp.ListBean item = getItems().get(position);
        holder.taskName.setText(item.getTask());
        holder.phoneName.setText(item.getModel());
        // INVISIBLE keeps the guid's space in the layout. Clearing the text stops a recycled row
        // from showing the previous record's guid.
        if (TextUtils.isEmpty(item.getGuid())) {
            holder.guid.setVisibility(View.INVISIBLE);
            holder.guid.setText("");
        } else {
            holder.guid.setVisibility(View.VISIBLE);
            holder.guid.setText(item.getGuid());
        }
        holder.lendTime.setText(item.getLendTime());
        // With a type name "A" and a description "B", the text becomes "A-B". An empty description
        // leaves just "A", without the dash.
        String desc = "";
        if (!TextUtils.isEmpty(item.getRetrieveDesc())) {
            desc = "-" + item.getRetrieveDesc();
        }
        //领用/回收
        holder.retrieveDesc.setText(String.format("%s%s", item.getRetrieveTypeName(), desc));
        // Statuses 1 and 2 map to the using and retrieving labels. Status 3 maps to the retrieved
        // label, and any other value falls through to the to-lend label. Only 2 and 3 show the two
        // retrieve text fields.
        if (item.getModelStatus() == 1) {
            holder.trailStatus.setText(R.string.mine_model_using);
            holder.trailStatus.setTextColor(context.getColor(R.color.theme_green));
            holder.retrieveText.setVisibility(View.GONE);
            holder.retrieveDesc.setVisibility(View.GONE);
        } else if (item.getModelStatus() == 2) {
            holder.trailStatus.setText(R.string.mine_model_retrieving);
            holder.trailStatus.setTextColor(context.getColor(R.color.theme_yellow));
            holder.retrieveText.setVisibility(View.VISIBLE);
            holder.retrieveDesc.setVisibility(View.VISIBLE);
        } else if (item.getModelStatus() == 3) {
            holder.trailStatus.setText(R.string.mine_model_retrieved);
            holder.trailStatus.setTextColor(context.getColor(R.color.theme_red));
            holder.retrieveText.setVisibility(View.VISIBLE);
            holder.retrieveDesc.setVisibility(View.VISIBLE);
        }else {
            holder.trailStatus.setText(R.string.mine_model_to_lend);
            holder.trailStatus.setTextColor(context.getColor(R.color.theme_blue));
            holder.retrieveText.setVisibility(View.GONE);
            holder.retrieveDesc.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so each lambda copies the guid of the item
        // currently bound to the row.
        holder.guid.setOnClickListener(v -> copyGuid(item, v));
        //可以归还时显示归还按钮并隐藏占位符
        holder.place1.setVisibility(item.getCanReturn()==1?View.GONE:View.VISIBLE);
        holder.place2.setVisibility(item.getCanReturn()==1?View.GONE:View.VISIBLE);
        holder.returnPhone.setVisibility(item.getCanReturn()==1?View.VISIBLE:View.GONE);
        // The position captured at bind time is what the fragment uses to index its trailList.
        holder.returnPhone.setOnClickListener(v -> onReturnPhoneClick(position, v));
        //物流信息点击事件
        holder.logisticsInfo.setOnClickListener(v -> onLogisticsInfoClick(position,v));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_trail_status_2,
                parent, false);
        return new ViewHolder(itemView);
    }


    private void copyGuid(TrailStatusResp.ListBean item, View v) {
        ClipboardUtils.copyText(context, item.getGuid());
    }

    private void onReturnPhoneClick(int position, View v) {
        if (listener != null) {
            listener.onReturnClick(v, position);
        }
    }

    private void onLogisticsInfoClick(int position, View v) {
        if (listener != null) {
            listener.onLogisticsInfoClick(v, position);
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    /**
     * Implemented by TrailStatusFragment; both callbacks receive the clicked view and the adapter
     * position.
     */
    public interface OnItemActionListener {
        void onReturnClick(View v, int position);
        void onLogisticsInfoClick(View v, int position);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        //任务名称
        @BindView(R.id.tv_task_name)
        TextView taskName;
        //型号名称
        @BindView(R.id.tv_phone_name)
        TextView phoneName;
        //领用/回收
        @BindView(R.id.tv_retrieve_desc)
        TextView retrieveDesc;
        //借用状态
        @BindView(R.id.trail_status)
        TextView trailStatus;
        //样机条码
        @BindView(R.id.tv_guid)
        TextView guid;
        //样机借用时间
        @BindView(R.id.tv_lend_time)
        TextView lendTime;
        /**
         * Shown and hidden together with retrieveDesc by the modelStatus branches.
         */
        @BindView(R.id.tv_retrieve_text)
        TextView retrieveText;
        //归还Or物流信息
        @BindView(R.id.trail_return_phone)
        TextView returnPhone;
        @BindView(R.id.trail_logistics_info)
        TextView logisticsInfo;
        //占位符
        @BindView(R.id.place1)
        View place1;
        @BindView(R.id.place2)
        View place2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
