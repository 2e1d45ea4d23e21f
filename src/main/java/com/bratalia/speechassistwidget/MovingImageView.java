/*
 * Draws one bitmap with a second bitmap composited over it with SRC_IN, so the second shows only
 * where the first is opaque, and slides it downward for a sweep effect. Both bitmaps are decoded
 * once in the constructor. startAnimator runs a 6-second animator whose updates move mTranslationY
 * down 3 pixels each until it reaches zero, then reset it. onDraw clips and composites using that
 * offset, so mTranslationY is the only state the two share.
 */
package com.bratalia.speechassistwidget;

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

public class MovingImageView extends View{
    private static final int ANIM_DURATION = 6000;
    private static final float PATH_INTERPOLATOR_PARAM_3 = 0.07f;
    private static final float PATH_INTERPOLATOR_PARAM_4 = 0.89f;
    private static final int OFFSET = 3;
    private Bitmap mViewBmp;
    private Bitmap mMaskBmp;
    private Paint mPaint = new Paint();
    private PorterDuffXfermode mPDXferMode;
    private int mViewWidth;
    private int mViewHeight;
    private float mTranslationY;
    private int mMaskHeight;

    public MovingImageView(Context context) {
        this(context, null);
    }

    public MovingImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MovingImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPDXferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        final Resources res = context.getResources();
        mViewBmp = BitmapFactory.decodeResource(res, R.drawable.mic_recognize_mask);
        mMaskBmp = BitmapFactory.decodeResource(res,R.drawable.mic_recognize_gradual_change);
        mViewWidth = mViewBmp.getWidth();
        mViewHeight = mViewBmp.getHeight();
        mMaskHeight = mMaskBmp.getHeight();
        // Negative when the mask is taller than the view: a 100 px view and a 160 px mask give
        // -60, lining up the mask's bottom edge with the view's bottom.
        mTranslationY = mViewHeight - mMaskHeight;
    }

    public void startAnimator(){
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues( 0.00f, 1.00f);
        PathInterpolator pil = new PathInterpolator(0, 0, PATH_INTERPOLATOR_PARAM_3, PATH_INTERPOLATOR_PARAM_4);
        valueAnimator.setInterpolator(pil);
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation){
                // Each update adds a fixed 3 px, so the speed follows the frame rate; from -60 it
                // takes 20 updates to reach 0 before it snaps back.
                if(mTranslationY < 0){
                    mTranslationY += OFFSET;
                }else{
                    mTranslationY = mViewHeight - mMaskHeight;
                }
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bottom edge of the mask, capped at the view height; with offset -60 and a 160 px mask
        // this is 100, so the base bitmap is clipped to rows the mask covers.
        int bottom = (int) Math.min(mViewHeight, mMaskHeight + mTranslationY);
        Rect cliprect = new Rect(0, 0, mViewWidth, bottom);
        // Clears the SRC_IN mode the previous frame left on the shared paint, so the base bitmap
        // draws normally.
        mPaint.setXfermode(null);
        // The offscreen layer makes SRC_IN test against the base bitmap alone, not against
        // whatever lies beneath this view.
        int saveCount = canvas.saveLayer(0, 0, mViewWidth, mViewHeight, null);
        canvas.clipRect(cliprect);
        canvas.drawBitmap(mViewBmp, 0, 0, mPaint);

        mPaint.setXfermode(mPDXferMode);
        canvas.drawBitmap(mMaskBmp, 0, mTranslationY, mPaint);
        canvas.restoreToCount(saveCount);
    }
}
