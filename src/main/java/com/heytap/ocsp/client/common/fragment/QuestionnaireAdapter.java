/*
 * Shows questionnaire tasks (TaskInfo) in a RecyclerView, one item_questionnaire row per task. The
 * adapter keeps the list it is given by reference, and updateTasks swaps in a new list and redraws
 * every row. onCreateViewHolder inflates a row and its ViewHolder binds the child views.
 * onBindViewHolder then fills them from the task at that position, styles the row by status, and
 * wires a click that reports the view and position to the registered listener, if there is one.
 */
package com.heytap.ocsp.client.common.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import java.util.List;

public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.ViewHolder> {

    /**
     * Used as given, not copied; getItemCount calls size() on it, so a null list throws as soon as
     * the RecyclerView asks for the count.
     */
    private List<TaskInfo> tasks;

    /**
     * May stay null; clicks on rows are then ignored.
     */
    private OnItemClickListener itemClickListener;

    public QuestionnaireAdapter(List<TaskInfo> tasks) {
        this.tasks = tasks;
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations, since the adapter
     * cannot tell which tasks changed.
     */
    public void updateTasks(List<TaskInfo> newTasks) {
        this.tasks = newTasks;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionnaire, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TaskInfo task = tasks.get(position);
        // The scenario label gets the task name for now; the block at the end of this method
        // always overwrites it.
        holder.tvTaskScenario.setText(task.getName());
        holder.tvTaskName.setText(task.getName());
        holder.itemNumber.setText(String.valueOf(task.getItemNum()));
        holder.personNumber.setText(String.valueOf(task.getEnrollNum()));
        holder.tvTaskPoints.setText(String.valueOf(task.getPoints()));
        holder.rankText.setText(task.getRanks());
        // Both branches set alpha, both text colours and the status background, because recycled
        // holders keep the previous row's styling; status 4 rows are drawn at 55% opacity with the
        // answered_up background.
        if (task.getStatus() == 4) {
            holder.itemView.setAlpha(0.55f);
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.color_dbdbdb));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.color_878787));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.answered_up);
        } else {
            holder.itemView.setAlpha(1f);
            holder.tvTaskName.setTextColor(holder.tvTaskName.getContext().getColor(R.color.color_878787));
            holder.tvTaskStatus.setTextColor(holder.tvTaskStatus.getContext().getColor(R.color.white));
            holder.tvTaskStatus.setBackgroundResource(R.drawable.answered_up_white);
        }
        // The label text comes from TaskConstants for any status, so only the colours depend on
        // status 4.
        holder.tvTaskStatus.setText(TaskConstants.getTaskStatusString(task.getStatus()));

        // A task without a scenario shows the literal text "0" instead of a scenario name.
        if (task.getTaskScenario() != null) {
            holder.tvTaskScenario.setText(String.valueOf(task.getTaskScenario().getName()));
        } else {
            holder.tvTaskScenario.setText(String.valueOf("0"));
        }

        // A new listener replaces the old one on every bind; it reads itemClickListener at click
        // time, so a listener set after binding still receives clicks, but the position is the one
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor through the generated
     * QuestionnaireAdapter$ViewHolder_ViewBinding, matching the ids in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_task)
        CustomAngleImageView imgTask;
        @BindView(R.id.tv_task_status)
        TextView tvTaskStatus;
        @BindView(R.id.tv_task_scenario)
        TextView tvTaskScenario;
        @BindView(R.id.ll_task_logo)
        RelativeLayout llTaskLogo;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.item_number)
        TextView itemNumber;
        @BindView(R.id.rank_icon)
        ImageView rankIcon;
        @BindView(R.id.rank_text)
        TextView rankText;
        @BindView(R.id.tv_task_points)
        TextView tvTaskPoints;
        @BindView(R.id.person_number)
        TextView personNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
