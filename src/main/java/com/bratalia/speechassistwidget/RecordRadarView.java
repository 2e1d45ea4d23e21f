package com.bratalia.speechassistwidget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulsing radar rings drawn as child views of a frame layout. build adds mCount ring views and
 * gives each a scale and an alpha animator, with starts staggered a second apart, all gathered in
 * one AnimatorSet. start and stop drive that set, guarded by a flag its listener keeps. onMeasure
 * supplies the center, radius and gradient the rings draw with. Each setter, on a real change,
 * calls reset to tear down and rebuild the rings, restarting them if they were running. release
 * detaches listeners and drops the set.
 */
public class RecordRadarView extends FrameLayout {
    /**
     * log tag
     */
    private static final String TAG = "RecordRadarView";
    /**
     * repeat mode: infinite
     */
    public static final int INFINITE = 0;
    /**
     * color constant
     */
    private static final int DEFAULT_COLOR = Color.argb(255, 255, 0, 30);
    private static final int DEFAULT_START_COLOR = Color.argb(255, 150, 0, 255);
    private static final int DEFAULT_END_COLOR = Color.argb(255, 255, 0, 30);

    /**
     * constant
     */
    private static final int DEFAULT_COUNT = 3;
    /**
     * Length in milliseconds of one cycle of each ring's scale and alpha animators.
     */
    private static final int DEFAULT_DURATION = 2700;
    private static final int DEFAULT_REPEAT = INFINITE;
    private static final int DEFAULT_STROKE_WIDTH = 2;
    /**
     * Ring i starts i times this late, so the default three rings start at 0, 1000 and 2000 ms and
     * pulse in turn.
     */
    private static final long DEFAULT_DELAY = 1000L;
    /**
     * Each ring grows from 0.38 to 2.1 times the view size during a cycle.
     */
    private static final float INIT_SCALEX = 0.38f;
    private static final float END_SCALEX = 2.1f;
    /**
     * Each ring fades from 0.4 opacity to fully transparent during a cycle.
     */
    private static final float ALPHA_START = 0.4f;
    private static final float ALPHA_END = 0.0f;
    private static final float HALF = 0.5f;
    private static final int DEFAULT_ALPHA_DURATION = 1700;
    /**
     * Bezier curve parameter
     */
    private PointF mBezierPointOne = new PointF(0.17f, 0.17f);
    /**
     * In build, points one and two are passed to the alpha interpolator and points three and four
     * to the scale interpolator.
     */
    private PointF mBezierPointTwo = new PointF(0.83f, 0.83f);
    private PointF mBezierPointThree = new PointF(0.3f, 0.0f);
    private PointF mBezierPointFour = new PointF(0.7f, 1.0f);

    /**
     * radar point count in the mode
     */
    private int mCount;

    /**
     * animation duration
     */
    private int mDuration;
    /**
     * repeat type
     */
    private int mRepeat;
    /**
     * radar point color
     */
    private int mColor;

    /**
     * Set in onMeasure from the padded size; they stay 0 until the first measure.
     */
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    /**
     * paint
     */
    private Paint mPaint;
    /**
     * gradient color
     */
    private LinearGradient mLinearGradient;
    /**
     * animation set
     */
    private AnimatorSet mAnimatorSet;
    /**
     * if animation is start
     */
    private boolean mIsStarted;
    /**
     * if use ring
     */
    private boolean mUseRing;
    /**
     * stroke width
     */
    private int mStrokeWidth;

    /**
     * animation state listener
     */
    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        // These callbacks keep mIsStarted, which start, stop and isStarted read, in step with the
        // set.
        @Override
        public void onAnimationStart(Animator animator) {
            mIsStarted = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            mIsStarted = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            mIsStarted = false;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * constructor
     */
    public RecordRadarView(Context context) {
        super(context);
        initGlobalparams();
    }

    /**
     * constructor
     */
    public RecordRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGlobalparams();
    }

