/*
 * Draws a fixed-size loading ring that spins through three colour rounds, then switches to a
 * static ring whose radius callers can drive. startLoading sets the preloading state and starts a
 * 600 ms animator running from -40 to 360; each frame updates the sweep angle and the view
 * rotation and invalidates, and onDraw paints according to mLoadingStatus. When a cycle ends, the
 * round index advances and the animator is restarted through the handler, unless
 * onBreenoShowResult has requested the result, in which case the state becomes ON_SHOW_RESULT and
 * the controller's onLoadingEnd runs. onBreenoLoadingDismiss, also run on detach, resets the state
 * and cancels the animator.
 */
package com.bratalia.speechassistwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class BreenoLoadingView extends View {

    /**
     * Fixed tilt applied to the footer blur in drawHeaderBlur and undone right after by the
     * negative value.
     */
    private static final float ROTATION_POSITIVE_DEGREE = 4f;
    private static final float ROTATION_NEGATIVE_DEGREE = -ROTATION_POSITIVE_DEGREE;
    private final static String TAG = "BreenoLoadingView";
    /**
     * ON_FINISHED has no case in onDraw, so in that state nothing is painted and only the rotation
     * is reapplied.
     */
    public static final int ON_PRELOADING = 1;
    public static final int ON_SHOW_RESULT = 2;
    public static final int ON_FINISHED = 3;
    public static final int ON_TRANSACTION = 0;
    public static final int ON_DRAW_BACKGROUND = 4;
    public static final int PIXEL_DELTA = 2;

    private static final int ALPHA_FULL = 255;
    private static final float DIVISION_FACTOR = 2.0f;
    private static final int ALPHA_DIVISION_FACTOR_ONE = 10;
    private static final int ALPHA_DIVISION_FACTOR_TWO = 40;

    /**
     * The animator runs from -40 to 360; the negative stretch is a lead-in where only the header
     * blur fades in, giving a 400-degree span per 600 ms cycle.
     */
    private static final int LOADING_PROCESS_ONE_CIRCLE_START_DEGREE = -40;
    private static final int LOADING_PROCESS_ONE_CIRCLE_DEGREE = 360;
    private static final long LOADING_PROCESS_ONE_CYCLE_DURATION = 600;

    private static final int MSG_REPEAT_ANIMATION_INNER = 1;
    private static final int MSG_REPEAT_ANIMATION_OUTER = 2;
    /**
     * Must match the number of rows in sPreloadBreenoColor, since the round index wraps modulo
     * this count.
     */
    private static final int LOADING_CIRCLE_COUNT = 3;

    private ValueAnimator mInnerLoadingAnim;

    private float mBreenoRingRadius;
    private BreenoLoadingController mLoadingController;

    private ProgressRing mProgressRing;

    private Drawable mHeaderBlur;
    private Drawable mFooterBlur;

    private Rect mSourceRect = new Rect();
    private RectF mSourceRectF = new RectF();

    /**
     * Current animated value in [-40, 360]; a negative value means the cycle is still in its
     * lead-in.
     */
    private int mCurrentAngle = 0;
    private float mCurrentRotation = 0;

    private Paint mPaint = new Paint();

    private Context mContext;

    private int mCurrentCircleRound = 0;
    /**
     * Starts at -1, which matches no case in onDraw, so nothing is drawn until a status is set.
     */
    private int mLoadingStatus = -1;
    /**
     * Set by onBreenoShowResult and consumed at the end of the running cycle, which then ends
     * looping instead of restarting.
     */
    private boolean mPenddingToShowResult = false;

    /**
     * Each row holds the top and bottom gradient colour resources for one round, indexed by
     * mCurrentCircleRound.
     */
    public static final int[][] sPreloadBreenoColor = new int[][]{
            {R.color.preload_breeno_shader_color_top_round_1, R.color.preload_breeno_shader_color_bottom_round_1,},
            {R.color.preload_breeno_shader_color_top_round_2, R.color.preload_breeno_shader_color_bottom_round_2,},
            {R.color.preload_breeno_shader_color_top_round_3, R.color.preload_breeno_shader_color_bottom_round_3}
    };

    /**
     * Restarts the inner animator from a posted message rather than calling start inside the end
     * callback; MSG_REPEAT_ANIMATION_INNER is the only message acted on.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REPEAT_ANIMATION_INNER){
                mInnerLoadingAnim.start();
            }
        }
    };

    /**
     * Called once, at the end of the cycle during which a result was requested.
     */
    public interface BreenoLoadingController{
        public void onLoadingEnd();
    }

    public BreenoLoadingView(Context context) {
        this(context, null);
    }

    public BreenoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreenoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads the view size, ring radius, stroke width and the two blur drawables from styled
     * attributes; missing dimensions default to 0.
     */
    public BreenoLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ColorBreenoLoading,
                defStyleAttr, 0);

        final int width = array.getDimensionPixelSize(
                R.styleable.ColorBreenoLoading_colorBreenoLoadingWidth,
                0);

        final int height = array.getDimensionPixelSize(
                R.styleable.ColorBreenoLoading_colorBreenoLoadingHeight,
                0);

        final int ringWidth = array.getDimensionPixelSize(
                R.styleable.ColorBreenoLoading_colorBreenoLoadingRingRadius,
                0);

        final int strokeWidth = array.getDimensionPixelSize(
                R.styleable.ColorBreenoLoading_colorBreenoLoadingStrokeWidth,
                0);

        mHeaderBlur = array.getDrawable(R.styleable.ColorBreenoLoading_colorBreenoLoadingHeaderBlur);
        mFooterBlur = array.getDrawable(R.styleable.ColorBreenoLoading_colorBreenoLoadingFooterBlur);

        // The values are already copied out, so the typed array can be released here.
        array.recycle();

        //Use the width and height to setup the bounds of this view only since we have to use
        //the bounds to set up the rectangle for later drawing.
        mSourceRect = new Rect(0, 0, width + 2 , height + 2);
        // Float copy used for saveLayer bounds and for the rotation centre in onDraw.
        mSourceRectF = new RectF(mSourceRect);

        // Ring drawing is delegated to ProgressRing, handed the same source rect so both share one
        // coordinate space.
        mProgressRing = new ProgressRing(context, ringWidth, strokeWidth + 1);
        mProgressRing.setSourceRect(mSourceRect);

        createLoadingAnimator();

        mContext = context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports the attribute size plus 2 pixels
        // each way.
        setMeasuredDimension(mSourceRect.width(), mSourceRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSourceRect != null && !mSourceRect.isEmpty()) {
            switch (mLoadingStatus){
                // Only resets the round and the rotation, so the frame shows no ring.
                case ON_DRAW_BACKGROUND:{
                    mCurrentCircleRound = 0;
                    mCurrentRotation = 0;
                    break;
                }

                // Paints a full ring in the current round's colours, then sweeps the next round's
                // colours over it; round 2 is followed by (2 + 1) % 3 = 0.
                case ON_PRELOADING:{
                    int colorTop = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][0]);
                    int colorBottom = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][1]);
                    mProgressRing.drawProgressRing(canvas, LOADING_PROCESS_ONE_CIRCLE_DEGREE, colorTop, colorBottom);

                    int currentRound = (mCurrentCircleRound + 1) % LOADING_CIRCLE_COUNT;
                    colorTop = mContext.getResources().getColor(sPreloadBreenoColor[currentRound][0]);
                    colorBottom = mContext.getResources().getColor(sPreloadBreenoColor[currentRound][1]);

                    // During the lead-in only the header blur is drawn, fading in as the angle
                    // rises towards 0.
                    if (mCurrentAngle < 0){
                        drawHeaderBlur(canvas, mSourceRectF.width() / 2, mSourceRectF.height() / 2, mCurrentAngle, mHeaderBlur, true, colorTop, colorBottom);
                    }else {
                        mProgressRing.drawProgressRing(canvas, mCurrentAngle, colorTop, colorBottom);
                        drawHeaderBlur(canvas, mSourceRectF.width() / 2, mSourceRectF.height() / 2, mCurrentAngle, mHeaderBlur, true, colorTop, colorBottom);
                        drawHeaderBlur(canvas, mSourceRectF.width() / 2, mSourceRectF.height() / 2, mCurrentAngle, mFooterBlur, false, colorTop, colorBottom);
                    }
                    break;
                }

                case ON_SHOW_RESULT:{
                    int colorTop = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][0]);
                    int colorBottom = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][1]);
                    // Uses the radius last accepted by setBreenoRingRadius.
                    mProgressRing.setRingRadius(mBreenoRingRadius);
                    mProgressRing.drawProgressRing(canvas, LOADING_PROCESS_ONE_CIRCLE_DEGREE, colorTop, colorBottom);
                    break;
                }

                case ON_TRANSACTION:{
                    int colorTop = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][0]);
                    int colorBottom = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][1]);
                    mProgressRing.drawProgressRing(canvas, LOADING_PROCESS_ONE_CIRCLE_DEGREE, colorTop, colorBottom);
                    break;
                }
            }
        }

        // Applied on every draw so the view rotation tracks the value computed in the animator
        // update.
        setRotation(mCurrentRotation);
    }

    /**
     * Does not reset the angle or the round itself; onBreenoLoadingDismiss does that between uses.
     */
    public void startLoading(){
        mLoadingStatus = ON_PRELOADING;
        LogUtils.d(TAG, "startLoading");
        mInnerLoadingAnim.start();
    }

    public void setLoadingStatus(int status){
        mLoadingStatus = status;
        invalidate();
    }

    public void setBreenoRingRadius(float radius){
        // Radius changes are ignored unless the view is already showing the result.
        if (mLoadingStatus == ON_SHOW_RESULT) {
            mBreenoRingRadius = radius;
            invalidate();
        }
    }

    public float getRingRadius(){
        return mBreenoRingRadius;
    }

    public void setLoadingController(BreenoLoadingController controller){
        mLoadingController = controller;
    }

    public void onBreenoLoadingDismiss() {
        mProgressRing.resetRingRadius();
        mLoadingStatus = ON_FINISHED;
        mCurrentAngle = LOADING_PROCESS_ONE_CIRCLE_START_DEGREE;
        mCurrentCircleRound = 0;
        mCurrentRotation = 0;
        mPenddingToShowResult = false;
        if (mInnerLoadingAnim.isRunning()){
            mInnerLoadingAnim.cancel();
        }
    }

    /**
     * Takes effect only when the running cycle ends; the controller replaces any set earlier.
     */
    public void onBreenoShowResult(BreenoLoadingController controller) {
        mPenddingToShowResult = true;
        mLoadingController = controller;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching resets the state and stops the animator so it does not keep invalidating a
        // detached view.
        onBreenoLoadingDismiss();
    }

    private void createLoadingAnimator(){
        mInnerLoadingAnim = ValueAnimator.ofInt(LOADING_PROCESS_ONE_CIRCLE_START_DEGREE, LOADING_PROCESS_ONE_CIRCLE_DEGREE);
        mInnerLoadingAnim.setDuration(LOADING_PROCESS_ONE_CYCLE_DURATION);
        mInnerLoadingAnim.setInterpolator(new LinearInterpolator());

        mInnerLoadingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofInt, so the animated value is an Integer.
                mCurrentAngle = (int) animation.getAnimatedValue();
                mCurrentRotation = getRotationBasedOnCurrentAngle(mCurrentAngle);
                invalidate();
            }
        });

        mInnerLoadingAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAngle = LOADING_PROCESS_ONE_CIRCLE_START_DEGREE;
                // Advances to the next colour round on every cycle end, before deciding whether to
                // loop.
                mCurrentCircleRound = (mCurrentCircleRound + 1) % LOADING_CIRCLE_COUNT;
                if (mLoadingStatus == ON_PRELOADING && !mPenddingToShowResult){
                    mHandler.sendEmptyMessage(MSG_REPEAT_ANIMATION_INNER);
                }else if (mPenddingToShowResult){
                    mPenddingToShowResult = false;
                    if (mLoadingController != null) {
                        mLoadingStatus = ON_SHOW_RESULT;
                        // The result ring is always drawn with the first round's colours.
                        mCurrentCircleRound = 0;
                        mLoadingController.onLoadingEnd();
                    }
                }
            }
        });
    }

    /**
     * Round 1 at angle 200 gives 120 + 200 * 120 / 400 = 180; within one round the angle range -40
     * to 360 maps to -12 to 108 degrees on top of the round offset.
     */
    private float getRotationBasedOnCurrentAngle(int currAngle){
        // Each round adds 120 degrees; the animated angle span (400) maps onto those 120 degrees
        return mCurrentCircleRound * 120 + currAngle * 120 * 1.0f / 400 * 1.0f;
    }

    /**
     * Draws a blur drawable into an offscreen layer as an alpha mask, then fills the rect with a
     * vertical gradient using SRC_IN so the gradient shows only where the blur was drawn. The
     * header (positive) turns with the sweep angle, and the footer keeps a fixed 4-degree tilt.
     */
    private void drawHeaderBlur(Canvas canvas, float cX, float cY, int angle, Drawable blurDrawable, boolean positive, int startColor, int endColor){
        int count = canvas.saveLayer(mSourceRectF, null, Canvas.ALL_SAVE_FLAG);
        int alpha;

        if (positive) {
            //Setup the alpha channel in the destination bitmap first so that when we are going to do an xfermode
            //of type Xfermode.Mode.SRC_IN later, we will have content overlapping by the cooperation of these 2
            //bitmaps in canvas. The Mode.SRC_IN means keep the destination bitmap and replace the draw area in the
            //destination bitmap by the drawn area of the source bitmap. Of course the source bitmap should be drew after
            //all the alphas in the destination bitmap have been calculated.
            if (angle < 0){
                // Fades in over the lead-in: angle -40 gives 15, and angle -1 gives 249.
                alpha = angle * 6 + ALPHA_FULL;
            }else {
                alpha = ALPHA_FULL;
            }
        }else {
            if (angle <= 0){
                // At angle 0 this gives 0; onDraw draws the footer only for angles of 0 or more.
                alpha = -angle * 6;
            }else {
                // Fades in quickly: angle 10 gives 250, and angle 11 gives 275, which is clamped
                // to 255.
                alpha = angle * 25;
                if (alpha > ALPHA_FULL)
                    alpha = ALPHA_FULL;
            }
        }

        blurDrawable.setAlpha(alpha);

        if (positive) {
            canvas.rotate(angle, cX, cY);
            blurDrawable.setBounds(mSourceRect);
            blurDrawable.draw(canvas);
            // The rotation is undone before the gradient fill so that the gradient rect stays
            // upright.
            canvas.rotate(-angle, cX, cY);
        }else {
            canvas.rotate(ROTATION_POSITIVE_DEGREE, cX, cY);
            blurDrawable.setBounds(mSourceRect);
            blurDrawable.draw(canvas);
            canvas.rotate(ROTATION_NEGATIVE_DEGREE, cX, cY);
        }

        //Setup the source bitmap in canvas so that later the Mode.SRC_IN will take effect.
        LinearGradient linearGradient = new LinearGradient(mSourceRect.right / DIVISION_FACTOR, mSourceRect.top,
                mSourceRect.right / DIVISION_FACTOR,
                mSourceRect.bottom, new int[]{ startColor, endColor}, null, Shader.TileMode.CLAMP);

        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(linearGradient);
        mPaint.setAlpha(ALPHA_FULL);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(mSourceRect, mPaint);
        // The paint is a shared field, so the transfer mode is cleared after use.
        mPaint.setXfermode(null);

        // Restoring composites the masked layer onto the canvas and drops the rotations.
        canvas.restoreToCount(count);
    }
}
