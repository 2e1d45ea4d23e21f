package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 时间格式化与解析。Dates travel as "yyyy-MM-dd HH:mm:ss" (dateOnly false) or "yyyy-MM-dd"
 * (dateOnly true); months are 0-based as in the date pickers.
 */
public final class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private DateUtil() {
    }

    /**
     * Parses a date or date-time text; an empty or unreadable one gives 0.
     */
    public static long parseTimeMillis(String time, boolean dateOnly) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(dateOnly ? DATE : DATE_TIME, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            // A date-time text also passes as a date, and the reverse fails: try the shorter form.
            try {
                Date date = new SimpleDateFormat(DATE, Locale.getDefault()).parse(time);
                return date == null ? 0 : date.getTime();
            } catch (ParseException ignored) {
                return 0;
            }
        }
    }

    private static Calendar calendarOf(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseTimeMillis(time, false));
        return calendar;
    }

    public static int parseYear(String time) {
        return calendarOf(time).get(Calendar.YEAR);
    }

    public static int parseMonth(String time) {
        return calendarOf(time).get(Calendar.MONTH);
    }

    public static int parseDay(String time) {
        return calendarOf(time).get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDate(int year, int month, int day, boolean dateOnly) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return new SimpleDateFormat(dateOnly ? DATE : DATE_TIME, Locale.getDefault()).format(calendar.getTime());
    }

    public static String formatStartOfDay(int year, int month, int day, boolean dateOnly) {
        return dateOnly ? formatDate(year, month, day, true) : formatDate(year, month, day, true) + " 00:00:00";
    }

    public static String formatEndOfDay(int year, int month, int day, boolean dateOnly) {
        return dateOnly ? formatDate(year, month, day, true) : formatDate(year, month, day, true) + " 23:59:59";
    }

    /**
     * For a start time (fromStart) how long ago the task was published, otherwise how long is left
     * until it ends, in days, hours or minutes.
     */
    public static String formatCountdownDefault(boolean fromStart, String time) {
        return formatCountdown(fromStart, parseTimeMillis(time, false), false);
    }

    /**
     * As formatCountdownDefault for date-only texts, counted in whole days.
     */
    public static String formatCountdownDateOnly(boolean fromStart, String date) {
        return formatCountdown(fromStart, parseTimeMillis(date, true), true);
    }

    private static String formatCountdown(boolean fromStart, long time, boolean daysOnly) {
        if (time <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long span = fromStart ? now - time : time - now;
        if (span < 0) {
            return fromStart ? "即将发布" : "已截止";
        }
        String amount;
        if (daysOnly || span >= DAY) {
            amount = Math.max(1, span / DAY) + "天";
        } else if (span >= TimeUnit.HOURS.toMillis(1)) {
            amount = TimeUnit.MILLISECONDS.toHours(span) + "小时";
        } else {
            amount = Math.max(1, TimeUnit.MILLISECONDS.toMinutes(span)) + "分钟";
        }
        return fromStart ? amount + "前发布" : "剩余" + amount;
    }

    /**
     * Elapsed milliseconds as HH:mm:ss.
     */
    public static String formatClockTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatHoursMinutesSeconds(long millis) {
        return formatClockTime(millis);
    }

    /**
     * Milliseconds as mm:ss; minutes keep counting past the hour.
     */
    public static String formatMinutesSeconds(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A video length: mm:ss under an hour, H:mm:ss from then on.
     */
    public static String formatElapsedShort(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return formatMinutesSeconds(millis);
    }
}
