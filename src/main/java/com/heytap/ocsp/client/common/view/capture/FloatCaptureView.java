/*
 * Floating overlay bar with a draggable icon and a panel of capture and recording controls, shown
 * in its own window. setContext must come before anything else: it stores the context and calls
 * applyShape, which styles the bar, builds the window params and views in initWindow and wires
 * them in setListeners. refreshLayout orders icon and panel by the screen half the bar sits on and
 * adds or updates the window; handleTouch drags it, taps collapse or expand it, and releases move
 * it to a side edge. startRecording and stopRecording drive a blinking status, a 30-minute
 * countdown and the OperationListener.
 */
package com.heytap.ocsp.client.common.view.capture;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.DateUtil;
import app.util.DensityUtils;
import app.util.OcspLog;
import app.util.TickCountdown;
import app.util.ToastUtil;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.LogKitDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

/**
 * 浮窗
 */
public class FloatCaptureView extends ShapeLinearLayout {

    /**
     * Set only by setContext; the window service, the launch intent and the foreground check use
     * it, while inflation and strings use getContext().
     */
    private Context context;

    /**
     * 是否被添加到了WindowManager
     */
    private boolean attached;
    /**
     * 展开状态
     */
    private boolean expanded = true;

    private ValueAnimator slideAnimator;

    /**
     * downX and downY hold the last raw touch point and advance on every move, so deltaX and
     * deltaY are per-event steps rather than totals since the press.
     */
    private float downX, downY;
    private float rawX, rawY;
    /**
     * Wall-clock time of the last ACTION_DOWN; an ACTION_UP less than 200 ms later counts as a
     * tap.
     */
    private long pressTime;
    private float deltaX, deltaY;

    private View contentView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    /**
     * Display width in pixels, reread by refreshLayout; windowParams.x is an offset from the
     * screen centre, so half this width is the reach to either side.
     */
    private int screenWidth;

    private AppCompatImageView iconView;
    private LinearLayout recordLayout;
    private LinearLayout captureLayout;
    private LinearLayout pauseLayout;
    private LinearLayout settingsLayout;
    private LinearLayout closeLayout;
    private RelativeLayout statusLayout;
    private LinearLayout startLayout;
    private LinearLayout stopLayout;
    private TextView timeText;
    private TickCountdown countDownTimer;

    private OperationListener listener;
    private boolean recording;
    /**
     * 刚打开的时候初始化位置
     */
    private boolean firstPlacement = true;

    /**
     * Left and top of the bar on screen, refreshed on release in handleTouch and in refreshLayout;
     * slideToEdge and placeAtEdge reuse the last stored value to pick a side.
     */
    private final int[] location = new int[2];
    /**
     * Captured once, on the first slide frame or refreshLayout pass that finds leftBound still 0,
     * and read only by the debug log in refreshLayout.
     */
    private int leftBound;
    private int rightBound;
    private ValueAnimator alphaAnimator;

    public FloatCaptureView(Context context) {
        this(context, null);
    }

    public FloatCaptureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatCaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initWindow() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        screenWidth = windowManager.getDefaultDisplay().getWidth();

        windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //　设置LayoutParams(全局变量）相关参数
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        //窗口行为
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 像素格式
        windowParams.format = PixelFormat.RGBA_8888;
        // 悬浮窗类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 an overlay above other apps must use TYPE_APPLICATION_OVERLAY; older
            // releases use TYPE_PHONE.
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        windowParams.setTitle("com.coloros.screenrecorder.FloatView");

        // 未设置gravity，x、y以屏幕中心为原点

        iconView = new AppCompatImageView(getContext());
        iconView.setImageResource(R.drawable.icon_video_camera_record_running);
        // Padding is in raw pixels, while the size set below is 50 dp converted to pixels for the
        // current density.
        iconView.setPadding(10, 10, 10, 10);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtils.dip2px(getContext(), 50.0F);
        layoutParams.height = DensityUtils.dip2px(getContext(), 50.0F);
        iconView.setLayoutParams(layoutParams);

