/*
 * Draws a filled, anti-aliased circle at the centre of the view, with a radius of half the smaller
 * padded dimension. The colour comes from an XML attribute (default color_052e) or from
 * setSolidColor.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.ocsp.client.R;

public class CircleView extends View {
    Paint paint;
    int color;
    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // This runs before the null-attrs return so that onDraw is always called; a view built
        // without attrs keeps color 0, which is transparent.
        setWillNotDraw(false);
        if (attrs == null) return;
        TypedArray ta = context.getResources().obtainAttributes(attrs, R.styleable.CircleView);
        color = ta.getColor(0, context.getColor(R.color.color_052e));
        ta.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre uses the full size, but the radius uses the padded size with integer
        // division: a 101×80 view with 10 px padding on every side gets min(40, 30) = 30.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / 2, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2), paint);
    }

    /**
     * Nothing is invalidated here, so the new colour appears at the next redraw.
     */
    public void setSolidColor(int color){
        this.color = color;
        paint.setColor(color);
    }
}
