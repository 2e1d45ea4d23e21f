package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.heytap.nearx.uikit.R

/**
 * Draws its children inside a rounded rectangle inset by this view's padding, with corner radius
 * taken from the radius field.
 */
class RoundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Corner radius in pixels. The default of 0 gives square corners.
     */
    private var radius: Float = 0.toFloat()

    /**
     * Clipping Path
     */
    private val path: Path = Path()

    /**
     * Mask Paint
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Current View Area
     */
    private val bounds: RectF = RectF()

    init {
        // DST_OUT clears existing pixels where the mask is drawn, so painting the area outside
        // the round rect over the children removes everything outside it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)


        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.NXRoundFrameLayout
        )

        radius = ta.getDimension(R.styleable.NXRoundFrameLayout_NXrfRadius, 0F)
        ta.recycle()
    }

    private fun drawMaskedLayer(
        canvas: Canvas
    ) {
        // The offscreen layer limits DST_OUT to the children, so content already on the canvas
        // below this view is left untouched.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        val clipPath = buildClipPath()
        clipPath.fillType = Path.FillType.INVERSE_WINDING
        // The mask must come after the children. Drawn first, it would have nothing to clear.
        canvas.drawPath(clipPath, paint)
        canvas.restore()
    }

    private fun drawClipped(
        canvas: Canvas
    ) {
        // Save and restore keep the clip limited to the children's drawing.
        canvas.save()
        val clipPath = buildClipPath()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    private fun buildClipPath(): Path {
        // The path is shared between frames, so it is reset to avoid stacking round rects.
        path.reset()
        path.fillType = Path.FillType.WINDING
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        return path
    }

    /**
     * Draw
     */
    override fun dispatchDraw(canvas: Canvas) {
        // From API 24 the children are clipped directly. Below that, they are masked through a
        // layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            drawClipped(canvas)
        } else {
            drawMaskedLayer(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds are the size minus padding. For example, w=200 with 10px side padding gives left
        // 10 and right 190.
        bounds.set(paddingLeft.toFloat(),
                paddingTop.toFloat(), (w-paddingRight).toFloat(),
                (h-paddingBottom).toFloat())
    }

    /**
     * Only the radius changes, and bounds stay as they are. postInvalidate requests the redraw and
     * may be called off the UI thread.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        postInvalidate()
    }
}
