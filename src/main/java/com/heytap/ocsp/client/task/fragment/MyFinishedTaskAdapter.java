/*
 * Binds a list of finished task records to RecyclerView rows, showing each task's name, an
 * audited/finished count, its audit status text and its points. The adapter keeps a reference to
 * the caller's list rather than a copy, so the owning fragment can append to that same list and
 * then call notifyDataSetChanged. Taps on a row are forwarded, with the row position, to an
 * optional OnItemClickListener.
 */
package com.heytap.ocsp.client.task.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.network.domain.resp.MyTaskInfo;

import java.util.List;

public class MyFinishedTaskAdapter
    extends RecyclerView.Adapter<MyFinishedTaskAdapter.ViewHolder>
{
    /**
     * Held by reference. setData, clearData and getItemCount all work on the caller's list, so the
     * rows show whatever edits the caller has made, once a notify call follows.
     */
    private List<MyTaskInfo> taskInfoList;
    private OnItemClickListener onItemClickListener;

    public MyFinishedTaskAdapter(List<MyTaskInfo> taskInfoList)
    {
        this.taskInfoList = taskInfoList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the reference. The caller must call a notify method before the rows redraw.
     */
    public void setData(List<MyTaskInfo> taskInfoList)
    {
        this.taskInfoList = taskInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_mine_finished_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        final MyTaskInfo task = taskInfoList.get(position);
        holder.tvTaskName.setText(task.getName());

        StringBuilder sb = new StringBuilder();
        // Builds "audited/finished". For example, 3 audited items out of 10 finished shows as
        // "3/10".
        sb.append(task.getAuditTaskItemNum()).append("/").append(task.getFinishItemNum());
        holder.tvAuditNum.setText(sb.toString());

        holder.tvTaskName.setText(task.getName());

        holder.tvAuditStatus.setText(TaskConstants.getTaskAuditStatusString(task.getAuditStatus()));

        // Converted to a string because setText(int) would treat the number as a string resource
        // id.
        holder.tvGotPoints.setText(Integer.toString(task.getPoints()));

        // The listener field is read at click time, so a listener set after binding still applies.
        // The position passed is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (null != onItemClickListener)
                {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return taskInfoList.size();
    }

    /**
     * Empties the shared list itself and does not notify, so the caller must refresh the view
     * afterwards.
     */
    public void clearData()
    {
        this.taskInfoList.clear();
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    static class ViewHolder
        extends RecyclerView.ViewHolder
    {
        TextView tvTaskName;
        TextView tvAuditStatus;
        TextView tvAuditNum;
        TextView tvGotPoints;

        public ViewHolder(View itemView)
        {
            super(itemView);
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            tvAuditStatus = itemView.findViewById(R.id.tv_task_audit_status);
            tvAuditNum = itemView.findViewById(R.id.tv_audit_num);
            tvGotPoints = itemView.findViewById(R.id.tv_got_points);
        }

    }

}
