/*
 * A RelativeLayout whose background shape comes from custom XML attributes. The constructor reads
 * the attributes into fields, and applyShape hands them to a fresh ShadowHelper that it applies to
 * this view, so the shape is set once at construction. Unlike the other shape views here, it has
 * no press scaling or aspect-ratio handling.
 */
package com.heytap.ocsp.client.common.view.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.heytap.ocsp.client.R;

import shapehelper.ShadowHelper;

public class ShapeRelativeLayout extends RelativeLayout {
    private int shapeType = 0;

    private float strokeWidth;
    private int strokeColor;
    private int solidColor;
    private int pressedColor;
    private int pressedStrokeColor;
    private int pressedSolidColor;

    private float radiusTopLeft;
    private float radiusTopRight;
    private int dashWidth;
    private int dashGap;
    private float dashStrokeWidth;
    private float dashStrokeGap;

    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientCenterColor;
    private int gradientType;
    private boolean useGradient;
    private boolean useRipple;
    private int gradientAngle;

    private int insetLeft;

    private int minHeight;
    private int minWidth;
    private float insetTop;
    private float insetRight;
    /**
     * Fallback colors used when the matching attribute is absent.
     */
    private int defaultSolidColor = 0x20000000;
    private int defaultColor = 0x20000000;

    /**
     * Holds the helper that applyShape built; it is set once in the constructor.
     */
    private ShadowHelper shapeBuilder;

    private Context context;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors end here with null attrs and style 0, in which case every attribute
     * takes its fallback. initAttributes must run before applyShape, which reads the fields it
     * fills.
     */
    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        applyShape();
    }

    /**
     * Rounds to the nearest pixel: at density 2, 2.3dp gives 4.6 + 0.5 = 5.1, stored as 5.
     */
    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Indices refer to this class's own styleable array, so they differ from ShapeLinearLayout's
     * for the same attribute (shapeType is 17 here and 18 there); each must follow the order in
     * the generated array.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout);
        shapeType = typedArray.getInt(17, 0);
        solidColor = typedArray.getColor(20, defaultSolidColor);
        strokeColor = typedArray.getColor(16, defaultColor);

        pressedStrokeColor = typedArray.getColor(14, defaultColor);
        pressedSolidColor = typedArray.getColor(15, defaultColor);
        strokeWidth = typedArray.getDimensionPixelSize(2, 0);
        dashStrokeWidth = typedArray.getDimensionPixelSize(3, 0);
        dashStrokeGap = typedArray.getDimensionPixelSize(4, 0);
        radiusTopLeft = typedArray.getDimensionPixelSize(0, 0);
        radiusTopRight = typedArray.getDimensionPixelSize(1, 0);

        insetLeft = typedArray.getDimensionPixelSize(24, 0);
        insetTop = typedArray.getDimensionPixelSize(23, 0);
        insetRight = typedArray.getDimensionPixelSize(22, 0);

        pressedColor = typedArray.getColor(21, defaultSolidColor);
        minWidth = typedArray.getDimensionPixelSize(19, 0);
        // The fallback dpToPx(context, 0) works out to 0 pixels.
        minHeight = typedArray.getDimensionPixelSize(18, dpToPx(context, 0));
        // Truncated to an int, so 30.9 becomes 30; the angle is -1 when the attribute is missing.
        gradientAngle = (int) typedArray.getFloat(5, -1);
        dashWidth = typedArray.getDimensionPixelSize(7, 0);
        dashGap = typedArray.getDimensionPixelSize(8, 0);
        typedArray.getDimensionPixelSize(10, 0);
        gradientStartColor = typedArray.getColor(11, -1);
        gradientEndColor = typedArray.getColor(6, -1);
        gradientCenterColor = typedArray.getColor(9, -1);
        gradientType = typedArray.getInt(12, 0);
        useGradient = typedArray.getBoolean(13, false);
        useRipple = typedArray.getBoolean(25, false);
        // Recycled after the last read; the array cannot be used again.
        typedArray.recycle();

    }

    // 初始化shapeBuilder对象
    private void applyShape() {
        // Creates a new helper on each call; the chain fills it from the fields and applies it to
        // this view in one pass.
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


}
