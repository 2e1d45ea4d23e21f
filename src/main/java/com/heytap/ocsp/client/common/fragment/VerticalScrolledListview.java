/*
 * Builds one TextView row per string, and a tap reports the row's list index to a listener.
 * Rotation is driven by a java.util.Timer whose background thread posts scrollRunnable to a
 * Handler every two seconds. On the Handler's thread, scrollFirstToEnd posts one more message, and
 * that message moves the first row to the end. setData rebuilds the rows and restarts the timer,
 * onDetachedFromWindow cancels and clears it, and onAttachedToWindow restarts it when rows exist.
 */
package com.heytap.ocsp.client.common.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A vertical column of centred black text rows that rotates its first row to the bottom every two
 * seconds while it is attached to a window.
 */
public class VerticalScrolledListview extends LinearLayout {

    /**
     * setData replaces this list wholesale, and it may be null, which refreshViews treats as
     * empty.
     */
    private List<String> data = new ArrayList<>();

    private Context context;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view; every change to the children goes through it rather than through the timer thread.
     */
    Handler handler = new Handler();

    private ItemClickListener itemClickListener;

    /**
     * Runs the rotation while the view is attached; cancelled when it is detached.
     */
    private Timer timer;

    public VerticalScrolledListview(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrolledListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The list is kept by reference, not copied, and its rows replace the ones shown before.
     */
    public void setData(List<String> data) {
        this.data = data;
        refreshViews();
    }

    private void refreshViews() {
        removeAllViews();
        // Returns before startAutoScroll, so an empty list starts no new timer; a timer still
        // running finds no children, and scrollFirstToEnd returns at once.
        if(this.data == null || this.data.size() == 0) {
            return;
        }
        for(int i = 0; i< this.data.size(); i++) {
            TextView textview = new TextView(context);
            textview.setText(data.get(i));
            textview.setGravity(Gravity.CENTER);
            textview.setTextColor(Color.BLACK);
            addView(textview);
            textview.setClickable(true);
            // index is the row's position in data when it was built and it stays with the row.
            // After one rotation of A, B, C, the top row B still reports 1.
            final int index = i;
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(index);
                }
            });
        }
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Cancelling the old timer first keeps at most one rotation running, even when setData is
        // called repeatedly.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick comes after 2000 ms, then one every 2000 ms. run executes on the timer's
        // own thread, so it only posts to handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(scrollRunnable);
            }
        },2000,2000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rows shown before a detach rotate again.
        if (timer == null && getChildCount() > 0) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            // Cleared so that onAttachedToWindow sees null and starts a fresh timer, because a
            // cancelled Timer cannot be scheduled again.
            timer = null;
        }
    }

    // Moves the first child to the end so the items rotate upwards.
    public void scrollFirstToEnd(final ViewGroup parent) {
        if(parent.getChildCount() == 0) {
            return;
        }
        // Only i == 0 acts, so each call posts a single move however many rows exist.
        for(int i = 0; i < parent.getChildCount(); i++) {
            if(i == 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Child 0 is read when the message runs, not when it is posted, so with
                        // rows A, B, C it removes A and appends it, giving B, C, A. The cast holds
                        // for this view because refreshViews adds only TextViews.
                        TextView child = (TextView) parent.getChildAt(0);
                        parent.removeView(parent.getChildAt(0));
                        parent.addView(child);
                    }
                });

            }
        }
    }

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollFirstToEnd(VerticalScrolledListview.this);
        }
    };

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }


    /**
     * Receives the clicked row's index in the list that was given to setData.
     */
    public interface ItemClickListener {
        void onItemClick(int index);
    }
}
