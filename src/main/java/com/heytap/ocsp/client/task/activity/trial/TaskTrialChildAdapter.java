/*
 * Shows a trial's child tasks as rows with title, points, remaining time and a completion badge,
 * and decides per row whether a tap is allowed. The owner calls setConfig to choose the gating
 * rule and toast text, then supplies items. Both the row and its badge route through
 * dispatchClick, which uses isTaskEnabled, the same check that dims a row, so a dimmed row never
 * reaches the listener.
 */
package com.heytap.ocsp.client.task.activity.trial;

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

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.network.domain.resp.TrailTaskChildrenResp;
import com.platform.oms.oauth.R;

import app.util.FeedbackHelper;
import app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

public class TaskTrialChildAdapter extends BaseRecyclerAdapter<TrailTaskChildrenResp, TaskTrialChildAdapter.MyViewHolder> {
    /**
     * 任务时间格式
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * 子任务是否可点击
     */
    boolean enabled;
    /**
     * 子任务不可点击时的toast提示
     */
    String toastMessage;
    /**
     * 业务类型，手表业务对子任务有特殊处理
     */
    long businessType;

    public TaskTrialChildAdapter(Context context) {
        super(context);
    }

    /**
     * 任务是否有效（允许点击）
     * @param trailTaskChildrenResp 试用子任务信息
     * @return 标志子任务是否有效
     */
    private boolean isTaskEnabled(TrailTaskChildrenResp trailTaskChildrenResp) {
        // For the watch business each item carries its own permission (isCanFd). For any other
        // business the one adapter-wide flag decides for every row.
        if (businessType == BusinessTypeEnum.WATCH.type) {
            return trailTaskChildrenResp.isCanFd();
        } else {
            return enabled;
        }
    }

    /**
     * The row and its finish badge both end in dispatchClick with the same position and item, so
     * tapping either has the same effect.
     */
    private void onItemClick(int position, TrailTaskChildrenResp item, View view) {
        dispatchClick(listener, view, position, item);
    }

    private void onFinishClick(int position, TrailTaskChildrenResp item, View view) {
        dispatchClick(listener, view, position, item);
    }

    private void dispatchClick(OnItemClickListener listener, View view, int position, TrailTaskChildrenResp children) {
        if (!isTaskEnabled(children)) {
            ToastUtil.showShortToast(toastMessage);
            return;
        }

        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TrailTaskChildrenResp item = getItems().get(position);
        // 子任务不可点击时半透明显示
        holder.itemView.setAlpha(isTaskEnabled(item) ? 1F : 0.5F);
        // Status 4 takes precedence: such a task shows the not-published text even when an end
        // time is set.
        if (item.getStatus() == 4) {
            holder.endTime.setText(R.string.not_publish);
        } else if (item.getEndTime() != null) {
            try {
                // The string must match yyyy-MM-dd HH:mm:ss. A parse failure or a null result
                // falls back to the current time, so the remaining time is measured against now.
                Date endTime = dateFormat.parse(item.getEndTime());
                if (endTime == null) {
                    endTime = new Date();
                }
                holder.endTime.setText(FeedbackHelper.formatRemainingTime(context, endTime));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.endTime.setText(FeedbackHelper.formatRemainingTime(context, new Date()));
            }

        } else {
            holder.endTime.setText(R.string.always_valid);
        }

        // For example, 20 points gives "20" followed directly by the R.string.point text, with no
        // space.
        holder.point.setText(String.format("%d%s", item.getPoints(), context.getString(R.string.point)));
        holder.taskTitle.setText(item.getName());

        // 点击按钮事件
        holder.itemView.setOnClickListener(view -> onItemClick(position, item, view));
        holder.finish.setOnClickListener(view -> onFinishClick(position, item, view));

        // executeStatus 1 gets the un_finish color pair with the R.string.finish label. Any other
        // value gets the finished pair with R.string.un_finish. Both branches set the colors
        // before refreshShape runs.
        if (item.getExecuteStatus() == 1) {
            holder.finish.setSolidColor(context.getColor(R.color.un_finish_bg_color));
            holder.finish.setTextColor(context.getColor(R.color.un_finish_text_color));
            holder.finish.setText(context.getString(R.string.finish));
        } else {
            holder.finish.setSolidColor(context.getColor(R.color.finished_bg_color));
            holder.finish.setTextColor(context.getColor(R.color.finished_text_color));
            holder.finish.setText(context.getString(R.string.un_finish));
        }
        holder.finish.refreshShape();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.task_child_item, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Until this is called, enabled, toastMessage and businessType hold false, null and 0. The new
     * values affect the alpha only of rows bound afterwards.
     */
    public void setConfig(boolean enabled, String toastMessage, long businessType) {
        this.enabled = enabled;
        this.toastMessage = toastMessage;
        this.businessType = businessType;
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_icon)
        AppCompatImageView taskIcon;
        @BindView(R.id.task_title)
        AppCompatTextView taskTitle;
        @BindView(R.id.finish)
        ShapeTextView finish;
        @BindView(R.id.point)
        AppCompatTextView point;
        @BindView(R.id.end_time)
        AppCompatTextView endTime;
        @BindView(R.id.last_view)
        View lastView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs TaskTrialChildAdapter$MyViewHolder_ViewBinding, which assigns the @BindView
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
