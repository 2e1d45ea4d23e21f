/*
 * A LinearLayout whose background shape is built from custom XML attributes and which can shrink
 * while pressed. The constructor reads the attributes into fields, then applyShape copies them
 * into a ShadowHelper and applies it to this view. The chainable setters only change that helper,
 * so callers must call refreshShape afterwards to see the result. onMeasure can derive the height
 * from the width by an aspect ratio, and onTouchEvent plays a short scale animation on press and
 * release when the press scale is below 1.
 */
package com.heytap.ocsp.client.common.view.shape;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.heytap.ocsp.client.R;

import shapehelper.ShadowHelper;

public class ShapeLinearLayout extends LinearLayout {
    private int shapeType = 0;
    /**
     * Read from XML with a default of 1; onTouchEvent resets anything outside (0, 1] to 1, and a
     * value of 1 turns the press animation off.
     */
    private float pressScale;
    /**
     * Created lazily by animateScale and reused for every later press.
     */
    ValueAnimator animator;
    private float strokeWidth;
    private float dashStrokeWidth;
    private float dashStrokeGap;
    private float radiusTopLeft;
    private float radiusTopRight;
    private int dashWidth;
    private int dashGap;
    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientCenterColor;
    private int gradientType;
    private boolean useGradient;
    private boolean useRipple;
    private int gradientAngle;
    private int pressedColor;
    private float insetTop;
    private float insetRight;
    private float aspectRatio;
    private int insetLeft;
    private int solidColor;
    private int strokeColor;
    private int pressedSolidColor;
    private int pressedStrokeColor;
    private int minHeight;
    private int minWidth;

    private int defaultSolidColor = 0x20000000;
    private int defaultColor = 0x20000000;

