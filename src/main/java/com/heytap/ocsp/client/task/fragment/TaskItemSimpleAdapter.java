/*
 * Binds task feedback entries to list rows showing app icon, description, app name and version, an
 * ID line, a date and a status line. Rows are drawn in onBindViewHolder from getData(); the first
 * row can also carry a statistics banner whose wording depends on statisticsType and whose numbers
 * come from statistics, both set from outside. Row taps and some long presses go to the
 * OnItemActionListener, and a tap on the ID line copies the ID. The status value picks one of
 * three styles for the points line.
 */
package com.heytap.ocsp.client.task.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.network.domain.resp.TaskFeedbackListResp;

import util.ClipboardUtils;
import app.util.ImageLoadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

public class TaskItemSimpleAdapter extends BaseRecyclerAdapter<TaskFeedbackListResp.ListBean, TaskItemSimpleAdapter.MyViewHolder> {

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.statistics_text)
        AppCompatTextView statisticsText;
        @BindView(com.platform.oms.oauth.R.id.head)
        ImageView head;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.id_0981)
        TextView version;
        @BindView(R.id.nameId)
        TextView nameId;
        @BindView(butterknife.R.id.time)
        TextView time;
        @BindView(R.id.jiFen)
        TextView jiFen;
        @BindView(R.id.invalidReason)
        TextView invalidReason;
        @BindView(R.id.goSupplement)
        ShapeTextView goSupplement;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Parses createdAt and formats the fallback for an empty one; shared by all binds, and
     * SimpleDateFormat is not thread-safe, so use it only on the binding thread.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * Display format for parsed dates, so a createdAt in the long pattern is shown as two-digit
     * year, month and day.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd", LocalTime.LOCAL_TIME);

    public TaskItemSimpleAdapter(Context context) {
        super(context);
    }

    private void onNameIdClick(MyViewHolder holder, int position, View v) {
        // Copies the raw outId, without the "ID:" prefix shown in the text.
        ClipboardUtils.copyText(holder.nameId.getContext(), (getData().get(position)).getOutId());
    }

    private void dispatchItemClick(MyViewHolder holder, int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onItemClick(holder.itemView, position);
        }
    }

    private boolean dispatchItemLongClick(final int position, final MyViewHolder holder, View view) {
        // Only status 3 reaches the listener; returning false leaves the long press unconsumed, so
        // Android also delivers the normal click on release.
        if (itemActionListener != null && getData().get(position).getStatus() == 3) {
            itemActionListener.onItemLongClick(holder.itemView, position);
        }
        return false;
    }

    private void bindStatistics(MyViewHolder holder, int position) {
        // Only position 0 can show the banner; every other row hides it explicitly, since a
        // recycled holder may still show it.
        if (position == 0 && statistics != null) {
            holder.statisticsText.setVisibility(View.VISIBLE);
            // Types 1 and 3 format only the tab total; types 2 and 6 pass tab total, total and tab
            // proportion; any other type hides the banner.
            if (statisticsType == 1) {
                holder.statisticsText.setText(String.format(context.getString(R.string.string_039b), statistics.getTabTotal()));
            } else if (statisticsType == 2) {
                holder.statisticsText.setText(String.format(context.getString(R.string.string_039f),
                        statistics.getTabTotal(), statistics.getTotal(), statistics.getTabProportion()));
            } else if (statisticsType == 6) {
                holder.statisticsText.setText(String.format(context.getString(R.string.string_039d),
                        statistics.getTabTotal(), statistics.getTotal(), statistics.getTabProportion()));
            } else if (statisticsType == 3) {
                holder.statisticsText.setText(String.format(context.getString(R.string.string_039c),
                        statistics.getTabTotal()));
            } else {
                holder.statisticsText.setVisibility(View.GONE);
            }
        } else {
            holder.statisticsText.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        bindStatistics(holder, position);
        ImageLoadUtils.loadImage(getData().get(position).getAppIconUrl(), holder.head);
        holder.title.setText(getData().get(position).getDes());
        holder.name.setText(getData().get(position).getAppName());
        // A leading space is added, so a version "x" appears as " x".
        holder.version.setText(String.format(" %s", (getData().get(position)).getAppVer()));
        holder.nameId.setText(String.format("ID:%s", getData().get(position).getOutId()));
        // Listeners are set on every bind and capture this bind's position.
        holder.nameId.setOnClickListener(v -> onNameIdClick(holder, position, v));

        // An empty or null createdAt shows the current time in the long pattern, not the short one
        // used for parsed dates.
        if (TextUtils.isEmpty(getData().get(position).getCreatedAt())) {
            holder.time.setText(dateTimeFormat.format(new Date()));
        } else {
            // Parse failures and null results both fall back to today's date in the short format.
            try {
                Date date = dateTimeFormat.parse(getData().get(position).getCreatedAt());
                if (date != null) {
                    holder.time.setText(shortDateFormat.format(date));
                } else {
                    holder.time.setText(shortDateFormat.format(new Date()));
                }
            } catch (ParseException e) {
                holder.time.setText(shortDateFormat.format(new Date()));
            }
        }


        // Each branch sets visibility of invalidReason and goSupplement itself, because recycled
        // holders keep whatever the previous row set.
        if (getData().get(position).getStatus() == 1) {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.theme_blue, null));
            holder.jiFen.setText(R.string.string_03c1);
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
        } else if (getData().get(position).getStatus() == 2 || getData().get(position).getStatus() == 6) {
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.theme_green, null));
            holder.invalidReason.setVisibility(View.GONE);
            holder.goSupplement.setVisibility(View.GONE);
            if (getData().get(position).getPoints() == 0) {
                holder.jiFen.setText(R.string.string_03a1);
            } else {
                holder.jiFen.setText(String.format(" %d%s", getData().get(position).getPoints(), holder.jiFen.getContext().getString(R.string.string_0af4)));
            }
        } else {
            // Any other status, 3 included, uses the red style and shows the invalid reason;
            // editSign takes priority over complainSign for goSupplement.
            if (getData().get(position).isEditSign()) {
                holder.goSupplement.setVisibility(View.VISIBLE);
                holder.goSupplement.setText(context.getString(R.string.string_03b4));
            } else if (getData().get(position).isComplainSign()) {
                holder.goSupplement.setVisibility(View.VISIBLE);
                holder.goSupplement.setText(R.string.string_03b3);
            } else {
                holder.goSupplement.setVisibility(View.GONE);
            }
            holder.jiFen.setTextColor(context.getResources().getColor(R.color.theme_red, null));
            holder.jiFen.setText(R.string.string_03a2);
            holder.invalidReason.setVisibility(View.VISIBLE);
            // Joined with a full-width colon between the label and the reason.
            holder.invalidReason.setText(context.getResources().getString(R.string.string_035c) + "：" + getData().get(position).getInvalidReason());
        }
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
        holder.itemView.setOnLongClickListener(v -> dispatchItemLongClick(position, holder, v));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_task_item_simple, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Null until setItemActionListener is called; the click handlers skip dispatch while it is
     * null.
     */
    private OnItemActionListener itemActionListener;
    public void setItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Read only when binding position 0; changing it does not redraw, so the caller must notify
     * the adapter for it to show.
     */
    int statisticsType;

    public void setStatisticsType(int type) {
        statisticsType = type;
    }

    /**
     * When null the banner stays hidden on every row.
     */
    TaskFeedbackListResp statistics;

    public void setStatistics(TaskFeedbackListResp statisticsList) {
        statistics = statisticsList;
    }
}
