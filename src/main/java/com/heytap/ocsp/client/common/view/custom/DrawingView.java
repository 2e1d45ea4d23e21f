/*
 * Keeps the picture and a list of strokes apart. onTouchEvent starts a Stroke on finger-down and
 * extends it while the finger moves, and onDraw paints the fitted picture and then every stroke in
 * order. Undo and reset only shrink the stroke list. Strokes are stored in view coordinates, so if
 * the view is resized the picture rescales but strokes stay where they were drawn.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted into the view and lets the finger draw strokes over it, each stroke in the
 * pen size and colour set when it began. draw() renders the picture with its strokes.
 */
public class DrawingView extends View {

    /**
     * Each stroke owns its Paint, so later pen changes never restyle strokes already drawn.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(float size, int color) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(size);
            paint.setColor(color);
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private float penSize = 10f;
    private int penColor = Color.RED;
    /**
     * The stroke the finger is drawing, or null between gestures. MOVE and UP do nothing to the
     * paths while it is null.
     */
    private Stroke current;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setPenSize(float penSize) {
        this.penSize = penSize;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    /**
     * Removes the last stroke; without strokes nothing changes.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /**
     * Removes every stroke; the picture stays.
     */
    public void reset() {
        strokes.clear();
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // Fit-inside scale. A 1000×500 picture in a 400×400 view gives scale = min(0.4, 0.8) =
            // 0.4, so it is drawn 400×200 at left 0, top 100.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            float left = (getWidth() - w) / 2;
            float top = (getHeight() - h) / 2;
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), bitmapPaint);
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke is added at DOWN rather than UP, so it shows while being drawn.
                current = new Stroke(penSize, penColor);
                current.path.moveTo(x, y);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // The lift point becomes the last segment. A tap with no MOVE events leaves a
                    // zero-length line at the touch point.
                    current.path.lineTo(x, y);
                    current = null;
                }
                break;
            default:
                // Other masked actions, such as a second pointer going down, are not consumed and
                // cause no redraw.
                return false;
        }
        invalidate();
        // The view must return true for DOWN to receive the rest of the gesture.
        return true;
    }
}
