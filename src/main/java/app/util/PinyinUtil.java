/*
 * Builds a sort key for Chinese text by putting each common CJK character after its first
 * lowercase, toneless pinyin reading. Capital letters B to Y lowercase the whole key. Afterwards
 * two city names are patched to their correct reading.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinUtil {
    /**
     * Compares the whole key ignoring case, so it applies only when the input is exactly one of
     * these two city names, and it swaps the first syllable for the reading those names use.
     */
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
        // A non-empty custom prefix bypasses conversion: the input is returned unchanged after the
        // prefix.
        if (!TextUtils.isEmpty(customPinyinPrefix)) {
            return customPinyinPrefix + inputString;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = inputString.trim().toCharArray();
        StringBuilder output = new StringBuilder();

        try {
            for (char curchar : input) {
                // This first pass only logs when the first Chinese character has several readings,
                // then stops; it changes no output.
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    if (temp.length > 1) { //有多音字
                        Log.e("getPingYin", "inputString=" + inputString + "\nPinyin=" + Arrays.toString(temp));

                    }
                    break;

                }
            }

            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    // Only the first reading is used. Example: 重庆市 yields zhong重qing庆shi市, which
                    // normalizeCityName then rewrites.
                    output.append(temp[0]);

                } else if (curchar > 'A' && curchar < 'Z') {
                    // The strict bounds leave out 'A' and 'Z', which fall through and are appended
                    // unchanged; for B through Y the letter is appended and the whole output so
                    // far is lowercased.
                    output.append(curchar);
                    output = new StringBuilder(output.toString().toLowerCase());
                    continue;
                }
                // Runs for every other character, so each Chinese one follows its temp[0] text;
                // normalizeCityName matches against this mixed form.
                output.append(curchar);
            }
        } catch (Exception e) {
            // On an exception the characters converted so far are kept and still normalized.
            Log.e("getPingYin", e.toString());
        }
        normalizeCityName(output);
        return output.toString();
    }

}
