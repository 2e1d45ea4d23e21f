/*
 * RecyclerView adapter that renders a list of TaskInfo items into task cards and reports taps
 * through an optional listener. onBindViewHolder fills in the name, item and enroll counts, and
 * points. It also sets a status label whose background depends on the status, bug reward counts
 * from the task scenario, and a remaining-time text computed from the end time, parsed with a
 * shared formatter. The list is held by reference: setData replaces it and refreshes every row,
 * while clearData empties it in place without notifying. ViewHolder caches a card's TextViews once
 * per inflated row.
 */
package com.heytap.ocsp.client.common.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.utils.AppManager;
import com.heytap.ocsp.client.utils.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes show up on the next bind.
     */
    private List<TaskInfo> taskInfoList;


    public TaskAdapter(List<TaskInfo> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }

    private TaskAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(TaskAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row; there is no per-item diffing.
     */
    public void setData(List<TaskInfo> data) {
        taskInfoList = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public TaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.task_list_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskAdapter.ViewHolder holder, final int position) {
        // 绑定数据到视图
        final TaskInfo taskInfo = taskInfoList.get(position);
        holder.tvTaskName.setText(taskInfo.getName());
        holder.tvItemNum.setText(String.valueOf(taskInfo.getItemNum()));
        holder.tvEnrollNum.setText(String.valueOf(taskInfo.getEnrollNum()));
        holder.tvTaskPoints.setText(Integer.toString(taskInfo.getPoints()));

        // Status 4 gets the gray background and every other status gets the primary color; the
        // drawable comes from the top activity held by AppManager, not from the parent view.
        if (taskInfo.getStatus() == 4) {
            holder.tvTaskStatus.setBackground(AppManager.getInstance().getTopActivity().getDrawable(R.color.list_gray));
        } else {
            holder.tvTaskStatus.setBackground(AppManager.getInstance().getTopActivity().getDrawable(R.color.colorPrimary));
        }
        holder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(taskInfo.getStatus()));
        // Without a scenario, every bug reward count and the scenario name show 0.
        if (taskInfo.getTaskScenario() != null) {
            holder.tvBugBlock.setText(String.valueOf(taskInfo.getTaskScenario().getBugReward().getBlock()));
            holder.tvBugCritical.setText(String.valueOf(taskInfo.getTaskScenario().getBugReward().getCritical()));
            holder.tvBugOrdinary.setText(String.valueOf(taskInfo.getTaskScenario().getBugReward().getOrdinary()));
            holder.tvBugMinor.setText(String.valueOf(taskInfo.getTaskScenario().getBugReward().getMinor()));
            holder.tvTaskScenario.setText(String.valueOf(taskInfo.getTaskScenario().getName()));
        }else{
            holder.tvBugBlock.setText(String.valueOf(0));
            holder.tvBugCritical.setText(String.valueOf(0));
            holder.tvBugOrdinary.setText(String.valueOf(0));
            holder.tvBugMinor.setText(String.valueOf(0));
            holder.tvTaskScenario.setText(String.valueOf(0));
        }

        // The order matters: status 4 takes precedence over any end time, then a present end time
        // gives a remaining-time text, and a null end time gives the fixed long-term label.
        if (4 == taskInfo.getStatus()) {
            holder.tvEndTime.setText("已过期");
        } else if (taskInfo.getEndTime() != null) {
            try {
                // The end time must match yyyy-MM-dd HH:mm:ss with a 24-hour clock, or parsing
                // throws.
                Date date = simpleDateFormat.parse(taskInfo.getEndTime());
                holder.tvEndTime.setText("剩余" + CommonUtil.getRemainTime(date));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.tvEndTime.setText("剩余" + CommonUtil.getRemainTime(new Date()));
            }

        } else {
            holder.tvEndTime.setText("长期有效");
        }



        // 设置条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured when this row was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            }


        });
    }

    /**
     * One formatter is reused across all binds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public int getItemCount() {
        // 返回数据集合大小
        return taskInfoList.size();
    }

    /**
     * Empties the list in place, which also empties the caller's list because it is the same
     * object; no notify follows, so the view changes only after a later notify.
     */
    public void clearData() {
        taskInfoList.clear();
    }

    /**
     * Looks up each TextView once per inflated row, so binds avoid repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTaskName;
        TextView tvTaskPoints;
        TextView tvItemNum;
        TextView tvEnrollNum;
        TextView tvEndTime;
        TextView tvTaskStatus;

        TextView tvBugBlock;
        TextView tvBugCritical;
        TextView tvBugOrdinary;
        TextView tvBugMinor;
        TextView tvTaskScenario;

        public ViewHolder(View itemView) {
            super(itemView);
            // 初始化视图控件
            tvTaskName = itemView.findViewById(R.id.tv_task_name);

            tvTaskPoints = itemView.findViewById(R.id.tv_task_points);
            tvTaskStatus = itemView.findViewById(R.id.tv_task_status);
            tvItemNum = itemView.findViewById(R.id.tv_item_num);
            tvEnrollNum = itemView.findViewById(R.id.tv_enroll_num);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);

            tvBugBlock = itemView.findViewById(R.id.tv_bug_block);
            tvBugCritical = itemView.findViewById(R.id.tv_bug_critical);
            tvBugOrdinary = itemView.findViewById(R.id.tv_bug_ordinary);
            tvBugMinor = itemView.findViewById(R.id.tv_bug_minor);
            tvTaskScenario = itemView.findViewById(R.id.tv_task_scenario);
        }
    }
}
