/*
 * Shows points exchange records in a RecyclerView, one row per record with its description, apply
 * time and a colored status label. The adapter holds the caller's list itself, not a copy, so
 * setData, clearData and outside edits all change what getItemCount and onBindViewHolder read.
 * Rows are inflated from points_exchange_record_list_item, their text views found once in
 * ViewHolder and filled at bind time, when each row also gets a click handler that forwards to the
 * optional OnItemClickListener.
 */
package com.heytap.ocsp.client.points.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordVo;
import com.heytap.ocsp.client.utils.AppManager;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分兑换记录适配器
 **/
public class PointsExchangeRecordAdapter extends RecyclerView.Adapter<PointsExchangeRecordAdapter.ViewHolder> {

    /**
     * Must be non-null: getItemCount, onBindViewHolder and clearData use it without a check.
     */
    private List<PointsExchangeRecordVo> pointsExchangeRecordVoList;

    private OnItemClickListener onItemClickListener;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yy/MM/dd");


    public PointsExchangeRecordAdapter(List<PointsExchangeRecordVo> pointsExchangeRecordVoList) {
        this.pointsExchangeRecordVoList = pointsExchangeRecordVoList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the list reference and calls no notify method, so rows already shown keep their
     * contents until the adapter is told to rebind.
     */
    public void setData(List<PointsExchangeRecordVo> pointsExchangeRecordVoList) {
        this.pointsExchangeRecordVoList = pointsExchangeRecordVoList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        final View view = layoutInflater.inflate(R.layout.points_exchange_record_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PointsExchangeRecordVo pointsExchangeRecordVo = pointsExchangeRecordVoList.get(position);
        holder.tvPointsExchangeRecordDesc.setText(pointsExchangeRecordVo.getApplyDesc());
        holder.tvPointsExchangeRecordApplyTime.setText(pointsExchangeRecordVo.getApplyTime());

        // Codes 2, 3 and 4 each get their own label and color; any other value, such as 0 or 1,
        // falls to the default label in list_black. Colors come from the resources of the activity
        // returned by AppManager's getTopActivity, so one must exist whenever rows bind.
        switch (pointsExchangeRecordVo.getStatus()) {
            case 2:
                //待打款
                holder.tvPointsExchangeRecordStatus.setText("待打款");
                holder.tvPointsExchangeRecordStatus
                        .setTextColor(AppManager.getInstance().getTopActivity().getResources()
                                .getColor(R.color.list_black, null));
                break;
            case 3:
                //已打款
                holder.tvPointsExchangeRecordStatus.setText("已打款");
                holder.tvPointsExchangeRecordStatus
                        .setTextColor(AppManager.getInstance().getTopActivity().getResources()
                                .getColor(R.color.colorPrimary, null));
                break;
            case 4:
                //已退回
                holder.tvPointsExchangeRecordStatus.setText("已退回");
                holder.tvPointsExchangeRecordStatus
                        .setTextColor(AppManager.getInstance().getTopActivity().getResources()
                                .getColor(R.color.colorFrontRed, null));
                break;
            default:
                //待审核
                holder.tvPointsExchangeRecordStatus.setText("待审核");
                holder.tvPointsExchangeRecordStatus
                        .setTextColor(AppManager.getInstance().getTopActivity().getResources()
                                .getColor(R.color.list_black, null));
        }

        // The position is read from the holder at click time rather than from the bind argument,
        // so a row moved since binding reports where it is now. The value passed on is one-based:
        // the first row reports 1. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (holder.getAdapterPosition()) + 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pointsExchangeRecordVoList.size();
    }

    /**
     * item的点击事件
     **/
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        //积分兑换记录描述
        TextView tvPointsExchangeRecordDesc;
        //积分兑换记录状态
        TextView tvPointsExchangeRecordStatus;
        //积分兑换记录申请时间
        TextView tvPointsExchangeRecordApplyTime;

        /**
         * Looking the views up once per holder means binding a recycled row needs no further
         * searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvPointsExchangeRecordDesc = itemView.findViewById(R.id.tv_points_exchange_record_desc);
            tvPointsExchangeRecordStatus = itemView.findViewById(R.id.tv_points_exchange_record_status);
            tvPointsExchangeRecordApplyTime = itemView.findViewById(R.id.tv_points_exchange_record_apply_time);
        }
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the shared list in place, so the caller's own list becomes empty too; no notify
        // method is called here.
        pointsExchangeRecordVoList.clear();
    }
}
