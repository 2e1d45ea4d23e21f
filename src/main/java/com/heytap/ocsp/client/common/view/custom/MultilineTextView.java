/*
 * Fixes the line count on the first draw, so the view shows as many whole lines as its measured
 * height allows, and then draws normally. linesApplied limits this to one time, so later draws do
 * not recompute it.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MultilineTextView extends AppCompatTextView {
    private boolean linesApplied = false;

    public MultilineTextView(final Context context) {
        super(context);
    }

    public MultilineTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * Set the number of lines to a value so the text fills the view.
     */
    private void setLinesToFit() {
        final int height = getMeasuredHeight();
        // Integer division drops any partial line. For example, a height of 100 with a line height
        // of 24 gives 4 lines.
        setLines(height / getLineHeight());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (!linesApplied) {
            setLinesToFit();
            linesApplied = true;
        }

        super.onDraw(canvas);
    }
}
