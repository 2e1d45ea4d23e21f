/*
 * Captcha view that rounds its corners by erasing pixels after normal drawing: onDraw clears
 * everything outside a rounded rectangle whose size comes from onSizeChanged and whose radius
 * comes from setRadius, and a radius of 0 skips the clearing.
 */
package com.heytap.ocsp.client.common.view.captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dx.mobile.captcha.DXCaptchaView;

public class CircleWebView extends DXCaptchaView {

    private int radius = 0;

    Path path = new Path();

    private int height;
    private int width;

    public CircleWebView(Context context) {
        super(context);
        // A software layer gives the view its own bitmap, so the CLEAR paint in onDraw erases this
        // view's pixels to transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public CircleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public CircleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Paint createClearPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius == 0) {
            return;
        }
        path.reset();
        // Inverse fill makes the path cover everything outside the rounded rectangle, so only the
        // corners are cleared.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        // The rectangle is offset by the scroll position because scrolling translates the canvas;
        // without the offset the rounded mask would move away with the content.
        path.addRoundRect(
                new RectF(getScrollX(), getScrollY(),
                        getScrollX() + width, getScrollY() + height),
                radius, radius, Path.Direction.CW);
        canvas.drawPath(path, createClearPaint());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    /**
     * The new radius shows on the next redraw, since nothing here invalidates the view.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
