/*
 * Adapter that turns each MyTaskInfo in the base adapter's data list into a row with the task's
 * icon, name, time label and feedback counters. onBindViewHolder reads the item at the bound
 * position and pushes its values into the holder's views. Clicks on the row, the state layout and
 * the right arrow are relayed to an optional OnItemActionListener, which receives the arrow and
 * the horizontal scroll panel. The panel's height and the arrow's rotation come from each item's
 * own height value. The mode field only decides whether the processing-counter block is shown.
 */
package com.heytap.ocsp.client.task.fragment;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.network.domain.resp.MyTaskInfo;

import app.util.FeedbackHelper;
import app.util.ImageLoadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

/**
 * 描述: 进行中的任务列表
 */
public class MyRunningTaskAdapter
        extends BaseRecyclerAdapter<MyTaskInfo, MyRunningTaskAdapter.ViewHolder> {

    /**
     * Parses end-time strings in the pattern year-month-day hour:minute:second, using the
     * LocalTime locale. SimpleDateFormat holds parsing state, so it is only used from
     * onBindViewHolder.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * A value of 0 hides the processing block in every row, and any other value shows it. Setting
     * it does not rebind rows by itself.
     */
    int mode;
    /**
     * May be null, in which case all three click paths do nothing.
     */
    private OnItemActionListener listener;

    public MyRunningTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_running_task, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyTaskInfo info = getDataList().get(position);

        // The listener receives the position captured at this bind.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));

        ImageLoadUtils.loadImage(info.getAppIconUrl(), holder.headIcon);

        // The item's stored height is set as the panel's layout height on every bind, so a
        // recycled row takes its new item's size and not the old one. A positive height turns the
        // arrow 180 degrees, while zero or less resets it to 0.
        ViewGroup.LayoutParams params = holder.scrollView.getLayoutParams();
        params.height = info.getHeight();
        holder.scrollView.setLayoutParams(params);
        if (info.getHeight() > 0) {
            holder.rightIcon.setRotation(180);
        } else {
            holder.rightIcon.setRotation(0);
        }

        holder.title.setText(info.getName());
        // Tasks that disallow feedback draw the whole row at half opacity. Both branches are
        // needed because a recycled row keeps its previous alpha.
        if (info.isCanFd()) {
            holder.itemView.setAlpha(1.0f);
        } else {
            holder.itemView.setAlpha(0.5f);
        }

        // Task status 4 shows a fixed gray label, and the end time is not read in that case.
        if (4 == info.getTaskStatus()) {
            holder.time.setText(holder.time.getContext().getString(R.string.string_0a5a));
            holder.time.setTextColor(context.getColor(R.color.theme_gray));
        } else {
            if (!TextUtils.isEmpty(info.getEndTime())) {
                Date date = null;
                try {
                    date = dateFormat.parse(info.getEndTime());
                    // If the parse result is null, the current time is used instead.
                    if (null == date) {
                        date = new Date();
                    }
                    // The text turns red only when the end is still ahead and less than 86400000
                    // ms (24 hours) away. For example, 3 hours left gives a positive difference
                    // under the limit, so red; 30 hours left, or an end already passed, gives
                    // gray.
                    if (date.getTime() - System.currentTimeMillis() < 86400000l
                            && (date.getTime() - System.currentTimeMillis()) > 0) {
                        holder.time.setTextColor(context.getColor(R.color.theme_red));
                    } else {
                        holder.time.setTextColor(context.getColor(R.color.theme_gray));
                    }
                    holder.time.setText(FeedbackHelper.formatRemainingTime(holder.time.getContext(), date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // An empty or null end time gets a fixed gray label.
                holder.time.setTextColor(context.getColor(R.color.theme_gray));
                holder.time.setText(holder.time.getContext().getString(R.string.string_0ab2));
            }
        }

        holder.feedbackProcessingLayout.setVisibility(getMode() == 0 ? View.GONE : View.VISIBLE);
        // Appending an empty string turns each counter into its decimal text.
        holder.auditNumber.setText(info.getFeedbackToAudit() + "");
        holder.feedbackProcessingNumber.setText(info.getFeedbackProcessing() + "");
        holder.validNumber.setText(info.getFeedbackValid() + "");
        holder.invalidNumber.setText(info.getFeedbackInvalid() + "");
        // The reward points are followed directly by a suffix string resource, with no separator
        // added.
        holder.rewardedNumber.setText(info.getRewardedPoints() + holder.rewardedNumber.getContext().getString(R.string.string_0af4));

        // The state layout and the arrow both lead to the same onSubViewClick call.
        holder.iconLayout.setOnClickListener(v -> dispatchIconClick(holder, position, v));
        holder.rightIcon.setOnClickListener(v -> dispatchRightIconClick(holder, position, v));
    }

    private void dispatchItemClick(int position, View v) {
        if (null != listener) {
            listener.onItemClick(v, position);
        }
    }

    /**
     * The clicked view v is not passed on. The listener always gets this holder's arrow as the
     * left view and its scroll panel as the right view.
     */
    private void dispatchIconClick(ViewHolder holder, int position, View v) {
        if (null != listener) {
            listener.onSubViewClick(holder.rightIcon, holder.scrollView, position);
        }
    }

    private void dispatchRightIconClick(ViewHolder holder, int position, View v) {
        if (null != listener) {
            listener.onSubViewClick(holder.rightIcon, holder.scrollView, position);
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick gets the whole row view; onSubViewClick gets the arrow icon and the scroll panel
     * of the clicked row.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onSubViewClick(View leftView, View rightView, int position);
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields through the matching
     * ViewBinding class.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIcon)
        ShapeableImageView headIcon;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.layout_state)
        LinearLayout iconLayout;
        @BindView(R.id.rightIcon)
        AppCompatImageView rightIcon;
        /**
         * This id comes from another module's R class, like in the binding class.
         */
        @BindView(com.platform.oms.oauth.R.id.scrollView)
        HorizontalScrollView scrollView;
        @BindView(R.id.auditNumber)
        AppCompatTextView auditNumber;
        @BindView(R.id.feedbackProcessingLayout)
        LinearLayout feedbackProcessingLayout;
        @BindView(R.id.feedbackProcessingNumber)
        AppCompatTextView feedbackProcessingNumber;
        @BindView(R.id.validNumber)
        AppCompatTextView validNumber;
        @BindView(R.id.invalidNumber)
        AppCompatTextView invalidNumber;
        @BindView(R.id.rewardedNumber)
        AppCompatTextView rewardedNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
