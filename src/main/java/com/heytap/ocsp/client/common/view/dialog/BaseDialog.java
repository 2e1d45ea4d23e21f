/*
 * Base for the app's dialogs: each constructor inflates the subclass's layout and sets up the
 * window before the subclass constructor body runs. setupWindow calls the abstract hooks in a
 * fixed order: getLayoutId, createHolder, then window placement from getLocation, then
 * bindListeners. So subclasses can use their holder and the window field inside bindListeners.
 * Subclasses report outcomes through resultListener, and each call to dismiss() notifies
 * dismissListener when one is set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.DensityUtil;
import app.util.FeedbackHelper;
import app.util.NetworkUtil;
import com.heytap.ocsp.client.R;

public abstract class BaseDialog extends Dialog {
    public Context context;

    public ResultListener resultListener;
    public DismissListener dismissListener;
    protected Window window;
    protected WindowManager.LayoutParams layoutParams;

    /**
     * getLocation and the other hooks run here, before the subclass's own fields are initialized,
     * so they must not rely on state the subclass constructor sets.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupWindow(getLocation());
    }

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        setupWindow(getLocation());
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * The listener runs after super.dismiss. Dialog.cancel also ends in dismiss, so back press and
     * outside touch reach the listener too.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Does nothing when NetworkUtil reports no network. The isShowing check makes a second call on
     * an open dialog a no-op.
     */
    public void showSafely() {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissSafely() {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        dismiss();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    protected void setupWindow(LocationEnum location) {
        // Inflated with a null parent, so the root's own layout params are not applied and the
        // window's width and height settings below decide the size.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        // Must follow setContentView and come before bindListeners, because subclasses attach
        // click listeners through the holder built here.
        createHolder(view);
        window = getWindow();
        // Without a window, placement and bindListeners are both skipped, so no click listeners
        // get attached.
        if (window == null) {
            return;
        }
        // 根据位置设置窗口的 gravity
        window.setGravity(location.name().equals(LocationEnum.BOTTOM.name()) ?
                Gravity.BOTTOM : location.name().equals(LocationEnum.TOP.name()) ?
                Gravity.TOP : Gravity.CENTER);
        window.setBackgroundDrawable(context.getDrawable(R.color.transparent));
        layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置窗口宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置窗口高度
        // Gravity is picked by name: BOTTOM maps to Gravity.BOTTOM, TOP to Gravity.TOP, anything
        // else to CENTER. Example: ChannelDialog returns BOTTOM, so it is pinned to the bottom and
        // also gets zero horizontal margin. CENTER and TOP keep the existing margin.
        if (location.name().equals(LocationEnum.BOTTOM.name())) {
            layoutParams.horizontalMargin = 0;
        }
        window.setAttributes(layoutParams);
        // 设置窗口内的边距
        window.getDecorView().setPadding(DensityUtil.dpToPx(context, 24), DensityUtil.dpToPx(context, 24),
                DensityUtil.dpToPx(context, 24), DensityUtil.dpToPx(context, 24));
        // Runs last, after the 24 padding on every side, so a subclass can override that padding
        // here, as ChannelDialog does.
        bindListeners();
    }

    protected abstract void bindListeners();

    public abstract LocationEnum getLocation();

    public abstract void createHolder(View view);

    public abstract int getLayoutId();

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // When FeedbackHelper.isDuplicateCall() reports true, the down event is consumed here and
        // never reaches Dialog's default touch handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (FeedbackHelper.isDuplicateCall()) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Subclasses call onResult(true) after their confirm action.
     */
    public interface ResultListener {
        void onResult(boolean result);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Compared by name in setupWindow to choose the window gravity.
     */
    public enum LocationEnum {
        /**
         * 底部
         */
        BOTTOM,
        /**
         * 居中
         */
        CENTER,
        /**
         * 顶部
         */
        TOP;
    }
}
