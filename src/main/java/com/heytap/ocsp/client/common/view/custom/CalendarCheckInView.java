/*
 * Shows one month as a seven-column grid. The grid starts with a header row of weekday names, then
 * the last days of the previous month to pad the first week, then the month's own days, then the
 * first days of the next month to fill the last week. refresh reads the year, month and day from
 * the calendar field. The adapter recomputes the padding counts in getItemCount and uses them to
 * choose a view type and a label for each position. Months are kept 1-based here and become
 * Calendar's 0-based MONTH by subtracting 1 whenever a Calendar is queried.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import java.util.Calendar;

public class CalendarCheckInView extends RecyclerView {
    /**
     * month runs from 1 to 12 and maxDay is the number of days in that month; refresh sets all
     * four fields, and the adapter reads them.
     */
    int year, month, day, maxDay;

    /**
     * Created once at construction; refresh only reads it, so the month shown is the one current
     * when the view was built.
     */
    Calendar calendar = Calendar.getInstance();

    CalendarCheckInViewAdapter adapter;

    public CalendarCheckInView(Context context) {
        this(context, null);
    }

    public CalendarCheckInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarCheckInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       init();
    }

    private void init(){
        // refresh runs before the adapter exists, so here it only fills the fields and skips the
        // notify.
        refresh();
        adapter = new CalendarCheckInViewAdapter(getContext());
        // Seven columns, one per weekday, with Sunday in column 0.
        setLayoutManager(new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false));
        setAdapter(adapter);
    }
    /**
     * 返回指定月份的天数
     */
    public int getDaysInMonth(int year, int month){
        // Sets day 1, then rolls DAY_OF_MONTH back by one; roll wraps within the month without
        // changing it, so it lands on the last day (29 for a leap-year February). When bindLastDay
        // passes month 0, MONTH becomes -1, which the lenient Calendar resolves to December of the
        // prior year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //回滚一天，即最后一天
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(){
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        maxDay = getDaysInMonth(year, month);
        Log.e("getWeekDayFirst=","year="+year+"   month="+month+"   day="+day+"   maxDay="+maxDay);
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 返回当前月第一天是星期几
     */
    public int getDayOfWeekLast(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 返回当前月最后一天是星期几
     */
    public int getDayOfWeekNext(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, getDaysInMonth(year,month));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    @SuppressLint("NonConstantResourceId")
    class CalendarCheckInViewAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
        /**
         * leadingDays is the number of previous-month cells before day 1 (0 when the month starts
         * on Sunday), and trailingDays is the number of next-month cells after the last day.
         */
        int leadingDays;
        int trailingDays;

        public CalendarCheckInViewAdapter(Context context) {
            super(context);
        }

        /**
         * Positions 0–6 make up the header row: Sunday (0) and Saturday (the default branch) use
         * theme_red, and the other days use theme_black.
         */
        private void bindWeek(WeekViewHolder holder, int position) {
            switch (position) {
                case 0:
                    holder.week.setText("日");
                    holder.week.setTextColor(CalendarCheckInView.this.getContext().getColor(R.color.theme_red));
                    break;
                case 1:
                    holder.week.setText("一");
                    holder.week.setTextColor(CalendarCheckInView.this.getContext().getColor(R.color.theme_black));
                    break;
                case 2:
                    holder.week.setText("二");
                    holder.week.setTextColor(CalendarCheckInView.this.getContext().getColor(R.color.theme_black));
                    break;
                case 3:
                    holder.week.setText("三");
                    holder.week.setTextColor(CalendarCheckInView.this.getContext().getColor(R.color.theme_black));
                    break;
                case 4:
                    holder.week.setText("四");
                    holder.week.setTextColor(CalendarCheckInView.this.getContext().getColor(R.color.theme_black));
                    break;
                case 5:
                    holder.week.setText("五");
                    holder.week.setTextColor(CalendarCheckInView.this.getContext().getColor(R.color.theme_black));
                    break;
                default:
                    holder.week.setText("六");
                    holder.week.setTextColor(CalendarCheckInView.this.getContext().getColor(R.color.theme_red));
                    break;
            }
        }

        private void bindLastDay(LastDayViewHolder holder, int position) {
            // Counts back from the previous month's last day. With leadingDays 3 and a 30-day
            // previous month, positions 7, 8 and 9 show 28, 29 and 30.
            holder.lastDay.setText(String.valueOf(getDaysInMonth(year, month - 1) - (leadingDays + 7 - position - 1)));
        }

        private void bindDay(DayViewHolder holder, int position) {
            // With leadingDays 3, position 10 shows 1.
            holder.day.setText(String.valueOf(position + 1 - 7 - leadingDays));
            // The header fills exactly one row, so position % 7 gives the column: 0 is Sunday and
            // 6 is Saturday, and both are drawn in red.
            holder.day.setTextColor(position > 6 ? (position%7 == 6 || position%7 == 0 ? CalendarCheckInView.this.getContext().getColor(R.color.theme_red) : CalendarCheckInView.this.getContext().getColor(R.color.theme_black)) : CalendarCheckInView.this.getContext().getColor(R.color.theme_black));
        }

        private void bindNextDay(NextDayViewHolder holder, int position) {
            // Numbering starts again at 1 right after maxDay; position 7 + leadingDays + maxDay
            // shows 1.
            holder.nextDay.setText(String.valueOf((position + 1 - 7 - leadingDays - maxDay)));
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header, 1 the previous month, 2 the current month and 3 the next
            // month; these numbers must match onCreateViewHolder.
            if (position < 7) return 0;
            else if (position < 7 + leadingDays) return 1;
            else if (position < 7 + leadingDays + maxDay) return 2;
            else return 3;
        }

        @Override
        public int getItemCount() {
            // The padding is recomputed on each count query, so it follows year and month after
            // refresh; getItemViewType and the bind methods read these fields and rely on the
            // count being asked for first.
            leadingDays = getDayOfWeekLast() - 1;
            Log.e("getWeekDayFirst","start="+leadingDays);
            trailingDays = 7 - getDayOfWeekNext();
            Log.e("getWeekDayFirst","year="+year+"   month="+month+"   start="+leadingDays+"   maxDay="+maxDay+"   last="+trailingDays);
            // The total is always a multiple of 7. A 31-day month that starts on Wednesday
            // (leading 3) ends on Friday (trailing 1), giving 7 + 3 + 31 + 1 = 42, or six rows.
            return 7 + leadingDays + maxDay +  trailingDays;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder class instead of the view type; each class comes from
            // exactly one type in onCreateViewHolder.
            if (holder instanceof WeekViewHolder) {
                bindWeek(((WeekViewHolder) holder), position);
            } else if (holder instanceof LastDayViewHolder) {
                bindLastDay(((LastDayViewHolder) holder), position);
            } else if (holder instanceof DayViewHolder) {
                bindDay((DayViewHolder) holder, position);
            } else if (holder instanceof NextDayViewHolder) {
                bindNextDay((NextDayViewHolder) holder, position);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each type inflates its own layout, and each holder constructor fills its field
            // through ButterKnife.bind.
            if (viewType == 0) {
                View itemView = LayoutInflater.from(CalendarCheckInView.this.getContext()).inflate(R.layout.item_calendar_check_in_4, parent, false);
                return new WeekViewHolder(itemView);
            } else if (viewType == 1) {
                View itemView = LayoutInflater.from(CalendarCheckInView.this.getContext()).inflate(R.layout.item_calendar_check_in_2, parent, false);
                return new LastDayViewHolder(itemView);
            } else if (viewType == 2) {
                View itemView = LayoutInflater.from(CalendarCheckInView.this.getContext()).inflate(R.layout.item_calendar_check_in, parent, false);
                return new DayViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(CalendarCheckInView.this.getContext()).inflate(R.layout.item_calendar_check_in_3, parent, false);
                return new NextDayViewHolder(itemView);
            }
        }

        public class WeekViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.week)
            ShapeTextView week;

            public WeekViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class LastDayViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.last_day)
            ShapeTextView lastDay;

            public LastDayViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.day)
            TextView day;

            public DayViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class NextDayViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.next_day)
            ShapeTextView nextDay;

            public NextDayViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
