/*
 * Binds the TaskInfo items held by BaseRecyclerAdapter to rows inflated from item_sign_in_task.
 * onCreateViewHolder inflates a row and caches its two text views in a holder, and
 * onBindViewHolder fills them and sets the row's click handler.
 */
package com.heytap.ocsp.client.user.active;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.adapter.BaseRecyclerAdapter;

/**
 * The tasks listed on the check-in page (SignTaskFragment): one row per task with its name and
 * enrolment count; a tap goes to the fragment's item click listener.
 */
public class SignInAdapter extends BaseRecyclerAdapter<TaskInfo, SignInAdapter.ContentViewHolder> {

    public SignInAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        TaskInfo info = getItems().get(position);
        holder.taskName.setText(info.getName());
        // String.valueOf is needed because TextView.setText(int) would read the number as a string
        // resource ID and fail to find it.
        holder.enrollNum.setText(String.valueOf(info.getEnrollNum()));
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured at bind time, so a row
                // moved by later inserts reports where it is now; for a row already removed it can
                // be RecyclerView.NO_POSITION (-1).
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here because the RecyclerView adds it itself; the
        // parent is passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_in_task, parent, false);
        return new ContentViewHolder(view);
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView taskName;
        TextView enrollNum;

        ContentViewHolder(View view) {
            super(view);
            // Both lookups run once per holder, so binding a recycled row does not search the view
            // tree again.
            taskName = view.findViewById(R.id.sign_task_name);
            enrollNum = view.findViewById(R.id.sign_task_enroll_num);
        }
    }
}
