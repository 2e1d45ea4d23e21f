/*
 * Animates a microphone widget through entrance, idle, recording, recognizing and exit phases, and
 * turns clicks on the widget into hold/release calls on a speech accepter. onAttachedToWindow
 * plays the entrance rings. onStateChanged maps the record state to a looping pulse, the recognize
 * state to a growing mask followed by loading, and every other state to an idle pulse;
 * startExitAnim shrinks the rings and then notifies an ExitAnimListener. Boolean phase flags stop
 * repeated calls from restarting a phase, and each start cancels the other sets before building
 * new animators inside a Runnable passed to post(). When record or recognize arrives while the
 * entrance set is running, mWaitEntranceAnimFinished defers it until the entrance set's end
 * listener.
 */
package com.bratalia.speechassistwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * As a SpeechAcceptAdapter it is handed an accepter to drive from clicks, and as an
 * ISpeechServiceListener it receives the state changes that pick the animation phase.
 */
public class MicrophoneAnimationView extends RelativeLayout implements SpeechAccepterManagement.SpeechAcceptAdapter, ISpeechServiceListener {
    private static final String TAG = "MicrophoneAnimationView";

    /**
     * Time for the recognize mask to grow from the last recording scale back to 1.0.
     */
    private static final int RECOGNIZE_ANIM_DURATION = 200;

    /**
     * Entrance rings grow from nothing to full size; each ring takes ENTRANCE_ANIM_DURATION but
     * starts at a different delay.
     */
    private static final float ENTRANCE_ANIM_SCALE_START = 0.0f;

    private static final float ENTRANCE_ANIM_SCALE_END = 1.0f;
    private static final int ENTRANCE_ANIM_DURATION = 300;

    /**
     * The center ring starts 170 ms into the entrance, so the whole entrance lasts 170 + 300 = 470
     * ms.
     */
    private static final long ENTRANCE_ANIM_CENTER_DELAY = 170L;

    /**
     * The inner ring starts 60 ms into the entrance; the outer ring has no delay, so the rings
     * appear outer, then inner, then center.
     */
    private static final long ENTRANCE_ANIM_INNER_DELAY = 60L;

    /**
     * Idle pulse of the inner ring: 1.0 up to 1.2, then back to 1.0.
     */
    private static final float IDLE_ENTRANCE_INNER_SCALE_START = 1.0f;

    private static final float IDLE_ENTRANCE_INNER_SCALE_MIDDLE = 1.2f;

    private static final float IDLE_ENTRANCE_INNER_SCALE_END = 1.0f;

    /**
     * Alpha fade of the recognize loading view that opens the idle sequence; fade, magnify and
     * shrink run one after another, 150 + 230 + 400 = 780 ms in total.
     */
    private static final int IDLE_FADE_DURATION = 150;

    private static final int IDLE_ANIM_MAGNIFY_DURATION = 230;

    private static final int IDLE_ANIM_SHRINK_DURATION = 400;

    /**
     * Exit reverses the entrance scale, taking each ring from 1.0 down to 0.
     */
    private static final float EXIT_ANIM_SCALE_START = 1.0f;
    private static final float EXIT_ANIM_SCALE_END = 0.0F;
    private static final int EXIT_ANIM_DURATION = 300;

    /**
     * In the exit the delays are reversed: the center shrinks first, the inner ring at 60 ms and
     * the outer ring at 170 ms, again 470 ms in total.
     */
    private static final long EXIT_ANIM_OUTER_DELAY = 170L;

    private static final long EXIT_ANIM_INNER_DELAY = 60L;


    /**
     * The recording intro starts every record ring from full size.
     */
    private static final float RECORD_ENTRANCE_RECORD_SCALE_START = 1.0f;

    /**
     * Length of the recording intro, also used as the start delay of the looping pulses so that
     * they begin as the intro ends.
     */
    private static final int RECORD_START_ANIM_DURATION = 150;

    /**
     * The outer ring loops between 0.92 and 1.06; the intro ends at 0.92, so the loop starts
     * without a jump.
     */
    private static final float RECORD_GOING_RECORD_OUTER_SCALE_START = 0.92f;

    private static final float RECORD_GOING_RECORD_OUTER_SCALE_END = 1.06f;

    /**
     * The inner and center rings loop between 0.8 and 0.9, starting from the 0.8 the intro ends
     * on.
     */
    private static final float RECORD_GOING_RECORD_INNER_SCALE_START = 0.8f;

