package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for RichText's image loading hook (com.zzhoujay.richtext, not served from Maven
 * Central): the app loads each picture of the HTML text and hands the bitmap back.
 */
public interface ImageGetter {
    /** Widest a picture may be drawn; wider ones are scaled down. */
    int getMaxWidth();

    /** Shown while a picture loads. */
    Drawable getPlaceholder();

    /** Shown when a picture fails to load. */
    Drawable getErrorImage();

    /** Whether pictures keep their own size instead of being fitted to getMaxWidth. */
    boolean keepOriginalSize();

    void load(String url, Callback callback);

    interface Callback {
        void onLoaded(Bitmap bitmap);

        void onLoadFailed();
    }
}
