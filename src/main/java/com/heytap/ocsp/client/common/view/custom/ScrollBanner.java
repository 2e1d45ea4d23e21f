/*
 * Shows a text ticker that, every five seconds, slides the next string of a list into view. It
 * uses two stacked text views that swap roles on each step. setList pads the list with an empty
 * string at each end and restarts the loop by posting scrollRunnable. Each run sets both texts,
 * animates one view out and the other in over 300 ms, and then reposts itself.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.ocsp.client.R;

import java.util.List;

public class ScrollBanner extends LinearLayout {
    private List<String> list;
    private TextView textViewTop;
    private TextView textViewBottom;
    /**
     * Flips on every run and decides which text view receives the outgoing string and which the
     * incoming one.
     */
    private boolean upShown = false;
    private Handler handler;
    private int currentIndex = 0;
    /**
     * Distance in pixels each text view travels along translationY.
     */
    private int scrollOffset = 100;
    private int topTranslation;
    private int bottomTranslation;
    private int nextTopTranslation;
    private int nextBottomTranslation;
    private Runnable scrollRunnable;

    public ScrollBanner(@NonNull Context context) {
        this(context, null);
    }


    public ScrollBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.common_layout_scroll_banner, this);
        textViewTop = v.findViewById(R.id.topText);
        textViewBottom = v.findViewById(R.id.bottomText);
        handler = new Handler();
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // A size of 2 means the caller passed an empty list that now holds only the two
                // padding strings. The run returns without reposting, so the loop stops.
                if (list.size() == 2)
                    return;
                upShown = !upShown;
                // Wraps before reading, so get(currentIndex) after the increment below stays in
                // range. Trace for [“”, a, b, “”]: the runs show “”/a, a/b, b/“”, then wrap to
                // “”/a.
                if (currentIndex == list.size() - 1) {
                    currentIndex = 0;
                }
                if (upShown) {
                    textViewTop.setText(list.get(currentIndex++));
                    textViewBottom.setText(list.get(currentIndex));
                } else {
                    textViewBottom.setText(list.get(currentIndex++));
                    textViewTop.setText(list.get(currentIndex));
                }
                // When upShown, the top view moves from 0 to -offset, out upwards, while the
                // bottom view moves from offset to 0, into place. Otherwise the two roles are
                // reversed.
                topTranslation = (upShown ? 0 : scrollOffset);
                bottomTranslation = (upShown ? -scrollOffset : 0);
                ObjectAnimator.ofFloat(textViewTop, "translationY",
                        topTranslation, bottomTranslation)
                        .setDuration(300)
                        .start();

                nextTopTranslation = (upShown ? scrollOffset : 0);
                nextBottomTranslation = (upShown ? 0 : -scrollOffset);
                ObjectAnimator.ofFloat(textViewBottom, "translationY",
                        nextTopTranslation, nextBottomTranslation)
                        .setDuration(300)
                        .start();
                // Reposting here keeps the loop going on the handler created with the view.
                handler.postDelayed(scrollRunnable, 5000);
            }
        };
    }


    public List<String> getList() {
        return list;
    }

    /**
     * The caller's list is changed in place, so it must be mutable, and it keeps the two added
     * empty strings.
     */
    public void setList(List<String> list) {
        this.list = list;
        list.add(0, "");
        list.add("");
        currentIndex = 0;
        // Removing the pending run first ensures that repeated setList calls leave only one loop
        // running.
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

}
