/*
 * A footer for the SmartRefreshLayout library that shows a status line and a circular progress bar
 * while the user pulls up to load more. The refresh layout drives it through onStateChanged, which
 * picks the text for each loading state. It also calls setNoMoreData, which hides the spinner,
 * shows the end-of-list text and freezes the footer until the flag is cleared. The other callbacks
 * are empty or return fixed values, so the footer draws nothing while moving and has no finish
 * animation of its own.
 */
package com.heytap.ocsp.client.common.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class CustomLoadFootLayout extends LinearLayout implements RefreshFooter {
    private TextView textView;
    private NearCircleProgressBar progressBar;
    /**
     * Starts false and is changed only through setNoMoreData.
     */
    private boolean noMoreData;

    public CustomLoadFootLayout(Context context) {
        super(context);
        initView();
    }

    public CustomLoadFootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomLoadFootLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from every constructor, so textView and progressBar are set before the refresh layout
     * can call back. Inflating with a null parent drops the root's XML layout params, and addView
     * then gives the view LinearLayout's default wrap-content params.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_load_foot, null);
        addView(view);
        textView = view.findViewById(R.id.textView);
        progressBar = view.findViewById(R.id.progressBar);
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
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    /**
     * The refresh layout treats the returned value as the length in milliseconds of the finish
     * animation; 0 lets it close the footer at once.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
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
        // While noMoreData is set, the end-of-list text and the hidden spinner stay as they are.
        // Only setNoMoreData(false) lets state changes update them again.
        if (noMoreData) {
            return;
        }
        // Shown on every state change because setNoMoreData(true) may have hidden it.
        progressBar.setVisibility(VISIBLE);
        // None and PullUpToLoad share the idle text; states not listed, such as LoadFinish, keep
        // whatever text is showing.
        switch (newState) {
            case None:
            case PullUpToLoad:
                textView.setText(R.string.string_09db);
                break;
            case Loading:
                textView.setText(R.string.string_09d7);
                break;
            case ReleaseToLoad:
                textView.setText(R.string.string_09dc);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the flag does not restore the spinner or text here; that happens on the next
     * onStateChanged. Returning true tells the refresh layout that the footer handles the
     * no-more-data state.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            progressBar.setVisibility(GONE);
            textView.setText(R.string.string_09da);
        }
        return true;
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

    /**
     * Text written through this view lasts only until the next state change rewrites it.
     */
    public TextView getTextView() {
        return textView;
    }

    /**
     * Order matters: setNoMoreData(true) writes its own end text first, and the given text
     * replaces it.
     */
    public void setNoMoreData(String text) {
        setNoMoreData(true);
        textView.setText(text);
    }
}
