/*
 * Draws a filled vertical bar on the left side of a LinearLayout, behind its children. Attributes
 * set the bar's width, x offset, top and color, and the bar always runs down to the view's bottom
 * edge.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.heytap.ocsp.client.R;

/**
 * 在左侧绘制竖向分割线的 LinearLayout
 */
public class DividerLinearLayout extends LinearLayout {

  float strokeWidth;
  float left;
  float top;
  Paint paint;
  int color;

  public DividerLinearLayout(Context context) {
    this(context, null);
  }

  private void loadAttributes(Context context, AttributeSet attrs) {
    // ViewGroup skips onDraw by default, so this turns it back on. It runs even when attrs is
    // null, which leaves width, offsets and color at zero.
    setWillNotDraw(false);
    if (attrs == null) {
      return;
    }
    TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.DividerLinearLayout);
    this.strokeWidth = a.getDimension(1, 10f);
    this.left = a.getDimension(2, 10f);
    this.top = a.getDimension(3, 0f);
    this.color = a.getColor(0,
        context.getColor(R.color.color_052e));
    a.recycle();
  }

  private void initPaint() {
    paint = new Paint();

    // 设置画笔的宽度
    paint.setStrokeWidth(strokeWidth);
    // 设置画笔为抗锯齿
    paint.setAntiAlias(true);
    // 填充样式
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);

    invalidate();
  }

  public DividerLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DividerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    loadAttributes(context, attrs);

    initPaint();

  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Example: strokeWidth 10, left 10 and top 0 fill x 10 to 20 over the full height. Children
    // are drawn later, on top of the bar.
    canvas.drawRect(left, top, left + strokeWidth, getHeight(), paint);
    super.onDraw(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * A float overload, separate from View.setLeft(int). It only moves the bar, and the change shows
   * on the next draw.
   */
  public void setLeft(float left) {
    this.left = left;
  }

  public void setTop(float top) {
    this.top = top;
  }
}