    /**
     * constructor
     */
    public RecordRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGlobalparams();
    }

    /**
     * initial some necessary params for the constructor
     */
    private void initGlobalparams() {
        mDuration = DEFAULT_DURATION;
        mRepeat = DEFAULT_REPEAT;
        mColor = DEFAULT_COLOR;
        mCount = DEFAULT_COUNT;
        mUseRing = false;
        // Converts the 2 dp default stroke to pixels for the current display.
        mStrokeWidth = dip2px(DEFAULT_STROKE_WIDTH);
        // Building here means the rings exist before the first measure; they draw with the values
        // onMeasure later sets.
        build();
    }

    /**
     * start radar animations
     */
    public synchronized void start() {
        // Returns without action when there is no set, as after release, or when it is already
        // running.
        if (mAnimatorSet == null || mIsStarted) {
            return;
        }

        mAnimatorSet.start();
    }

    /**
     * stop radar animations
     */
    public synchronized void stop() {
        if (mAnimatorSet == null || !mIsStarted) {
            return;
        }
        // end() rather than cancel() moves each animator to its end value, leaving rings at scale
        // 2.1 and alpha 0.
        mAnimatorSet.end();
    }

    /**
     * return if animation is start
     */
    public synchronized boolean isStarted() {
        return mAnimatorSet != null && mIsStarted;
    }

    /**
     * radar point count
     */
    public int getCount() {
        return mCount;
    }

    /**
     * radar animation duration
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * set radar point count, which must not be negative;
     * the animation is rebuilt on change
     */
    public void setCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Count cannot be negative");
        }
        // Rebuilds only on a real change, so setting the same count again does not restart the
        // animation.
        if (count != mCount) {
            mCount = count;
            reset();
            invalidate();
        }
    }

    /**
     * set animation duration, which must not be negative
     */
    public void setDuration(int duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Duration cannot be negative");
        }
        if (duration != mDuration) {
            mDuration = duration;
            reset();
            invalidate();
        }
    }

    /**
     * set radar color
     */
    public void setColor(int color) {
        if (mColor != color) {
            mColor = color;
            reset();
            invalidate();
        }
    }

    /**
    * set use ring
     */
    public void setUseRing(boolean useRing) {
        if (mUseRing != useRing) {
            mUseRing = useRing;
            reset();
            invalidate();
        }
    }

    /**
     * @param widthMeasureSpec spec of width measured
     * @param heightMeasureSpec spec of height measured
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // With a 200 by 160 content area the center is (100, 80) and the radius 80, the larger
        // rings then overflowing through scaling.
        mCenterX = width * HALF;
        mCenterY = height * HALF;
        mRadius = Math.min(width, height) * HALF;
        // The gradient runs from y 0 to twice the radius and repeats beyond that.
        mLinearGradient = new LinearGradient(0, 0, 0, mRadius * 2,
                new int[]{DEFAULT_START_COLOR, DEFAULT_END_COLOR}, null, Shader.TileMode.REPEAT);
    }

    /**
     * clear the layout
     */
    private void clear() {
        stop();
        // Old rings must go because build adds new ones at indices 0 through mCount - 1.
        removeAllViews();
    }

    /**
     * build animation
     */
    private void build() {
        // INFINITE (0) maps to ValueAnimator.INFINITE; any other value is used as the repeat count
        // itself.
        int repeatCount = mRepeat != INFINITE ? mRepeat : ValueAnimator.INFINITE;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        List<Animator> animatorList = new ArrayList<>();
        BezierInterpolator scaleInterpolator = new BezierInterpolator(mBezierPointThree, mBezierPointFour);
        BezierInterpolator alphaInterpolator = new BezierInterpolator(mBezierPointOne, mBezierPointTwo);

        for (int i = 0; i < mCount; i++) {
            final RadarView radarView = new RadarView(getContext());
            // Zero scale keeps the ring hidden until its delayed scale animator starts at 0.38.
            radarView.setScaleX(0);
            radarView.setScaleY(0);
            radarView.setAlpha(1f);
            addView(radarView, i, params);

            final long delay = i * DEFAULT_DELAY;
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(INIT_SCALEX, END_SCALEX);
            scaleAnimator.setDuration(mDuration);
            scaleAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleAnimator.setStartDelay(delay);
            scaleAnimator.setRepeatCount(repeatCount);
            scaleAnimator.setInterpolator(scaleInterpolator);
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    radarView.setScaleX(value);
                    radarView.setScaleY(value);
                }
            });

            // The three values put the fade's end at interpolated fraction 0.5, so the ring stays
            // invisible for the rest of each cycle.
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(ALPHA_START, ALPHA_END, ALPHA_END);
            alphaAnimator.setDuration(mDuration);
            alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
            alphaAnimator.setStartDelay(delay);
            alphaAnimator.setRepeatCount(repeatCount);
            alphaAnimator.setInterpolator(alphaInterpolator);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    radarView.setAlpha(value);
                }
            });
            animatorList.add(scaleAnimator);
            animatorList.add(alphaAnimator);
        }

        mAnimatorSet = new AnimatorSet();
        // All animators start together but wait out their own delays; with a count of 0 the set
        // has none.
        mAnimatorSet.playTogether(animatorList);
        mAnimatorSet.addListener(mAnimatorListener);

        // The gradient spans 0 to twice mRadius as of this call; a later onMeasure rebuilds it
        // with the measured radius.
        mLinearGradient = new LinearGradient(0, 0, 0, mRadius * 2,
                new int[]{DEFAULT_START_COLOR, DEFAULT_END_COLOR}, null, Shader.TileMode.REPEAT);
    }

    private void reset() {
        // Records the running state first, because clear() stops the set and so resets that state.
        boolean started = isStarted();
        clear();
        // Forces the next ring draw to build a paint from the current color and ring setting.
        mPaint = null;
        build();
        if (started) {
            start();
        }
    }

    /**
     * single radar circle
     */
    private class RadarView extends View {

        /**
         * constructor
         */
        public RadarView(Context context) {
            super(context);
        }

        /**
         * @param canvas canvas
         */
        @Override
        protected void onDraw(Canvas canvas) {
            // One paint is shared by every ring and built at the first draw after each rebuild, so
            // its color, style and stroke width come from the values at that draw.
            if (mPaint == null) {
                mPaint = new Paint();
                mPaint.setColor(mColor);
                mPaint.setAntiAlias(true);
                mPaint.setStyle(mUseRing ? Paint.Style.STROKE : Paint.Style.FILL);
                mPaint.setStrokeWidth(mUseRing ? mStrokeWidth : 0);
            }
            // The shader is set on every draw so a gradient that onMeasure rebuilt is picked up.
            mPaint.setShader(mLinearGradient);
            // In ring mode the drawn circle shrinks by the stroke width; radius 80 and a 6 px
            // stroke give a circle of 74 whose stroke spans 71 to 77.
            float radius = mUseRing ? mRadius - mStrokeWidth : mRadius;
            canvas.drawCircle(mCenterX, mCenterY, radius, mPaint);
        }
    }

    /**
     * change dp to px
     * @param dp unit of dp
     * @return unit of px
     */
    private int dip2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5
        // + 0.5, so 6.
        return (int) (dp * density + 0.5f);

    }

    /**
     * release resource
     */
    public void release(){
        if (mAnimatorSet != null) {
            LogUtils.d(TAG, "release ");
            // Stopping while the listener is still attached lets it clear mIsStarted before the
            // listeners are removed.
            stop();
            mAnimatorSet.removeAllListeners();
            ArrayList<Animator> childAnimatorLst = mAnimatorSet.getChildAnimations();
            if(childAnimatorLst!=null){
                for(Animator childAnim : childAnimatorLst){
                    childAnim.removeAllListeners();
                }
            }
            // With the set gone, start, stop and isStarted do nothing until a setter's reset
            // builds a new one.
            mAnimatorSet = null;
            this.clearAnimation();
            this.removeAllViews();
        }
    }
}
