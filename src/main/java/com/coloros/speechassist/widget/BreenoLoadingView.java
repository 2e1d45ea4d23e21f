package com.coloros.speechassist.widget;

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

/**
 * Three-colour loading ring. Each cycle sweeps an int angle from -40 to 360 in 600 ms and then
 * moves to the next colour round. The cycle repeats while status is ON_PRELOADING, until a pending
 * result switches the view to ON_SHOW_RESULT.
 */
public class BreenoLoadingView extends View {
    private static final String TAG = "BreenoLoadingView";

    private static final float DIVISION_FACTOR = 2.0f;
    private static final int LOADING_CIRCLE_COUNT = 3;
    private static final int LOADING_PROCESS_ONE_CIRCLE_START_DEGREE = -40;
    private static final int LOADING_PROCESS_ONE_CIRCLE_DEGREE = 360;
    private static final int ALPHA_FULL = 255;
    private static final int ALPHA_DIVISION_FACTOR_ONE = 10;
    private static final int ALPHA_DIVISION_FACTOR_TWO = 40;
    private static final long LOADING_PROCESS_ONE_CYCLE_DURATION = 600;
    private static final float ROTATION_POSITIVE_DEGREE = 4;
    private static final float ROTATION_NEGATIVE_DEGREE = -4;

    public static final int ON_TRANSACTION = 0;
    public static final int ON_PRELOADING = 1;
    public static final int ON_SHOW_RESULT = 2;
    public static final int ON_FINISHED = 3;
    public static final int ON_DRAW_BACKGROUND = 4;

    private static final int MSG_REPEAT_ANIMATION_INNER = 1;
    private static final int MSG_REPEAT_ANIMATION_OUTER = 2;

    public static final int PIXEL_DELTA = 2;

    // 在原来的基础上增加2x2的大小
    private Rect mSourceRect = new Rect();
    private RectF mSourceRectF = new RectF();

    private ProgressRing mProgressRing;
    private Drawable mHeaderBlur;
    private Drawable mFooterBlur;
    private ValueAnimator mInnerLoadingAnim;
    private BreenoLoadingController mLoadingController;
    private int mCurrentAngle = 0;
    private float mCurrentRotation = 0;
    private Paint mPaint = new Paint();
    private int mCurrentCircleRound = 0;
    private float mBreenoRingRadius;
    private int mLoadingStatus = -1;
    private boolean mPenddingToShowResult = false;

    public static final int[][] sPreloadBreenoColor = {
            {R.color.preload_breeno_shader_color_top_round_1,
                    R.color.preload_breeno_shader_color_bottom_round_1},
            {R.color.preload_breeno_shader_color_top_round_2,
                    R.color.preload_breeno_shader_color_bottom_round_2},
            {R.color.preload_breeno_shader_color_top_round_3,
                    R.color.preload_breeno_shader_color_bottom_round_3}
    };

