/*
 * Binds point-detail rows for the list. Each row shows a month header with that month's income and
 * expense totals, plus the entry's text, time and signed points, and passes taps to one
 * ItemClickListener. A header appears on the first row and on every row whose month differs from
 * the row above, so the items must be grouped by month to get one header per month. One
 * SimpleDateFormat and one Calendar, made in the constructor, are reused for every bind.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.PointsDetailDO;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.adapter.BaseRecyclerAdapter;

public class PointDetailAdapter extends BaseRecyclerAdapter<PointsDetailDO, PointDetailAdapter.ContentViewHolder> {
    @SuppressLint("SimpleDateFormat")
    public PointDetailAdapter(Context context) {
        super(context);
        monthFormat = new SimpleDateFormat(context.getString(R.string.date_pattern_month));
        calendar = Calendar.getInstance();
    }

    /**
     * Clicks are ignored while no listener is set.
     */
    private void notifyItemClick(PointsDetailDO pddo, View view) {
        if (listener == null) return;
        listener.onItemClick(view, pddo);
    }

    /**
     * Passes the year and the one-based month parsed from the row's month text.
     */
    private void notifyMonthTimeClick(String[] parts, View view) {
        if (listener == null) return;
        listener.onMonthClick(view, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    /**
     * Reports the same way as notifyMonthTimeClick, for taps on the month image.
     */
    private void notifyMonthImgClick(String[] parts, View view) {
        if (listener == null) return;
        listener.onMonthClick(view, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    @SuppressLint("DefaultLocale,SetTextI18n")
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        PointsDetailDO pddo = getItems().get(position);
        // getMonthDate must be year-dash-month text; parts is also captured by the month click
        // handlers below.
        String[] parts = pddo.getMonthDate().split("-");
        // Zero-based month plus day 0: for month part 3, set(year, 3, 0) is day 0 of the fourth
        // month, which rolls back to the last day of the third, so the header shows the right
        // month.
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 0);
        holder.monthTime.setText(monthFormat.format(calendar.getTime()));
        holder.income.setText(String.format(context.getString(R.string.fmt_income), pddo.getIncomePoints()));
        holder.expend.setText(String.format(context.getString(R.string.fmt_expend), pddo.getExpenditurePoints()));
        // Marks the start of each month group; for months A, A, B the header shows on rows 0 and 2
        // only.
        if (position == 0) {
            holder.pointTotalLayout.setVisibility(View.VISIBLE);
        } else {
            if (!pddo.getMonthDate().equals(getItems().get(position - 1).getMonthDate())) {
                holder.pointTotalLayout.setVisibility(View.VISIBLE);
            } else {
                holder.pointTotalLayout.setVisibility(View.GONE);
            }
        }
        holder.pointTitle.setText(pddo.getOptionExplain());
        holder.pointTime.setText(pddo.getCreateTime());
        // Frozen entries skip the type check and use the frozen format and colour; otherwise type
        // 1 or 4 gets a minus sign and any other type a plus, and getType must hold an integer
        // string or parseInt throws.
        if (!pddo.isFrozen()) {
            if (Integer.parseInt(pddo.getType()) == 1 || Integer.parseInt(pddo.getType()) == 4) {
                // 支出
                holder.points.setText(String.format("-%s", pddo.getPoints()));
                holder.points.setTextColor(context.getColor(R.color.color_point_expend));
            } else {
                // 收入
                holder.points.setText(String.format("+%s", pddo.getPoints()));
                holder.points.setTextColor(context.getColor(R.color.color_point_income));
            }
        } else {
            holder.points.setText(String.format(context.getString(R.string.fmt_frozen), pddo.getPoints() + ""));
            holder.points.setTextColor(context.getColor(R.color.color_point_frozen));
        }
        // Listeners are set again on every bind so a recycled holder reports the item it shows
        // now, not an earlier one.
        holder.pointLayout.setOnClickListener(view -> notifyItemClick(pddo, view));
        holder.monthTime.setOnClickListener(view -> notifyMonthTimeClick(parts, view));
        holder.monthImg.setOnClickListener(view -> notifyMonthImgClick(parts, view));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_point_detail, parent, false);
        return new ContentViewHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.point_total_layout)
        LinearLayout pointTotalLayout;
        @BindView(R.id.month_time)
        AppCompatTextView monthTime;
        @BindView(R.id.month_img)
        AppCompatImageView monthImg;
        @BindView(R.id.income)
        AppCompatTextView income;
        @BindView(R.id.expend)
        AppCompatTextView expend;
        @BindView(R.id.point_layout)
        LinearLayout pointLayout;
        @BindView(R.id.point_title)
        AppCompatTextView pointTitle;
        @BindView(R.id.point_time)
        AppCompatTextView pointTime;
        @BindView(R.id.point_line)
        View pointLine;
        @BindView(R.id.points)
        AppCompatTextView points;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both are shared by every bind and created in the constructor.
     */
    SimpleDateFormat monthFormat;
    Calendar calendar;
    /**
     * Null until setListener is called; the notify methods check it first.
     */
    public ItemClickListener listener;

    /**
     * onMonthClick gets the year and one-based month from the row's month text; onItemClick gets
     * the tapped entry.
     */
    public interface ItemClickListener {
        void onMonthClick(View view, int year, int month);

        void onItemClick(View view, PointsDetailDO pddo);
    }

}
