/*
 * Fills a triangle whose orientation is chosen by cornerType (1–4, default 4), sized to the view.
 * onMeasure stores the spec sizes and rebuilds the path, and onDraw applies the current colour
 * before filling it, so setColor only needs to trigger a redraw.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.ocsp.client.R;

public class CornerView extends View {
    /**
     * Fixed at construction. A value outside 1–4 leaves the path empty, so nothing is drawn.
     */
    private final int cornerType;
    int color;
    Path path;
    Paint paint;
    private int width, height;
    public CornerView(Context context) {
        this(context, null);
    }

    public CornerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerView);
        color = ta.getColor(0, context.getColor(R.color.theme_white));
        cornerType = ta.getInt(1, 4);
        ta.recycle();
        initPaintAndPath();
    }

    private void initPaintAndPath() {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void buildPath() {
        if (path == null) {
            path = new Path();
        }
        // Resetting the path stops repeated measure passes from stacking triangles on top of each
        // other.
        path.reset();
        switch (cornerType) {
            case 1:
                // triangle pointing left
                path.moveTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(0f, height / 2f);
                path.close();
                break;
            case 2:
                // triangle pointing right
                path.moveTo(0, 0);
                path.lineTo(width, height / 2f);
                path.lineTo(0, height);
                path.close();
                break;
            case 3:
                // slanted triangle along the top edge
                path.moveTo(0, height);
                path.lineTo(width / 2f, 0);
                path.lineTo(width, 0);
                path.close();
                break;
            case 4:
                // triangle pointing down
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width / 2f, height);
                path.close();
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is set at draw time, which is why setColor only needs invalidate.
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are spec sizes, so the triangle fills the space the parent offered.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        buildPath();
    }


    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
