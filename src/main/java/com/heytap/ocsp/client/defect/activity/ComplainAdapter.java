/*
 * Binds a list of complaint records to rows of the item_complain layout. Each row shows the target
 * name, creation time, an optional external id, a status label with its color, an audit opinion
 * for status values other than 1, and the invalid reason. Tapping the external id copies it to the
 * clipboard. Tapping a row forwards its position to the inherited item click listener when one is
 * set. Each row's views come from ContentViewHolder, which ButterKnife fills from the inflated
 * row.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.ComplainResp;

import util.ClipboardUtils;

import app.adapter.BaseRecyclerAdapter;

public class ComplainAdapter extends BaseRecyclerAdapter<ComplainResp.ListBean, ComplainAdapter.ContentViewHolder> {

    public ComplainAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        holder.title.setText(getDataList().get(position).getTargetName());
        holder.time.setText(getDataList().get(position).getCreateTime());

        // Both branches set text and visibility because holders are reused; without the reset, an
        // id from an earlier row could show on a row that has none.
        if (TextUtils.isEmpty(getDataList().get(position).getOutId())) {
            holder.outId.setText("");
            holder.outId.setVisibility(View.GONE);
        } else {
            holder.outId.setText(getDataList().get(position).getOutId());
            holder.outId.setVisibility(View.VISIBLE);
        }

        // Status 1 hides the audit opinion; status 2 and every other value show it, with the
        // record's audit description after the audit_opinion label.
        if (getDataList().get(position).getStatus() == 1) {
            holder.complainStatus.setText(context.getText(R.string.complain_status_2));
            holder.complainStatus.setTextColor(context.getColor(R.color.complain_status_2));
            holder.auditOpinion.setVisibility(View.GONE);

        } else if (getDataList().get(position).getStatus() == 2) {
            holder.complainStatus.setText(context.getText(R.string.complain_status_6));
            holder.complainStatus.setTextColor(context.getColor(R.color.complain_status_6));
            holder.auditOpinion.setVisibility(View.VISIBLE);
            holder.auditOpinion.setText(context.getString(R.string.audit_opinion) + "：" + getDataList().get(position).getAuditDesc());

        } else {
            holder.complainStatus.setText(context.getText(R.string.complain_status_3));
            holder.complainStatus.setTextColor(context.getColor(R.color.complain_status_3));
            holder.auditOpinion.setVisibility(View.VISIBLE);
            holder.auditOpinion.setText(context.getString(R.string.audit_opinion) + "：" + getDataList().get(position).getAuditDesc());
        }

        holder.invalidReason.setText(context.getString(R.string.inavlid_reason) + "：" + getDataList().get(position).getReason());

        // Copies the external id of the bound record; the listener is set even when the id view is
        // hidden, but a gone view receives no taps.
        holder.outId.setOnClickListener(v -> {
            copyOutId(position, v);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    private void copyOutId(int position, View v) {
        ClipboardUtils.copyText(this.context, getDataList().get(position).getOutId());
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it for RecyclerView to add.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complain, parent, false);
        return new ContentViewHolder(root);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.outId)
        TextView outId;
        @BindView(R.id.complainStatus)
        TextView complainStatus;
        @BindView(R.id.auditOpinion)
        TextView auditOpinion;
        @BindView(R.id.invalidReason)
        TextView invalidReason;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns the annotated fields from itemView through the generated ContentViewHolder
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