    /**
     * Built in the constructor, so the setters may be called on any constructed instance.
     */
    private ShadowHelper shapeBuilder;
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.625, 3dp gives
     * 7.875 + 0.5 = 8.375, stored as 8.
     */
    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    private Context context;

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors end here with null attrs and style 0; with null attrs
     * every field takes its fallback value. The attributes must be read before applyShape, which
     * consumes them.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        applyShape();
    }

    /**
     * Values are read by position in the generated styleable array, so each index must match the
     * attribute order there; adding or renaming an attribute can shift the positions.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        // A ratio of 0, the default, leaves the result of onMeasure untouched.
        aspectRatio = typedArray.getFloat(19, 0);
        pressScale = typedArray.getFloat(14, 1);
        shapeType = typedArray.getInt(18, 0);

        solidColor = typedArray.getColor(22, defaultSolidColor);
        strokeColor = typedArray.getColor(17, defaultColor);

        pressedStrokeColor = typedArray.getColor(15, defaultColor);
        pressedSolidColor = typedArray.getColor(16, defaultColor);
        strokeWidth = typedArray.getDimensionPixelSize(2, 0);
        dashStrokeWidth = typedArray.getDimensionPixelSize(3, 0);
        dashStrokeGap = typedArray.getDimensionPixelSize(4, 0);
        radiusTopLeft = typedArray.getDimensionPixelSize(0, 0);
        radiusTopRight = typedArray.getDimensionPixelSize(1, 0);

        insetLeft = typedArray.getDimensionPixelSize(26, 0);
        insetTop = typedArray.getDimensionPixelSize(25, 0);
        insetRight = typedArray.getDimensionPixelSize(24, 0);

        pressedColor = typedArray.getColor(23, defaultSolidColor);
        minWidth = typedArray.getDimensionPixelSize(21, 0);
        minHeight = typedArray.getDimensionPixelSize(20, dpToPx(context, 0));
        // The float is truncated to an int, so 45.7 becomes 45; without the attribute the angle is
        // -1.
        gradientAngle = (int) typedArray.getFloat(5, -1);
        dashWidth = typedArray.getDimensionPixelSize(7, 0);
        dashGap = typedArray.getDimensionPixelSize(8, 0);
        typedArray.getDimensionPixelSize(10, 0);
        gradientStartColor = typedArray.getColor(11, -1);
        gradientEndColor = typedArray.getColor(6, -1);
        gradientCenterColor = typedArray.getColor(9, -1);
        gradientType = typedArray.getInt(12, 0);
        useGradient = typedArray.getBoolean(13, false);
        useRipple = typedArray.getBoolean(27, false);
        // Recycled once all reads are done; the array must not be used after this.
        typedArray.recycle();

    }

    /**
     * 初始化shapeBuilder对象
     */
    private void applyShape() {
        // Runs only from the constructor, after initAttributes has filled the fields.
        shapeBuilder = new ShadowHelper();
        shapeBuilder.setShapeType(shapeType)
                .setBottomLeftRadius(strokeWidth)
                .setBottomRightRadius(dashStrokeWidth)
                .setStrokeWidth(dashStrokeGap)
                .setTopRightRadius(radiusTopRight)
                .setTopLeftRadius(radiusTopLeft)
                .setSolidColor(solidColor)
                .setPressedTextColor(pressedColor)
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
                .setDashWidth(dashWidth)
                .setDashGap(dashGap)
                .setPressedColor(gradientStartColor)
                .setGradientEndColor(gradientEndColor)
                .setStrokeColor(gradientCenterColor)
                .applyTo(this);
    }
    /**
     * 创建一个缩放动画，targetScale是缩放的目标值
     *
     * @param startScale 开始的缩放值
     * @param targetScale   缩放的目标值
     */
    public void animateScale(float startScale, float targetScale) {
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                float scale;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scale = (float) animation.getAnimatedValue();
                    setScaleX(scale);
                    setScaleY(scale);
                }
            });
        }
        // Calling start on a running animator restarts it from startScale, so a release during the
        // 200 ms press animation jumps to pressScale before growing back to 1.
        animator.setFloatValues(startScale, targetScale);
        animator.start();
    }

    /**
     * Each setter converts dp to pixels and only updates the helper; the view keeps its old look
     * until refreshShape. At density 3, setTopLeftRadius(8) stores 24 pixels.
     */
    public ShapeLinearLayout setTopLeftRadius(float radius) {
        shapeBuilder.setTopLeftRadius(dpToPx(context,radius));
        return this;
    }

    public ShapeLinearLayout setTopRightRadius(float radius) {
        shapeBuilder.setTopRightRadius(dpToPx(context,radius));
        return this;
    }

    public ShapeLinearLayout setBottomLeftRadius(float radius) {
        shapeBuilder.setBottomLeftRadius(dpToPx(context,radius));
        return this;
    }

    public ShapeLinearLayout setBottomRightRadius(float radius) {
        shapeBuilder.setBottomRightRadius(dpToPx(context,radius));
        return this;
    }

    public ShapeLinearLayout setStrokeWidth(float width) {
        shapeBuilder.setStrokeWidth(dpToPx(context,width));
        return this;
    }

    /**
     * Color setters pass the ARGB value through unchanged and also need refreshShape before the
     * change shows.
     */
    public ShapeLinearLayout setStrokeColor(int color) {
        shapeBuilder.setStrokeColor(color);
        return this;
    }

    public ShapeLinearLayout setPressedColor(int color) {
        shapeBuilder.setPressedColor(color);
        return this;
    }

    public ShapeLinearLayout setSolidColor(int color) {
        shapeBuilder.setSolidColor(color);
        return this;
    }

    /**
     * Re-applies whatever the helper holds, including changes from the setters; it does not call
     * invalidate itself.
     */
    public void refreshShape() {
        shapeBuilder.applyTo(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置宽高比，根据宽度为标准
        if (aspectRatio != 0) {
            // Uses the spec size, not the width super measured; with ratio 1.5 and a 300-pixel
            // spec, the height becomes 200. An UNSPECIFIED spec can have size 0, giving a 0 by 0
            // view. Children keep the sizes super measured against the original height.
            int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int measureHeight = (int) (measureWidth / aspectRatio);
            setMeasuredDimension(measureWidth, measureHeight);
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The reset is written back to the field, so an out-of-range value such as 0 or 1.2
        // disables the press animation for good.
        if (pressScale <= 0 || pressScale > 1) {
            pressScale = 1;
        }
        // 指定当前view按下的缩放系数
        // 如果当前系数不为1，则为自定义按下的缩放行为
        if (pressScale != 1) {
            // 获取当前的触摸事件
            int action = event.getAction();
            // 当前事件为抬起、取消
            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                // 开始一个让view变回原状的缩放动画
                animateScale(pressScale, 1);
            }
            // 按下事件
            else if (action == MotionEvent.ACTION_DOWN) {
                // 开始一个让view缩放变小的动画
                animateScale(1, pressScale);
            }
        }
        // Because this returns super's result, UP or CANCEL reaches this view only if super
        // consumed DOWN, as a clickable view does; the release animation depends on that.
        return super.onTouchEvent(event);
    }

}
