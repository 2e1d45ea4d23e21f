/*
 * Draws a vertical, rounded strip of index strings and reports which one is under the finger.
 * setSource replaces the items and requests layout. onMeasure fits the height to the item count
 * and recomputes the per-row padding and itemHeight. onDraw clips to a pill shape and draws each
 * string centred in its row, using the selected colour for the touched row. onTouchEvent maps the
 * touch y to a row through updateIndex, which notifies the listener only when the row changes. On
 * release, onTouchEvent clears the selection and reports a null letter.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.ocsp.client.R;

import java.util.ArrayList;
import java.util.List;

public class SideBarView extends View {
    /**
     * Holds its own copy of the strings. setSource clears it and copies the source in.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Space above and below the text in each row. It starts from the attribute value and is
     * recomputed in every onMeasure.
     */
    private int itemPadding;
    private int minItemPadding;
    private Paint paint;

    Path path;
    RectF bounds;
    int normalColor;
    int selectedColor;
    int backgroundColor;
    Paint.FontMetricsInt fontMetrics;
    int fontHeight;
    Rect textBounds;
    int textWidth;
    String currentText;
    protected int textX;
    protected int textY;
    private int itemHeight;
    private int viewWidth;
    private int viewHeight;
    private boolean touching;
    /**
     * -1 means no row is selected. It is reset to -1 on release.
     */
    private int selectedIndex = -1;
    int currentIndex;

    private OnLetterChangedListener listener;

    public SideBarView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * This constructor, and the one-argument constructor that chains to it, reads the padding
     * attribute, with a default of 40 px. A direct call to the three-argument constructor leaves
     * the padding at 0.
     */
    public SideBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ABarView);
        itemPadding = (int) a.getDimension(0, 40);
        minItemPadding = itemPadding;
        a.recycle();
    }

    public SideBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * The row is y / itemHeight, clamped to 0 .. size-1. For example, with itemHeight 50, y = 130
     * gives row 2. The method expects at least one item; otherwise the clamp yields -1 and get
     * fails.
     */
    private void updateIndex(float eventY) {
        currentIndex = (int) (eventY / itemHeight);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (currentIndex > items.size() - 1) {
            currentIndex = items.size() - 1;
        }
        Log.e("setIndex", "setIndex:" + items.get(currentIndex));
        // If the row is unchanged, there is no callback and no redraw, so the listener hears about
        // each row once per entry.
        if (selectedIndex == currentIndex)
            return;
        selectedIndex = currentIndex;
        if (listener != null) {
            listener.onLetterChanged(touching, selectedIndex, items.get(selectedIndex));
        }
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    private void initPaint(Context context) {
        paint = new Paint();
        path = new Path();
        paint.setTextSize(spToPx(context, 12));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        textBounds = new Rect();
        normalColor = getContext().getColor(R.color.text_dark_gray);
        selectedColor = getContext().getColor(R.color.text_black);
        backgroundColor = getContext().getColor(R.color.white);
    }

    private void resetIndex() {
        selectedIndex = -1;
    }

    private int getIndex() {
        return selectedIndex;
    }

    /**
     * Example: 12 sp with scaledDensity 2.0 gives 24.5 px.
     */
    public float spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;//获取文字字体比例
        return (spValue * fontScale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Created on the first draw from the size known then, and reused afterwards.
        if (bounds == null) {
            bounds = new RectF(0, 0, viewWidth, viewHeight);
        }

        // Builds a pill outline with straight sides and top and bottom caps of radius viewWidth/2,
        // each cap made of two quadratic curves. For a width of 40, the top cap runs from y = 20
        // up to y = 0.
        path.reset();
        path.moveTo(0, viewWidth / 2f);
        path.quadTo(0, 0, viewWidth / 2f, 0);
        path.quadTo(viewWidth, 0, viewWidth, viewWidth / 2f);
        path.lineTo(viewWidth, viewHeight - viewWidth / 2f);
        path.quadTo(viewWidth, viewHeight, viewWidth / 2f, viewHeight);
        path.quadTo(0, viewHeight, 0, viewHeight - viewWidth / 2f);
        path.close();

        // Clipping to the outline hides any background or text that falls outside the rounded
        // ends.
        canvas.clipPath(path);
        canvas.save();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds, paint);
        for (int i = 0; i < items.size(); i++) {
            // A row is drawn in the selected colour only while a finger is down on it. After
            // release, selectedIndex is -1, so every row uses the normal colour.
            if (getIndex() == i && touching) {
                //字体颜色改变
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            currentText = items.get(i);
            paint.getTextBounds(currentText, 0, currentText.length(), textBounds);
            //获取文字宽度
            textWidth = textBounds.width();

            //计算offset以保证文字居中
            //取文本的长度的一半，将文本长度一般与宽度的一半对齐
            textX = (viewWidth / 2) - textWidth / 2;
            // The baseline sits one padding plus one font height into row i. For example, padding
            // 10, fontHeight 16 and itemHeight 36 put row 2 at 10 + 16 + 72 = 98.
            textY = itemPadding + fontHeight + (itemHeight * i);
            canvas.drawText(currentText, textX, textY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        fontMetrics = paint.getFontMetricsInt();
        fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // The natural row height uses the attribute padding. The height is capped at rows ×
        // natural height but kept at least viewWidth, so both caps fit. For example, padding 40
        // and fontHeight 16 give 96 per row; 26 rows would need 2496, so an available 1200 wins.
        int minHeight = minItemPadding * 2 + fontHeight;
        viewHeight = Math.min(minHeight * items.size(), viewHeight);
        if (viewHeight < viewWidth) {
            viewHeight = viewWidth;
        }
        if (items.size() > 0) {
            //根据可用高度重新计算itemPadding和行高
            itemPadding = (viewHeight / items.size() - fontHeight) / 2;
            itemHeight = itemPadding * 2 + fontHeight;
        }
        // Rebuilt from whole rows, 46 × 26 = 1196, so y / itemHeight in updateIndex lines up with
        // the drawn rows. With no items, the height is 0.
        viewHeight = itemHeight * items.size();
        Log.e("onMeasure", "onMeasure w=" + viewWidth + "  h=" + viewHeight);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("setIndex", "onTouchEvent");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                updateIndex(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                updateIndex(event.getY());
                break;
            // Clears the selection and redraws before notifying, so the listener receives index -1
            // and a null letter.
            case MotionEvent.ACTION_UP:
                touching = false;
                resetIndex();
                invalidate();
                if (listener != null) {
                    listener.onLetterChanged(touching, selectedIndex, null);
                }
                break;
            default:
                break;
        }
        // Returning true for every event, including DOWN, keeps the following MOVE and UP events
        // coming to this view.
        return true;
    }

    /**
     * On release, isTouching is false, index is -1 and letter is null.
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(boolean isTouching, int index, String letter);
    }

    /**
     * requestLayout makes onMeasure recompute the row sizes for the new item count.
     */
    public void setSource(List<String> source) {
        items.clear();
        items.addAll(source);
        requestLayout();
    }
}
