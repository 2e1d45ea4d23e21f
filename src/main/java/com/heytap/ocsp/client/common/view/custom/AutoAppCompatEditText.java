/*
 * Gives an EditText a rounded, filled and stroked rectangle background, built by ShadowHelper from
 * XML attributes that are read once in the constructor. With autoResize set, each measure pass
 * resets the corner radius to half the offered height and reapplies the border, so the view keeps
 * rounded ends as its size changes.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.heytap.ocsp.client.R;

import shapehelper.ShadowHelper;

public class AutoAppCompatEditText extends AppCompatEditText {
    private Context context;
    private ShadowHelper shadowHelper;

    private boolean autoResize;
    private int measuredHeight;

    private int fillColor, strokeColor;
    private float cornerRadius;
    private int strokeWidth;

    public AutoAppCompatEditText(Context context) {
        this(context, null);
    }

    public AutoAppCompatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // readAttributes must run before initBorder, because initBorder copies the fields it sets
        // into the helper.
        readAttributes(attrs);
        initBorder();
    }

    private int dpToPx(Context context, float dp) {
        // Scales dp by the display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel; for example, 10 dp at density 2.75 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.AutoAppCompatEditText);
        // Values are read by index in the styleable array. A missing colour falls back to
        // 0x20000000 and a missing size falls back to 0.
        autoResize = typeArray.getBoolean(1, false);
        fillColor = typeArray.getColor(3, 0X20000000);
        cornerRadius = typeArray.getDimensionPixelSize(0, 0);
        strokeWidth = typeArray.getDimensionPixelSize(5, 0);
        strokeColor = typeArray.getColor(4, 0X20000000);
        typeArray.recycle();
    }

    private void initBorder() {
        shadowHelper = new ShadowHelper();
        shadowHelper.setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(cornerRadius)
                .setFillColor(fillColor)
                .setStrokeColor(strokeColor)
                .setStrokeWidth(strokeWidth)
                .apply(this);
    }

    /**
     * Changes only the helper's radius, and the view shows it once applyBorder runs; it returns
     * this so calls can be chained.
     */
    public AutoAppCompatEditText setCornerRadiusDp(float radius) {
        shadowHelper.setCornerRadius(dpToPx(context, radius));
        return this;
    }

    public void applyBorder() {
        shadowHelper.apply(this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is the size from the parent's spec, not getMeasuredHeight().
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (autoResize) {
            // Half the spec height is passed as dp, so dpToPx scales it again: a 96 px spec at
            // density 3 becomes 48 dp, then 144 px.
            setCornerRadiusDp(measuredHeight / 2f);
            applyBorder();
        }
    }
}
