/*
 * Draws a tick drawable at every step of a SeekBar except the step at the current progress, and
 * keeps that drawable's tint, state and layout direction in line with the bar. hasTickTintMode
 * installs the drawable and sets the bar as its callback. seekBar and setTickTintMode record a
 * tint list and mode, then reapply them through applyTint. drawTicks paints onto the given canvas,
 * while drawableStateChanged and hasTickTint pass the bar's state changes on to the drawable.
 */
package seekbar

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.SeekBar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

class SeekBarTickDrawer(private val seekBar: SeekBar) {

    private var tickDrawable: Drawable? = null
    private var tickTint: ColorStateList? = null
    private var tickTintMode: PorterDuff.Mode? = null
    /**
     * These flags record whether a tint was ever set, so applyTint leaves an untinted drawable as
     * it is.
     */
    private var hasTint = false
    private var hasTintMode = false

    /**
     * Returns early without a drawable; mutate before wrapping keeps the tint from spreading to
     * other drawables that share the same constant state.
     */
    private fun applyTint() {
        val tickDrawableTmp: Drawable ?= tickDrawable ?: return
        if (hasTint || hasTintMode) {
            tickDrawable = DrawableCompat.wrap(tickDrawableTmp!!.mutate())

            if (hasTint) {
                DrawableCompat.setTintList(tickDrawable!!, tickTint)
            }

            if (hasTintMode) {
                DrawableCompat.setTintMode(tickDrawable!!, tickTintMode!!)
            }

            // Gives the wrapped drawable the bar's current state so a stateful tint list picks the
            // right color at once.
            if (tickDrawable!!.isStateful) {
                tickDrawable!!.state = seekBar.drawableState
            }
        }
    }

    fun drawTicks(canvas: Canvas) {
        if (tickDrawable != null) {
            // max is taken as the number of intervals, giving max + 1 ticks; a max of 0 or 1 draws
            // nothing.
            val count = seekBar.max
            if (count > 1) {
                val w = tickDrawable!!.intrinsicWidth
                val h = tickDrawable!!.intrinsicHeight
                // A negative intrinsic size falls back to a half size of 1; width 10 gives bounds
                // from -5 to 5.
                val halfW = if (w >= 0) w / 2 else 1
                val halfH = if (h >= 0) h / 2 else 1
                tickDrawable!!.setBounds(-halfW, -halfH, halfW, halfH)
                // Example: width 300, paddings 20 each, max 4 gives 260 / 4 = 65 px between ticks.
                val spacing =
                    (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight).toFloat() / count.toFloat()
                // Restoring to saveCount undoes the translations, so later drawing on this canvas
                // is unaffected.
                val saveCount = canvas.save()
                canvas.translate(seekBar.paddingLeft.toFloat(), seekBar.height / 2.0f)

                for (i in 0..count) {
                    // For example, progress 2 with max 4 draws ticks 0, 1, 3 and 4.
                    if (i != seekBar.progress) {
                        tickDrawable!!.draw(canvas)
                    }

                    canvas.translate(spacing, 0.0f)
                }

                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * Invalidates only when setState reports that the state really changed.
     */
    fun drawableStateChanged() {
        val tickDrawableTmp: Drawable ?= tickDrawable
        if (tickDrawableTmp != null && tickDrawableTmp.isStateful && tickDrawableTmp.setState(
                seekBar.drawableState
            )
        ) {
            seekBar.invalidateDrawable(tickDrawableTmp)
        }

    }

    /**
     * Snaps any running state transition of the drawable straight to its end state.
     */
    fun hasTickTint() {
        val tickDrawableTmp: Drawable ?= tickDrawable
        if (tickDrawableTmp != null) {
            tickDrawableTmp.jumpToCurrentState()
        }
    }

    /**
     * Clears the old drawable's callback before replacing it; passing null removes the ticks, and
     * the bar is invalidated in every case.
     */
    fun hasTickTintMode(drawable: Drawable?) {
        if (tickDrawable != null) {
            tickDrawable!!.callback = null
        }
        tickDrawable = drawable
        if (tickDrawable != null) {
            tickDrawable!!.callback = seekBar
            DrawableCompat.setLayoutDirection(
                tickDrawable!!,
                ViewCompat.getLayoutDirection(seekBar)
            )
            if (tickDrawable!!.isStateful) {
                tickDrawable!!.state = seekBar.drawableState
            }
            applyTint()
        }

        seekBar.invalidate()
    }

    /**
     * Tint set before any drawable is kept and applied later, when hasTickTintMode installs one.
     */
    fun seekBar(tint: ColorStateList) {
        tickTint = tint
        hasTint = true
        applyTint()
    }

    fun setTickTintMode(tintMode: PorterDuff.Mode) {
        tickTintMode = tintMode
        hasTintMode = true
        applyTint()
    }
}
