package com.coloros.speechassist.demo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Draws the bitmap given to setBackgroundBitmap enlarged SCALETIMES times, clipped to an outline
 * with two rounded top corners, then lays a half-transparent tint over it. Until a bitmap is set,
 * only the normal RelativeLayout drawing runs.
 */
public class MainScrollLayout extends RelativeLayout {
	private static final float ROUND_PX = 20;
	private static final int ANGLE_0 = 0;
	private static final int ANGLE_90 = 90;
	private static final int ANGLE_270 = 270;

	public static final int SCALETIMES = 4;

	private Matrix mBackgroundMatrix = new Matrix();

	private Bitmap mScreenBitmap;

	private Path mRoundPath = new Path();

	public MainScrollLayout(Context context) {
		super(context);
	}

	public MainScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public MainScrollLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mScreenBitmap != null) {
			mBackgroundMatrix.reset();
			mBackgroundMatrix.setScale(SCALETIMES, SCALETIMES);
			canvas.clipPath(mRoundPath, Region.Op.INTERSECT);
			canvas.drawBitmap(mScreenBitmap, mBackgroundMatrix, null);
			canvas.drawARGB(127, 245, 235, 242);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onDetachedFromWindow() {
		if(mScreenBitmap != null) {
			// The view recycles the bitmap it was given, so the caller must not draw or reuse that
			// bitmap after the view is detached.
			mScreenBitmap.recycle();
			mScreenBitmap = null;
		}
		super.onDetachedFromWindow();
	}

	public void setBackgroundBitmap(Bitmap screenshotX4Bitmap) {
		mScreenBitmap = screenshotX4Bitmap;

		// The bitmap is expected at 1/SCALETIMES of the screen size. For example, a 270x600 bitmap
		// gives a 1080x2400 outline.
		int screenWidth = mScreenBitmap.getWidth() * SCALETIMES;
		int screenHeight = mScreenBitmap.getHeight() * SCALETIMES;
		mRoundPath.moveTo(0, screenHeight);
		mRoundPath.lineTo(screenWidth, screenHeight);
		mRoundPath.lineTo(screenWidth, ROUND_PX);
		// Top-right corner: the arc starts at 0° and sweeps -90°, ending on the top edge at
		// ROUND_PX from the right.
		mRoundPath.addArc(screenWidth - ROUND_PX * 2, 0, screenWidth, ROUND_PX * 2, ANGLE_0, -ANGLE_90);
		mRoundPath.lineTo(ROUND_PX, 0);
		mRoundPath.arcTo(0, 0, ROUND_PX * 2, ROUND_PX * 2, ANGLE_270, -ANGLE_90, false);
		mRoundPath.lineTo(0, screenHeight);
		postInvalidate();
	}
}
