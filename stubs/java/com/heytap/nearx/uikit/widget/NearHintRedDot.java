/*
 * Stand-in for the maker's UI kit red dot (com.heytap.nearx.uikit.widget.NearHintRedDot), which is not
 * served: a view sized and painted by the theme's red-dot painter (NearHintRedDotTheme1 to 4 of the kit's
 * tree, as the kit's Delegates picks it). pointMode 0 shows nothing, 1 a plain dot, 2 and 3 the point text
 * (3 in the navigation size).
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.internal.widget.Delegates;
import com.heytap.nearx.uikit.internal.widget.NearHintRedDotDelegate;

public class NearHintRedDot extends View {

    private final NearHintRedDotDelegate mDelegate;
    private final RectF mRect = new RectF();
    private int mPointMode;
    private String mPointText = "";

    public NearHintRedDot(Context context) {
        this(context, null);
    }

    public NearHintRedDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearHintRedDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDelegate = Delegates.createNearHintRedDotDelegateDelegate();
        mDelegate.initDelegate(context, attrs, R.styleable.NearHintRedDot, defStyleAttr, R.style.NearHintRedDotDefault);
    }

    public int getPointMode() {
        return mPointMode;
    }

    public void setPointMode(int pointMode) {
        mPointMode = pointMode;
        requestLayout();
        invalidate();
    }

    public void setPointText(String text) {
        mPointText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mDelegate.getViewWidth(mPointMode, mPointText),
                mDelegate.getViewHeight(mPointMode, mPointText));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mDelegate.drawRedPoint(canvas, mPointMode, mPointText, mRect);
    }
}
