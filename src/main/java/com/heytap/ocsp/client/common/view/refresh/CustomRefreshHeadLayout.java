/*
 * A header for the SmartRefreshLayout library that shows a single centered status line during
 * pull-to-refresh. The refresh layout calls onStateChanged on each transition, and the header
 * swaps the text for the idle, releasable and refreshing states. Every other callback is empty or
 * returns a fixed value, so the header has no drag or finish animation.
 */
package com.heytap.ocsp.client.common.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class CustomRefreshHeadLayout extends LinearLayout implements RefreshHeader {
    /**
     * Set once in initView; it is the only view the header updates.
     */
    private TextView textView;

    public CustomRefreshHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CustomRefreshHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRefreshHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The cast holds because addView without params gives the child LinearLayout.LayoutParams;
     * setting gravity on them after adding centers the inflated content within the header.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_refresh_head, null);
        addView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        textView = view.findViewById(R.id.textView);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /**
     * Returning 0 gives the finish step no animation time, so the header closes without pausing on
     * a result message.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content rather than stay behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share the idle text; any other state, such as RefreshFinish,
        // leaves the current text in place.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                textView.setText(R.string.string_09d8);
                break;
            case Refreshing:
                textView.setText(R.string.string_09d9);
                break;
            case ReleaseToRefresh:
                textView.setText(R.string.string_09dd);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
