/*
 * Draws a toggle-style checkbox as a rounded track, a sliding bar and an optional inner circle,
 * and animates the change between checked and unchecked. setTarget must run before startAnimation,
 * because it builds the scale animators and the interpolator that startAnimation reuses. draw
 * recomputes the bar geometry from the shared CheckBoxParams on every call, then paints track, bar
 * and inner circle in that order. initState and updateState write resting values into the params,
 * while startAnimation animates the target view's circleTranslation, innerCircleAlpha, barColor
 * and circleScaleX properties.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.utils.ViewUtils

open class CheckBoxAnimator : CheckBoxAnimation {

    /**
     * Grows circleScaleX from 1 to 1.3 over 133 ms; it is built once and reused by every
     * startAnimation.
     */
    private lateinit var scaleXEnlargeAnimator: Animator

    /**
     * Its 133 ms start delay lets it begin as the enlarge animator ends, so the pulse lasts 133 +
     * 250 = 383 ms.
     */
    private lateinit var scaleXShrinkAnimator: Animator

    /**
     * Holds the running transition so a new one can stop it and endAnimation can finish it; it is
     * null until the first startAnimation.
     */
    private var animatorSet: AnimatorSet? = null

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Rewritten by updateBarRect on each draw and returned as-is by getBounds.
     */
    private val barRect = RectF()

    /**
     * The bar inset by innerInset on every side; it is only refreshed when hasInnerCircle is set.
     */
    private val innerCircleRect = RectF()

    /**
     * Assigned in createScaleAnimators, so a startAnimation call before setTarget would touch an
     * uninitialized lateinit.
     */
    private lateinit var interpolator: Interpolator

    private fun drawCircle(
            canvas: Canvas,
            checked: Boolean,
            enabled: Boolean,
            bean: CheckBoxParams
    ) {
        canvas.save()
        // When enabled, the track uses currentColor, which the state methods or the bar color
        // animation set; when disabled, fixed colors replace it.
        circlePaint.color = bean.currentColor
        if (!enabled) {
            circlePaint.color = if (checked) bean.checkedCircleColor else bean.uncheckedCircleColor
        }
        // Half the height as the corner radius makes the ends fully round, e.g. a height of 24
        // gives a radius of 12.
        val radius = bean.height / 2f

        // The float-coordinate drawRoundRect overload exists only from API 21, so older versions
        // wrap the bounds in a RectF.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(
                    bean.padding, bean.padding, bean.width + bean.padding, bean.height + bean.padding,
                    radius, radius, circlePaint
            )
        } else {
            canvas.drawRoundRect(
                    RectF(bean.padding, bean.padding, bean.width + bean.padding, bean.height + bean.padding),
                    radius, radius, circlePaint
            )
        }

        canvas.restore()
    }

    private fun drawInnerCircle(
            canvas: Canvas, checked: Boolean, enabled: Boolean, bean: CheckBoxParams
    ) {

        canvas.save()

        // Scaling about the bar's center keeps the inner circle pulsing around the same point as
        // the bar.
        canvas.scale(bean.scale, bean.scale, barRect.centerX(), barRect.centerY())

        val radius = bean.innerCircleSize / 2f
        innerCirclePaint.color = bean.innerCircleColor
        if (!enabled) {
            innerCirclePaint.color = if (checked) bean.checkedInnerCircleColor else bean.uncheckedInnerCircleColor
        }
        if (checked) {
            // Alpha is set after the color because setting the color also resets alpha; e.g.
            // innerCircleAlpha 0.5 gives 127.
            innerCirclePaint.alpha = (bean.innerCircleAlpha * 255).toInt()
        }
        canvas.drawRoundRect(innerCircleRect, radius, radius, innerCirclePaint)

        canvas.restore()
    }

    private fun drawBar(
            canvas: Canvas, checked: Boolean, enabled: Boolean, bean: CheckBoxParams
    ) {

        canvas.save()

        canvas.scale(bean.scale, bean.scale, barRect.centerX(), barRect.centerY())

        barPaint.color = if (checked) bean.checkedBarColor else bean.uncheckedBarColor
        if (!enabled) {
            barPaint.color =
                    if (checked) bean.checkedBarAltColor else bean.uncheckedBarAltColor
        }
        // Half the bar thickness as radius gives the bar round ends.
        val radius = bean.barWidth / 2f

        canvas.drawRoundRect(barRect, radius, radius, barPaint)

        canvas.restore()
    }

    private fun <T : View?> createScaleAnimators(view: T) {
        interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)

        scaleXEnlargeAnimator =
                ObjectAnimator.ofFloat(view, "circleScaleX", 1f, 1.3f).apply {
                    duration = 133L
                }
        scaleXShrinkAnimator = ObjectAnimator.ofFloat(view, "circleScaleX", 1.3f, 1f).apply {
            startDelay = 133L
            duration = 250L
        }
    }

    /**
     * Relies on barRect already being current, which is why draw calls updateBarRect first.
     */
    private fun updateInnerRect(bean: CheckBoxParams) {
        val left = barRect.left + bean.innerInset
        val right = barRect.right - bean.innerInset
        val top = barRect.top + bean.innerInset
        val bottom = barRect.bottom - bean.innerInset

        innerCircleRect.set(left, top, right, bottom)
    }

    // Places the bar at the start or end of the track depending on checked state and layout direction.
    private fun updateBarRect(
            checked: Boolean,
            isRtl: Boolean,
            bean: CheckBoxParams
    ) {

        val left: Float
        val right: Float
        // Example: width 40, barMargin 2, both translations 0, padding 0, barWidth 16, ratio 1;
        // checked left-to-right gives 22..38, unchecked gives 2..18, and RTL swaps the two.
        if (checked) {
            if (isRtl) {
                left = bean.barMargin + bean.translationStart + bean.padding
                right = left + bean.barWidth * bean.barRatio
            } else {
                right =
                        bean.width - bean.barMargin - (bean.translationEnd - bean.translationStart) + bean.padding
                left = right - bean.barWidth * bean.barRatio
            }
        } else {
            if (isRtl) {
                right =
                        bean.width - bean.barMargin - (bean.translationEnd - bean.translationStart) + bean.padding
                left = right - bean.barWidth * bean.barRatio
            } else {
                left = bean.barMargin + bean.translationStart + bean.padding
                right = left + bean.barWidth * bean.barRatio
            }
        }
        // Centers the bar vertically, e.g. height 24 and barWidth 16 give top 4 plus padding.
        val top = (bean.height - bean.barWidth) / 2f + bean.padding
        val bottom = top + bean.barWidth

        barRect.set(left, top, right, bottom)
    }

    override fun <T : View> setTarget(target: T) {
        createScaleAnimators(target)
    }

    override fun initState(checked: Boolean, view: View, bean: CheckBoxParams) {
        val isRtl = ViewUtils.isLayoutRtl(view)
        // In RTL the mapping is mirrored, so a checked box rests at 0 and an unchecked one at
        // translationEnd.
        if (isRtl) {
            bean.circleTranslation = if (checked) 0 else bean.translationEnd
        } else {
            bean.circleTranslation = if (checked) bean.translationEnd else 0
        }
        // The inner circle shows only while unchecked (alpha 1) and is hidden when checked (alpha
        // 0).
        bean.innerCircleAlpha = if (checked) 0f else 1f
        bean.currentColor = if (checked) bean.checkedColor else bean.uncheckedColor
    }

    override fun updateState(checked: Boolean, bean: CheckBoxParams) {
        // It takes no view, so it has no layout-direction check and uses the left-to-right
        // translation mapping.
        bean.circleTranslation = if (checked) bean.translationEnd else 0
        bean.innerCircleAlpha = if (checked) 0f else 1f
        bean.currentColor = if (checked) bean.checkedColor else bean.uncheckedColor
    }

    override fun getBounds(): RectF {
        return barRect
    }

    override fun draw(
            canvas: Canvas,
            checked: Boolean,
            enabled: Boolean,
            isRtl: Boolean,
            bean: CheckBoxParams
    ) {
        // Geometry is rebuilt before painting because the bar depends on checked and RTL, and the
        // inner rect depends on the bar.
        updateBarRect(checked, isRtl, bean)
        if (bean.hasInnerCircle) {
            updateInnerRect(bean)
        }
        // The paint order sets the stacking: track at the bottom, then the bar, then the inner
        // circle on top.
        drawCircle(canvas, checked, enabled, bean)
        drawBar(canvas, checked, enabled, bean)

        if (bean.hasInnerCircle) {
            drawInnerCircle(canvas, checked, enabled, bean)
        }
    }

    override fun <T : View> startAnimation(
            target: T,
            checked: Boolean,
            preChecked: Boolean,
            bean: CheckBoxParams
    ) {
        // Example: with preChecked true, checked false and translationEnd 30, the slide runs from
        // translationStart to 30.
        val toX = if (preChecked) {
            if (checked) 0 else bean.translationEnd
        } else {
            if (checked) bean.translationEnd else 0
        }

        val slideAnimator =
                ObjectAnimator.ofInt(target, "circleTranslation", bean.translationStart, toX).apply {
                    // 383 ms matches the enlarge-plus-shrink pulse, so the slide and the scale
                    // finish together.
                    duration = 383L
                }

        val innerCircleTo = if (checked) 0f else 1f
        val innerAlphaAnimator =
                ObjectAnimator.ofFloat(target, "innerCircleAlpha", bean.innerCircleAlpha, innerCircleTo)
                        .apply {
                            duration = 100L
                        }

        val toColor = if (checked) bean.checkedColor else bean.uncheckedColor
        val barColorAnimator =
                ObjectAnimator.ofInt(target, "barColor", bean.currentColor, toColor).apply {
                    // ArgbEvaluator blends each color channel separately, so packed ARGB ints
                    // don't jump through unrelated colors.
                    setEvaluator(ArgbEvaluator())
                    duration = 450L
                }


        // Stopping the running set first keeps the shared scale animators from being driven by two
        // sets at once.
        if (animatorSet?.isRunning == true) {
            animatorSet?.cancel()
            animatorSet?.end()
        }

        // A fresh set each time plays all five animators together, and its interpolator is applied
        // to every child.
        animatorSet = AnimatorSet()
        animatorSet!!.interpolator = interpolator
        animatorSet!!.play(scaleXEnlargeAnimator)
                .with(scaleXShrinkAnimator)
                .with(slideAnimator)
                .with(innerAlphaAnimator)
                .with(barColorAnimator)
        animatorSet!!.start()
    }

    override fun endAnimation() {
        // end jumps every child animator to its final value instead of leaving it part way.
        if (animatorSet?.isStarted == true) {
            animatorSet?.end()
        }
    }

    /**
     * Nothing to free here; the next startAnimation replaces the animator set.
     */
    override fun release() {
        //do nothing
    }
}
