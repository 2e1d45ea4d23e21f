/*
 * Binds a list of feedback records to RecyclerView rows, each showing app name, version,
 * description, an icon decoded from base64, a shortened creation date and a coloured status label.
 * The adapter reads the list it was given, setData swaps it and redraws, and a tapped row is
 * passed to an optional listener as its position.
 */
package com.heytap.ocsp.client.task.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;
import app.util.ActivityStack;
import com.heytap.ocsp.client.utils.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * TaskItemDefectAdapter
 */
public class TaskItemDefectAdapter extends RecyclerView.Adapter<TaskItemDefectAdapter.ViewHolder> {
    /**
     * The list passed in is kept as is, so the caller and this adapter work on the same object.
     */
    private List<FeedbackDetailVo> feedbackList;
    private OnItemClickListener onItemClickListener;

    /**
     * Parses createdAt as year-month-day with a 24-hour time; shortDateFormat then prints only a
     * two-digit year, month and day, dropping the time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd");

    /**
     * 构造函数
     * @param feedbackList 反馈列表
     */
    public TaskItemDefectAdapter(List<FeedbackDetailVo> feedbackList) {
        this.feedbackList = feedbackList;
    }

    /**
     * 事件监听器接口
     */
    public interface OnItemClickListener {
        /**
         * 事件监听器
         * @param view View对象
         * @param position 位置
         */
        void onItemClick(View view, int position);
    }


    /**
     * 设置事件监听器
     * @param onItemClickListener 点击回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 设置数据
     * @param feedbackList 反馈列表
     */
    public void setData(List<FeedbackDetailVo> feedbackList) {
        this.feedbackList = feedbackList;
        // notifyDataSetChanged rebinds every visible row, because there is no per-item change
        // tracking.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ocsp_upload_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FeedbackDetailVo feedback = feedbackList.get(position);
        holder.appName.setText(feedback.getAppName());
        holder.appVersion.setText(feedback.getAppVer());
        holder.txtBugTitle.setText(feedback.getDes());
        // The icon is decoded from its base64 string again on every bind.
        holder.appIcon.setImageBitmap(CommonUtil.base64String2Bitmap(feedback.getAppIcon()));
        // When createdAt is null or cannot be parsed, the time view is not set here and keeps its
        // previous text.
        if (feedback.getCreatedAt() != null) {
            try {
                Date date = simpleDateFormat.parse(feedback.getCreatedAt());
                holder.txtBugTime.setText(shortDateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Status 2 is shown as valid and 3 as invalid; every other value falls to the pending
        // label.
        switch (feedback.getStatus()){
            case 2:
                // 有效
                holder.txtBugStatus.setText("有效");
                // The colour comes from the resources of the top activity in ActivityStack; the
                // null theme is passed to getColor(int, Theme).
                holder.txtBugStatus.setTextColor(ActivityStack.getInstance().getTopActivity().getResources().getColor(R.color.colorPrimary, null));
                break;
            case 3:
                // 无效
                holder.txtBugStatus.setText("无效");
                holder.txtBugStatus.setTextColor(ActivityStack.getInstance().getTopActivity().getResources().getColor(R.color.colorFrontGrey, null));
                break;
            default:
                // 待确认
                holder.txtBugStatus.setText("待确认");
                holder.txtBugStatus.setTextColor(ActivityStack.getInstance().getTopActivity().getResources().getColor(R.color.list_black, null));
                break;
        }

        // Each bind sets a new listener, replacing the one from the view's earlier use, and it
        // reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.feedbackList.size();
    }

    /**
     * Empties the list object this adapter holds in place, which is also the list its owner passed
     * in.
     */
    public void clearData() {
        this.feedbackList.clear();
    }

    /**
     * ViewHolder组件
     **/
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 缺陷标题
         */
        TextView txtBugTitle;
        /**
         * 缺陷时间
         */
        TextView txtBugTime;
        /**
         * 缺陷状态
         */
        TextView txtBugStatus;
        /**
         * App图标
         */
        ImageView appIcon;
        /**
         * App名称
         */
        TextView appName;
        /**
         * APP版本
         */
        TextView appVersion;

        /**
         * 构造方法
         * @param view 视图
         */
        public ViewHolder(View view) {
            // Views are looked up once per holder so later binds do not search the tree again.
            super(view);
            txtBugTitle = view.findViewById(R.id.bug_title);
            txtBugTime = view.findViewById(R.id.bug_time);
            appIcon = view.findViewById(R.id.img_app_icon);
            appName = view.findViewById(R.id.tv_app_name);
            appVersion = view.findViewById(R.id.tv_app_version);
            txtBugStatus = view.findViewById(R.id.tv_bug_status);
        }
    }
}
