/*
 * Clips an image view to a shape chosen by type (four rounded corners, top-only, bottom-only or a
 * circle) and paints a rounded bar along its bottom edge in the configured color. onLayout
 * rebuilds both paths from the current size and fields. onDraw then clips the canvas, lets the
 * image draw, and fills the bar.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.heytap.ocsp.client.R;

/**
 * 自定义`ImageView`, 支持设置圆角, 设置类型, 并在底部绘制角标
 */
public class CustomAngleImageView extends AppCompatImageView {

  /**
   * 圆角大小
   */
  private int radius;
  /**
   * Horizontal inset of the bar from each side. cornerSize is the bar's height, and half of it
   * rounds the bar's ends.
   */
  float cornerOffset;
  float cornerSize;
  int color;

  /**
   * 圆角type
   */
  private int type;
  Paint paint;



  Path clipPath;
  Path cornerPath;

  private void initPaint() {

    paint = new Paint();

    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setColor(color);

    clipPath = new Path();
    cornerPath = new Path();
  }

  public CustomAngleImageView(Context context) {
    super(context);
    type = 1;
    initPaint();
  }

  public CustomAngleImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Defaults used when an attribute is absent: type 1, radius 0, inset and height 20 pixels,
    // transparent color.
    TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.CustomAngleImageView);
    type = a.getInt(4, 1);
    radius = (int) a.getDimension(3, 0);
    cornerOffset = a.getDimension(2, 20f);
    cornerSize = a.getDimension(1, 20f);
    color = a.getColor(0, getResources().getColor(R.color.transparent, null));
    a.recycle();

    initPaint();
  }

  public int getRadius() {
    return radius;
  }

  public int getType() {
    return type;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
    canvas.drawPath(cornerPath, paint);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    int w = getWidth();
    int h = getHeight();

    clipPath.reset();
    cornerPath.reset();

    // When the size is outside this range, or type is not 1 to 4, clipPath stays empty after the
    // reset.
    if (w >= radius && h > radius) {
      switch (type) {
        case 1:
          // 设置四个圆角
          clipPath.moveTo(radius, 0);
          clipPath.lineTo(w - radius, 0);
          clipPath.quadTo(w, 0, w, radius);
          clipPath.lineTo(w, h - radius);
          clipPath.quadTo(w, h, w - radius, h);
          clipPath.lineTo(radius, h);
          clipPath.quadTo(0, h, 0, h - radius);
          clipPath.lineTo(0, radius);
          clipPath.quadTo(0, 0, radius, 0);
          break;
        case 2:
          // 设置顶部圆角
          clipPath.moveTo(radius, 0);
          clipPath.lineTo(w - radius, 0);
          clipPath.quadTo(w, 0, w, radius);
          clipPath.lineTo(w, h);
          clipPath.lineTo(0, h);
          clipPath.lineTo(0, radius);
          clipPath.quadTo(0, 0, radius, 0);
          break;
        case 3:
          // 设置底部圆角
          clipPath.moveTo(0, 0);
          clipPath.lineTo(w, 0);
          clipPath.lineTo(w, h - radius);
          clipPath.quadTo(w, h, w - radius, h);
          clipPath.lineTo(radius, h);
          clipPath.quadTo(0, h, 0, h - radius);
          clipPath.close();
          break;
        case 4:
          // 圆形
          clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f,
              Path.Direction.CCW);
          break;
        default:
          break;
      }
    }

    // 画角标
    cornerPath.moveTo(cornerOffset + cornerSize / 2, h);
    cornerPath.quadTo(cornerOffset, h, cornerOffset, h - cornerSize / 2);
    cornerPath.quadTo(cornerOffset, h - cornerSize, cornerOffset + cornerSize / 2, h - cornerSize);
    cornerPath.lineTo(w - cornerOffset - cornerSize / 2, h - cornerSize);
    cornerPath.quadTo(w - cornerOffset, h - cornerSize, w - cornerOffset, h - cornerSize / 2);
    cornerPath.quadTo(w - cornerOffset, h, w - cornerOffset - cornerSize / 2, h);
    cornerPath.close();
    // 取交集
    cornerPath.op(clipPath, Path.Op.INTERSECT);
  }

  public void setRadius(int radius) {
    this.radius = radius;
    invalidate();
  }

  public void setType(int type) {
    this.type =  type;
    invalidate();
  }
}
