/*
 * Shows feedback search results in a RecyclerView using two row layouts. Records whose bizId
 * equals BusinessTypeEnum.NET.type use the NetWorkViewHolder layout; all others use the
 * TrialViewHolder layout. onCreateViewHolder inflates by the number from getItemViewType.
 * onBindViewHolder then dispatches by holder class to bindNetWorkViewHolder or
 * bindTrialViewHolder, which first hide optional views and then fill text, icon and date from the
 * FeedbackSearchResp. In both kinds of row, tapping the ID label copies the feedback id to the
 * clipboard. A tap on the whole row goes to the listener held by the base adapter.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.network.domain.resp.FeedbackSearchResp;

import util.ClipboardUtils;
import app.util.ImageLoadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

public class NetworkFeedbackSearchAdapter extends BaseRecyclerAdapter<FeedbackSearchResp, RecyclerView.ViewHolder> {
    /**
     * Reads createdAt strings in the yyyy-MM-dd HH:mm:ss form. This one SimpleDateFormat, with its
     * mutable parse state, is reused by every bind, so it must not be shared across threads.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd", LocalTime.LOCAL_TIME);

    public NetworkFeedbackSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Returns 2 for records whose bizId equals BusinessTypeEnum.NET.type and 3 for every other
     * record. onCreateViewHolder maps these same two numbers to layouts, so any change here must
     * be matched there.
     */
    @Override
    public int getItemViewType(int position) {
        FeedbackSearchResp feedback = getData().get(position);
        if (feedback.getBizId() == BusinessTypeEnum.NET.type) {
            return 2;
        }
        return 3;
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedbackSearchResp response = getData().get(position);
        // Dispatch is by holder class. An EmptyViewHolder matches neither branch and gets only the
        // row click listener below.
        if (holder instanceof NetWorkViewHolder) {
            NetWorkViewHolder viewHolder = (NetWorkViewHolder) holder;
            bindNetWorkViewHolder(viewHolder, response, position);
        } else if (holder instanceof TrialViewHolder) {
            TrialViewHolder viewHolder = (TrialViewHolder) holder;
            bindTrialViewHolder(viewHolder, response, position);
        }
        // The lambda captures position as passed to this call, so the index reported on a tap is
        // the one from the row's last bind.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 2 or 3 falls through to a bare View held by EmptyViewHolder,
        // which shows nothing.
        if (viewType == 2) {
            View networkView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_task_item_simple, parent, false);
            return new NetWorkViewHolder(networkView);
        } else if (viewType == 3) {
            View trialView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_olc_feedback_search, parent, false);
            return new TrialViewHolder(trialView);
        } else {
            View emptyView = new View(context);
            return new EmptyViewHolder(emptyView);
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void bindNetWorkViewHolder(NetWorkViewHolder holder, FeedbackSearchResp response, int position) {
        // These three views are hidden on every bind because holders are recycled, and nothing
        // later in this method shows them again.
        holder.invalidReason.setVisibility(View.GONE);
        holder.goSupplement.setVisibility(View.GONE);
        holder.taskStatus.setVisibility(View.GONE);
        // Status picks both colour and label: 1 gives theme_blue with string_03c1, 2 gives
        // theme_green with string_03a1, and any other value, including 0, gives theme_red with
        // string_03a2.
        if (response.getStatus() == 1) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.theme_blue, null));
            holder.jiFen.setText(R.string.string_03c1);
        } else if (response.getStatus() == 2) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.theme_green, null));
            holder.jiFen.setText(R.string.string_03a1);
        } else {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.theme_red, null));
            holder.jiFen.setText(R.string.string_03a2);
        }
        // A null or empty description is replaced by the string_0343 resource.
        holder.title.setText(TextUtils.isEmpty(response.getDes()) ? context.getString(R.string.string_0343) : response.getDes());
        ImageLoadUtils.loadImage(response.getAppIconUrl(), holder.head);
        // A createdAt that parses is shown in dateFormat. If parsing throws or returns null, the
        // current date is shown instead. Every branch sets the time text, so a recycled row never
        // keeps an old date.
        if (!TextUtils.isEmpty(response.getCreatedAt())) {
            try {
                Date date = dateTimeFormat.parse(response.getCreatedAt());
                if (date != null) {
                    holder.time.setText(dateFormat.format (date));
                } else {
                    holder.time.setText(dateFormat.format(new Date()));
                }
            } catch (Exception e) {
                holder.time.setText(dateFormat.format(new Date()));
            }
        } else {
            holder.time.setText(dateTimeFormat.format(new Date()));
        }
        holder.name.setText(response.getAppName());
        holder.nameId.setText(String.format("ID:%s", response.getFeedbackId()));
        // A new listener is set on each bind, so the copied id matches the record now in this
        // recycled row.
        holder.nameId.setOnClickListener(v -> copyNetWorkFeedbackId(holder, response, v));
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void bindTrialViewHolder(TrialViewHolder holder, FeedbackSearchResp response, int position) {
        // Every optional view is hidden up front so recycled rows start from a known state. Only
        // module is shown again below, and only for records whose bizId is not
        // BusinessTypeEnum.EAR.type.
        holder.taskType.setVisibility(View.GONE);
        holder.invalidReason.setVisibility(View.GONE);
        holder.goSupplement.setVisibility(View.GONE);
        holder.appeal.setVisibility(View.GONE);
        holder.jiFen.setVisibility(View.GONE);
        holder.labelJiFen.setVisibility(View.GONE);
        holder.module.setVisibility(View.GONE);
        holder.recaptureStatus.setVisibility(View.GONE);
        ImageLoadUtils.loadImage(response.getAppIconUrl(), holder.head);
        holder.nameId.setText(String.format("ID:%s", response.getFeedbackId()));
        holder.nameId.setOnClickListener(v -> copyTrialFeedbackId(holder, response, v));
        holder.description.setText(TextUtils.isEmpty(response.getDes()) ? context.getString(R.string.string_0343) : response.getDes());
        // The module text is built even when the view ends up hidden. A missing error type shows
        // as a dash after the string_0349 label and a full-width colon.
        holder.module.setText(context.getString(R.string.string_0349) + "：" + (TextUtils.isEmpty(response.getErrorTypeStr()) ? "-" : response.getErrorTypeStr()));
        if (response.getBizId() == BusinessTypeEnum.EAR.type) {
            holder.module.setVisibility(View.GONE);
        } else {
            holder.module.setVisibility(View.VISIBLE);
        }
        // Date handling is the same as for network rows, except that only ParseException is caught
        // here, and its stack trace is printed before falling back to the current date.
        if (!TextUtils.isEmpty(response.getCreatedAt())) {
            try {
                Date date = dateTimeFormat.parse(response.getCreatedAt());
                if (date != null) {
                    holder.time.setText(dateFormat.format(date));
                } else {
                    holder.time.setText(dateFormat.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.time.setText(dateFormat.format(new Date()));
            }
        } else {
            holder.time.setText(dateTimeFormat.format(new Date()));
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class NetWorkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        ShapeableImageView head;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.version)
        TextView version;
        @BindView(R.id.nameId)
        TextView nameId;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.jiFen)
        TextView jiFen;
        @BindView(R.id.taskStatus)
        ShapeTextView taskStatus;
        @BindView(R.id.invalidReason)
        TextView invalidReason;
        @BindView(R.id.goSupplement)
        ShapeTextView goSupplement;

        /**
         * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class,
         * which assigns them directly, so they must stay non-private.
         */
        public NetWorkViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class TrialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ShapeableImageView head;
        @BindView(R.id.nameId)
        TextView nameId;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.module)
        TextView module;
        @BindView(R.id.jiFen)
        TextView jiFen;
        @BindView(R.id.labelJiFen)
        TextView labelJiFen;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.invalidReason)
        TextView invalidReason;
        @BindView(R.id.goSupplement)
        ShapeTextView goSupplement;
        @BindView(R.id.appeal)
        ShapeTextView appeal;
        @BindView(R.id.recaptureStatus)
        ShapeTextView recaptureStatus;
        @BindView(R.id.taskType)
        ShapeTextView taskType;

        @BindView(R.id.rightLayout)
        LinearLayout rightLayout;

        public TrialViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies the record's feedback id through ClipboardUtils, taking the context from the holder's
     * id label.
     */
    private static void copyNetWorkFeedbackId(NetWorkViewHolder holder, FeedbackSearchResp response, View v) {
        ClipboardUtils.copyText(holder.nameId.getContext(), response.getFeedbackId());
    }

    private static void copyTrialFeedbackId(TrialViewHolder holder, FeedbackSearchResp response, View v) {
        ClipboardUtils.copyText(holder.nameId.getContext(), response.getFeedbackId());
    }

    // 调用回调接口
    private void dispatchItemClick(int position, View view) {
        // onItemClickListener comes from BaseRecyclerAdapter and may be unset; in that case a row
        // tap does nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }
}
