/*
 * A TextView with a background shape built from custom XML attributes, a choice of text gravity, a
 * corner that can follow the measured height, and a scale animation while pressed. The constructor
 * reads the attributes, then applyShape fills a new ShadowHelper, applies it and sets the gravity.
 * The chainable setters only update that helper and need refreshShape to take effect. onMeasure
 * reshapes the view on each pass when autoHeight is set, and onTouchEvent scales it on press and
 * release.
 */
package com.heytap.ocsp.client.common.view.shape;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;

import shapehelper.ShadowHelper;

public class ShapeTextView extends AppCompatTextView {
    private int shapeType = 0;
    /**
     * Values 0 to 4 choose a gravity in applyGravity; any other value leaves the gravity
     * unchanged.
     */
    private int gravityType;
    /**
     * When true, onMeasure resets a corner radius to half the measured height and reapplies the
     * shape on every measure pass.
     */
    private boolean autoHeight;
    private float pressScale;
    private float strokeWidth;
    private int dashStrokeWidth;
    private int dashStrokeGap;
    private float radiusTopLeft;
    private float radiusTopRight;
    private float radiusBottomLeft;
    private float radiusBottomRight;
    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientCenterColor;
    private boolean useGradient;
    private int gradientAngle;
    private int insetLeft;
    private float insetRight;
    private int solidColor;
    private int strokeColor;
    private int pressedSolidColor;
    private int pressedStrokeColor;
    private int gradientType;
    private boolean useRipple;
    private int pressedTextColor;
    private float insetTop;
    private int measuredHeight;
    private int minHeight;
    private int minWidth;
    /**
     * Fallback for both the solid color and the pressed text color when their attributes are
     * missing.
     */
    private int defaultTextColor = 0xFFFFFFFF;

    private int defaultColor = 0x20000000;

    private ShadowHelper shapeBuilder;