    private Context mContext;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REPEAT_ANIMATION_INNER) {
                mInnerLoadingAnim.start();
            }
        }
    };

    public BreenoLoadingView(Context context) {
        this(context, null);
    }

    public BreenoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreenoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BreenoLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ColorBreenoLoading, defStyleAttr, 0);

        int sourceWidth = a.getDimensionPixelSize(R.styleable
                .ColorBreenoLoading_colorBreenoLoadingWidth, 0);
        int sourceHeight = a.getDimensionPixelSize(R.styleable.ColorBreenoLoading_colorBreenoLoadingHeight, 0);
        int loadingRingRadius = a.getDimensionPixelSize(R.styleable.ColorBreenoLoading_colorBreenoLoadingRingRadius, 0);
        int loadingRingWidth = a.getDimensionPixelSize(R.styleable.ColorBreenoLoading_colorBreenoLoadingStrokeWidth, 0);
        mHeaderBlur = a.getDrawable(R.styleable.ColorBreenoLoading_colorBreenoLoadingHeaderBlur);
        mFooterBlur = a.getDrawable(R.styleable.ColorBreenoLoading_colorBreenoLoadingFooterBlur);
        a.recycle();

        mSourceRect = new Rect(0, 0, sourceWidth + PIXEL_DELTA, sourceHeight + PIXEL_DELTA);
        mSourceRectF = new RectF(mSourceRect);
        mProgressRing = new ProgressRing(context, loadingRingRadius, loadingRingWidth + 1);
        mProgressRing.setSourceRect(mSourceRect);

        createLoadingAnimator();
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. The size is always the attribute size plus PIXEL_DELTA in
        // each direction.
        setMeasuredDimension(mSourceRect.width(), mSourceRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSourceRect != null && !mSourceRect.isEmpty()) {
            switch (mLoadingStatus) {
                case ON_TRANSACTION: {
                    int topColor = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][0]);
                    int bottomColor = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][1]);

                    mProgressRing.drawProgressRing(canvas, LOADING_PROCESS_ONE_CIRCLE_DEGREE,
                            topColor, bottomColor);
                    break;
                }

                case ON_PRELOADING: {
                    int topColor = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][0]);
                    int bottomColor = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][1]);
                    mProgressRing.drawProgressRing(canvas, LOADING_PROCESS_ONE_CIRCLE_DEGREE,
                            topColor, bottomColor);

                    // The next round wraps from 2 back to 0, so the new colour sweeps over the
                    // current full ring.
                    int nextRound = (mCurrentCircleRound + 1) % LOADING_CIRCLE_COUNT;
                    topColor = mContext.getResources().getColor(sPreloadBreenoColor[nextRound][0]);
                    bottomColor = mContext.getResources().getColor(sPreloadBreenoColor[nextRound][1]);

                    // During the -40..0 lead-in only the fading head is drawn. From 0 on, the
                    // new-colour arc grows behind it and the footer fades in.
                    if (mCurrentAngle < 0) {
                        drawHeaderBlur(canvas,
                                mSourceRectF.width() / DIVISION_FACTOR,
                                mSourceRectF.height() / DIVISION_FACTOR,
                                mCurrentAngle, mHeaderBlur, true,
                                topColor, bottomColor);
                    } else {
                        mProgressRing.drawProgressRing(canvas, mCurrentAngle, topColor, bottomColor);
                        drawHeaderBlur(canvas,
                                mSourceRectF.width() / DIVISION_FACTOR,
                                mSourceRectF.height() / DIVISION_FACTOR,
                                mCurrentAngle, mHeaderBlur, true,
                                topColor, bottomColor);
                        drawHeaderBlur(canvas,
                                mSourceRectF.width() / DIVISION_FACTOR,
                                mSourceRectF.height() / DIVISION_FACTOR,
                                mCurrentAngle, mFooterBlur, false,
                                topColor, bottomColor);
                    }
                    break;
                }
                case ON_SHOW_RESULT: {
                    int topColor = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][0]);
                    int bottomColor = mContext.getResources().getColor(sPreloadBreenoColor[mCurrentCircleRound][1]);

                    mProgressRing.setRingRadius(mBreenoRingRadius);
                    mProgressRing.drawProgressRing(canvas, LOADING_PROCESS_ONE_CIRCLE_DEGREE,
                            topColor, bottomColor);
                    break;
                }
                case ON_DRAW_BACKGROUND: {
                    // Resets the round and rotation and draws nothing.
                    mCurrentCircleRound = 0;
                    mCurrentRotation = 0f;
                    break;
                }
                case ON_FINISHED:
                default: {
                    break;
                }
            }
        }
        // Rotation is applied on every draw, including the finished state, where dismiss has set
        // it to 0.
        setRotation(mCurrentRotation);
    }

    public void startLoading() {
        mLoadingStatus = ON_PRELOADING;
        LogUtils.d(TAG, "startLoading");
        mInnerLoadingAnim.start();
    }

    public void setLoadingStatus(int status) {
        mLoadingStatus = status;
        invalidate();
    }

    public void setBreenoRingRadius(float ringRadius) {
        // Radius updates are ignored unless the status is ON_SHOW_RESULT.
        if (mLoadingStatus != ON_SHOW_RESULT) {
            return;
        }
        mBreenoRingRadius = ringRadius;
        invalidate();
    }

    public float getRingRadius() {
        return mBreenoRingRadius;
    }

    public void setLoadingController(BreenoLoadingController loadingController) {
        mLoadingController = loadingController;
    }

    public void onBreenoLoadingDismiss() {
        mProgressRing.resetRingRadius();
        mLoadingStatus = ON_FINISHED;
        mCurrentAngle = LOADING_PROCESS_ONE_CIRCLE_START_DEGREE;
        mCurrentCircleRound = 0;
        mCurrentRotation = 0f;
        mPenddingToShowResult = false;
        // cancel() also fires onAnimationEnd, so the end listener runs after these resets and
        // advances mCurrentCircleRound again.
        if (mInnerLoadingAnim.isRunning()) {
            mInnerLoadingAnim.cancel();
        }
    }

    public void onBreenoShowResult(BreenoLoadingController controller) {
        // The result is not shown right away. The end listener switches to ON_SHOW_RESULT and
        // calls onLoadingEnd once the current sweep finishes.
        mPenddingToShowResult = true;
        mLoadingController = controller;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        onBreenoLoadingDismiss();
    }

    private void createLoadingAnimator() {
        mInnerLoadingAnim = ValueAnimator.ofInt(
                LOADING_PROCESS_ONE_CIRCLE_START_DEGREE, LOADING_PROCESS_ONE_CIRCLE_DEGREE);
        mInnerLoadingAnim.setDuration(LOADING_PROCESS_ONE_CYCLE_DURATION);
        mInnerLoadingAnim.setInterpolator(new LinearInterpolator());
        mInnerLoadingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentAngle = (Integer) animation.getAnimatedValue();
                mCurrentRotation = getRotationBasedOnCurrentAngle(mCurrentAngle);
                invalidate();
            }
        });

        mInnerLoadingAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Puts the angle back to the lead-in start before the next cycle or the result
                // state.
                mCurrentAngle = LOADING_PROCESS_ONE_CIRCLE_START_DEGREE;
                mCurrentCircleRound = (mCurrentCircleRound + 1) % LOADING_CIRCLE_COUNT;

                if (mLoadingStatus == ON_PRELOADING) {
                    if (!mPenddingToShowResult) {
                        // The repeat is posted through mHandler rather than calling start() from
                        // inside this end callback.
                        mHandler.sendEmptyMessage(MSG_REPEAT_ANIMATION_INNER);
                    } else if (mPenddingToShowResult) {
                        mPenddingToShowResult = false;
                        if (mLoadingController != null) {
                            // Without a controller the pending flag is still cleared and no repeat
                            // is sent, so the animation stops in ON_PRELOADING.
                            mLoadingStatus = ON_SHOW_RESULT;
                            mCurrentCircleRound = 0;
                            mLoadingController.onLoadingEnd();
                        }
                    }
                } else if (mPenddingToShowResult) {
                    mPenddingToShowResult = false;
                    if (mLoadingController != null) {
                        mLoadingStatus = ON_SHOW_RESULT;
                        mCurrentCircleRound = 0;
                        mLoadingController.onLoadingEnd();
                    }
                }
            }
        });
    }

    /**
     * round·120 + angle·120/400. Round k ends at angle 360 with 120k + 108, and round k+1 starts
     * at -40 with 120(k+1) − 12, which is the same value, so rotation never jumps. For example,
     * round 1 at angle 200 gives 180.
     */
    private float getRotationBasedOnCurrentAngle(int currentAngle) {
        int delta = LOADING_PROCESS_ONE_CIRCLE_DEGREE / LOADING_CIRCLE_COUNT;
        return mCurrentCircleRound * delta + currentAngle * delta * 1f
                / (LOADING_PROCESS_ONE_CIRCLE_DEGREE
                + Math.abs(LOADING_PROCESS_ONE_CIRCLE_START_DEGREE)) * 1f;
    }

    private void drawHeaderBlur(Canvas canvas,
                                float mWidth, float mHeight, int currentAngle,
                                Drawable blurDrawable, boolean isHeader,
                                int topColor, int bottomColor) {
        // Offscreen layer, so the SRC_IN fill below tints only the blur drawable's pixels and not
        // what is already on the canvas.
        int saved = canvas.saveLayer(mSourceRectF, null, Canvas.ALL_SAVE_FLAG);
        int alpha = ALPHA_FULL;

        if (isHeader) {
            if (currentAngle < 0) {
                // 255/40 is 6 in integer math. For example, -40 gives 255 − 240 = 15 and -10 gives
                // 195, rising to full at 0.
                alpha = ALPHA_FULL +
                        currentAngle * (ALPHA_FULL / ALPHA_DIVISION_FACTOR_TWO);
            }
        } else {
            if (currentAngle <= 0) {
                // The footer is drawn only from 0°. Alpha grows by 25 per degree (255/10 in
                // integer math), so 10° gives 250 and anything from 11° on is capped at 255.
                alpha = -currentAngle * (ALPHA_FULL / ALPHA_DIVISION_FACTOR_TWO);
            } else {
                alpha = currentAngle * (ALPHA_FULL / ALPHA_DIVISION_FACTOR_ONE);
                if (alpha > ALPHA_FULL) {
                    alpha = ALPHA_FULL;
                }
            }
        }

        blurDrawable.setAlpha(alpha);
        if (isHeader) {
            canvas.rotate(currentAngle, mWidth, mHeight);
            blurDrawable.setBounds(mSourceRect);
            blurDrawable.draw(canvas);
            // Undoes the rotation so the gradient rect below stays upright.
            canvas.rotate(-currentAngle, mWidth, mHeight);
        } else {
            // The footer keeps a fixed 4° tilt whatever the angle.
            canvas.rotate(ROTATION_POSITIVE_DEGREE, mWidth, mHeight);
            blurDrawable.setBounds(mSourceRect);
            blurDrawable.draw(canvas);
            canvas.rotate(ROTATION_NEGATIVE_DEGREE, mWidth, mHeight);
        }

        // A vertical gradient through the horizontal centre, from topColor at the top to
        // bottomColor at the bottom.
        LinearGradient shader = new LinearGradient(
                mSourceRect.right / DIVISION_FACTOR, mSourceRect.top,
                mSourceRect.right / DIVISION_FACTOR, mSourceRect.bottom,
                new int[]{topColor, bottomColor}, null, Shader.TileMode.CLAMP);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(shader);
        mPaint.setAlpha(255);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawRect(mSourceRect, mPaint);
        // mPaint is shared, so the transfer mode is cleared before the layer is merged back.
        mPaint.setXfermode(null);
        canvas.restoreToCount(saved);
    }

    public interface BreenoLoadingController {
        void onLoadingEnd();
    }
}
