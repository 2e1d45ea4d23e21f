/*
 * Drives a microphone button built from three groups of child image views (entrance rings;
 * recording rings with a radar view; recognizing masks with a loading view) through entrance,
 * idle, recording, recognizing and exit animations. Attaching to a window plays the entrance.
 * After that, onStateChanged maps each new service state to one start method, and startExitAnim
 * plays the exit and reports its end to the listener given to setExitAnimListener. Every start
 * method except startRecognizeAnim sets its boolean flag at once and posts the view work, so a
 * second call made before the post runs is rejected by that flag. Record and recognize requests
 * that arrive while the entrance set runs are parked in mWaitEntranceAnimFinished and replayed
 * when that set ends. Clicks are debounced and turned into hold and release calls on the accepter
 * given to setAccepter.
 */
package com.coloros.speechassist.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Child views are fetched by id in onFinishInflate, and the visibility helpers and start methods
 * use those fields without null checks, so the inflated layout must contain every id looked up
 * there.
 */
public class MicrophoneAnimationView extends RelativeLayout implements
        SpeechAccepterManagement.SpeechAcceptAdapter ,ISpeechServiceListener{

    private static final String TAG = "MicrophoneAnimationView";

    //记录点击时间，防止快速点击
    private long mLastClickTime;
    /**
     * Minimum gap in milliseconds between accepted clicks. startOrStopRecord measures it from the
     * last accepted click, not from the last click.
     */
    private static final int CLICK_DELAY = 500;
    /**
     * Passed to accept() on each release and cleared right after, so its value covers at most one
     * release.
     */
    private boolean mIsMediaButtonPressed;

    /**
     * The three idle steps run one after another: 150 + 230 + 400 = 780 ms in total.
     */
    private static final int IDLE_FADE_DURATION = 150;
    private static final int IDLE_ANIM_MAGNIFY_DURATION = 230;
    private static final int IDLE_ANIM_SHRINK_DURATION = 400;

    /**
     * Inner ring scale during idle goes from 1.0 up to 1.2 and back to 1.0, so idle ends at the
     * size it started from.
     */
    private static final float IDLE_ENTRANCE_INNER_SCALE_START = 1.0f;
    private static final float IDLE_ENTRANCE_INNER_SCALE_MIDDLE = 1.2f;
    private static final float IDLE_ENTRANCE_INNER_SCALE_END = 1.0f;

    /**
     * The 150 ms start step also serves as the start delay of the looping record animators, so
     * each loop begins as the one-shot shrink ends.
     */
    private static final int RECORD_START_ANIM_DURATION = 150;
    private static final int RECORD_GOING_ANIM_DURATION = 200;

    /**
     * Entrance rings start staggered: outer at 0 ms, inner at 60 ms, center at 170 ms. Each grows
     * from 0 to 1 over 300 ms, so the set finishes at 470 ms.
     */
    private static final long ENTRANCE_ANIM_INNER_DELAY = 60;
    private static final long ENTRANCE_ANIM_CENTER_DELAY = 170;
    private static final int ENTRANCE_ANIM_DURATION = 300;
    private static final float ENTRANCE_ANIM_SCALE_START = 0;
    private static final float ENTRANCE_ANIM_SCALE_END = 1;
    private static final int RECOGNIZE_ANIM_DURATION = 200;

    private static final long EXIT_ANIM_OUTER_DELAY = 170; // 外圈退场动画延时
    private static final long EXIT_ANIM_INNER_DELAY = 60; // 内圈退场动画延时
    /**
     * Exit reverses the entrance stagger: center shrinks at 0 ms, inner at 60 ms, outer at 170 ms,
     * each from 1 to 0 over 300 ms, all done at 470 ms.
     */
    private static final int EXIT_ANIM_DURATION = 300;
    private static final float EXIT_ANIM_SCALE_START = 1;
    private static final float EXIT_ANIM_SCALE_END = 0;


    /**
     * Loop ranges while recording: the outer ring swings between 0.92 and 1.06, and the inner ring
     * and center swing between 0.8 and 0.9. The start step shrinks from 1 to each loop's start
     * value, so the loop joins without a jump.
     */
    private static final float RECORD_GOING_RECORD_OUTER_SCALE_START = 0.92f;
    private static final float RECORD_GOING_RECORD_OUTER_SCALE_END = 1.06f;
    private static final float RECORD_GOING_RECORD_INNER_SCALE_START = 0.8f;
    private static final float RECORD_GOING_RECORD_INNER_SCALE_END = 0.9f;
    private static final float RECORD_ENTRANCE_RECORD_SCALE_START = 1f;

    /**
     * Entrance rings, also reused by idle, exit and recognize; null until onFinishInflate.
     */
    private ImageView mEntranceOuterCircleView;
    private ImageView mEntranceInnerCircleView;
    private ImageView mEntranceCenterCircleView;

    private BreenoLoadingView mMovingImageView;

    private ImageView mRecordOuterCircleView;
    private ImageView mRecordInnerCircleView;
    private ImageView mRecordCenterCircleView;

    private ImageView mRecognizeCenterMaskView;
    private ImageView mRecognizeMaskView;

    /**
     * Started by the recording animation and stopped by cancelAllAnim.
     */
    private RecordRadarView mRecordRadarView;

    /**
     * Shared curve built in init from points one and two and used by entrance, exit, idle and
     * recognize. Recording builds its own curve from points one and three.
     */
    private BezierInterpolator mBezierInterpolator;
    private ValueAnimator mRecognizeAnim;
    /**
     * Control points handed to BezierInterpolator; point three takes the place of point two only
     * for the recording set.
     */
    private PointF mBezierPointOne = new PointF(0.3f, 0f);
    private PointF mBezierPointTwo = new PointF(0.1f, 1f);
    private PointF mBezierPointThree = new PointF(0.7f, 1f);

    /**
     * Starts at STATE_IDLE, so a first idle onStateChanged is treated as a repeat and ignored.
     */
    private volatile int mCurrentState = SpeechAccepterManagement.SpeechAccepter.STATE_IDLE;
    /**
     * 入场动画
     */
    private AnimatorSet mEntranceAnimatorSet = new AnimatorSet();
    /**
     * 退场动画
     */
    private AnimatorSet mExitAnimatorSet = new AnimatorSet();
    /**
     * 空闲动画
     */
    private AnimatorSet mIdleAnimSet;

    /**
     * 录音中循环动画
     */
    private AnimatorSet mStartRecordingAnimSet;
    /**
     * Target of hold, release and accept. Clicks and onRelease call it without a null check, so
     * setAccepter must run first.
     */
    private SpeechAccepterManagement.SpeechAccepter mSpeechAccepter;
    /**
     * One guard flag per animation, set synchronously before the posted work runs so a repeat call
     * is rejected at once. Each start method clears the flags of the other animations.
     */
    private boolean mIdleAnimState;
    private boolean mRecordingAnimState;
    private boolean mEntranceAnimState;
    /**
     * Once startExitAnim sets this, nothing in this class clears it, so exit plays at most once
     * per instance and later idle runnables return early.
     */
    private volatile boolean mExitAnimState;
    /**
     * The exit end callback calls this without a null check, so it must be set before an exit
     * ends.
     */
    private ExitAnimListener mExitAnimListener;

    /**
     * Raised when record, idle or recognize is requested while the entrance set runs. Cleared when
     * a parked record or recognize request is replayed, or when startRecordingAnim gets past its
     * entrance check.
     */
    private volatile boolean mWaitEntranceAnimFinished;

    /**
     * Last inner ring scale written by the recording loop, within its 0.8 to 0.9 range. It stays 1
     * if no recording loop has run, and startRecognizeAnim starts its mask from it.
     */
    private volatile float mRecordRatio = 1f;
    private volatile boolean mEmotionAnimState;

    public MicrophoneAnimationView(Context context) {
        this(context, null);
    }

    public MicrophoneAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here. init runs before inflation, so only the interpolator is ready
     * at this point.
     */
    public MicrophoneAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LogUtils.d(TAG, "init ");
        mBezierInterpolator = new BezierInterpolator(mBezierPointOne, mBezierPointTwo);
    }

    /**
     * Stops only the recording and idle sets and clears their flags. Entrance, exit and the radar
     * are left to cancelAllAnim, which runs on detach. It reads the outer ring's visibility, so it
     * must be called after inflation.
     */
    public void destroy() {
        LogUtils.d(TAG, "mEntranceOuterCircleView.visible=" + (mEntranceOuterCircleView.getVisibility() == VISIBLE));
        mRecordingAnimState = false;
        cancelRecordingAnim();
        cancelIdleAnim();
        mIdleAnimState = false;
    }

    /**
     * Resolves each child view once inflation completes. All visibility helpers and animations
     * depend on these lookups.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LogUtils.d(TAG, "onFinishInflate ");
        mEntranceOuterCircleView = findViewById(R.id.entrance_outer_circle_view);
        mEntranceInnerCircleView = findViewById(R.id.entrance_inner_circle_view);
        mEntranceCenterCircleView = findViewById(R.id.entrance_center_circle_view);

        mRecordOuterCircleView = findViewById(R.id.record_outer_circle_view);
        mRecordInnerCircleView = findViewById(R.id.record_inner_circle_view);
        mRecordRadarView = findViewById(R.id.record_radar_view);
        mRecordCenterCircleView = findViewById(R.id.record_center_circle_view);

        mRecognizeMaskView = findViewById(R.id.recognize_inner_mask_view);
        mRecognizeCenterMaskView = findViewById(R.id.recognize_center_mask_view);

        mMovingImageView = findViewById(R.id.recognize_gradual_change_view);
    }

    /**
     * Each attach plays the entrance again, unless mEntranceAnimState is still set from an earlier
     * entrance that no other start method has cleared.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.d(TAG, "onAttachedToWindow ");
        startEntranceAnim();
    }

    /**
     * Cancels every set on detach so no animator keeps updating views that are leaving the window;
     * the radar is released first.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mRecordRadarView != null) {
            LogUtils.d(TAG, "onDetachedFromWindow ");
            mRecordRadarView.release();
        }
        cancelAllAnim();
        super.onDetachedFromWindow();
    }

    /**
     * Visibility helpers for the three view groups. Each switches every member of its group
     * together, and callers change single views afterwards where one must differ.
     */
    private void setRecordViewVisible(int visible) {
        LogUtils.d(TAG, "setRecordViewVisible ");
        mRecordOuterCircleView.setVisibility(visible);
        mRecordInnerCircleView.setVisibility(visible);
        mRecordCenterCircleView.setVisibility(visible);
        mRecordRadarView.setVisibility(visible);
    }

    private void setEntranceViewVisible(int visible) {
        LogUtils.d(TAG, "setEntranceViewVisible ");
        mEntranceOuterCircleView.setVisibility(visible);
        mEntranceInnerCircleView.setVisibility(visible);
        mEntranceCenterCircleView.setVisibility(visible);
    }

    private void setRecognizeViewVisible(int visible) {
        LogUtils.d(TAG, "setRecognizeViewVisible ");
        mRecognizeMaskView.setVisibility(visible);
        mRecognizeCenterMaskView.setVisibility(visible);
        mMovingImageView.setVisibility(visible);
    }


    //绘制初始化动画入场
    @SuppressLint("NewApi")
    private void startEntranceAnim() {
        // Plays the entrance: the outer, inner and center rings grow from 0 to full size,
        // staggered, while the record and recognize groups are hidden.
        LogUtils.d(TAG, "startEntranceAnim");

        // Returns while a previous entrance still holds the flag. Idle, exit, recording and
        // recognize clear it.
        if (mEntranceAnimState) {
            return;
        }
        LogUtils.d(TAG, "startEntranceAnim mEntranceAnimState =false");
        mRecordingAnimState = false;
        //需要结束idle动画，准备开始入场动画
        cancelAllAnim();
        // The outer ring's update listener checks this flag, so an idle start made later stops the
        // entrance from driving the outer scale.
        mIdleAnimState = false;
        mEntranceAnimState = true;
        // View work is posted to the view's message queue. The flags above are already set, so a
        // second call made before this runs stops at the guard.
        post(new Runnable() {
            @Override
            public void run() {
                setRecordViewVisible(GONE);
                setRecognizeViewVisible(GONE);

                // Each ring starts at scale 0 and is made visible only when its own animator
                // reports start, so it grows out of nothing.
                ValueAnimator outerAnim = ValueAnimator.ofFloat(ENTRANCE_ANIM_SCALE_START, ENTRANCE_ANIM_SCALE_END);
                outerAnim.setDuration(ENTRANCE_ANIM_DURATION);
                outerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        // Once idle has taken over, the outer ring keeps the scale it has reached
                        // instead of finishing its growth.
                        if (mIdleAnimState) {
                            return;
                        }
                        mEntranceOuterCircleView.setScaleX(scale);
                        mEntranceOuterCircleView.setScaleY(scale);
                    }
                });
                outerAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        LogUtils.d(TAG, "startEntranceAnim outerAnim.AnimatorEndListener.onAnimationStart");
                        mEntranceOuterCircleView.setVisibility(VISIBLE);
                    }
                });

                ValueAnimator innerAnim = ValueAnimator.ofFloat(ENTRANCE_ANIM_SCALE_START, ENTRANCE_ANIM_SCALE_END);
                // The inner ring starts 60 ms after the outer ring, and the center 170 ms after.
                // Both last the same 300 ms.
                innerAnim.setDuration(ENTRANCE_ANIM_DURATION).setStartDelay(ENTRANCE_ANIM_INNER_DELAY);
                innerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        mEntranceInnerCircleView.setScaleX(scale);
                        mEntranceInnerCircleView.setScaleY(scale);
                    }
                });
                innerAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mEntranceInnerCircleView.setVisibility(VISIBLE);
                    }
                });

                ValueAnimator centerAnim = ValueAnimator.ofFloat(ENTRANCE_ANIM_SCALE_START, ENTRANCE_ANIM_SCALE_END);
                centerAnim.setDuration(ENTRANCE_ANIM_DURATION).setStartDelay(ENTRANCE_ANIM_CENTER_DELAY);
                centerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        mEntranceCenterCircleView.setScaleX(scale);
                        mEntranceCenterCircleView.setScaleY(scale);
                    }
                });
                centerAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mEntranceCenterCircleView.setVisibility(VISIBLE);
                    }
                });

                // All three animators start together and their own start delays create the
                // stagger. setInterpolator on a set applies the shared curve to each child.
                mEntranceAnimatorSet.play(outerAnim).with(innerAnim).with(centerAnim);
                mEntranceAnimatorSet.setInterpolator(mBezierInterpolator);
                // AnimatorSet.cancel() also delivers onAnimationEnd to a started set, so this
                // listener runs when cancelAllAnim stops a running entrance, not only at its
                // natural end.
                mEntranceAnimatorSet.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LogUtils.d(TAG, "startEntranceAnim, end. mWaitEntranceAnimFinished = " + mWaitEntranceAnimFinished);
                        // Replays a request that arrived while the entrance set was running, using
                        // the state as it is now. Only record and recognize are replayed here. For any
                        // other state the flag stays set and nothing starts.
                        if (mWaitEntranceAnimFinished && mCurrentState == SpeechAccepterManagement.SpeechAccepter.STATE_RECORD) {
                            mWaitEntranceAnimFinished = false;
                            startRecordingAnim();
                        }
                        if (mWaitEntranceAnimFinished && mCurrentState == SpeechAccepterManagement.SpeechAccepter.STATE_RECOGNIZE) {
                            mWaitEntranceAnimFinished = false;
                            startRecognizeAnim();
                        }
                    }
                });
                mEntranceAnimatorSet.start();
            }
        });
    }


    /**
     * 启动退场动画
     */
    @SuppressLint("NewApi")
    public void startExitAnim() {
        // Plays the exit: the entrance rings shrink to 0 in reverse stagger, then
        // mExitAnimListener is told. Returns at once after the first call.
        LogUtils.d(TAG, "startExitAnim");
        if (mExitAnimState) {
            return;
        }
        LogUtils.d(TAG, "startExitAnim mExitAnimState =false");
        // Flags are cleared and cancelAllAnim runs before posting. A pending idle runnable then
        // sees mExitAnimState and returns instead of restarting idle.
        mRecordingAnimState = false;
        mIdleAnimState = false;
        mEntranceAnimState = false;
        mExitAnimState = true;
        cancelAllAnim();
        post(new Runnable() {
            @Override
            public void run() {
                setRecordViewVisible(GONE);
                setRecognizeViewVisible(GONE);

                // Entrance rings are made visible here because recording or recognizing may have
                // hidden them.
                setEntranceViewVisible(VISIBLE);

                ValueAnimator outerAnim = ValueAnimator.ofFloat(EXIT_ANIM_SCALE_START, EXIT_ANIM_SCALE_END);
                outerAnim.setDuration(EXIT_ANIM_DURATION).setStartDelay(EXIT_ANIM_OUTER_DELAY);
                outerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        mEntranceOuterCircleView.setScaleX(scale);
                        mEntranceOuterCircleView.setScaleY(scale);
                    }
                });
                outerAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        LogUtils.d(TAG, "startExitAnim outerAnim.AnimatorEndListener.onAnimationStart");
                        mEntranceOuterCircleView.setVisibility(VISIBLE);
                    }
                });

                ValueAnimator innerAnim = ValueAnimator.ofFloat(EXIT_ANIM_SCALE_START, EXIT_ANIM_SCALE_END);
                innerAnim.setDuration(EXIT_ANIM_DURATION).setStartDelay(EXIT_ANIM_INNER_DELAY);
                innerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        mEntranceInnerCircleView.setScaleX(scale);
                        mEntranceInnerCircleView.setScaleY(scale);
                    }
                });
                innerAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mEntranceInnerCircleView.setVisibility(VISIBLE);
                    }
                });


                ValueAnimator centerAnim = ValueAnimator.ofFloat(EXIT_ANIM_SCALE_START, EXIT_ANIM_SCALE_END);
                // The center has no start delay, so it shrinks first.
                centerAnim.setDuration(EXIT_ANIM_DURATION);
                centerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        mEntranceCenterCircleView.setScaleX(scale);
                        mEntranceCenterCircleView.setScaleY(scale);
                    }
                });
                centerAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mEntranceCenterCircleView.setVisibility(VISIBLE);
                    }
                });

                mExitAnimatorSet.play(outerAnim).with(innerAnim).with(centerAnim);
                mExitAnimatorSet.setInterpolator(mBezierInterpolator);
                // Runs at the natural end and also when the exit set is cancelled, since cancel()
                // delivers onAnimationEnd too.
                mExitAnimatorSet.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LogUtils.d(TAG, "startExitAnim, end.");
                        mExitAnimListener.onAnimationEnd();
                    }
                });
                mExitAnimatorSet.start();
            }
        });
    }

    /**
     * 空闲动画步骤
     * 1、识别图标渐变消失
     * 2、内圈等比例放大
     * 3、缩小到初始比例
     */
    @SuppressLint("NewApi")
    private void startIdleAnim() {
        StringBuilder builder = new StringBuilder();
        builder.append("startIdleAnim mEntranceOuterCircleView.visible=").append(mEntranceOuterCircleView.getVisibility() == VISIBLE);
        LogUtils.d(TAG, builder.toString());
        // While the entrance set runs, idle is skipped and only the wait flag is raised.
        if (mEntranceAnimatorSet.isRunning()) {
            LogUtils.d(TAG, "startIdleAnim will return ," +
                    "because mEntranceAnimatorSet.isRunning");
            mWaitEntranceAnimFinished = true;
            return;
        }
        if (mIdleAnimState) {
            return;
        }
        LogUtils.d(TAG, "startIdleAnim mIdleAnimState = false, start IdleAnim");
        mEntranceAnimState = false;
        mRecordingAnimState = false;
        mIdleAnimState = true;
        post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, not when it was queued, so an exit requested in
                // between still wins.
                if (mExitAnimState) {
                    return;
                }
                // Stops every other set before idle's views are laid out, including an entrance
                // that started after this post was queued.
                cancelAllAnim();
                StringBuilder build = new StringBuilder();
                build.append("post Runnable.run startIdleAnim");
                build.append("mEntranceOuterCircleView.visible=").append(mEntranceOuterCircleView.getVisibility() == VISIBLE);
                LogUtils.d(TAG, build.toString());
                // All entrance rings are shown and then the center is hidden, so idle shows only
                // the outer and inner rings.
                setEntranceViewVisible(VISIBLE);
                mEntranceCenterCircleView.setVisibility(GONE);

                setRecordViewVisible(GONE);
                setRecognizeViewVisible(GONE);

                // Fades the loading view from opaque to clear over 150 ms.
                ValueAnimator alpha = ValueAnimator.ofFloat(1f, 0f).setDuration(IDLE_FADE_DURATION);
                alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        mMovingImageView.setAlpha(scale);
                    }
                });
                alpha.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setRecognizeViewVisible(GONE);
                    }
                });

                ValueAnimator magnify = ValueAnimator.ofFloat(IDLE_ENTRANCE_INNER_SCALE_START, IDLE_ENTRANCE_INNER_SCALE_MIDDLE).setDuration(IDLE_ANIM_MAGNIFY_DURATION);//放大到1.2f
                magnify.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        mEntranceInnerCircleView.setScaleX(scale);
                        mEntranceInnerCircleView.setScaleY(scale);
                    }
                });

                ValueAnimator shrink = ValueAnimator.ofFloat(IDLE_ENTRANCE_INNER_SCALE_MIDDLE, IDLE_ENTRANCE_INNER_SCALE_END).setDuration(IDLE_ANIM_SHRINK_DURATION);// 缩小回1
                shrink.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        mEntranceInnerCircleView.setScaleX(scale);
                        mEntranceInnerCircleView.setScaleY(scale);
                    }
                });

                // A new set is built on each idle run. Sequential play gives fade, then growth to
                // 1.2, then shrink back to 1, with the shared curve applied to each step.
                mIdleAnimSet = new AnimatorSet();
                mIdleAnimSet.setInterpolator(mBezierInterpolator);
                mIdleAnimSet.playSequentially(alpha, magnify, shrink);
                mIdleAnimSet.start();
            }
        });
    }


    /**
     * The looping recording set repeats forever, so cancelling it here is the only way it stops.
     */
    private void cancelRecordingAnim() {
        LogUtils.d(TAG, "cancelRecordingAnim 1");
        if (mStartRecordingAnimSet != null) {
            LogUtils.d(TAG, "cancelRecordingAnim 2");
            mStartRecordingAnimSet.cancel();
        }
    }

    /**
     * Null until the first idle run builds the set.
     */
    private void cancelIdleAnim() {
        LogUtils.d(TAG, "cancelIdleAnim 1");
        if (mIdleAnimSet != null) {
            LogUtils.d(TAG, "cancelIdleAnim 2");
            mIdleAnimSet.cancel();
        }
    }

    private void cancelEntranceAnim() {
        LogUtils.d(TAG, "cancelEntranceAnim 1");
        if (mEntranceAnimatorSet != null) {
            LogUtils.d(TAG, "cancelEntranceAnim 2");
            mEntranceAnimatorSet.cancel();
        }
    }

    private void cancelExitAnim() {
        if (mExitAnimatorSet != null && mExitAnimatorSet.isStarted()) {
            mExitAnimatorSet.cancel();
        }
    }

    private void cancelRecognizeAnim() {
        if (mRecognizeAnim != null && mRecognizeAnim.isStarted()) {
            mRecognizeAnim.cancel();
        }
    }

    /**
     * Stops the entrance, idle, recording and exit sets and the radar. Every start method calls it
     * before laying out its own views.
     */
    private void cancelAllAnim() {
        LogUtils.d(TAG, "cancelAllAnim");
        cancelEntranceAnim();
        cancelIdleAnim();
        cancelRecordingAnim();
        cancelExitAnim();
        if (mRecordRadarView != null) {
            mRecordRadarView.stop();
        }
    }

    @SuppressLint("NewApi")
    private void startRecordingAnim() {
        // Plays recording: hides the entrance and recognize groups, shows the record group and
        // radar, shrinks the rings into their loop range, then pulses them until cancelled.
        LogUtils.d(TAG, "mStartRecordingAnimSet");
        // While the entrance set runs, the request is parked, and its end listener calls back here
        // if the state is still STATE_RECORD.
        if (mEntranceAnimatorSet.isRunning()) {
            LogUtils.d(TAG, "startRecordingAnim, wait for entrance anim finished.");
            mWaitEntranceAnimFinished = true;
            return;
        }
        // Cleared before the repeat guard, so even an ignored repeat drops a pending replay.
        mWaitEntranceAnimFinished = false;
        if (mRecordingAnimState) {
            return;
        }
        // Other sets are cancelled before the post here, while idle and recognize cancel inside
        // their posted work.
        cancelAllAnim();
        LogUtils.d(TAG, "mStartRecordingAnimSet start recording Anim");
        mRecordingAnimState = true;
        mEntranceAnimState = false;
        mIdleAnimState = false;
        post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "mStartRecordingAnimSet.post.run");
                setEntranceViewVisible(GONE);
                setRecognizeViewVisible(GONE);

                setRecordViewVisible(VISIBLE);
                mRecordRadarView.start();
                // 外圈缩小
                ValueAnimator recordOuterStartAnim = ValueAnimator.ofFloat(RECORD_ENTRANCE_RECORD_SCALE_START,
                        RECORD_GOING_RECORD_OUTER_SCALE_START).setDuration(RECORD_START_ANIM_DURATION);
                recordOuterStartAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        mRecordOuterCircleView.setScaleX(scale);
                        mRecordOuterCircleView.setScaleY(scale);
                    }
                });

                // 内圈和中心缩小
                ValueAnimator recordInnerStartAnim = ValueAnimator.ofFloat(RECORD_ENTRANCE_RECORD_SCALE_START,
                        RECORD_GOING_RECORD_INNER_SCALE_START).setDuration(RECORD_START_ANIM_DURATION);
                recordInnerStartAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        mRecordInnerCircleView.setScaleX(scale);
                        mRecordInnerCircleView.setScaleY(scale);
                        mRecordCenterCircleView.setScaleX(scale);
                        mRecordCenterCircleView.setScaleY(scale);
                    }
                });

                // Looping outer pulse: it starts after the 150 ms shrink and reverses every 200
                // ms, going from 0.92 to 1.06 in 200 ms and back in the next 200 ms, with no end.
                ValueAnimator recordOuterAnim = ValueAnimator.ofFloat(RECORD_GOING_RECORD_OUTER_SCALE_START
                        , RECORD_GOING_RECORD_OUTER_SCALE_END).setDuration(RECORD_GOING_ANIM_DURATION);
                recordOuterAnim.setRepeatMode(ValueAnimator.REVERSE);
                recordOuterAnim.setRepeatCount(ValueAnimator.INFINITE);
                recordOuterAnim.setStartDelay(RECORD_START_ANIM_DURATION);
                recordOuterAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        mRecordOuterCircleView.setScaleX(scale);
                        mRecordOuterCircleView.setScaleY(scale);
                    }
                });

                ValueAnimator recordInnerAnim = ValueAnimator.ofFloat(RECORD_GOING_RECORD_INNER_SCALE_START
                        , RECORD_GOING_RECORD_INNER_SCALE_END).setDuration(RECORD_GOING_ANIM_DURATION);
                recordInnerAnim.setRepeatMode(ValueAnimator.REVERSE);
                recordInnerAnim.setRepeatCount(ValueAnimator.INFINITE);
                recordInnerAnim.setStartDelay(RECORD_START_ANIM_DURATION);
                recordInnerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();
                        // Stored on every frame so recognize can start its mask from the scale the
                        // inner ring last showed.
                        mRecordRatio = scale;
                        mRecordInnerCircleView.setScaleX(scale);
                        mRecordInnerCircleView.setScaleY(scale);
                        mRecordCenterCircleView.setScaleX(scale);
                        mRecordCenterCircleView.setScaleY(scale);
                    }
                });
                // A new set is built per run with its own curve from points one and three.
                // playTogether starts all four animators at once, and the two loops wait out their
                // 150 ms delay.
                mStartRecordingAnimSet = new AnimatorSet();
                mStartRecordingAnimSet.setInterpolator(new BezierInterpolator(mBezierPointOne, mBezierPointThree));
                mStartRecordingAnimSet.playTogether(recordOuterStartAnim, recordInnerStartAnim, recordOuterAnim, recordInnerAnim);
                mStartRecordingAnimSet.start();
            }
        });
    }

    @SuppressLint("NewApi")
    private void startRecognizeAnim() {
        // Plays recognizing: the mask grows from the last recording scale to 1, then hides, and
        // the loading view starts. It has no repeat guard, so each call runs it again.
        LogUtils.d(TAG, "startRecognizeAnim");
        // Parked while the entrance set runs, and replayed by its end listener if the state is
        // still STATE_RECOGNIZE.
        if (mEntranceAnimatorSet.isRunning()) {
            LogUtils.d(TAG, "startRecognizeAnim, wait for entrance anim finished.");
            mWaitEntranceAnimFinished = true;
            return;
        }
        // All flags are cleared, so any later record, idle or entrance request passes its guard.
        mEntranceAnimState = false;
        mRecordingAnimState = false;
        mIdleAnimState = false;
        post(new Runnable() {
            @Override
            public void run() {
                cancelAllAnim();
                LogUtils.d(TAG, "MicrophoneAnimationView post run " + "startRecognizeAnim");
                setRecordViewVisible(GONE);
                setEntranceViewVisible(GONE);

                // Only the outer entrance ring stays on screen with the recognize group.
                mEntranceOuterCircleView.setVisibility(View.VISIBLE);
                setRecognizeViewVisible(VISIBLE);


                // The mask is placed at mRecordRatio before the animator starts, so the first
                // frame does not jump. For example, a recording left at 0.85 gives a grow from
                // 0.85 to 1 over 200 ms. With no earlier recording the ratio is 1, and the mask
                // holds at 1 for 200 ms.
                mRecognizeMaskView.setScaleX(mRecordRatio);
                mRecognizeMaskView.setScaleY(mRecordRatio);

                // Alpha is restored because idle fades the loading view to 0.
                mMovingImageView.setAlpha(1f);
                mRecognizeAnim = ValueAnimator.ofFloat(mRecordRatio, 1f).setDuration(RECOGNIZE_ANIM_DURATION);
                mRecognizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        mRecognizeMaskView.setScaleX(scale);
                        mRecognizeMaskView.setScaleY(scale);
                    }
                });
                mRecognizeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once the mask is fully grown it is hidden and the loading view takes
                        // over.
                        mRecognizeMaskView.setVisibility(GONE);
                        mMovingImageView.setLoadingStatus(1);
                        mMovingImageView.startLoading();
                    }
                });
                mRecognizeAnim.setInterpolator(mBezierInterpolator);
                mRecognizeAnim.start();
            }
        });

    }

    /**
     * Connection, disconnection, hold and free callbacks only log; no animation depends on them.
     */
    @Override
    public void onConnected() {
        LogUtils.d(TAG, "onConnected");
    }

    @Override
    public void onDisconnected(int exitCode) {
        LogUtils.d(TAG, "onDisconnected reason =" + exitCode);
    }

    @Override
    public void onFree() {
        LogUtils.d(TAG, "onFree");
    }

    /**
     * Maps service states to animations: STATE_RECORD starts recording, STATE_RECOGNIZE starts
     * recognizing, and any other state except STATE_VOLUME_CHANGED falls back to idle. A repeat of the current state is ignored, so each start
     * method runs once per transition.
     */
    @Override
    public void onStateChanged(int state, int from) {
        // Volume changes are dropped before mCurrentState is updated, so they never become the
        // current state.
        if(mCurrentState == state || state == SpeechAccepterManagement.SpeechAccepter.STATE_VOLUME_CHANGED) return;
        LogUtils.d(TAG, "onStateChanged state = " + state);
        // Stored before the start call, so a request parked behind the entrance is replayed
        // against this state.
        mCurrentState = state;
        switch (state) {
            case SpeechAccepterManagement.SpeechAccepter.STATE_RECORD:{
                startRecordingAnim();
            }
            break;
            case SpeechAccepterManagement.SpeechAccepter.STATE_RECOGNIZE:{
                startRecognizeAnim();
            }
            break;
            default:{
                startIdleAnim();
            }
            break;
        }
    }

    @Override
    public void onHold(int from) {
        LogUtils.d(TAG, "onHold state =" + from);
    }

    /**
     * Forwards the release to the accepter with the media-button flag, then resets the flag.
     * Requires setAccepter to have run.
     */
    @Override
    public void onRelease(int from) {
        LogUtils.d(TAG, "onRelease state =" + from);
        mSpeechAccepter.accept(mIsMediaButtonPressed);
        mIsMediaButtonPressed = false;
    }

    /**
     * Stores the accepter and installs the click listener; calling it again replaces both.
     */
    @Override
    public void setAccepter(SpeechAccepterManagement.SpeechAccepter speechAccepter) {
        LogUtils.d(TAG, "setAccepter");
        mSpeechAccepter = speechAccepter;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG, "setAccepter,OnClickListener.onClick");
                startOrStopRecord();
            }
        });
    }

    /**
     * Debounces against the last accepted click. With an accepted click at 1000 ms, a click at
     * 1300 (gap 300) is ignored and one at 1600 (gap 600) passes, since the stamp moves only on
     * accepted clicks. The first click passes because mLastClickTime starts at 0.
     */
    private void startOrStopRecord() {
        LogUtils.d(TAG, "startOrStopRecord 1");
        long clickTime = System.currentTimeMillis();
        if ((Math.abs(clickTime - mLastClickTime) > CLICK_DELAY)) {
            LogUtils.d(TAG, "startOrStopRecord 2");
            mLastClickTime = clickTime;
            // An accepted click issues hold and then release back to back, so one click counts as
            // one press and release on the accepter.
            mSpeechAccepter.hold();
            mSpeechAccepter.release();
        } else {
            LogUtils.d(TAG, "startOrStopRecord 3 : startOrStopRecord, click too fast, ignore!");
        }
    }

    /**
     * Returns true when the locally visible rectangle starts at the view's own top, so a view
     * whose top edge is clipped gives false. The boolean that getLocalVisibleRect returns is not
     * used.
     */
    public static boolean isVisibleLocal(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        return rect.top == 0;
    }

    public void setExitAnimListener(ExitAnimListener listener) {
        mExitAnimListener = listener;
    }

    /**
     * Receives the end of the exit set, whether it ended naturally or was cancelled.
     */
    interface ExitAnimListener {
        void onAnimationEnd();
    }
}