    private Context context;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Without attrs the fields keep their Java defaults instead of the attribute fallbacks.
        // pressScale stays 0, which onTouchEvent turns into 1, and gravityType stays 0, so the
        // text is centered.
        if (attrs != null) {
            initAttributes(attrs);
        }
        applyShape();
    }

    private void initAttributes(AttributeSet attrs) {
        // Indices refer to this class's own styleable array and must follow its generated order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        gravityType = typedArray.getInt(14, 0);
        autoHeight = typedArray.getBoolean(15, false);
        // Defaults to 1, which turns the press animation off.
        pressScale = typedArray.getFloat(16, 1);
        shapeType = typedArray.getInt(20, 0);

        solidColor = typedArray.getColor(23, defaultTextColor);
        strokeColor = typedArray.getColor(19, defaultColor);

        pressedStrokeColor = typedArray.getColor(17, defaultColor);
        pressedSolidColor = typedArray.getColor(18, defaultColor);
        radiusTopLeft = typedArray.getDimensionPixelSize(2, 0);
        radiusTopRight = typedArray.getDimensionPixelSize(3, 0);
        radiusBottomLeft = typedArray.getDimensionPixelSize(4, 0);
        radiusBottomRight = typedArray.getDimensionPixelSize(0, 0);
        strokeWidth = typedArray.getDimensionPixelSize(1, 0);

        insetLeft = typedArray.getDimensionPixelSize(27, 0);
        insetTop = typedArray.getDimensionPixelSize(26, 0);
        insetRight = typedArray.getDimensionPixelSize(25, 0);

        pressedTextColor = typedArray.getColor(24, defaultTextColor);
        minWidth = typedArray.getDimensionPixelSize(22, 0);
        minHeight = typedArray.getDimensionPixelSize(21, dpToPx(context, 0));
        // Truncated to an int, so 22.5 becomes 22; the angle is -1 when the attribute is absent.
        gradientAngle = (int) typedArray.getFloat(5, -1);
        dashStrokeWidth = typedArray.getDimensionPixelSize(7, 0);
        dashStrokeGap = typedArray.getDimensionPixelSize(8, 0);
        typedArray.getDimensionPixelSize(10, 0);
        gradientStartColor = typedArray.getColor(11, -1);
        gradientEndColor = typedArray.getColor(6, -1);
        gradientCenterColor = typedArray.getColor(9, -1);
        gradientType = typedArray.getInt(12, 0);
        useGradient = typedArray.getBoolean(13, false);
        useRipple = typedArray.getBoolean(28, false);
        typedArray.recycle();

    }

    private void updateScale(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Runs after the TextView constructor has applied the XML attributes, so this gravity replaces
     * any android:gravity set there. Case 1, for example, centers the text vertically against the
     * left edge.
     */
    private void applyGravity() {
        switch (gravityType) {
            case 0:
                setGravity(Gravity.CENTER);
                break;
            case 1:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 2:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
            case 3:
                setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                break;
            case 4:
                setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Builds a new helper on every call, so values passed to the setters since the last call are
     * dropped and the attribute fields apply again; the gravity is also reset from gravityType.
     */
    public void applyShape() {
        shapeBuilder = new ShadowHelper();
        shapeBuilder
                .setShapeType(shapeType)
                .setBottomLeftRadius(radiusTopLeft)
                .setBottomRightRadius(radiusTopRight)
                .setStrokeWidth(radiusBottomLeft)
                .setTopRightRadius(strokeWidth)
                .setTopLeftRadius(radiusBottomRight)
                .setSolidColor(solidColor)
                .setPressedTextColor(pressedTextColor)
                .setInsetLeft(insetLeft)
                .setInsetTop(insetTop)
                .setInsetRight(insetRight)
                .setUseRipple(useRipple)
                .setPressedSolidColor(pressedSolidColor)
                .setNormalStrokeColor(strokeColor)
                .setPressedStrokeColor(pressedStrokeColor)
                .setMinWidth(minWidth)
                .setMinHeight(minHeight)
                .setGradientType(gradientType)
                .setGradientAngle(gradientAngle)
                .setUseGradient(useGradient)
                .setDashWidth(dashStrokeWidth)
                .setDashGap(dashStrokeGap)
                .setPressedColor(gradientStartColor)
                .setGradientEndColor(gradientEndColor)
                .setStrokeColor(gradientCenterColor)
                .applyTo(this);

        applyGravity();
    }


    public void animateScale(float startScale,
                             float targetScale) {
        // A new animator is created per call, so a release before the 200 ms press animation ends
        // starts a second one while the first keeps writing the scale until it finishes.
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, targetScale);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> updateScale(animation));
        animator.start();
    }

    /**
     * Converts dp to pixels and only updates the helper; call refreshShape to redraw. At density
     * 3, 10dp becomes 30 pixels.
     */
    public ShapeTextView setTopLeftRadius(float radius) {
        shapeBuilder.setTopLeftRadius(dpToPx(context, radius));
        return this;
    }

    public ShapeTextView setTopRightRadius(float radius) {
        shapeBuilder.setTopRightRadius(dpToPx(context, radius));
        return this;
    }

    public ShapeTextView setBottomLeftRadius(float radius) {
        shapeBuilder.setBottomLeftRadius(dpToPx(context, radius));
        return this;
    }

    public ShapeTextView setBottomRightRadius(float radius) {
        shapeBuilder.setBottomRightRadius(dpToPx(context, radius));
        return this;
    }

    public ShapeTextView setStrokeWidth(float width) {
        shapeBuilder.setStrokeWidth(dpToPx(context, width));
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height actually measured by super, whatever the spec mode.
        measuredHeight = getMeasuredHeight();
        // 根据测量的View的高度来自动设置圆角
        // 当autoHeight为true时有效
        // 只适用于radius为测量高度一半的情况
        if (autoHeight) {
            // Half the height is already in pixels, so it goes to the helper without dpToPx.
            shapeBuilder.setBottomLeftRadius(measuredHeight / 2f);
            // Runs applyTo and invalidate inside each measure pass; with a 48-pixel height the
            // radius passed above is 24.
            refreshShape();
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The reset is stored, so an out-of-range value such as 1.5 disables the press animation
        // from then on.
        if (pressScale <= 0 || pressScale > 1) {
            pressScale = 1;
        }

        if (pressScale != 1) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                animateScale(pressScale, 1);
            } else if (action == MotionEvent.ACTION_DOWN) {
                animateScale(1, pressScale);
            }
        }
        // UP or CANCEL arrives only if super consumed DOWN, as it does for a clickable view; the
        // release animation relies on that.
        return super.onTouchEvent(event);
    }

    /**
     * Color setters pass the value through unchanged and need refreshShape before the change
     * shows.
     */
    public ShapeTextView setStrokeColor(int color) {
        shapeBuilder.setStrokeColor(color);
        return this;
    }

    public ShapeTextView setPressedColor(int color) {
        shapeBuilder.setPressedColor(color);
        return this;
    }

    public ShapeTextView setSolidColor(int color) {
        shapeBuilder.setSolidColor(color);
        return this;
    }

    public ShapeTextView setPressedTextColor(int textColor) {
        shapeBuilder.setPressedTextColor(textColor);
        return this;
    }

    /**
     * Unlike the layout variants, this also calls invalidate so the view redraws with the new
     * shape right away.
     */
    public void refreshShape() {
        shapeBuilder.applyTo(this);
        invalidate();
    }
}
