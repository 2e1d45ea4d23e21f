/*
 * Shows a list of BusinessTypeResp items as rows with an icon, a name, a countdown label, a
 * download count, a version, a date range and a collect icon. setDataWithOrder stores the order
 * type and hands the list to the base adapter, and onBindViewHolder then reads the stored order to
 * pick which date drives the countdown. Row taps and taps on the install view both go to the base
 * adapter's onItemClickListener, with the tapped view passed along so the listener can tell them
 * apart.
 */
package com.heytap.ocsp.client.common.fragment.task;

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
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.TaskOrderType;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;

import app.util.DateUtil;
import app.util.ImageLoadUtils;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class InternalTaskAdapter extends BaseRecyclerAdapter<BusinessTypeResp, InternalTaskAdapter.ContentViewHolder> {

    /**
     * Compared with TaskOrderType.PUBLISH_TIME.value on each bind, and it stays 0 until
     * setDataWithOrder is called.
     */
    private int orderType;

    public InternalTaskAdapter(Context context) {
        super(context);
    }

    private void onItemClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    /**
     * Reports through the same listener as a row tap, and only the view argument differs.
     */
    private void onInstallClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ImageLoadUtils.loadImage(getData().get(position).getBusinessIconUrl(), holder.appImage);
        holder.appName.setText(getData().get(position).getBusinessName());
        holder.labelTime.setVisibility(View.VISIBLE);
        // In publish-time order the label counts from the start date with true, and any other
        // order counts to the end date with false.
        if (orderType == TaskOrderType.PUBLISH_TIME.value) {
            holder.labelTime.setText(DateUtil.formatCountdownDateOnly(true, getData().get(position).getTaskStartDate()));
        } else {
            holder.labelTime.setText(DateUtil.formatCountdownDateOnly(false, getData().get(position).getTaskEndDate()));
        }
        holder.tvTaskScenario.setText(R.string.string_0a80);
        holder.downloadNum.setText(String.valueOf(getData().get(position).getTaskDownloadNum()));
        holder.version.setText(getData().get(position).getTaskVersion());
        // The string resource is a format that receives the start date and then the end date, in
        // that order.
        holder.time.setText(String.format(context.getString(R.string.string_0b4a), getData().get(position).getTaskStartDate(), getData().get(position).getTaskEndDate()));
        holder.collectImage.setImageResource(getData().get(position).isCollect() ? R.drawable.drawable_0566 : R.drawable.drawable_0565);
        // The lambda keeps the position from this bind, so the listener gets the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
        // Alpha is set on every branch because holders are reused. A row without join access, or
        // with status 4, gets 0.5, and only an accessible row with any other status is put back to
        // 1.
        if (getData().get(position).isJoinAccess()) {
            if (getData().get(position).getStatus() == 4) {
                holder.itemView.setAlpha(0.5f);
            } else {
                holder.itemView.setAlpha(1f);
            }
        } else {
            // 没权限的全部透明度为0.5
            holder.itemView.setAlpha(0.5f);
        }
        holder.install.setOnClickListener(v -> onInstallClick(position, v));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_internal_task, parent, false);
        return new ContentViewHolder(itemView);
    }

    /**
     * The order is stored before setData so that rows bound for the new list already read the
     * matching order.
     */
    public void setDataWithOrder(List<BusinessTypeResp> data, int orderType) {
        this.orderType = orderType;
        setData(data);
    }

    @SuppressLint("NonConstantResourceId")
    static
    class ContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private because the binding class in the same package assigns
         * them directly.
         */
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.tv_task_scenario)
        AppCompatTextView tvTaskScenario;
        @BindView(R.id.id_01d5)
        AppCompatImageView collectImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.sure)
        ShapeTextView labelTime;
        @BindView(R.id.download_num)
        AppCompatTextView downloadNum;
        @BindView(R.id.id_0981)
        AppCompatTextView version;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.id_0407)
        ShapeTextView install;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
