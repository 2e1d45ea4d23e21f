package com.zzhoujay.richtext;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for RichText's picture tap listener (com.zzhoujay.richtext, not served from Maven
 * Central): gets every picture URL of the text and the index of the tapped one.
 */
public interface OnImageClickListener {
    void imageClicked(Context context, List<String> imageUrls, int position);
}