    private static final float RECORD_GOING_RECORD_INNER_SCALE_END = 0.9f;

    /**
     * One pass of a loop; with REVERSE repeat mode a full in-and-out breath takes 400 ms.
     */
    private static final int RECORD_GOING_ANIM_DURATION = 200;

    /**
     * Phase flags: each start method sets its own flag and clears the others, so a second call for
     * the phase already showing does nothing.
     */
    private boolean mEntranceAnimState;
    private volatile boolean mExitAnimState;
    private boolean mIdleAnimState;

    /**
     * Set when a phase is requested while the entrance set is running; the entrance end listener
     * reads it together with mCurrentState to start the deferred phase.
     */
    private volatile boolean mWaitEntranceAnimFinished;
    private boolean mRecordingAnimState;
    /**
     * Shared interpolator built in init() from control points one and two; the recording set
     * instead uses points one and three.
     */
    private BezierInterpolator mBezierInterpolator;

    /**
     * Minimum gap in milliseconds between two accepted clicks in startOrStopRecord.
     */
    private static final int CLICK_DELAY = 500;

    private BreenoLoadingView mMovingImageView;

    private PointF mBezierPointOne = new PointF(0.3f, 0);

    private PointF mBezierPointTwo = new PointF(0.1f, 1);

    private PointF mBezierPointThree = new PointF(0.7f, 1);


    private ImageView mEntranceOuterCircleView;
    private ImageView mEntranceInnerCircleView;
    private ImageView mEntranceCenterCircleView;
    private ImageView mRecordOuterCircleView;
    private ImageView mRecordInnerCircleView;
    private RecordRadarView mRecordRadarView;
    private ImageView mRecordCenterCircleView;
    private ImageView mRecognizeMaskView;
    private ImageView mRecognizeCenterMaskView;

    /**
     * Starts at STATE_IDLE, so a first idle onStateChanged is treated as a repeat and starts nothing.
     */
    private volatile int mCurrentState = SpeechAccepterManagement.SpeechAccepter.STATE_IDLE;

    /**
     * Created once and reused on every entrance run, so its isRunning() is the check the other
     * phases use to decide whether to defer.
     */
    private AnimatorSet mEntranceAnimatorSet = new AnimatorSet();

    /**
     * Created fresh on each idle run; null until the first one, which is why cancelIdleAnim checks
     * for null.
     */
    private AnimatorSet mIdleAnimSet;

    /**
     * Created fresh on each recording run; it holds infinitely repeating children, so it only
     * stops when cancelled.
     */
    private AnimatorSet mStartRecordingAnimSet;

    private ValueAnimator mRecognizeAnim;

    private SpeechAccepterManagement.SpeechAccepter mSpeechAccepter;
    /**
     * Time of the last click that passed the debounce, in System.currentTimeMillis() units.
     */
    private long mLastClickTime;
    /**
     * Passed to accept() on each release and then cleared to false.
     */
    private boolean mIsMediaButtonPressed;

    /**
     * Called when the exit set ends.
     */
    private ExitAnimListener mExitAnimListener;

    private AnimatorSet mExitAnimatorSet = new AnimatorSet();

    /**
     * Last inner-ring scale written by the recording pulse, read by startRecognizeAnim so the mask
     * starts at the size recording stopped at; stays 1.0 if no recording pulse ran.
     */
    private volatile float mRecordRatio = 1.0f;

    private volatile boolean mEmotionAnimState;

    /**
     * Callback for the end of the exit animation, registered through setExitAnimListener.
     */
    interface ExitAnimListener {
        void onAnimationEnd();
    }

    /**
     * Stops only the recording and idle sets and clears their flags; unlike cancelAllAnim it
     * leaves the entrance and exit sets and the radar view untouched.
     */
    public void destroy() {
        LogUtils.d(TAG, "mEntranceOuterCircleView.visible=" + (mEntranceOuterCircleView.getVisibility() == View.VISIBLE));
        mRecordingAnimState = false;
        cancelRecordingAnim();

        cancelIdleAnim();
        mIdleAnimState = false;
    }

    public MicrophoneAnimationView(Context context) {
        this(context, null);
    }

    public MicrophoneAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicrophoneAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the interpolator before the view can be attached, since every start method uses it.
     */
    private void init() {
        LogUtils.d(TAG, "init ");
        mBezierInterpolator = new BezierInterpolator(mBezierPointOne, mBezierPointTwo);
    }

