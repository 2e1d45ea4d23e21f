/*
 * A pill-shaped progress bar. onDraw fills the full view with the background color, then draws a
 * progress rectangle whose width is progress percent of the view width, using corner radii of half
 * the height. The size comes from onLayout, and progress changes either at once through
 * setProgress or animated over 300 ms through animateProgress.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.ocsp.client.R;

public class LevelView extends View {
    /**
     * Set in onLayout and read in onDraw; both are 0 until the first layout.
     */
    private int width;
    private int height;
    private Paint paint;

    //背景色
    private int backgroundColor = Color.parseColor("#2A2AD181");
    //进度条颜色
    private int progressColor = Color.parseColor("#43D2AC");
    //默认进度
    private int progress = 0;


    public LevelView(Context context) {
        super(context);
        initPaint();
    }
    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        //获取xml布局文件的属性值
        Resources resources = context.getResources();
        // Reads the XML attributes without a theme; a missing attribute falls back to the defaults
        // below, which match the field initializers used by the one-argument constructor.
        TypedArray mTypedArray = resources.obtainAttributes(attrs, R.styleable.LevelView);

        progress = mTypedArray.getInt(R.styleable.LevelView_ext_progress, 0);
        backgroundColor = mTypedArray.getColor(R.styleable.LevelView_ext_background_color, 0x2A2AD181);
        progressColor = mTypedArray.getColor(R.styleable.LevelView_ext_progress_color, 0xFF43D2AC);

        // The TypedArray is a pooled resource and must be returned once the values are read.
        mTypedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        paint =new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        //设置paint的 style 为FILL：填充内部
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
    /**
     * 这个是确认 view的宽度和高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 记录视图的宽度和高度
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = right - left;
        height = bottom - top;
    }

    /**
     * 绘制背景和进度条
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制背景
        paint.setColor(backgroundColor);
        // Corner radii of half the height give both ends a full semicircle.
        canvas.drawRoundRect(0, 0, width, height, height / 2.0F, height / 2.0F, paint);


        //绘制进度数
        paint.setColor(progressColor);
        // Example: width 300 and progress 40 give 120. With height 20, progress 0 gives 0, which
        // is raised to 20, so a circle of that diameter stays visible.
        float progressRight = width * progress / 100.0F;
        progressRight = Math.max(height, progressRight);
        canvas.drawRoundRect(0, 0, progressRight, height, height / 2.0F, height / 2.0F, paint);
    }

    /**
     * 设置进度
     *
     * @param progress 进度，小于0时按0处理
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        this.progress = progress;
        this.invalidate();
    }

    /**
     * Both setProgressLeft and setProgressRight forward to animateProgress with the same value.
     */
    public void setProgressLeft(int p) {
        animateProgress(p);
    }
    public void setProgressRight(int p) {
      animateProgress(p);
    }

    public void animateProgress(int p) {
        // Animates from the current progress to p; unlike setProgress, p is not checked against 0.
        ValueAnimator valueAnimator =  ValueAnimator.ofInt(progress,p);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取改变后的值
                progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        valueAnimator.start();

    }

}
