/*
 * Lists running tasks with a single-choice check mark, group headers and search by name. The base
 * adapter's data keeps the full list, while taskList keeps the rows on screen. setData fills both,
 * and the Filter replaces taskList with the tasks whose name contains the query, or with all tasks
 * when the query is blank. getItemCount and every bind read taskList, so positions always refer to
 * the filtered rows. A tap anywhere on a row checks the matching task by id across the full list
 * and reports the position to the click listener; because the adapter sends no change
 * notification, that listener must trigger a rebind for the marks to redraw.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class RunningTaskAdapter extends BaseRecyclerAdapter<RunningTaskInfoVo, RunningTaskAdapter.ContentViewHolder> implements Filterable {

    /**
     * Rows on screen; after filtering this is a subset of getData(), and every position in this
     * class indexes it.
     */
    List<RunningTaskInfoVo> taskList = new ArrayList<>();

    /**
     * Last query passed to performFiltering, stored as given with spaces included.
     */
    String keyword;

    public RunningTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<RunningTaskInfoVo> filteredList = new ArrayList<>();
                String sequence = charSequence.toString();
                keyword = sequence;
                // A blank query, empty or spaces only, restores a copy of the full data, so
                // clearing the search box shows every task again.
                if (sequence.isEmpty() || TextUtils.isEmpty(sequence.trim())) {
                    filteredList = new ArrayList<>(getData());
                } else {
                    // Each query searches a copy of the full data rather than taskList, so
                    // widening a search works: going from "abc" back to "ab" finds rows that "abc"
                    // had hidden.
                    List<RunningTaskInfoVo> list = new ArrayList<>(RunningTaskAdapter.this.getData());
                    for (RunningTaskInfoVo row : list) {
                        // The match is a case-sensitive substring test on the untrimmed query: for
                        // the name "Login test", "test" matches but "Test" and " test " do not.
                        // Tasks with a null or empty name never match.
                        if (!TextUtils.isEmpty(row.getName()) && row.getName().contains(sequence)) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                taskList.clear();
                // taskList is refilled in place, so a list obtained earlier from getTaskList shows
                // the new result.
                taskList.addAll((List<RunningTaskInfoVo>) filterResults.values);
                // A full refresh is used because filtering can add or remove rows anywhere.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counting taskList instead of the base data lets the filter result decide how many rows
        // appear.
        return taskList.size();
    }

    @Override
    public void setData(List<RunningTaskInfoVo> data) {
        taskList.clear();
        taskList.addAll(new ArrayList<>(data));
        super.setData(data);
    }

    /**
     * Returns the live list and not a copy, so a caller's edits change what the rows display.
     */
    public List<RunningTaskInfoVo> getTaskList() {
        return taskList;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.taskItem.setText(getTaskList().get(position).getName());
        if (getTaskList().get(position).isChecked()) {
            holder.chooseStatus.setImageResource(R.drawable.drawable_0ab7);
        } else {
            holder.chooseStatus.setImageResource(R.drawable.drawable_0ab6);
        }
        // The header shows on the first row and on any row whose predecessor is inner or other.
        // For rows flagged [inner, plain, plain], the header shows at 0 and 1 and is hidden at 2,
        // so it marks the start of the list and the switch from inner or other rows to plain ones.
        if (position == 0) {
            holder.taskType.setVisibility(View.VISIBLE);
        } else {
            if (getTaskList().get(position - 1).isInner() || getTaskList().get(position - 1).isOther()) {
                holder.taskType.setVisibility(View.VISIBLE);
            } else {
                holder.taskType.setVisibility(View.GONE);
            }
        }
        // The header text depends on the row's own flags, not its predecessor's; in the example
        // above, row 1 shows the plain-task text.
        if (getTaskList().get(position).isInner() || getTaskList().get(position).isOther()) {
            holder.taskType.setText(R.string.string_0548);
        } else {
            holder.taskType.setText(R.string.string_053d);
        }
        // All four tap targets call selectTask with the same position, so tapping any part of the
        // row selects it.
        holder.taskType.setOnClickListener((view) -> onTaskTypeClick(position, view));
        holder.chooseStatus.setOnClickListener((view) -> onChooseStatusClick(position, view));
        holder.taskItem.setOnClickListener((view) -> onTaskItemClick(position, view));
        holder.itemView.setOnClickListener((view) -> onItemViewClick(position, view));

    }

    private void onTaskTypeClick(int position, View view) {
        selectTask(view, position);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_running_task, parent, false);
        return new ContentViewHolder(itemView);
    }

    private void onChooseStatusClick(int position, View view) {
        selectTask(view, position);
    }

    private void onTaskItemClick(int position, View view) {
        selectTask(view, position);
    }


    private void onItemViewClick(int position, View view) {
        selectTask(view, position);
    }

    /**
     * Nothing changes when no listener is set, since the flags are only updated inside the check.
     * The tapped row's id is compared with every task in the full data, hidden ones included, and
     * matching tasks are checked while the rest are cleared. With full ids [5, 7, 9] and the
     * filter showing [7, 9], a tap at position 0 checks 7 and clears 5 and 9. The listener then
     * receives the filtered position 0, not the full-list index 1.
     */
    private void selectTask(View view, int position) {
        if (onItemClickListener != null) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(taskList.get(position).getId() == getData().get(i).getId());
            }
            onItemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Holder for item_running_task rows; ButterKnife fills the three fields in the constructor,
     * before onBindViewHolder uses them.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.taskType)
        ShapeTextView taskType;

        @BindView(R.id.choose_status)
        AppCompatImageView chooseStatus;

        @BindView(R.id.task_item)
        AppCompatTextView taskItem;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