    /**
     * Child views are resolved here; every visibility helper and animator dereferences these
     * fields, so no phase may start before inflation finishes.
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.d(TAG, "onAttachedToWindow ");
        startEntranceAnim();
    }

    /**
     * Releases the radar view and then cancels the entrance, idle, recording and exit sets, so no
     * animator keeps updating a detached view.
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
     * The three record rings and the radar view are always shown or hidden together.
     */
    private void setRecordViewVisible(int vis) {
        LogUtils.d(TAG, "setRecordViewVisible ");
        mRecordOuterCircleView.setVisibility(vis);
        mRecordInnerCircleView.setVisibility(vis);
        mRecordCenterCircleView.setVisibility(vis);

        mRecordRadarView.setVisibility(vis);
    }

    /**
     * Groups the outer, inner and center entrance rings, which the entrance, idle and exit phases
     * all reuse.
     */
    private void setEntranceViewVisible(int vis) {
        LogUtils.d(TAG, "setEntranceViewVisible ");
        mEntranceOuterCircleView.setVisibility(vis);
        mEntranceInnerCircleView.setVisibility(vis);
        mEntranceCenterCircleView.setVisibility(vis);
    }

    /**
     * Groups the recognize mask, center mask and loading view.
     */
    private void setRecognizeViewVisible(int vis) {
        LogUtils.d(TAG, "setRecognizeViewVisible ");
        mRecognizeMaskView.setVisibility(vis);
        mRecognizeCenterMaskView.setVisibility(vis);
        mMovingImageView.setVisibility(vis);
    }

