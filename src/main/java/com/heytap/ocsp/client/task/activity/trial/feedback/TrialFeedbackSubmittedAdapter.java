/*
 * Binds submitted-feedback items into item_po_feedback rows for one status tab. The state label,
 * its color and the invalid-reason and supplement views follow the adapter-wide status given by
 * setStatus. Icon, id, bug type, points label, badges, date and description come from each item.
 * Row taps, long presses and supplement taps go to the registered OnItemClickListener with the row
 * position, and tapping the id copies the feedback id to the clipboard. Server timestamps are
 * parsed with one pattern and shown with a shorter one.
 */
package com.heytap.ocsp.client.task.activity.trial.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.network.domain.resp.TrialFeedbackListResp;

import app.adapter.BaseRecyclerAdapter;
import util.ClipboardUtils;
import app.util.ImageLoadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TrialFeedbackSubmittedAdapter extends BaseRecyclerAdapter<TrialFeedbackListResp.ListBean, TrialFeedbackSubmittedAdapter.MyViewHolder> {
    /**
     * Display pattern: two-digit year, month and day separated by slashes.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd", LocalTime.LOCAL_TIME);
    /**
     * Pattern that createdAt must match; a value that does not parse is shown as today's date
     * instead.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    private int status;
    private OnItemClickListener listener;

    public TrialFeedbackSubmittedAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the bare feedback id, without the ID: prefix that the row shows.
     */
    private static void onFeedbackIdClick(MyViewHolder holder, TrialFeedbackListResp.ListBean bean, View view) {
        ClipboardUtils.copyText(holder.nameId.getContext(), bean.getFeedbackId());
    }

    private void onSupplementClick(int index, View view) {
        if (this.listener != null) {
            this.listener.onSupplementClick(view, index);
        }
    }

    /**
     * Long presses reach the listener only on the status 3 tab, where the fragment offers
     * deletion; returning false leaves the long press unconsumed.
     */
    private boolean onItemLongClick(int index, View view) {
        if (this.listener != null && this.status == 3) {
            this.listener.onItemLongClick(view, index);
        }
        return false;
    }

    private void onItemClick(int index, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(view, index);
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int index) {
        TrialFeedbackListResp.ListBean bean = getList().get(index);
        ImageLoadUtils.load(bean.getAppIconUrl(), holder.head);
        holder.nameId.setText(String.format("ID:%s", bean.getFeedbackId()));
        holder.module.setText(String.format("%s：%s", context.getString(R.string.field_bug_type), bean.getErrorTypeStr()));
        holder.labelJiFen.setText(bean.getTabPointMsg());
        holder.recaptureStatus.setVisibility(bean.isRecapture() ? View.VISIBLE : View.GONE);
        // The task type badge shows only when getIsReward() is exactly 1; the recapture badge
        // above follows isRecapture().
        holder.taskType.setVisibility(bean.getIsReward() == 1 ? View.VISIBLE : View.GONE);
        // The bug type line is hidden for items of the EAR business type.
        holder.module.setVisibility(bean.getBizId() == BusinessTypeEnum.EAR.type ? View.GONE : View.VISIBLE);
        // Status codes are the ones TrialFeedbackSubmittedActivity hands to each tab's fragment
        if (this.status == 1) {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.color_FA9600, null));
            holder.jiFen.setText(R.string.req_state_pending);
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
        } else if (this.status == 4) {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.color_FA9600, null));
            holder.jiFen.setText(R.string.req_state_complete);
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
        } else if (this.status == 2) {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.text_green, null));
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
            // Status 2 shows points when there are any: a getPoint() of 5 gives ' 5' followed by
            // the points string, leading space included, while 0 falls back to the resubmit label.
            if (getList().get(index).getPoint() == 0) {
                holder.jiFen.setText(R.string.req_state_resubmit);
            } else {
                holder.jiFen.setText(String.format(" %d%s", bean.getPoint(), context.getString(R.string.points)));
            }
        } else {
            // Any other status, 3 included, uses the invalid styling: a red label, the invalid
            // reason shown, and the supplement button only for items whose edit flag is set.
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.text_red, null));
            holder.jiFen.setText(R.string.req_state_invalid);
            holder.invalidReason.setVisibility(View.VISIBLE);
            holder.invalidReason.setText(String.format("%s：%s", context.getString(R.string.invalidation_reason), bean.getInvalidReason()));
            holder.goSupplement.setVisibility(bean.isEditSign() ? View.VISIBLE : View.GONE);
        }
        // The appeal button depends only on the item's complain flag, whatever the status.
        if (getList().get(index).isComplainSign()) {
            holder.appeal.setVisibility(View.VISIBLE);
            holder.appeal.setText(R.string.complain_check);
        } else {
            holder.appeal.setVisibility(View.GONE);
        }
        // An empty createdAt, a null parse result and a ParseException all fall back to today's
        // date, so the time view always gets a value.
        if (!TextUtils.isEmpty(bean.getCreatedAt())) {
            try {
                Date date = this.dateTimeFormat.parse(getList().get(index).getCreatedAt());
                if (date != null) {
                    holder.time.setText(this.dateFormat.format(date));
                } else {
                    holder.time.setText(this.dateFormat.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.time.setText(this.dateFormat.format(new Date()));
            }
        } else {
            holder.time.setText(this.dateFormat.format(new Date()));
        }
        // An empty description shows the overview string instead.
        holder.description.setText(TextUtils.isEmpty(bean.getDes()) ? context.getString(R.string.overview) : bean.getDes());
        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures the position passed to this bind.
        holder.nameId.setOnClickListener(v -> onFeedbackIdClick(holder, bean, v));
        holder.goSupplement.setOnClickListener(v -> this.onSupplementClick(index, v));
        holder.itemView.setOnLongClickListener(v -> this.onItemLongClick(index, v));
        holder.itemView.setOnClickListener(v -> this.onItemClick(index, v));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves adding it to RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_po_feedback, viewGroup, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read on every bind to choose the row's state styling; the fragment sets it right after
     * constructing the adapter, before any list arrives.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.platform.oms.oauth.R.id.head)
        ImageView head;
        @BindView(R.id.nameId)
        TextView nameId;
        @BindView(butterknife.R.id.time)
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions are the adapter positions captured at bind time; the fragment uses them as indexes
     * into its feedback list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onSupplementClick(View view, int position);
    }
}
