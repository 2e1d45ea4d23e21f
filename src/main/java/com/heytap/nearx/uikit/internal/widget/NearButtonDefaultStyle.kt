/*
 * Supplies NearButton's default style: preparing and extra drawing do nothing, a background draw
 * only marks the button enabled, and the two color setters pass the color to the button and then
 * request a redraw.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.heytap.nearx.uikit.widget.NearButton

internal class NearButtonDefaultStyle : NearButtonStyle() {

    override fun onPrepare(button: NearButton, context: Context) {
    }

    override fun drawExtra(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        isEnable: Boolean,
        progress: Float
    ) {
    }

    override fun onDrawBackground(
        button: NearButton,
        context: Context,
        fillPaint: Paint,
        enable: Boolean
    ) {
        // fillPaint and enable are not used, so each background draw calls setButtonEnabled(true)
        // whatever enable holds.
        enableButton(button, context)
    }

    override fun setDisabledColor(button: NearButton, context: Context, @ColorInt color: Int) {
        button.setDisabledColor(color)
        // invalidate schedules a redraw so the new color shows on screen.
        button.invalidate()
    }

    override fun setDrawableColor(button: NearButton, context: Context, @ColorInt color: Int) {
        button.setDrawableColor(color)
        button.invalidate()
    }

    fun enableButton(button: NearButton, context: Context) {
        button.setButtonEnabled(true)
    }
}
