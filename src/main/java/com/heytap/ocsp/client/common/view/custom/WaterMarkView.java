/*
 * Tiles a rotated watermark over the whole view: text blocks when lines is non-empty, otherwise a
 * bitmap. onDraw rotates the canvas by degrees around the centre, then walks rows and columns
 * across the larger side, shifting every other row by half a step so the tiles are staggered.
 * Block size is measured from the paint when text is set, so it matches the text size at that
 * moment. The setters store a value and post a redraw.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.ocsp.client.R;

public class WaterMarkView extends View {
    /**
     * In text mode, dx and dy are the gaps between blocks; in bitmap mode, they are the whole step
     * from one bitmap to the next.
     */
    private int degrees;
    private int dx;
    private int dy;

    private Align align;
    private String[] lines;
    private final Paint paint = new Paint();
    private int textBlockHeight;
    private int textBlockWidth;
    private int textColor;
    private int textSize;
    private Bitmap photo;


    public WaterMarkView(Context context) {

        this(context, null);
    }

    /**
     * Puts the bitmap one font height below y, plus a baseline offset and 10 px, to match where a
     * text line would start. It uses the text paint's font metrics even though only a bitmap is
     * drawn.
     */
    private void drawBitmapWatermark(Bitmap bitmap,Paint paint, Canvas canvas, int x, int y){


        // 计算文字高度
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;

        float textBaseY = fontHeight + ((fontMetrics.descent - fontMetrics.ascent + fontHeight) / 2 - fontMetrics.bottom);
        float y_line = y +  textBaseY+10;
        canvas.drawBitmap(bitmap,x,y_line,paint);
    }

    private void drawTextLines(String[] lines, Paint paint, Canvas canvas, int x, int y) {

        // 计算文字高度
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;

        // 计算基准线
        float textBaseY = ((lines.length - 1) * fontHeight + (fontMetrics.descent - fontMetrics.ascent)) / 2 - fontMetrics.bottom;
        for (int i = 0; i < lines.length; i++) {
            float y_line = (-(lines.length - i - 1) * fontHeight + textBaseY)+y +10;
            canvas.drawText(lines[i], x, y_line, paint);
        }
    }

    private void measureText() {
        textBlockHeight = 0;
        textBlockWidth = 0;
        if (lines != null && lines.length > 0) {
            for (String line : lines) {
                Rect r = new Rect();
                paint.getTextBounds(line, 0, line.length(), r);
                textBlockWidth = Math.max(textBlockWidth, r.width());
                textBlockHeight += r.height() + 10;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines!=null&&lines.length>0){
            final int w = getMeasuredWidth();
            final int h = getMeasuredHeight();
            if (w == 0 || h == 0) {
                return;
            }
            // 先按照水印的宽度，计算出需要画多少个水印才能与屏幕等宽、等高
            final int max = Math.max(w, h);
            canvas.save();
            // 旋转画布
            canvas.rotate(degrees, w / 2f, h / 2f);
            // 保存旋转后的画布
            canvas.save();

            // 初始化x、y坐标
            int x = 0;
            int y = 0;
            boolean offset = true;
            // Rows move down by block height plus dy, and columns move right by block width plus
            // dx.
            while (y < max + textBlockHeight) {
                // 隔行将x坐标起始点向左移动半个间距，错开水印
                x = offset ? 0 : -(textBlockWidth + dx) / 2;
                offset = !offset;
                while (x < max + textBlockWidth) {
                    this.drawTextLines(lines, paint, canvas, x, y);
                    x += textBlockWidth + dx;
                }
                y += textBlockHeight + dy;
            }
            // 恢复之前保存的画布
            canvas.restore();
        }else {
            // Bitmap mode runs when lines is null or empty. The step is dx and dy alone, not the
            // bitmap size, so the defaults place a bitmap every 100 px across and every 240 px
            // down.
            final int w = getMeasuredWidth();
            final int h = getMeasuredHeight();
            if (w == 0 || h == 0) {
                return;
            }
            // 先按照水印的宽度，计算出需要画多少个水印才能与屏幕等宽、等高
            final int max = Math.max(w, h);
            canvas.save();
            // 旋转画布
            canvas.rotate(degrees, w / 2f, h / 2f);
            // 保存旋转后的画布
            canvas.save();

            // 初始化x、y坐标
            int x = 0;
            int y = 0;
            boolean offset = true;
            while (y < max ) {
                // 隔行将x坐标起始点向左移动半个间距，错开水印
                x = offset ? 0 : -dx / 2;
                offset = !offset;
                while (x < max) {
                    this.drawBitmapWatermark(photo,paint, canvas, x, y);
                    x += dx;
                }
                y += dy;
            }
            // 恢复之前保存的画布
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAlign(Align align) {
        this.align = align;
        postInvalidate();
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        postInvalidate();
    }

    public void setDx(int dx) {
        this.dx = dx;
        postInvalidate();
    }

    public void setDy(int dy) {
        this.dy = dy;
        postInvalidate();
    }

    /**
     * Decodes the resource now and replaces the bitmap used in bitmap mode.
     */
    public void setPhoto(int resId){
        this.photo = BitmapFactory.decodeResource(getResources(),resId);
        postInvalidate();
    }

    /**
     * Measures exactly as measureText does. Called with no arguments, lines becomes an empty
     * array, which also selects bitmap mode.
     */
    public void setText(String... lines) {
        this.lines = lines;
        textBlockHeight = 0;
        textBlockWidth = 0;
        if (lines != null && lines.length > 0) {
            for (String line : lines) {
                Rect r = new Rect();
                paint.getTextBounds(line, 0, line.length(), r);
                textBlockWidth = Math.max(textBlockWidth, r.width());
                textBlockHeight += r.height() + 10;
            }
        }
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        postInvalidate();
    }

    /**
     * Block size is not measured again here; it keeps the values from the last setText or
     * setWaterText.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        postInvalidate();
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices are 0 align, 1 degrees, 2 dx, 3 dy, 4 image, 5 text, 6 colour and 7
        // size. Text is split on "///" into lines. The image, by default watermark_me_larger, is
        // decoded with or without text, as setText(null) later switches to it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaterMarkView);
        // Rotation defaults to -30 degrees.
        degrees = ta.getInt(1,-30);
        String tex=ta.getString(5);
        int ids=ta.getResourceId(4,R.drawable.watermark_me_larger);
        if(tex!=null){
            lines= tex.split("///");
        }
        photo = BitmapFactory.decodeResource(getResources(),ids);

        textColor = ta.getColor(6,Color.parseColor("#33000000"));
        textSize = ta.getDimensionPixelSize(7,42);
        dx = ta.getDimensionPixelSize(2,100);
        dy = ta.getDimensionPixelSize(3,240);
        int alignValue = ta.getInt(0,1);
        // 0 maps to LEFT, 2 to RIGHT and any other value to CENTER.
        align=alignValue==0?Align.LEFT:alignValue==2?Align.RIGHT:Align.CENTER;
        ta.recycle();
        setBackgroundColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        // Measuring comes after the paint has its text size, so the block size matches the drawn
        // text.
        measureText();
    }



    /**
     * Null is ignored here, unlike in setText, so this cannot switch to bitmap mode. It calls
     * invalidate rather than postInvalidate, so it must be called on the UI thread.
     */
    public void setWaterText(String text){
        if(text!=null){
            lines=text.split("///");
            measureText();
            invalidate();
        }
    }
}
