package com.heytap.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

/**
 * Every call may receive a null bean, so implementations must handle null state.
 */
interface NearLoadingSwitchDelegate {
    /**
     * Obtain the default style.
     *
     * @return the default style.
     */
    fun getDefaultStyle(): Int

    /**
     * Set up the animator.
     *
     * @param target the View to be animated.
     */
    fun <T : View?> initAnimator(target: T)

    /**
     * Start Loading
     *
     * @param bean parameter bean class.
     */
    fun onStartLoading(bean: NearLoadingSwitchPropertyBean?)

    /**
     * Stop Loading.
     *
     * @param bean parameter bean class.
     */
    fun onStopLoading(bean: NearLoadingSwitchPropertyBean?)

    /**
     * Draw View
     *
     * @param canvas        the canvas.
     * @param bean          parameter bean class.
     * @param circleRectF   The circumscribed rectangle of the circle.
     */
    fun onDraw(
        canvas: Canvas?,
        bean: NearLoadingSwitchPropertyBean?,
        circleRectF: RectF?
    )
}
