/*
 * Lists submitted feedback entries in one RecyclerView with two row kinds. getItemType gives 3 for
 * entries whose trial flag is set and 2 for the rest, and onCreateItemViewHolder inflates the
 * trial or network layout for those types. onBindItemViewHolder takes the FeedbackVo at the
 * position from getData() and hands it to bindNetWorkViewHolder or bindTrialViewHolder, which set
 * status text, colours, visibility, the date and click handlers. Row actions go to the one
 * OnItemActionListener, while tapping an ID copies it to the clipboard without the listener.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.network.domain.vo.FeedbackVo;

import util.ClipboardUtils;
import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SubmittedDefectAdapter extends BaseRecyclerAdapter<FeedbackVo, RecyclerView.ViewHolder> {
    /**
     * Parses createdAt strings of full year-month-day hour:minute:second form; also shows the
     * current time when createdAt is empty.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * Short display form: two-digit year, month and day joined by slashes.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd", LocalTime.LOCAL_TIME);
    /**
     * May stay null, and listener actions are then dropped, though copying an ID still works.
     */
    private OnItemActionListener listener;

    public SubmittedDefectAdapter(Context context) {
        super(context);
    }

    /**
     * Status 1 and 2 have their own branches, and every other value, 3 among them, takes the
     * rejected branch. After that the shared fields are filled and the ID tap and long-press
     * handlers are set.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void bindNetWorkViewHolder(NetWorkViewHolder holder, FeedbackVo feedbackVo, int position) {
        // Each status branch sets jiFen colour and text plus which of jiFen and taskStatus shows and
        // invalidReason and goSupplement visibility, because holders are reused across statuses.
        if (feedbackVo.getStatus() == 1) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.color_FF999999, null));
            holder.jiFen.setText(R.string.awaiting_examination);
            holder.jiFen.setVisibility(View.VISIBLE);
            holder.taskStatus.setVisibility(View.GONE);
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
        } else if (feedbackVo.getStatus() == 2) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.color_FF39A564, null));
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
            // Zero points shows the points_0 string. Otherwise the text is a leading space, the
            // count and network_defect_tips, so 15 points gives " 15" followed by that text.
            if (feedbackVo.getPoints() == 0) {
                holder.jiFen.setText(R.string.points_0);
            } else {
                holder.jiFen.setText(String.format(" %d%s", feedbackVo.getPoints(), context.getResources().getString(R.string.network_defect_tips)));
            }

            // The cloud status text is set even when the badge stays hidden; taskType 1 shows that
            // badge in place of jiFen.
            holder.taskStatus.setText(feedbackVo.getCloudStatus());
            if (feedbackVo.getTaskType() == 1) {
                holder.taskStatus.setVisibility(View.VISIBLE);
                holder.jiFen.setVisibility(View.GONE);
            } else {
                holder.taskStatus.setVisibility(View.GONE);
                holder.jiFen.setVisibility(View.VISIBLE);
            }
        } else {
            // Edit wins over appeal when both flags are set. goSupplement shows one of the two
            // labels and hides when neither flag is set.
            if (feedbackVo.isEditSign()) {
                holder.goSupplement.setVisibility(View.VISIBLE);
                holder.goSupplement.setText(context.getString(R.string.edit));
            } else if (feedbackVo.isComplainSign()) {
                holder.goSupplement.setVisibility(View.VISIBLE);
                holder.goSupplement.setText(R.string.appeal);
            } else {
                holder.goSupplement.setVisibility(View.GONE);
            }
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.color_FFFC482F, null));
            holder.jiFen.setText(R.string.rejected);
            holder.jiFen.setVisibility(View.VISIBLE);
            holder.taskStatus.setVisibility(View.GONE);
            holder.invalidReason.setVisibility(View.VISIBLE);
            // An empty reason shows as "-", giving the invalid_reason text, a full-width colon,
            // then "-".
            holder.invalidReason.setText(context.getResources().getString(R.string.invalid_reason) + "：" + (TextUtils.isEmpty(feedbackVo.getInvalidReason()) ? "-" : feedbackVo.getInvalidReason()));
        }

        // An empty description falls back to the submitted_defect_description string.
        holder.title.setText(TextUtils.isEmpty(feedbackVo.getDes()) ? context.getString(R.string.submitted_defect_description) : feedbackVo.getDes());
        ImageLoadUtils.loadImage(feedbackVo.getAppIconUrl(), holder.head);
        // An empty createdAt shows the current time in the full pattern rather than the short one.
        if (!TextUtils.isEmpty(feedbackVo.getCreatedAt())) {
            // Any exception from parsing, such as a string missing its seconds, falls back to the
            // current date in the short form.
            try {
                Date datetime = dateTimeFormat.parse(feedbackVo.getCreatedAt());
                if (datetime != null) {
                    holder.time.setText(dateFormat.format(datetime));
                } else {
                    holder.time.setText(dateFormat.format(new Date()));
                }
            } catch (Exception e) {
                holder.time.setText(dateFormat.format(new Date()));
            }
        } else {
            holder.time.setText(dateTimeFormat.format(new Date()));
        }

        holder.name.setText(feedbackVo.getAppName());
        holder.version.setText(feedbackVo.getAppVer());
        // The shown ID is outId with an "ID:" prefix; tapping it copies the bare outId.
        holder.nameId.setText(String.format("ID:%s", feedbackVo.getOutId()));
        holder.nameId.setOnClickListener(v -> onNetWorkIdClick(holder, feedbackVo, v));
        // Only network rows get a long-press handler; trial rows have none.
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(feedbackVo, position, v));
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void bindTrialViewHolder(TrialViewHolder holder, FeedbackVo feedbackVo, int position) {
        ImageLoadUtils.loadImage(feedbackVo.getAppIconUrl(), holder.head);
        holder.nameId.setText(String.format("ID:%s", feedbackVo.getFeedbackId()));
        holder.nameId.setOnClickListener(v -> onTrialIdClick(holder, feedbackVo, v));
        holder.description.setText(TextUtils.isEmpty(feedbackVo.getDes()) ? context.getString(R.string.submitted_defect_description) : feedbackVo.getDes());
        // The module line reads the n_module text, a full-width colon and the error type, or "-"
        // when the error type is empty.
        holder.module.setText(context.getString(R.string.n_module) + "：" + (TextUtils.isEmpty(feedbackVo.getErrorTypeStr()) ? "-" : feedbackVo.getErrorTypeStr()));
        holder.labelJiFen.setText(feedbackVo.getTabPointMsg());
        // The point label hides when its message is empty, so a reused holder does not keep an old
        // label.
        holder.labelJiFen.setVisibility(TextUtils.isEmpty(feedbackVo.getTabPointMsg()) ? View.GONE : View.VISIBLE);
        holder.recaptureStatus.setVisibility(feedbackVo.isRecapture() ? View.VISIBLE : View.GONE);
        if (feedbackVo.isComplainSign()) {
            holder.appeal.setVisibility(View.VISIBLE);
            holder.appeal.setText(R.string.appeal);
        } else {
            holder.appeal.setVisibility(View.GONE);
        }

        // isReward 1 shows the taskType badge; the module line hides only when bizId equals
        // BusinessTypeEnum.EAR.type.
        if (feedbackVo.getIsReward() == 1) {
            holder.taskType.setVisibility(View.VISIBLE);
        } else {
            holder.taskType.setVisibility(View.GONE);
        }

        if (feedbackVo.getBizId() == BusinessTypeEnum.EAR.type) {
            holder.module.setVisibility(View.GONE);
        } else {
            holder.module.setVisibility(View.VISIBLE);
        }

        // Status 1 shows goSupplement only when the edit flag is set, and statuses 4 and 2 hide
        // it. Any other value is treated as rejected and again follows the edit flag alone, since
        // appeal has its own button here.
        if (feedbackVo.getStatus() == 1) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.color_FF999999, null));
            holder.jiFen.setText(R.string.awaiting_examination);
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(feedbackVo.isEditSign() ? View.VISIBLE : View.GONE);
        } else if (feedbackVo.getStatus() == 4) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.color_FF999999, null));
            holder.jiFen.setText(R.string.audit_free);
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
        } else if (feedbackVo.getStatus() == 2) {
            holder.jiFen.setTextColor(holder.jiFen.getContext().getResources().getColor(R.color.color_FF39A564, null));
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
            if (feedbackVo.getPoints() == 0) {
                holder.jiFen.setText(R.string.points_0);
            } else {
                holder.jiFen.setText(String.format(" %d%s", feedbackVo.getPoints(), context.getResources().getString(R.string.network_defect_tips)));
            }
        } else {
            holder.goSupplement.setVisibility(feedbackVo.isEditSign() ? View.VISIBLE : View.GONE);
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.color_FFFC482F, null));
            holder.jiFen.setText(R.string.rejected);
            holder.invalidReason.setVisibility(View.VISIBLE);
            holder.invalidReason.setText(context.getResources().getString(R.string.invalid_reason) + "：" + (TextUtils.isEmpty(feedbackVo.getInvalidReason()) ? "-" : feedbackVo.getInvalidReason()));
        }

        if (!TextUtils.isEmpty(feedbackVo.getCreatedAt())) {
            try {
                Date datetime = dateTimeFormat.parse(feedbackVo.getCreatedAt());
                if (datetime != null) {
                    holder.time.setText(dateFormat.format(datetime));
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
        // goSupplement is wired to the listener on every bind, even while it is hidden.
        holder.goSupplement.setOnClickListener(v -> onSupplementClick(position, v));
    }

    /**
     * Copies the trial feedbackId to the clipboard; the listener is not told.
     */
    private static void onTrialIdClick(TrialViewHolder holder, FeedbackVo feedbackVo, View v) {
        ClipboardUtils.copyText(holder.nameId.getContext(), feedbackVo.getFeedbackId());
    }

    private static void onNetWorkIdClick(NetWorkViewHolder holder, FeedbackVo feedbackVo, View v) {
        ClipboardUtils.copyText(holder.nameId.getContext(), feedbackVo.getOutId());
    }

    /**
     * Forwards only for status 3 and returns false, so the long press is not consumed and the
     * row's click handler can still fire when the finger lifts.
     */
    private boolean onItemLongClick(FeedbackVo feedbackVo, int position, View v) {
        if (listener != null && feedbackVo.getStatus() == 3) {
            listener.onItemLongClick(v, position);
        }
        return false;
    }

    /**
     * Reached only from trial rows, since only bindTrialViewHolder sets a click on goSupplement.
     */
    private void onSupplementClick(int position, View v) {
        if (listener != null) {
            listener.onSupplementClick(v, position);
        }
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Trial entries get type 3 and all others 2; onCreateItemViewHolder must use the same two
     * numbers.
     */
    @Override
    public int getItemType(int position) {
        if (getData().get(position).isTrialSign()) {
            return 3;
        }
        return 2;
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackVo feedbackVo = getData().get(position);
        if (holder instanceof NetWorkViewHolder) {
            bindNetWorkViewHolder((NetWorkViewHolder) holder, feedbackVo, position);
        } else if (holder instanceof TrialViewHolder) {
            bindTrialViewHolder((TrialViewHolder) holder, feedbackVo, position);
        }
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types other than 2 and 3 get an EmptyViewHolder around a bare View, so an unexpected
        // type draws nothing instead of failing.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.submitted_defect_adapter_network_view_holder, parent, false);
            return new NetWorkViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.submitted_defect_adapter_trial_view_holder, parent, false);
            return new TrialViewHolder(view);
        }
        return new EmptyViewHolder(new View(context));
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching _ViewBinding class, which assigns
     * them directly, so they must not be private.
     */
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

        public NetWorkViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class TrialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ShapeableImageView head;
        @BindView(R.id.rightLayout)
        LinearLayout rightLayout;
        @BindView(R.id.nameId)
        TextView nameId;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.taskType)
        ShapeTextView taskType;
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
        AppCompatTextView recaptureStatus;

        public TrialViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a bare View with nothing bound; onBindItemViewHolder gives it only the row click.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Positions passed in are those captured when the row was last bound.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onSupplementClick(View view, int position);
    }
}
