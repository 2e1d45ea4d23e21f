/*
 * Renders reward-list entries for one audit state, chosen once per adapter by setType.
 * onBindViewHolder loads the icon, shows the outside id (a tap copies it to the clipboard), picks
 * the status label, color and reason line from type, reformats the start time, and forwards row
 * taps to the listener held by the base adapter. The two date formats are instance fields reused
 * by every bind.
 */
package com.heytap.ocsp.client.task.activity.trial.material;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import util.ClipboardUtils;
import app.util.ImageLoadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.network.domain.resp.RewardListResp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TrialSubmittedAdapter extends BaseRecyclerAdapter<RewardListResp.ListBean, TrialSubmittedAdapter.MyViewHolder> {

    private int type;//0审核中，1审核已通过，2，审核失败
    /**
     * Parses the server's start time; a string in any other shape throws ParseException, which
     * onBindViewHolder catches.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * Display form for the row's time column, with a two-digit year.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd", LocalTime.LOCAL_TIME);


    public TrialSubmittedAdapter(Context context) {
        super(context);
    }

    @Override
    public TrialSubmittedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer2, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Copies the raw outside id, not the "ID:" prefixed label shown in the row.
     */
    private void onNameClick(MyViewHolder holder, int pos, View v) {
        ClipboardUtils.copyText(holder.nameId.getContext(), getData().get(pos).getOutId());
    }

    /**
     * Taps made before a listener is set are ignored.
     */
    private void onItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(TrialSubmittedAdapter.MyViewHolder holder, int position) {
        RewardListResp.ListBean bean = getData().get(position);
        ImageLoadUtils.loadImage(bean.getIcon(), holder.head);
        holder.nameId.setText(String.format("ID:%s", bean.getOutId()));
        holder.nameId.setOnClickListener(v -> onNameClick(holder, position, v));
        // type is fixed for the whole adapter, so every row shares one branch; any value other
        // than 0 or 1 falls into the failed branch.
        if (type == 0) {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.color_orange_e3865b, null));
            holder.jiFen.setText(R.string.trial_string_803);
            holder.invalidReason.setVisibility(View.GONE);
        } else if (type == 1) {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.color_blue_1c73f0, null));
            holder.invalidReason.setVisibility(View.GONE);
            // Zero points shows the passed label instead of a number; for 15 points the text is a
            // leading space, 15, then the task_string_650 text.
            if (getData().get(position).getPoints() == 0) {
                holder.jiFen.setText(R.string.trial_string_562);
            } else {
                holder.jiFen.setText(String.format(" %d%s", bean.getPoints(), holder.jiFen.getContext().getString(R.string.task_string_650)));
            }
        } else {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.color_gray_8E8E93, null));
            holder.jiFen.setText(R.string.trial_string_563);
            holder.invalidReason.setVisibility(View.VISIBLE);
            // A null or empty audit description shows "-" after the label.
            holder.invalidReason.setText(context.getResources().getString(R.string.task_string_403) + "：" + (TextUtils.isEmpty(bean.getAuditDesc()) ? "-" : bean.getAuditDesc()));
        }
        // Empty input, a parse error or a null result all show today's date, so a recycled row
        // never keeps the previous item's time.
        Date date;
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            try {
                date = dateFormat.parse(getData().get(position).getStartTime());
                if (date != null) {
                    holder.time.setText(shortDateFormat.format(date));
                } else {
                    holder.time.setText(shortDateFormat.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.time.setText(shortDateFormat.format(new Date()));
            }
        } else {
            holder.time.setText(shortDateFormat.format(new Date()));
        }
        // Falls back to task_string_379 when the description is null or empty.
        holder.description.setText(TextUtils.isEmpty(bean.getDesc()) ? context.getString(R.string.task_string_379) : bean.getDesc());
        // The lambda captures position as it was at bind time.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Unset, type stays 0; the fragment calls this right after creating the adapter, before any
     * rows bind.
     */
    public void setType(int type) {
        this.type = type;
    }


    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.nameId)
        TextView nameId;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.jiFen)
        TextView jiFen;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.invalidReason)
        TextView invalidReason;
        @BindView(R.id.rightLayout)
        LinearLayout rightLayout;

        /**
         * Binds the annotated fields from the row view, so every id must exist in item_answer2.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
