/*
 * The setters only store fields and nothing is drawn until build, so they may be called in any
 * order. build(int, int) makes one GradientDrawable from the stored shape, radii, fill and stroke.
 * The public build wraps that drawable in a ripple or a pressed/normal state list, and then in an
 * inset. applyTo sets the resulting background and, when a pressed text colour was given, a
 * matching text colour list. Every build makes new drawables, so one helper can style several
 * views.
 */
package shapehelper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Builds the background of the shape views: a GradientDrawable with per-corner radii, stroke
 * (optionally dashed), solid or gradient fill, a pressed state (or a ripple) and insets. The
 * setters chain; applyTo (or apply) sets the result on a view. Gradient and pressed colours of -1
 * mean "not set", as the views read them with that default.
 */
public class ShadowHelper {
    private int shapeType = GradientDrawable.RECTANGLE;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float strokeWidth;
    private int strokeColor;
    private int pressedStrokeColor;
    private float dashWidth;
    private float dashGap;
    private int solidColor;
    private int pressedSolidColor;
    /**
     * A separate flag is needed because every int is a valid colour, so no value of
     * pressedSolidColor can stand for unset.
     */
    private boolean pressedSolidSet;
    private int pressedTextColor;
    private boolean pressedTextSet;
    private boolean useRipple;
    private boolean useGradient;
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    /**
     * orientation() reads -1 as 0, which gives left to right.
     */
    private int gradientAngle = -1;
    private int gradientStartColor = -1;
    private int gradientEndColor = -1;
    private int minWidth;
    private int minHeight;
    /**
     * These are truncated from the float setters. There is no bottom inset: build always passes 0
     * for it.
     */
    private int insetLeft;
    private int insetTop;
    private int insetRight;

    public ShadowHelper setShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public ShadowHelper setShape(int shape) {
        return setShapeType(shape);
    }

    public ShadowHelper setTopLeftRadius(float radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShadowHelper setTopRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShadowHelper setBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public ShadowHelper setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    public ShadowHelper setCornerRadius(float radius) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        return this;
    }

    public ShadowHelper setStrokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public ShadowHelper setNormalStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /**
     * Unlike setNormalStrokeColor, this ignores -1 and keeps the earlier colour. Since -1 is also
     * opaque white (0xFFFFFFFF), white cannot be set through this call.
     */
    public ShadowHelper setStrokeColor(int color) {
        if (color != -1) {
            strokeColor = color;
        }
        return this;
    }

    public ShadowHelper setPressedStrokeColor(int color) {
        pressedStrokeColor = color;
        return this;
    }

    public ShadowHelper setDashWidth(float width) {
        dashWidth = width;
        return this;
    }

    public ShadowHelper setDashGap(float gap) {
        dashGap = gap;
        return this;
    }

    public ShadowHelper setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShadowHelper setFillColor(int color) {
        return setSolidColor(color);
    }

    public ShadowHelper setPressedSolidColor(int color) {
        pressedSolidColor = color;
        pressedSolidSet = true;
        return this;
    }

    /**
     * The same -1 rule as setStrokeColor applies; any other colour also marks the pressed fill as
     * set.
     */
    public ShadowHelper setPressedColor(int color) {
        if (color != -1) {
            setPressedSolidColor(color);
        }
        return this;
    }

    public ShadowHelper setPressedTextColor(int color) {
        pressedTextColor = color;
        pressedTextSet = true;
        return this;
    }

    public ShadowHelper setUseRipple(boolean useRipple) {
        this.useRipple = useRipple;
        return this;
    }

    public ShadowHelper setUseGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }

    public ShadowHelper setGradientType(int type) {
        gradientType = type;
        return this;
    }

    public ShadowHelper setGradientAngle(int angle) {
        gradientAngle = angle;
        return this;
    }

    /**
     * Leaving this at -1 keeps build on a solid fill even after setUseGradient(true).
     */
    public ShadowHelper setGradientEndColor(int color) {
        gradientEndColor = color;
        return this;
    }

    public ShadowHelper setMinWidth(int width) {
        minWidth = width;
        return this;
    }

    public ShadowHelper setMinHeight(int height) {
        minHeight = height;
        return this;
    }

    /**
     * The cast truncates, so 2.7f becomes 2.
     */
    public ShadowHelper setInsetLeft(float inset) {
        insetLeft = (int) inset;
        return this;
    }

    public ShadowHelper setInsetTop(float inset) {
        insetTop = (int) inset;
        return this;
    }

    public ShadowHelper setInsetRight(float inset) {
        insetRight = (int) inset;
        return this;
    }

    private GradientDrawable build(int fillColor, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        // There are eight values, an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left; equal pairs give circular corners.
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        if (useGradient && gradientEndColor != -1) {
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation());
            // The fill colour is the gradient's start and gradientEndColor is its end.
            drawable.setColors(new int[]{fillColor, gradientEndColor});
        } else {
            drawable.setColor(fillColor);
        }
        if (strokeWidth > 0) {
            // The width is truncated to whole pixels, so 1.5f draws 1; a dashWidth of 0 draws a
            // solid line.
            drawable.setStroke((int) strokeWidth, stroke, dashWidth, dashGap);
        }
        if (minWidth > 0 || minHeight > 0) {
            // This gives the drawable an intrinsic size, which a view uses through its background
            // as its minimum size.
            drawable.setSize(minWidth, minHeight);
        }
        return drawable;
    }

    /**
     * Angles go by 45 degrees counter-clockwise from left-to-right, as in a shape drawable.
     */
    private GradientDrawable.Orientation orientation() {
        // Example: 90 gives 2, which is BOTTOM_TOP; 100 also gives 2 because the division rounds
        // down; 405 wraps to 45, which is BL_TR; -1 becomes 0, which is LEFT_RIGHT.
        switch (((gradientAngle < 0 ? 0 : gradientAngle) % 360) / 45) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /**
     * The background for the current settings.
     */
    public Drawable build() {
        GradientDrawable normal = build(solidColor, strokeColor);
        Drawable background;
        if (useRipple) {
            // The ripple uses the pressed fill colour when one is set and a translucent black
            // otherwise, and it ignores pressedStrokeColor. Its content is the normal shape.
            background = new RippleDrawable(ColorStateList.valueOf(pressedSolidSet ? pressedSolidColor : 0x20000000), normal, null);
        } else if (pressedSolidSet) {
            StateListDrawable states = new StateListDrawable();
            // The pressed entry must come first, because StateListDrawable picks the first
            // matching entry and the empty set matches every state.
            states.addState(new int[]{android.R.attr.state_pressed}, build(pressedSolidColor, pressedStrokeColor));
            states.addState(new int[]{}, normal);
            background = states;
        } else {
            background = normal;
        }
        if (insetLeft != 0 || insetTop != 0 || insetRight != 0) {
            // The inset wraps the whole background, so the pressed states and the ripple are inset
            // too.
            background = new InsetDrawable(background, insetLeft, insetTop, insetRight, 0);
        }
        return background;
    }

    public void applyTo(View view) {
        view.setBackground(build());
        // The text colour changes only for TextView and its subclasses, such as Button.
        if (pressedTextSet && view instanceof TextView) {
            TextView textView = (TextView) view;
            // The default colour of the list built below is normalText, so applying again keeps
            // the same normal colour.
            int normalText = textView.getTextColors().getDefaultColor();
            textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{pressedTextColor, normalText}));
        }
    }

    public void apply(View view) {
        applyTo(view);
    }
}
