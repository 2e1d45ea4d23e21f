/*
 * Shows the mic_recognize_mask bitmap with a gradient bitmap composited inside it, and after
 * startAnimator steps the gradient downward frame by frame. The update listener changes
 * mTranslationY and invalidates, and onDraw reads that offset to place the gradient.
 */
package com.coloros.speechassist.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;

public class MovingImageView extends View {

    private Paint mPaint = new Paint();

    private Bitmap mViewBmp;
    private Bitmap mMaskBmp;

    private int mMaskHeight;

    private int mViewHeight;
    private int mViewWidth;
    private float mTranslationY;

    private PorterDuffXfermode mPDXferMode;

    private static final float PATH_INTERPOLATOR_PARAM_3 = 0.07f;
    private static final float PATH_INTERPOLATOR_PARAM_4 = 0.89f;
    private static final int ANIM_DURATION = 6000;
    private static final int OFFSET = 3;

    public MovingImageView(Context context) {
        this(context, null);
    }

    public MovingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPDXferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        Resources res = context.getResources();
        mViewBmp = BitmapFactory.decodeResource(res, R.drawable.mic_recognize_mask);
        mMaskBmp = BitmapFactory.decodeResource(res, R.drawable.mic_recognize_gradual_change);

        mViewWidth = mViewBmp.getWidth();
        mViewHeight = mViewBmp.getHeight();
        mMaskHeight = mMaskBmp.getHeight();
        // The starting offset puts the gradient's bottom edge on the view's bottom; a view 100 px
        // high with a 300 px gradient starts at -200.
        mTranslationY = mViewHeight - mMaskHeight;
    }

    /**
     * Each call builds and starts a new animator; animators running at the same time each add
     * their own offset per frame.
     */
    public void startAnimator() {

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0f, 1f);
        valueAnimator.setInterpolator(new PathInterpolator(0f, 0f, PATH_INTERPOLATOR_PARAM_3,
                PATH_INTERPOLATOR_PARAM_4));
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The animated fraction is not read: each frame adds 3 px, so the speed follows
                // the frame rate. From -200 the offset reaches 1 after 67 frames, and the next
                // frame resets it; a gradient no taller than the view never goes negative and
                // stays put.
                if (mTranslationY < 0) {
                    mTranslationY += OFFSET;
                } else {
                    mTranslationY = mViewHeight - mMaskHeight;
                }

                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Ends the layer at the gradient's bottom edge or the view's bottom, whichever is higher.
        float bottom = Math.min(mViewHeight, mTranslationY + mMaskHeight);

        Rect clipBounds = new Rect(0, 0, mViewWidth, (int) bottom);
        // Clears the SRC_IN mode left from the previous frame so the mask bitmap draws normally.
        mPaint.setXfermode(null);
        // The offscreen layer lets SRC_IN keep the gradient only where the mask bitmap drew
        // pixels, not against whatever lies behind the view.
        int saveCount = canvas.saveLayer(0, 0, mViewWidth, bottom, null);
        canvas.clipRect(clipBounds);
        canvas.drawBitmap(mViewBmp, 0, 0, mPaint);
        mPaint.setXfermode(mPDXferMode);
        canvas.drawBitmap(mMaskBmp, 0, mTranslationY, mPaint);
        canvas.restoreToCount(saveCount);
    }
}