        // Inflated without a parent, so the root's layout_ attributes are not applied;
        // refreshLayout adds the panel to this bar beside the icon.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_float_capture, null);
        recordLayout = contentView.findViewById(R.id.recordLayout);
        captureLayout = contentView.findViewById(R.id.captuerLayout);
        pauseLayout = contentView.findViewById(R.id.pauseLayout);
        settingsLayout = contentView.findViewById(R.id.settingsLayout);
        closeLayout = contentView.findViewById(R.id.closeLayout);
        statusLayout = contentView.findViewById(R.id.statusLayout);
        startLayout = contentView.findViewById(R.id.startLayout);
        stopLayout = contentView.findViewById(R.id.stopLayout);
        timeText = contentView.findViewById(R.id.timeText);
    }

    /**
     * Targets and actions pair as the lambdas show: recordLayout opens the log dialog,
     * captureLayout calls listener.onSettings, statusLayout toggles recording, pauseLayout calls
     * listener.onPause, settingsLayout closes the bar and closeLayout calls listener.onSave.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        iconView.setOnTouchListener((v, event) -> handleTouch(v, event));
        recordLayout.setOnClickListener(v -> onSettingsClick(v));
        captureLayout.setOnClickListener(v -> onPauseClick(v));
        statusLayout.setOnClickListener(v -> onRecordClick(v));
        pauseLayout.setOnClickListener(v -> onResumeClick(v));
        settingsLayout.setOnClickListener(v -> onCloseClick(v));
        closeLayout.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Returns true for every action, so the icon receives the whole gesture.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();

                deltaX = rawX - downX;
                deltaY = rawY - downY;
                // Moving the anchor to this event keeps each delta incremental; without it the bar
                // would run ahead of the finger.
                downX = rawX;
                downY = rawY;
                // x is clamped to plus or minus screenWidth/2: with width 1080, x 500 and delta
                // 100 give 600, stored as 540; x -530 and delta -20 give -550, stored as -540.
                windowParams.x = (int) (windowParams.x + deltaX);
                if (windowParams.x >= 0) {
                    windowParams.x = Math.min(windowParams.x, screenWidth / 2);
                } else {
                    windowParams.x = Math.max(windowParams.x, -(screenWidth / 2));
                }
                // y is not clamped; the compound assignment truncates the float sum back to int.
                windowParams.y += deltaY;
                windowManager.updateViewLayout(this, windowParams);
                break;
            case MotionEvent.ACTION_UP:
                rawX = event.getRawX();
                rawY = event.getRawY();

                // 贴左右边的逻辑
                this.getLocationOnScreen(location);
                OcspLog.logDebug("leave screen time " + (System.currentTimeMillis() - pressTime) + "    layoutParams.x=" + windowParams.x);
                // A press under 200 ms is a tap: an expanded bar collapses to the icon, hides the
                // panel and jumps to the edge, skipping the slide below; a collapsed bar expands
                // and then slides.
                if (System.currentTimeMillis() - pressTime < 200) {
                    if (this.expanded) {
                        OcspLog.logDebug("leave screen time slidingSideImmediately");
                        // 搓在边上 然后根据左右判断滑到左侧还是右侧
                        expanded = false;
                        updateAppearance();
                        contentView.setVisibility(GONE);
                        placeAtEdge();
                        return true;
                    } else {
                        expanded = true;
                        updateAppearance();
                        contentView.setVisibility(VISIBLE);
                    }
                } else {
                    // A longer press was a drag: the expanded state stays, and refreshLayout
                    // reorders the children for the side the bar now sits on and posts its own
                    // slide.
                    updateAppearance();
                    // 正常闭合时候
                    refreshLayout();
                }

                // Posted so the slide starts after this event is handled; on the drag path this is
                // a second post that restarts the same animator.
                new Handler().post(() -> slideToEdge());
                break;
        }
        return true;
    }

    /**
     * Refused while recording. Otherwise shows the log kit dialog on the top activity and, when
     * the app is in the background, also starts the app's launch intent.
     */
    private void onSettingsClick(View view) {
        if (recording) {
            ToastUtil.showShortToast(getContext().getString(R.string.common_in_recording));
            return;
        }

        // 设置
        LogKitDialog dialog = new LogKitDialog(ActivityStack.getInstance().currentActivity());
        dialog.showSafely();
        if (!ActivityNavigator.isAppInForeground(ActivityStack.getInstance().currentActivity())) {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        }
    }

    /**
     * Refused while recording; otherwise forwards to listener.onSettings if a listener is set.
     */
    private void onPauseClick(View view) {
        if (recording) {
            ToastUtil.showShortToast(getContext().getString(R.string.common_in_recording));
            return;
        }

        if (listener != null) {
            // 截屏
            listener.onSettings();
        }
    }

    private void onRecordClick(View view) {
        // On Android 10 and lower, starting a recording is refused unless the app is in the
        // foreground; stopping passes this check because recording is already true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && !recording && !ActivityNavigator.isAppInForeground(context)) {
            // 安卓10及以下版本时，需要在app内部点击按钮开启视频录制
            ToastUtil.showShortToast(getContext().getString(R.string.common_switch_to_app));
            return;
        }

        // The listener can veto either direction through canToggle, given the current state; with
        // no listener the toggle goes ahead.
        if (listener != null && !listener.canToggle(recording)) {
            return;
        }

        if (!recording) {
            ToastUtil.showShortToast(getContext().getString(R.string.common_define_for_30s));
            startRecording();
        } else {
            ToastUtil.showShortToast(getContext().getString(R.string.common_click_again_capture));
            stopRecording();
        }
    }

    /**
     * Refused while recording; otherwise forwards to listener.onPause.
     */
    private void onResumeClick(View view) {
        if (recording) {
            ToastUtil.showShortToast(getContext().getString(R.string.common_in_recording));
            return;
        }

        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * dismiss runs first, so the window is already removed and the timers stopped when
     * listener.close is called.
     */
    private void onCloseClick(View view) {
        if (recording) {
            ToastUtil.showShortToast(getContext().getString(R.string.common_in_recording));
            return;
        }

        dismiss();
        if (listener != null) {
            listener.close();
        }
    }

    private void onSaveClick(View view) {
        if (recording) {
            ToastUtil.showShortToast(getContext().getString(R.string.common_in_recording));
            return;
        }

        if (listener != null) {
            listener.onSave();
        }
    }

    /**
     * Each frame writes the animated x into the window params and pushes it to the window manager,
     * moving the whole overlay.
     */
    private void onSlideUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        windowParams.x = (int) value;
        windowManager.updateViewLayout(this, windowParams);

        // Fills the bounds here as well when this frame finds leftBound still 0.
        if (leftBound == 0) {
            leftBound = getWidth();
            rightBound = getWidth() - contentView.getWidth();
        }
    }

    private void onAlphaUpdate(ValueAnimator animator) {
        statusLayout.setAlpha((float) animator.getAnimatedValue());
    }

    /**
     * Rebuilds the child order for the current side and attaches or updates the window. The side
     * test compares the left gap with the right gap: screen 1080, bar 200 wide and left 500 give a
     * right gap of 380, so the bar counts as right and the panel goes before the icon, putting the
     * icon at the outer edge; left 300 gives 580, so it counts as left. The first placement always
     * counts as right.
     */
    private void refreshLayout() {
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        // Children are removed first because a view can have only one parent, and addView below
        // would throw for a child still attached.
        removeAllViews();

        this.getLocationOnScreen(location);
        OcspLog.logDebug("refreshLayout " + location[0] + "  " + (screenWidth - location[0] - getWidth()));
        if (location[0] >= screenWidth - location[0] - getWidth() || firstPlacement) {
            // 靠近右侧
            addView(contentView);
            addView(iconView);
        } else {
            // 左侧
            addView(iconView);
            addView(contentView);
        }
        // A view can be added to the window manager only once; later calls just push the new
        // params.
        if (!attached) {
            windowManager.addView(this, windowParams);
            attached = true;
        } else {
            windowManager.updateViewLayout(this, windowParams);
        }
        new Handler().post(() -> slideToEdge());

        if (leftBound == 0) {
            leftBound = getWidth();
            rightBound = getWidth() - contentView.getWidth();
        }
        OcspLog.logDebug("refreshLayout " + location[0] + "  " + (screenWidth - location[0] - getWidth()) + "   " + leftBound + "   " + rightBound);
    }

    /**
     * Expanded bars get the gray fill and collapsed ones the surface color; the bottom-left radius
     * becomes 50, double the 25 set in applyShape.
     */
    private void updateAppearance() {
        // 根据展开状态切换背景色
        if (expanded) {
            setSolidColor(getContext().getColor(R.color.color_bac_gray));
        } else {
            setSolidColor(getContext().getColor(R.color.design_default_color_surface));
        }
        setBottomLeftRadius(50.0F);
        refreshShape();
    }

    /**
     * Stops the animators and the countdown before removing the window; running animators are
     * dropped and recreated on next use, idle ones are kept. A bar that is not attached is left in
     * place, so a second call removes nothing.
     */
    public void dismiss() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
            slideAnimator = null;
        }

        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (!attached) {
            return;
        }
        windowManager.removeViewImmediate(this);
        attached = false;
    }

    /**
     * Hides the bar and shows it again 1000 ms later through a handler on the calling thread's
     * looper; the window stays attached meanwhile.
     */
    public void hideTemporarily() {
        setVisibility(GONE);
        new Handler().postDelayed(() -> show(), 1000);
    }

    /**
     * Detaches the window if attached, then refreshLayout re-adds it with a fresh screen width and
     * side choice.
     */
    public void rebuildWindow() {
        if (attached) {
            windowManager.removeViewImmediate(this);
            attached = false;
        }
        refreshLayout();
    }

    /**
     * Performs the same steps as rebuildWindow.
     */
    public void recreateWindow() {
        if (attached) {
            windowManager.removeViewImmediate(this);
            attached = false;
        }
        refreshLayout();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * The animator is created once and reused, 200 ms with deceleration. Targets centre the bar so
     * its outer edge meets the screen edge: screen 1080 and bar 200 give x 440 on the right and
     * -440 on the left. The side comes from the last stored location, and firstPlacement is
     * cleared here, so the first slide always goes right.
     */
    public void slideToEdge() {
        if (slideAnimator == null) {
            slideAnimator = new ValueAnimator();
            slideAnimator.setInterpolator(new DecelerateInterpolator());
            slideAnimator.setDuration(200);
            slideAnimator.addUpdateListener(animator -> onSlideUpdate(animator));
        }

        if (location[0] >= screenWidth - location[0] - getWidth() || firstPlacement) {
            firstPlacement = false;
            slideAnimator.setFloatValues(windowParams.x, (screenWidth / 2.0f - this.getWidth() / 2.0f));
        } else {
            slideAnimator.setFloatValues(windowParams.x, -(screenWidth / 2.0f) + (this.getWidth() / 2.0f));
        }
        slideAnimator.start();
    }

    /**
     * Sets x to exactly plus or minus screenWidth/2, 540 for a 1080 screen, with no animation,
     * then removes and re-adds the window so it takes the new params.
     */
    public void placeAtEdge() {
        if (location[0] >= screenWidth - location[0] - getWidth() || firstPlacement) {
            windowParams.x = (int) (screenWidth / 2.0f);
        } else {
            windowParams.x = (int) -(screenWidth / 2.0f);
        }
        windowManager.removeView(this);
        windowManager.addView(this, windowParams);
    }

    /**
     * Swaps the start control for the stop control, starts a blink of the status between alpha 1.0
     * and 0.3 that reverses every second until cancelled, and starts a 30-minute countdown with 1
     * s ticks.
     */
    public void startRecording() {
        recording = true;
        stopLayout.setVisibility(VISIBLE);
        startLayout.setVisibility(GONE);
        if (alphaAnimator == null) {
            alphaAnimator = new ValueAnimator();
            alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnimator.setFloatValues(1.0f, 0.3f);
            alphaAnimator.setDuration(1000);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnimator.addUpdateListener(animator -> onAlphaUpdate(animator));
        }

        alphaAnimator.start();

        // 录制计时，总时长30分钟
        if (countDownTimer == null) {
            countDownTimer = new TickCountdown(1800000L, 1000L, new TickCountdown.TickListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    // Shows elapsed time as total minus remaining, so 1,770,000 ms left gives
                    // 30,000 ms elapsed, followed by a fixed second line of text.
                    timeText.setText(DateUtil.formatMinutesSeconds(1800000L - millisUntilFinished) + "\n\u6b63\u5728\u5f55\u5236");
                }

                @Override
                public void onFinish(boolean isFinished) {
                    if (isFinished) {
                        countDownTimer.cancel();
                    }
                }
            });
        } else {
            // An existing timer is cancelled and started again, so each recording counts from
            // zero.
            countDownTimer.cancel();
        }
        countDownTimer.start();
        iconView.setImageResource(R.drawable.icon_video_camera_record_start);

        long uptimeMillis = SystemClock.uptimeMillis();
        // The synthetic down and up reach handleTouch back to back, well inside 200 ms, so they
        // count as a tap: an expanded bar collapses to the edge and a collapsed one expands.
        iconView.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis,
                MotionEvent.ACTION_DOWN, iconView.getPivotX(), iconView.getPivotY(), 0));
        iconView.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis,
                MotionEvent.ACTION_UP, iconView.getPivotX(), iconView.getPivotY(), 0));
    }

    /**
     * Resets the controls and icon, and puts the status alpha back to 1.0 because cancelling the
     * blink leaves it at the last animated value; the listener hears onStop last.
     */
    public void stopRecording() {
        recording = false;
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startLayout.setVisibility(VISIBLE);
        stopLayout.setVisibility(GONE);
        statusLayout.setAlpha(1.0f);
        iconView.setImageResource(R.drawable.icon_video_camera_record_running);

        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Called from setContext; sets the horizontal bar look, then creates the window params and
     * views and attaches the listeners, so each call builds a new set of views.
     */
    public void applyShape() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        setSolidColor(getContext().getColor(R.color.color_bac_gray));
        setBottomLeftRadius(25.0F);
        refreshShape();
        setPadding(10, 5, 10, 5);
        initWindow();
        setListeners();
    }

    public void setContext(Context c) {
        this.context = c;
        applyShape();
    }

    /**
     * Mode 0 shows the capture control and hides the recording status; any other value does the
     * reverse.
     */
    public void setFloatCaptureOrRecord(int mode) {
        if (0 == mode) {
            captureLayout.setVisibility(VISIBLE);
            statusLayout.setVisibility(GONE);
        } else {
            captureLayout.setVisibility(GONE);
            statusLayout.setVisibility(VISIBLE);
        }
    }

    public interface OperationListener {
        void onPause();

        void onStop();

        /**
         * Receives the current recording state; returning false leaves it unchanged and skips the
         * toast.
         */
        boolean canToggle(boolean isRecording);

        void close();

        void onSettings();

        void onSave();
    }

    /**
     * May be null; every call site checks for it first.
     */
    public void setOnItemClickListener(OperationListener listener) {
        this.listener = listener;
    }
}
