package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

import jd.d_2;

public class PinyinUtil {
    private static void normalizeCityName(StringBuilder pinyin) {
        if ("zhong重qing庆shi市".equalsIgnoreCase(pinyin.toString())) {
            pinyin.setLength(0);
            pinyin.append("chong重qing庆shi市");
        } else if ("zhang长sha沙shi市".equalsIgnoreCase(pinyin.toString())) {
            pinyin.setLength(0);
            pinyin.append("chang长sha沙shi市");
        }
    }

    /**
     * 将字符串中文转化为拼音
     */
    public static String toPinyin(final String inputString, final String customPinyinPrefix) {
        // A non-empty prefix skips conversion: the input is returned unchanged after the prefix.
        if (!TextUtils.isEmpty(customPinyinPrefix)) {
            return customPinyinPrefix + inputString;
        }
        jd.b_2 format = new jd.b_2();
        format.e(jd.a_2.b);
        format.f(jd.c_2.b);
        format.g(d_2.b);

        // A null inputString throws here, outside the try.
        char[] input = inputString.trim().toCharArray();
        StringBuilder output = new StringBuilder();

        try {
            // Only logs. It stops at the first character in the U+4E00 to U+9FA5 range and never
            // changes the output.
            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = id.c_2.c(curchar, format);
                    if (temp.length > 1) { //有多音字
                        Log.e("getPingYin", "inputString=" + inputString + "\nPinyin=" + Arrays.toString(temp));

                    }
                    break;

                }
            }

            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = id.c_2.c(curchar, format);
                    output.append(temp[0]);

                } else if (curchar > 'A' && curchar < 'Z') {
                    output.append(curchar);
                    output = new StringBuilder(output.toString().toLowerCase());
                }
                // Runs for every character, so each Chinese one follows its temp[0] text;
                // normalizeCityName matches against this mixed form.
                output.append(curchar);
            }
        } catch (Exception e) {
            Log.e("getPingYin", e.toString());
        }
        normalizeCityName(output);
        return output.toString();
    }

}
