/*
 * Shows a list of personnel entries, one row per entry: the name and username share one line and a
 * date-time fills the other. Rows are inflated from a layout, and their two text views are bound
 * through ButterKnife when each holder is created.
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
import com.heytap.ocsp.client.network.domain.resp.PersonnelResp;

import app.adapter.BaseRecyclerAdapter;

public class InternalTaskPersonAdapter extends BaseRecyclerAdapter<PersonnelResp.ListBean, InternalTaskPersonAdapter.ContentViewHolder> {

    public InternalTaskPersonAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(InternalTaskPersonAdapter.ContentViewHolder holder, final int position) {
        // Reads the item at position twice. For example, name "Li" and username "li01" give
        // "Li(li01)", and a null part shows as the text "null" through string concatenation.
        holder.personName.setText(getItems().get(position).getName() + "(" +getItems().get(position).getUsername()+ ")");
        holder.timeStamp.setText(getItems().get(position).getDateTime());
    }

    @NonNull
    @Override
    public InternalTaskPersonAdapter.ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false takes layout params from the parent but leaves
        // attaching the row to the RecyclerView.
        View root = LayoutInflater.from(context).inflate(R.layout.item_internal_task_person,
                parent, false);
        return new InternalTaskPersonAdapter.ContentViewHolder(root);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.personName)
        AppCompatTextView personName;
        @BindView(R.id.timeStamp)
        AppCompatTextView timeStamp;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Fills personName and timeStamp through the generated binding, so both are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
