/*
 * Text field that caps input length and rejects any inserted text containing characters in fixed
 * Unicode ranges. Both limits come from one fixed pair of filters installed by the overridden
 * setFilters. Every constructor calls it once maxLength is known. The length defaults to 200 and
 * can be taken from the first attribute of the EmotionFilterEditText styleable.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.heytap.ocsp.client.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 需要禁止emoji表情以及限制文字长度的EditText
 */
public class EmotionFilterEditText extends AppCompatEditText {
    int maxLength;

    public EmotionFilterEditText(Context context) {
        super(context);
        maxLength = 200;
        // If the base constructor installs filters, maxLength is still 0 at that point, so this
        // call rebuilds them with the real limit.
        setFilters(new InputFilter[0]);
    }

    public EmotionFilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.getResources().obtainAttributes(attrs, R.styleable.EmotionFilterEditText);
        maxLength = theme.getInt(0,200);
        theme.recycle();
        setFilters(new InputFilter[0]);
    }

    public EmotionFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray theme = getResources().obtainAttributes(attrs, R.styleable.EmotionFilterEditText);
        maxLength =theme.getInt(0,200);
        theme.recycle();
        setFilters(new InputFilter[0]);
    }

    private static CharSequence filterEmoji(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = emoji.matcher(source);
        // A single match rejects the whole insertion, so a pasted run of plain text with one
        // matching character adds nothing. Deletions have an empty source, so they always pass.
        if (emojiMatcher.find()) {
            return "";
        }
        return source;
    }

    @Override
    public void setFilters(final InputFilter[] filters) {
        // Filters passed by callers are ignored. Length runs first, and the range check then sees
        // its trimmed output.
        final InputFilter[] addFilter = new InputFilter[2];
        addFilter[0] = new InputFilter.LengthFilter(maxLength);
        addFilter[1] = (source, start, end, dest, dstart, dend) -> filterEmoji(source, start, end, dest, dstart, dend);
        super.setFilters(addFilter);
    }
}
