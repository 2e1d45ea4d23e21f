/*
 * Turns each sign-in activity record into one list row: its name, the finished check-in count and
 * the divided points. A status label is chosen from the record's status and answer status.
 * onCreateViewHolder inflates a row and lets the holder bind its views. onBindViewHolder then
 * writes texts, colors and visibility from the item at that position in the base adapter's list.
 */
package com.heytap.ocsp.client.user.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.ActiveRecordResp;

import app.adapter.BaseRecyclerAdapter;

public class SignInRecordAdapter extends BaseRecyclerAdapter<ActiveRecordResp.ListBean, SignInRecordAdapter.ContentViewHolder> {

    public SignInRecordAdapter(Context context) {
        super(context);
    }

    /**
     * The "+" concatenation below builds display text directly, which the suppressed lint check
     * would flag.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.stage.setText(getItems().get(position).getName());
        holder.finishText.setText(String.format(context.getString(R.string.mine_finish_check_in), getItems().get(position).getFinishNum()));
        holder.carveUpText.setText(String.format(context.getString(R.string.string_05e7), getItems().get(position).getDividedPoints()));
        // Every bind makes the icon and points text visible again first, because a recycled holder
        // may still carry the GONE set for an earlier status-1 row.
        holder.icon2.setVisibility(View.VISIBLE);
        holder.carveUpText.setVisibility(View.VISIBLE);

        // The record status and then the answer status pick the label and its color.
        if (getItems().get(position).getStatus()==1){
            holder.icon2.setVisibility(View.GONE);
            holder.carveUpText.setVisibility(View.GONE);
            holder.finishText.setText(String.format(context.getString(R.string.mine_check_in_participated), getItems().get(position).getFinishNum()));
            holder.statusText.setText(R.string.string_054b);
            holder.statusText.setTextColor(context.getColor(R.color.theme_blue));
        }else if (getItems().get(position).getStatus()==4){
            holder.statusText.setText(R.string.string_0521);
            holder.statusText.setTextColor(context.getColor(R.color.theme_black));
        }
        else if (getItems().get(position).getAnswerStatus() == 0) {
            holder.statusText.setText(R.string.string_054a);
            holder.statusText.setTextColor(context.getColor(R.color.theme_black));
        } else if (getItems().get(position).getAnswerStatus() == 1) {
            holder.statusText.setText(R.string.string_0b42);
            holder.statusText.setTextColor(context.getColor(R.color.theme_green));
        } else if (getItems().get(position).getAnswerStatus() == 2) {
            holder.statusText.setText(R.string.string_054f);
            holder.statusText.setTextColor(context.getColor(R.color.theme_yellow));
        } else if (getItems().get(position).getAnswerStatus() == 6) {
            // Example: status 2, answer status 6, 30 divided points: the label reads "+30" in red.
            holder.statusText.setText("+"+getItems().get(position).getDividedPoints());
            holder.statusText.setTextColor(context.getColor(R.color.theme_red));
        } else {
            // Any other answer status, for example 3, gets the gray string_0522 label.
            holder.statusText.setText(R.string.string_0522);
            holder.statusText.setTextColor(context.getColor(R.color.theme_gray));
        }

    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets RecyclerView layout
        // params; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_in_record, parent, false);
        return new ContentViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_line)
        View leftLine;

        @BindView(R.id.stage)
        TextView stage;
        @BindView(R.id.finish_text)
        TextView finishText;
        @BindView(R.id.carve_up_text)
        TextView carveUpText;
        @BindView(R.id.status_text)
        TextView statusText;
        @BindView(R.id.icon2)
        AppCompatImageView icon2;


        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
