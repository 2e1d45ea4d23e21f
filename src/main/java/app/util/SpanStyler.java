/*
 * Builds spannable text in which chosen substrings get a foreground color and, in some methods, a
 * ClickableSpan over the same range. Matches come from String.indexOf on the plain string. Every
 * span uses SPAN_EXCLUSIVE_INCLUSIVE, so text inserted right at a span's end joins that span. The
 * all-occurrence methods restart the search one character past each hit, which colors overlapping
 * matches too; the clickable methods use only the first occurrence of each text. A null input
 * string is treated as empty, and empty search texts are skipped.
 */
package app.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.heytap.ocsp.client.bean.other.ClickableSpanBean;
import com.heytap.ocsp.client.network.domain.resp.CommunityNewResp;

import java.util.List;

/**
 * 富文本
 */
public class SpanStyler {

    /**
     * 字符串匹配后续修改颜色
     */
    public static SpannableStringBuilder colorAll(SpannableStringBuilder builder, String str,
                                                  int color, String... colorTextStrings) {
        // Offsets are found in str but applied to builder, so str must hold the same text as
        // builder. Otherwise spans land on the wrong characters, or setSpan throws when a range
        // runs past the builder's end.
        if (str == null) {
            str = "";
        }

        for (String colorTextStr : colorTextStrings) {
            if (TextUtils.isEmpty(colorTextStr)) {
                continue;
            }
            int index = str.indexOf(colorTextStr);

            while (index != -1) {
                // A new span object is made for each occurrence because a span instance set again
                // on the same text only moves to the new range.
                builder.setSpan(new ForegroundColorSpan(color), index, index + colorTextStr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // Searching from index + 1 instead of past the match finds overlaps: str "aaa"
                // with "aa" gets spans over 0..2 and 1..3.
                index = str.indexOf(colorTextStr, index + 1);
            }
        }

        return builder;
    }

    public static SpannableStringBuilder styleThreeTexts(String str, int textColor, String colorText1, ClickableSpan clickableSpan1
            , String colorText2, ClickableSpan clickableSpan2, String colorText3, ClickableSpan clickableSpan3) {
        if (str == null) {
            str = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Each of the three texts is handled the same way: only its first occurrence is colored,
        // and the clickable span, if given, covers the same range. A text that is empty or absent
        // from str adds nothing.
        if (!TextUtils.isEmpty(colorText1)) {
            int firstIndex = str.indexOf(colorText1);
            if (firstIndex != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), firstIndex, firstIndex + colorText1.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (clickableSpan1 != null) {
                    spannableStringBuilder.setSpan(clickableSpan1, firstIndex, firstIndex + colorText1.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        if (!TextUtils.isEmpty(colorText2)) {
            int secondIndex = str.indexOf(colorText2);
            if (secondIndex != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), secondIndex, secondIndex + colorText2.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (clickableSpan2 != null) {
                    spannableStringBuilder.setSpan(clickableSpan2, secondIndex, secondIndex + colorText2.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        if (!TextUtils.isEmpty(colorText3)) {
            int thirdIndex = str.indexOf(colorText3);
            if (thirdIndex != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), thirdIndex, thirdIndex + colorText3.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (clickableSpan3 != null) {
                    spannableStringBuilder.setSpan(clickableSpan3, thirdIndex, thirdIndex + colorText3.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 富文本处理ClickableSpanBean
     */
    public static SpannableStringBuilder applyClickableBeanList(String str, int textColor, List<ClickableSpanBean> clickableSpanBeans) {
        if (str == null) {
            str = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // A null list returns the plain text with no spans. Each bean's text is matched only at
        // its first occurrence.
        if (clickableSpanBeans == null) {
            return spannableStringBuilder;
        }
        for (ClickableSpanBean clickableSpanBean : clickableSpanBeans) {
            if (TextUtils.isEmpty(clickableSpanBean.getColorText())) {
                continue;
            }
            int index = str.indexOf(clickableSpanBean.getColorText());
            if (index != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), index,
                        index + clickableSpanBean.getColorText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (clickableSpanBean.getClickableSpan() != null) {
                    spannableStringBuilder.setSpan(clickableSpanBean.getClickableSpan(), index,
                            index + clickableSpanBean.getColorText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 富文本处理ClickableSpanBean 数组的形式
     */
    public static SpannableStringBuilder applyClickableBeanArray(String str, int textColor, ClickableSpanBean... clickableSpanBeans) {
        if (str == null) {
            str = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // This works like the list version but takes the beans as varargs; a null array also
        // returns the plain text.
        if (clickableSpanBeans == null) {
            return spannableStringBuilder;
        }
        for (ClickableSpanBean clickableSpanBean : clickableSpanBeans) {
            if (TextUtils.isEmpty(clickableSpanBean.getColorText())) {
                continue;
            }
            int index = str.indexOf(clickableSpanBean.getColorText());
            if (index != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), index,
                        index + clickableSpanBean.getColorText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (clickableSpanBean.getClickableSpan() != null) {
                    spannableStringBuilder.setSpan(clickableSpanBean.getClickableSpan(), index,
                            index + clickableSpanBean.getColorText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }


    /**
     * 字符串匹配后续修改颜色
     */
    public static SpannableStringBuilder colorAllTexts(String str, int textColor, String... colorTexts) {
        if (str == null) {
            str = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // The matching is the same as in colorAll, but on a new builder made from str, so the
        // offsets always line up with the text.
        for (String colorText : colorTexts) {
            if (TextUtils.isEmpty(colorText)) {
                continue;
            }
            int index = str.indexOf(colorText);
            while (index != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), index,
                        index + colorText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                index = str.indexOf(colorText, index + 1);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 传进来的content，会根据hlcList中的字符串进行颜色匹配和渲染
     */
    public static SpannableStringBuilder applyHorseRaceLamps(String content, List<CommunityNewResp.HorseRaceLampBean> hlcList) {
        if (TextUtils.isEmpty(content)){
            content = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // hlcList must not be null. Null beans and beans without text or color are skipped.
        for (CommunityNewResp.HorseRaceLampBean horseRaceLampBean : hlcList) {
            if (horseRaceLampBean == null ||
                    TextUtils.isEmpty(horseRaceLampBean.getHrlArticle()) ||
                    TextUtils.isEmpty(horseRaceLampBean.getHrlColor())) {
                continue;
            }
            int index = content.indexOf(horseRaceLampBean.getHrlArticle());
            while (index != -1) {
                // hrlColor must be in a form Color.parseColor accepts, such as #RRGGBB; any other
                // string makes it throw IllegalArgumentException.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(horseRaceLampBean.getHrlColor())), index,
                        index + horseRaceLampBean.getHrlArticle().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                String hlcChars = horseRaceLampBean.getHrlArticle();
                index = content.indexOf(hlcChars, index + 1);
            }
        }
        return spannableStringBuilder;
    }
}