    /**
     * Flags are switched before posting, so a state change that arrives before the Runnable runs
     * already sees the entrance as the active phase.
     */
    private void startEntranceAnim() {
        LogUtils.d(TAG, "startEntranceAnim");
        if (!mEntranceAnimState) {
            LogUtils.d(TAG, "startEntranceAnim mEntranceAnimState =false");
            mRecordingAnimState = false;
            cancelAllAnim();
            mIdleAnimState = false;
            mEntranceAnimState = true;
            // The animators are built in the posted Runnable; each ring turns visible in its own
            // onAnimationStart, so a delayed ring shows only when its start delay has passed.
            post(new Runnable() {
                @Override
                public void run() {
                    setRecordViewVisible(GONE);
                    setRecognizeViewVisible(GONE);
                    ValueAnimator outerAnim = ValueAnimator.ofFloat(ENTRANCE_ANIM_SCALE_START, ENTRANCE_ANIM_SCALE_END);
                    outerAnim.setDuration(ENTRANCE_ANIM_DURATION);
                    outerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float value = (float) animator.getAnimatedValue();
                            // Once the idle phase has taken over, further entrance updates leave
                            // the outer ring's scale alone so the two phases do not fight over it.
                            if (mIdleAnimState) {
                                return;
                            }
                            mEntranceOuterCircleView.setScaleX(value);
                            mEntranceOuterCircleView.setScaleY(value);
                        }
                    });

                    outerAnim.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            LogUtils.d(TAG, "startEntranceAnim outerAnim.AnimatorEndListener.onAnimationStart");
                            mEntranceOuterCircleView.setVisibility(View.VISIBLE);
                        }
                    });

                    ValueAnimator innerAnim = ValueAnimator.ofFloat(ENTRANCE_ANIM_SCALE_START, ENTRANCE_ANIM_SCALE_END);
                    innerAnim.setDuration(ENTRANCE_ANIM_DURATION).setStartDelay(ENTRANCE_ANIM_INNER_DELAY);
                    innerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float value = (float) animator.getAnimatedValue();
                            mEntranceInnerCircleView.setScaleX(value);
                            mEntranceInnerCircleView.setScaleY(value);
                        }
                    });

                    innerAnim.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mEntranceInnerCircleView.setVisibility(View.VISIBLE);
                        }
                    });

                    ValueAnimator centerAnim = ValueAnimator.ofFloat(ENTRANCE_ANIM_SCALE_START, ENTRANCE_ANIM_SCALE_END);
                    centerAnim.setDuration(ENTRANCE_ANIM_DURATION).setStartDelay(ENTRANCE_ANIM_CENTER_DELAY);
                    centerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float value = (float) animator.getAnimatedValue();
                            mEntranceCenterCircleView.setScaleX(value);
                            mEntranceCenterCircleView.setScaleY(value);
                        }
                    });

                    centerAnim.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mEntranceCenterCircleView.setVisibility(View.VISIBLE);
                        }
                    });

                    mEntranceAnimatorSet.play(outerAnim).with(innerAnim).with(centerAnim);
                    mEntranceAnimatorSet.setInterpolator(mBezierInterpolator);
                    // Because AnimatorSet.cancel() also calls onAnimationEnd on its listeners, a
                    // cancelled entrance that has started reaches this check as well as a finished
                    // one.
                    mEntranceAnimatorSet.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            LogUtils.d(TAG, "startEntranceAnim, end. mWaitEntranceAnimFinished = " + mWaitEntranceAnimFinished);
                            // Only the record and recognize states are resumed here; for any other
                            // state the wait flag is left as it is.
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
    }
    /**
     * Nothing in this class clears mExitAnimState, so the exit plays at most once per view; it
     * also makes a pending idle Runnable return without doing anything.
     */
    public void startExitAnim() {
        LogUtils.d(TAG, "startExitAnim");
        if (!mExitAnimState) {
            LogUtils.d(TAG, "startExitAnim mExitAnimState =false");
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
                    // The entrance rings are made visible so that they shrink from their current
                    // scale while the record and recognize groups disappear at once.
                    setEntranceViewVisible(VISIBLE);

                    ValueAnimator outerAnim = ValueAnimator.ofFloat(EXIT_ANIM_SCALE_START, EXIT_ANIM_SCALE_END);
                    outerAnim.setDuration(EXIT_ANIM_DURATION).setStartDelay(EXIT_ANIM_OUTER_DELAY);
                    outerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float value = (float) animator.getAnimatedValue();
                            mEntranceOuterCircleView.setScaleX(value);
                            mEntranceOuterCircleView.setScaleY(value);
                        }
                    });

                    outerAnim.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            LogUtils.d(TAG, "startExitAnim outerAnim.AnimatorEndListener.onAnimationStart");
                            mEntranceOuterCircleView.setVisibility(View.VISIBLE);
                        }
                    });

                    ValueAnimator innerAnim = ValueAnimator.ofFloat(EXIT_ANIM_SCALE_START, EXIT_ANIM_SCALE_END);
                    innerAnim.setDuration(EXIT_ANIM_DURATION).setStartDelay(EXIT_ANIM_INNER_DELAY);
                    innerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float value = (float) animator.getAnimatedValue();
                            mEntranceInnerCircleView.setScaleX(value);
                            mEntranceInnerCircleView.setScaleY(value);
                        }
                    });

                    innerAnim.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mEntranceInnerCircleView.setVisibility(View.VISIBLE);
                        }
                    });

                    ValueAnimator centerAnim = ValueAnimator.ofFloat(EXIT_ANIM_SCALE_START, EXIT_ANIM_SCALE_END);
                    centerAnim.setDuration(EXIT_ANIM_DURATION);
                    centerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float value = (float) animator.getAnimatedValue();
                            mEntranceCenterCircleView.setScaleX(value);
                            mEntranceCenterCircleView.setScaleY(value);
                        }
                    });

                    centerAnim.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mEntranceCenterCircleView.setVisibility(View.VISIBLE);
                        }
                    });

                    mExitAnimatorSet.play(outerAnim).with(innerAnim).with(centerAnim);
                    mExitAnimatorSet.setInterpolator(mBezierInterpolator);
                    // Calls the listener from setExitAnimListener without a null check, so that
                    // listener has to be set before the exit set ends.
                    mExitAnimatorSet.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            LogUtils.d(TAG, "startExitAnim, end.");
                            mExitAnimListener.onAnimationEnd();
                        }
                    });
                    mExitAnimatorSet.start();
                }
            });
        }
    }

    /**
     * Reached for every state that is neither record nor recognize; while the entrance runs it
     * only marks the wait flag and returns.
     */
    private void startIdleAnim() {
        LogUtils.d(TAG, "startIdleAnim mEntranceOuterCircleView.visible=" + (mEntranceOuterCircleView.getVisibility() == View.VISIBLE));
        if (mEntranceAnimatorSet.isRunning()) {
            LogUtils.d(TAG, "startIdleAnim will return ,because mEntranceAnimatorSet.isRunning");
            mWaitEntranceAnimFinished = true;
            return;
        }

        if (!mIdleAnimState) {
            LogUtils.d(TAG, "startIdleAnim mIdleAnimState = false, start IdleAnim");
            mEntranceAnimState = false;
            mRecordingAnimState = false;
            mIdleAnimState = true;
            post(new Runnable() {
                @Override
                public void run() {
                    // An exit started between post() and this run wins, so the idle rings never
                    // replace the exit animation.
                    if (mExitAnimState) {
                        return;
                    }
                    // Unlike startRecordingAnim, cancelling happens inside the Runnable, just
                    // before the idle views are rearranged.
                    cancelAllAnim();

                    LogUtils.d(TAG, "post Runnable.run startIdleAnimmEntranceOuterCircleView.visible=" + (mEntranceOuterCircleView.getVisibility() == View.VISIBLE));

                    // Idle shows the outer and inner entrance rings but hides the center ring.
                    setEntranceViewVisible(VISIBLE);
                    mEntranceCenterCircleView.setVisibility(GONE);

                    setRecordViewVisible(GONE);
                    setRecognizeViewVisible(GONE);

                    ValueAnimator fadeAnim = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(IDLE_FADE_DURATION);
                    fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            mMovingImageView.setAlpha(value);
                        }
                    });
                    // Hides the recognize group again once the fade is done.
                    fadeAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setRecognizeViewVisible(GONE);
                        }
                    });
                    ValueAnimator magnifyAnim = ValueAnimator.ofFloat(IDLE_ENTRANCE_INNER_SCALE_START, IDLE_ENTRANCE_INNER_SCALE_MIDDLE).setDuration(IDLE_ANIM_MAGNIFY_DURATION);
                    magnifyAnim.addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    float value = (float) animator.getAnimatedValue();
                                    mEntranceInnerCircleView.setScaleX(value);
                                    mEntranceInnerCircleView.setScaleY(value);
                                }
                            }
                    );
                    ValueAnimator shrinkAnim = ValueAnimator.ofFloat(IDLE_ENTRANCE_INNER_SCALE_MIDDLE, IDLE_ENTRANCE_INNER_SCALE_END).setDuration(IDLE_ANIM_SHRINK_DURATION);
                    shrinkAnim.addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    float value = (float) animator.getAnimatedValue();
                                    mEntranceInnerCircleView.setScaleX(value);
                                    mEntranceInnerCircleView.setScaleY(value);
                                }
                            }
                    );
                    // The shared interpolator is set on the set, so each of the three sequential
                    // children uses the same curve.
                    mIdleAnimSet = new AnimatorSet();
                    mIdleAnimSet.setInterpolator(mBezierInterpolator);
                    mIdleAnimSet.playSequentially(fadeAnim, magnifyAnim, shrinkAnim);
                    mIdleAnimSet.start();
                }
            });
        }

    }


    /**
     * The recording set only exists after the first recording run; note this does not stop the
     * radar view, which cancelAllAnim does.
     */
    private void cancelRecordingAnim() {
        LogUtils.d(TAG, "cancelRecordingAnim 1");
        if (mStartRecordingAnimSet != null) {
            LogUtils.d(TAG, "cancelRecordingAnim 2");
            mStartRecordingAnimSet.cancel();
        }

    }

    /**
     * The idle set is null until the first idle run.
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

    /**
     * Only a started exit set is cancelled, so calling this before any exit has no effect.
     */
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
     * Called at the start of every phase change; covers the entrance, idle, recording and exit
     * sets and stops the radar view.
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

    /**
     * While the entrance set runs, recording is deferred to the entrance end listener, which calls
     * this method again once the entrance set ends.
     */
    private void startRecordingAnim() {
        LogUtils.d(TAG, "mStartRecordingAnimSet");
        if (mEntranceAnimatorSet.isRunning()) {
            LogUtils.d(TAG, "startRecordingAnim, wait for entrance anim finished.");
            mWaitEntranceAnimFinished = true;
            return;
        }
        mWaitEntranceAnimFinished = false;

        // Cancels the other sets before posting, then marks recording active so repeated record
        // states or deferred calls do not stack a second pulse.
        if (!mRecordingAnimState) {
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
                    // The radar view runs alongside the ring pulse and is stopped by
                    // cancelAllAnim.
                    mRecordRadarView.start();
                    // Intro: the outer ring goes 1.0 to 0.92 and the inner and center rings 1.0 to
                    // 0.8 in 150 ms, ending on the start values of the loops below.
                    ValueAnimator outerAnim = ValueAnimator.ofFloat(RECORD_ENTRANCE_RECORD_SCALE_START, RECORD_GOING_RECORD_OUTER_SCALE_START).setDuration(RECORD_START_ANIM_DURATION);
                    outerAnim.addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    float value = (float) animator.getAnimatedValue();
                                    mRecordOuterCircleView.setScaleX(value);
                                    mRecordOuterCircleView.setScaleY(value);
                                }
                            }
                    );

                    ValueAnimator insideAnim = ValueAnimator.ofFloat(RECORD_ENTRANCE_RECORD_SCALE_START, RECORD_GOING_RECORD_INNER_SCALE_START).setDuration(RECORD_START_ANIM_DURATION);
                    insideAnim.addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    float value = (float) animator.getAnimatedValue();
                                    mRecordInnerCircleView.setScaleX(value);
                                    mRecordInnerCircleView.setScaleY(value);
                                    mRecordCenterCircleView.setScaleX(value);
                                    mRecordCenterCircleView.setScaleY(value);
                                }
                            }
                    );

                    ValueAnimator outerGoingAnim = ValueAnimator.ofFloat(RECORD_GOING_RECORD_OUTER_SCALE_START, RECORD_GOING_RECORD_OUTER_SCALE_END).setDuration(RECORD_GOING_ANIM_DURATION);
                    outerGoingAnim.setRepeatMode(ValueAnimator.REVERSE);
                    outerGoingAnim.setRepeatCount(ValueAnimator.INFINITE);
                    outerGoingAnim.setStartDelay(RECORD_START_ANIM_DURATION);
                    outerGoingAnim.addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    float value = (float) animator.getAnimatedValue();
                                    mRecordOuterCircleView.setScaleX(value);
                                    mRecordOuterCircleView.setScaleY(value);
                                }
                            }
                    );

                    // The inner loop also records its current value in mRecordRatio; for example
                    // if recording stops while this loop is at 0.86, the recognize mask starts at
                    // 0.86.
                    ValueAnimator insideGoingAnim = ValueAnimator.ofFloat(RECORD_GOING_RECORD_INNER_SCALE_START, RECORD_GOING_RECORD_INNER_SCALE_END)
                            .setDuration(RECORD_GOING_ANIM_DURATION);
                    insideGoingAnim.setRepeatMode(ValueAnimator.REVERSE);
                    insideGoingAnim.setRepeatCount(ValueAnimator.INFINITE);
                    insideGoingAnim.setStartDelay(RECORD_START_ANIM_DURATION);
                    insideGoingAnim.addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    float value = (float) animator.getAnimatedValue();
                                    mRecordRatio = value;
                                    mRecordInnerCircleView.setScaleX(value);
                                    mRecordInnerCircleView.setScaleY(value);
                                    mRecordCenterCircleView.setScaleX(value);
                                    mRecordCenterCircleView.setScaleY(value);
                                }
                            }
                    );
                    mStartRecordingAnimSet = new AnimatorSet();

                    // Recording uses its own interpolator with control points one and three
                    // instead of the shared one.
                    mStartRecordingAnimSet.setInterpolator(new BezierInterpolator(mBezierPointOne, mBezierPointThree));
                    // All four children start together; the looping pair waits
                    // RECORD_START_ANIM_DURATION, so visually the intro plays first and the pulse
                    // follows.
                    mStartRecordingAnimSet.playTogether(outerAnim, insideAnim, outerGoingAnim, insideGoingAnim);
                    mStartRecordingAnimSet.start();
                }
            });
        }
    }

    /**
     * Has no phase flag of its own, so each recognize state change that gets past onStateChanged
     * rebuilds the animation; it is deferred like recording while the entrance runs.
     */
    private void startRecognizeAnim() {
        LogUtils.d(TAG, "startRecognizeAnim");
        if (mEntranceAnimatorSet.isRunning()) {
            LogUtils.d(TAG, "startRecognizeAnim, wait for entrance anim finished.");
            mWaitEntranceAnimFinished = true;
            return;
        }

        mEntranceAnimState = false;
        mRecordingAnimState = false;
        mIdleAnimState = false;
        post(new Runnable() {
            @Override
            public void run() {
                cancelAllAnim();
                LogUtils.d(TAG, "MicrophoneAnimationView post run startRecognizeAnim");
                setRecordViewVisible(GONE);
                // Hides all entrance rings and then shows only the outer one, which frames the
                // recognize group.
                setEntranceViewVisible(GONE);
                mEntranceOuterCircleView.setVisibility(VISIBLE);
                setRecognizeViewVisible(VISIBLE);
                // The mask starts at the last recording scale and grows to 1.0; from 0.8 it covers
                // the 0.2 difference in 200 ms.
                mRecognizeMaskView.setScaleX(mRecordRatio);
                mRecognizeMaskView.setScaleY(mRecordRatio);
                mMovingImageView.setAlpha(1.0f);
                mRecognizeAnim = ValueAnimator.ofFloat(mRecordRatio, 1.0f).setDuration(RECOGNIZE_ANIM_DURATION);
                mRecognizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        float value = (float)animator.getAnimatedValue();
                        mRecognizeMaskView.setScaleX(value);
                        mRecognizeMaskView.setScaleY(value);
                    }
                });

                // When the grow ends the mask is hidden and the loading view starts its loading
                // animation.
                mRecognizeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mRecognizeMaskView.setVisibility(View.GONE);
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
     * Connection, disconnection and free callbacks are only logged; they do not change the
     * animation phase.
     */
    @Override
    public void onConnected() {
        LogUtils.d(TAG, "onConnected");
    }

    @Override
    public void onDisconnected(int result) {
        LogUtils.d(TAG, "onDisconnected reason =" + result);
    }

    @Override
    public void onFree() {
        LogUtils.d(TAG, "onFree");
    }

    @Override
    public void onStateChanged(int state, int error) {
        // Repeated states and volume changes are ignored. Every state other than record and
        // recognize falls through to idle.
        if (mCurrentState == state || state == SpeechAccepterManagement.SpeechAccepter.STATE_VOLUME_CHANGED) {
            return;
        }
        LogUtils.d(TAG, "onStateChanged state = " + state);
        // The new state is stored before dispatching because the entrance end listener reads
        // mCurrentState to choose which deferred phase to start.
        mCurrentState = state;
        switch (state) {
            case SpeechAccepterManagement.SpeechAccepter.STATE_RECORD:
                startRecordingAnim();
                break;
            case SpeechAccepterManagement.SpeechAccepter.STATE_RECOGNIZE:
                startRecognizeAnim();
                break;
            default:
                startIdleAnim();
                break;
        }
    }

    @Override
    public void onHold(int triggerType) {
        LogUtils.d(TAG,  "onHold state =" + triggerType);
    }

    /**
     * Requires setAccepter to have been called first, since mSpeechAccepter is used directly.
     */
    @Override
    public void onRelease(int triggerType) {
        LogUtils.d(TAG,  "onRelease state =" + triggerType);
        mSpeechAccepter.accept(mIsMediaButtonPressed);
        mIsMediaButtonPressed = false;
    }

    /**
     * Clicking anywhere on this view goes through the debounce in startOrStopRecord.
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
     * Uses the absolute gap, so a clock set backwards is judged by distance as well; clicks at
     * 1000 and 1400 ms are 400 apart and the second is ignored, while a click at 1600 is 600 after
     * the last accepted one and passes.
     */
    private void startOrStopRecord() {
        LogUtils.d(TAG, "startOrStopRecord 1");
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - mLastClickTime) > CLICK_DELAY) {
            LogUtils.d(TAG, "startOrStopRecord 2");
            mLastClickTime = currentTime;
            // hold() and release() are called back to back, so one click acts as a full press on
            // the accepter.
            mSpeechAccepter.hold();
            mSpeechAccepter.release();
        } else {
            LogUtils.d(TAG, "startOrStopRecord 3 : startOrStopRecord, click too fast, ignore!");
        }
    }

    /**
     * getLocalVisibleRect fills the rect with the visible part in the view's own coordinates; the
     * result is true only when that part starts at the view's top edge, so a view clipped from
     * above returns false.
     */
    public static boolean isVisibleLocal(View view) {
        Rect anchorVisiblePart = new Rect();
        view.getLocalVisibleRect(anchorVisiblePart);
        return anchorVisiblePart.top == 0;
    }

    /**
     * Must be set before the exit set ends, because the exit end listener calls it directly.
     */
    public void setExitAnimListener(ExitAnimListener listener) {
        mExitAnimListener = listener;
    }
}
