/*
 * Binds BusinessTaskHistoryResp items to history rows that show the task name, its start and end
 * dates, a two-style status badge and a divider. onCreateViewHolder inflates each row, and
 * ContentViewHolder binds its views. onBindViewHolder fills the row from getData. A tap on the row
 * and a tap on the install view both go to the same onItemClickListener, with the row position.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.BusinessTaskHistoryResp;

import app.adapter.BaseRecyclerAdapter;

/**
 * 内部任务-历史任务Adapter
 */
public class InternalTaskHistoryAdapter extends BaseRecyclerAdapter<BusinessTaskHistoryResp, InternalTaskHistoryAdapter.ContentViewHolder> {

    public InternalTaskHistoryAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder contentHolder, int position) {
        contentHolder.appName.setText(getData().get(position).getTaskName());
        // The format string receives the start date and then the end date as its two arguments.
        contentHolder.time.setText(String.format(context.getString(R.string.string_0b4a), getData().get(position).getTaskStartDate(), getData().get(position).getTaskEndDate()));
        // The divider shows under every row except the last. With 3 items, rows 0 and 1 show it
        // and row 2 hides it.
        if (position < getData().size() - 1) {
            contentHolder.line.setVisibility(View.VISIBLE);
        } else {
            contentHolder.line.setVisibility(View.GONE);
        }
        // Status 4 gets the smoke background, white text and one label; every other status gets
        // the green style and the other label.
        if (getData().get(position).getStatus() == 4) {
            contentHolder.status.setSolidColor(context.getColor(R.color.theme_smoke_alpha));
            contentHolder.status.setTextColor(context.getColor(R.color.theme_white));
            contentHolder.status.setText(R.string.string_0a54);
        } else {
            contentHolder.status.setSolidColor(context.getColor(R.color.theme_green_alpha));
            contentHolder.status.setTextColor(context.getColor(R.color.theme_green));
            contentHolder.status.setText(R.string.string_0b42);
        }
        contentHolder.status.refreshShape();
        // Both listeners capture the position at bind time and go to the same onItemClickListener,
        // so the receiver can tell them apart only by the view it is given.
        contentHolder.itemView.setOnClickListener(v -> onItemClick(position, v));
        contentHolder.install.setOnClickListener(v -> onInstallClick(position, v));
    }

    /**
     * Does nothing until a listener has been set.
     */
    private void onItemClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    /**
     * Reports the tap exactly as a row tap does, passing the install view instead of the row.
     */
    private void onInstallClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_internal_task_history, parent, false);
        return new ContentViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.id_07f8)
        ShapeTextView status;
        @BindView(butterknife.R.id.time)
        AppCompatTextView time;
        @BindView(R.id.id_0407)
        ShapeTextView install;
        /**
         * Bound through com.platform.oms.oauth.R, and the binder treats it as optional.
         */
        @BindView(com.platform.oms.oauth.R.id.line)
        View line;


        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
