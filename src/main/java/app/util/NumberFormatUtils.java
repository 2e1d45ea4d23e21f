/*
 * Formats numbers and strings for display: rounding to one decimal, file sizes in B, KB, MB or GB,
 * thousands grouping, and inserting or masking characters at fixed positions. formatFileSize
 * builds each result on formatDecimal.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatUtils {

    public static String formatDecimal(double decimal) {
        // new BigDecimal(double) keeps the exact binary value before rounding. For example, 0.25
        // rounds to 0.3, while 2.05 is stored slightly below and rounds to 2.0, which becomes "2".
        BigDecimal bd = new BigDecimal(decimal);
        bd = bd.setScale(1, RoundingMode.HALF_UP);
        String result = bd.toString();
        // After setScale(1) there is one decimal point, so the only ".0" replace can find is the
        // trailing one, for example "100.0" → "100".
        if (result.endsWith(".0")) {
            result = result.replace(".0", "");
        }
        return result;
    }

    /**
     * 按固定间隔插入特殊字符
     * @param oldStr    原字段
     * @param index     进行组装的下标
     * @param insertStr 特殊字符
     */
    public static String insertSeparators(String oldStr, int index, String insertStr, boolean isStart) {
        if (TextUtils.isEmpty(oldStr)) {
            return "";
        }
        // index must be positive for the loops below to end.
        if (oldStr.length() <= index) {
            return oldStr;
        }
        StringBuilder sb = new StringBuilder(oldStr);
        if (isStart) {
            // Positions are counted from the original length and inserted from high to low, so
            // earlier insertions don't shift later ones. For example, "1234567" with index 3 and
            // "," gives "1,234,567", grouping from the end.
            for (int i = oldStr.length() - index; i > 0; i -= index) {
                sb.insert(i, insertStr);
            }
            return sb.toString();
        }
        sb = sb.reverse();
        // Working on the reversed text groups from the front. For example, "1234567" with index 3
        // becomes "123,456,7".
        for (int i = oldStr.length() - index; i > 0; i -= index) {
            sb.insert(i, insertStr);
        }
        return sb.reverse().toString();
    }


    public static String maskString(String oldStr, int theNumBefore, int theNumAfter, String repStr) {
        if (TextUtils.isEmpty(oldStr)) {
            return "";
        }
        // A string too short to leave any middle comes back unmasked.
        if (oldStr.length() <= theNumBefore + theNumAfter) {
            return oldStr;
        }
        StringBuilder sb = new StringBuilder(oldStr);

        // Characters are replaced from right to left, so a multi-character repStr doesn't move
        // positions still to come. For example, "abcdefgh" with 2 and 3 and "*" gives "ab***fgh".
        for (int i = (oldStr.length() - 1) - theNumAfter; i > (theNumBefore - 1); i--) {
            sb.replace(i, i + 1, repStr);
        }

        return sb.toString();
    }

    /**
     * 格式化数据--添加千位分隔
     *
     * @param data 原始数据
     * @return 格式化后的数据，如：原始数据355333.78662，格式化数据后355,334
     * @see #formatNumber(String)
     */
    public static String formatThousands(String data) {
        DecimalFormat nf = new DecimalFormat(",###");
        // Non-numeric text throws NumberFormatException. DecimalFormat rounds HALF_EVEN by
        // default.
        return nf.format(Double.parseDouble(data));
    }

    /**
     * 格式化数据
     *
     * @param data 原始数据
     * @return 格式化后的数据，如：原始数据355333.78662，格式化数据后355,333.79
     * 原始数据355333.70，格式化数据后355,333.7
     * @see #formatThousands(String)
     */
    public static String formatNumber(String data) {
        String newData = "";
        DecimalFormat nf;
        // The test is indexOf > 0, so ".5" counts as having no decimals and formats as an integer,
        // giving "0" under HALF_EVEN.
        if (data.indexOf(".") > 0) {
            newData = data.substring(data.indexOf("."), data.length());
            // With one decimal digit, "12.0" → "12" and "12.5" → "12.5". With two, "12.50" →
            // "12.5". Three or more always give two, for example "355333.78662" → "355,333.79".
            if (newData.length() - 1 == 1) {
                if (data.endsWith("0")) {
                    nf = new DecimalFormat("###,##0");
                } else {
                    nf = new DecimalFormat("###,##0.0");
                }
            } else if (newData.length() - 1 == 2) {
                if (data.endsWith("0")) {
                    nf = new DecimalFormat("###,##0.0");
                } else {
                    nf = new DecimalFormat("###,##0.00");
                }
            } else {
                nf = new DecimalFormat("###,##0.00");
            }
        } else {
            nf = new DecimalFormat("###,##0");
        }
        return nf.format(Double.parseDouble(data));
    }


    public static String formatFileSize(double length) {
        double size = length;
        if (size < 1024) {
            return NumberFormatUtils.formatDecimal(size) + "B";
        } else {
            // Each unit divides by 1024. For example, 1536 → 1.5 → "1.5KB", and 1048576 → 1024,
            // which is not below 1024, so it becomes "1MB".
            size = length / 1024;
            OcspLog.logDebug("getFormatSize  " + size);
            if (size < 1024) { //如果小于1MB转化成KB
                return NumberFormatUtils.formatDecimal(size) + "KB";
            } else if (size / 1024 < 1024) {//如果小于1GB单位换算成MB
                return NumberFormatUtils.formatDecimal(size / 1024) + "MB";
            }

            return NumberFormatUtils.formatDecimal(size / 1024 / 1024) + "GB";
        }

    }
}
