/*
 * A radio button that paints a white shape over its content during the foreground pass. The shape
 * is a path of straight edges joined by quadratic curves with a fixed 20 px radius. width and
 * height are zero when the constructor first builds it, and onMeasure rebuilds it from the
 * measured size.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import com.heytap.ocsp.client.R;

public class CornersView extends AppCompatRadioButton {

    /**
     * A fixed radius in pixels, used for every curve and every offset in the path.
     */
    private int cornerRadius = 20;

    private Paint paint;
    private Path path;

    private int width, height;

    public CornersView(Context context) {
        super(context);
        initShape();
    }

    public CornersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShape();
    }

    public CornersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape();
    }

    private void initShape() {

        paint = new Paint();
        paint.setColor(getContext().getColor(R.color.theme_white));
        paint.setAntiAlias(true);

        path = new Path();
        // Starts on the left edge 2r above the bottom (for example (0, 60) in a 200×100 view),
        // curves to (r, h−r), runs diagonally to (w−r, r) and curves into the top-right corner. It
        // then goes down the right edge, curves back to (w−r, h−r), runs left to (r, h−r) and
        // curves back to the start.
        path.moveTo(0f, height - (cornerRadius * 2));
        path.quadTo(cornerRadius, height - cornerRadius * 2, cornerRadius, height - cornerRadius);

        path.lineTo(width - cornerRadius, cornerRadius);
        path.quadTo(width - cornerRadius, 0f, width, 0f);

        path.lineTo(width, height);
        path.quadTo(width - cornerRadius, height, width - cornerRadius, height - cornerRadius);

        path.lineTo(cornerRadius, height - cornerRadius);
        path.quadTo(cornerRadius, height - cornerRadius * 2, 0f, height - cornerRadius * 2);

        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // Painted after the button and its text, so the shape covers them wherever they overlap.
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After super.onMeasure these are the final sizes, and both the paint and the path are
        // rebuilt on every measure.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        initShape();
    }
}
