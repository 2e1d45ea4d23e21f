/*
 * Draws and animates a switch with a rounded bar, a sliding track and an optional inner circle,
 * reading all geometry, colors and progress from a shared CheckBoxParams. setTarget must run
 * before startAnimation, because it creates the interpolator and the two scale animators that
 * every animation reuses. initState and updateState set the params directly for a given checked
 * state. startAnimation instead drives the same values through the target view's property setters,
 * so the view is expected to store them in the params and redraw. draw lays out trackRect from
 * circleTranslation, then paints the bar, the track and the inner circle in that order.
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

internal class SwitchAnimationHelper : CheckBoxAnimation {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * trackRect and innerCircleRect are reused on every draw, and getBounds returns this same
     * trackRect instance.
     */
    private val trackRect = RectF()
    private val innerCircleRect = RectF()
    /**
     * Stays null until the first startAnimation; the latest set is kept so that it can be
     * cancelled or finished later.
     */
    private var animatorSet: AnimatorSet? = null

    private lateinit var scaleXEnlargeAnimator: Animator
    private lateinit var scaleXShrinkAnimator: Animator

    private lateinit var interpolator: Interpolator


    override fun <T : View> setTarget(target: T) {
        initAnimators(target)
    }

    override fun initState(isChecked: Boolean, target: View, bean: CheckBoxParams) {
        // In RTL the mapping is reversed, so checked leaves circleTranslation at 0 and unchecked
        // uses maxTranslation.
        if (ViewUtils.isLayoutRtl(target)) {
            bean.circleTranslation =
                if (!isChecked) bean.maxTranslation else 0
        } else {
            bean.circleTranslation =
                if (isChecked) bean.maxTranslation else 0
        }

        // The inner circle is fully visible when unchecked and hidden when checked, which matches
        // the animation's end values.
        bean.innerCircleAlpha = if (!isChecked) 1f else 0f
        bean.barColor = if (isChecked) bean.checkedBarColor else bean.uncheckedBarColor
    }

    /**
     * Unlike initState, this ignores RTL. Checked always maps to maxTranslation.
     */
    override fun updateState(isChecked: Boolean, bean: CheckBoxParams) {
        bean.circleTranslation = if (isChecked) bean.maxTranslation else 0
        bean.innerCircleAlpha = if (isChecked) 0f else 1f
        bean.barColor = if (isChecked) bean.checkedBarColor else bean.uncheckedBarColor
    }

    override fun getBounds(): RectF {
        return trackRect
    }

    override fun draw(
        canvas: Canvas,
        isChecked: Boolean,
        enabled: Boolean,
        hasAnim: Boolean,
        bean: CheckBoxParams
    ) {
        // The layout must come first, because updateInnerCircleRect and both scaled draws read
        // trackRect.
        layoutTrack(isChecked, hasAnim, bean)

        if (bean.innerCircleEnabled) {
            updateInnerCircleRect(bean)
        }

        // The bar is drawn before the track and the track before the inner circle, so each later
        // shape paints over the earlier ones.
        drawBar(canvas, isChecked, enabled, bean)

        drawTrack(canvas, isChecked, enabled, bean)

        if (bean.innerCircleEnabled) {
            drawInnerCircle(canvas, isChecked, enabled, bean)
        }
    }

    override fun <T : View> startAnimation(
        target: T,
        isChecked: Boolean,
        isRtl: Boolean,
        bean: CheckBoxParams
    ) {
        val nextCircleTranslation = when {
            isRtl -> {
                if (!isChecked) bean.maxTranslation else 0
            }
            else -> {
                if (isChecked) bean.maxTranslation else 0
            }
        }

        // ObjectAnimator finds a setter on target from the property name, here
        // setCircleTranslation, so the view must expose setters for circleTranslation,
        // innerCircleAlpha, barColor and circleScaleX.
        val translationAnimator =
            ObjectAnimator.ofInt(
                target,
                "circleTranslation",
                bean.circleTranslation,
                nextCircleTranslation
            ).apply {
                duration = 383L
            }

        val targetAlpha = if (isChecked) {
            0f
        } else {
            1f
        }

        val innerCircleAlphaAnimator =
            ObjectAnimator.ofFloat(
                target,
                "innerCircleAlpha",
                bean.innerCircleAlpha,
                targetAlpha
            ).apply {
                duration = 100L
            }

        val targetBarColor = if (isChecked) {
            bean.checkedBarColor
        } else {
            bean.uncheckedBarColor
        }

        val barColorAnimator = ObjectAnimator.ofInt(
            target,
            "barColor",
            bean.barColor,
            targetBarColor
        ).apply {
            // ArgbEvaluator blends each color channel separately; without it the packed int would
            // be interpolated as one number and give wrong colors.
            setEvaluator(ArgbEvaluator())
            duration = 450L
        }

        // A running set is cancelled and then ended before the new one is built, so the shared
        // scale animators are never driven by two sets at once.
        animatorSet?.run {
            if (isRunning) {
                cancel()
                end()
            }
        }

        animatorSet = AnimatorSet().apply {
            // The set's interpolator is applied to every child animator, including the reused
            // scale animators.
            interpolator = this@SwitchAnimationHelper.interpolator

            // All five animators start together. The scale grows over 0–133 ms and shrinks over
            // 133–383 ms, ending with the 383 ms translation; the alpha finishes at 100 ms and the
            // bar color at 450 ms.
            play(scaleXEnlargeAnimator)
                .with(scaleXShrinkAnimator)
                .with(translationAnimator)
                .with(innerCircleAlphaAnimator)
                .with(barColorAnimator)

            start()
        }
    }

    override fun endAnimation() {
        animatorSet?.run {
            // end jumps the animators to their final values, so the params end in the target state
            // at once.
            if (isStarted) {
                end()
            }
        }
    }

    override fun release() {
    }

    private fun drawBar(canvas: Canvas, isChecked: Boolean, enabled: Boolean, bean: CheckBoxParams) {
        canvas.save()

        // draw bar
        barPaint.color = bean.barColor
        // When disabled, the fixed checked or unchecked paint color replaces the animated
        // barColor.
        if (!enabled) {
            barPaint.color =
                if (isChecked) bean.checkedBarPaintColor else bean.uncheckedBarPaintColor
        }
        // A corner radius of half the bar height gives the bar fully round ends.
        val barCornerRadius = bean.barHeight / 2f
        // The overload with float coordinates needs API 21; older versions get the RectF form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(
                bean.padding,
                bean.padding,
                bean.barWidth + bean.padding,
                bean.barHeight + bean.padding,
                barCornerRadius,
                barCornerRadius,
                barPaint
            )
        } else {
            canvas.drawRoundRect(
                RectF(
                    bean.padding,
                    bean.padding,
                    bean.barWidth + bean.padding,
                    bean.barHeight + bean.padding
                ),
                barCornerRadius,
                barCornerRadius,
                barPaint
            )
        }


        canvas.restore()
    }


    /**
     * draw inner circle
     */
    private fun drawInnerCircle(canvas: Canvas, isChecked: Boolean, enabled: Boolean, bean: CheckBoxParams) {
        canvas.save()
        // Scaling about the track's center makes the track and inner circle grow and shrink in
        // place around their own middle.
        canvas.scale(bean.scale, bean.scale, trackRect.centerX(), trackRect.centerY())

        val cornerRadius = bean.innerCircleStrokeWidth / 2f

        innerCirclePaint.color = bean.innerCircleColor
        if (!enabled) {
            innerCirclePaint.color = if (isChecked) {
                bean.checkedInnerCircleColor
            } else {
                bean.uncheckedInnerCircleColor
            }
        }
        // The alpha is set after the color because setting a color also replaces the paint's
        // alpha; when unchecked, the alpha comes from the color itself.
        if (isChecked) {
            innerCirclePaint.alpha = (bean.innerCircleAlpha * 255).toInt()
        }
        canvas.drawRoundRect(
            innerCircleRect,
            cornerRadius,
            cornerRadius,
            innerCirclePaint
        )
        canvas.restore()
    }


    /**
     * draw track
     */
    private fun drawTrack(canvas: Canvas, isChecked: Boolean, enabled: Boolean, bean: CheckBoxParams) {
        canvas.save()
        canvas.scale(bean.scale, bean.scale, trackRect.centerX(), trackRect.centerY())

        trackPaint.color =
            if (isChecked) bean.checkedTrackColor else bean.uncheckedTrackColor
        if (!enabled) {
            trackPaint.color = if (isChecked) {
                bean.checkedTrackStrokeColor
            } else {
                bean.uncheckedTrackStrokeColor
            }
        }

        // trackRect is innerCircleSize tall, so a radius of half that size gives the track round
        // ends.
        val cornerRadius = bean.innerCircleSize / 2f
        canvas.drawRoundRect(
            trackRect,
            cornerRadius,
            cornerRadius,
            trackPaint
        )
        canvas.restore()
    }


    private fun <T : View> initAnimators(target: T) {
        interpolator =
            PathInterpolatorCompat.create(0.3f, 0.0f, 0.1f, 1.0f)

        // Both scale animators target circleScaleX; the shrink waits 133 ms, which is exactly the
        // enlarge duration, so together they make one grow-then-settle pulse.
        scaleXEnlargeAnimator =
            ObjectAnimator.ofFloat(
                target,
                "circleScaleX",
                1.0f,
                1.3f
            ).apply {
                duration = 133L
            }

        scaleXShrinkAnimator =
            ObjectAnimator.ofFloat(
                target,
                "circleScaleX",
                1.3f,
                1.0f
            ).apply {
                startDelay = 133L
                duration = 250L
            }
    }

    /**
     * Insets trackRect by innerCirclePadding on every side, so it must run after layoutTrack in
     * the same draw.
     */
    private fun updateInnerCircleRect(bean: CheckBoxParams) {
        val left = trackRect.left + bean.innerCirclePadding
        val right = trackRect.right - bean.innerCirclePadding
        val top = trackRect.top + bean.innerCirclePadding
        val bottom = trackRect.bottom - bean.innerCirclePadding
        innerCircleRect.set(left, top, right, bottom)
    }


    /**
     * layout track
     */
    private fun layoutTrack(
        isChecked: Boolean,
        isRtl: Boolean,
        bean: CheckBoxParams
    ) {
        val left: Float

        val right: Float

        // For example, with barWidth 100, trackInset 4, maxTranslation 40, padding 2,
        // innerCircleSize 20 and travelRatio 1: checked non-RTL at translation 40 gives right 98
        // and left 78; unchecked non-RTL at translation 0 gives left 6 and right 26.
        when {
            isChecked -> {
                if (!isRtl) {
                    right =
                        bean.barWidth - bean.trackInset - (bean.maxTranslation - bean.circleTranslation) + bean.padding
                    left =
                        right - bean.innerCircleSize * bean.travelRatio
                } else {
                    left =
                        bean.trackInset + bean.circleTranslation + bean.padding
                    right =
                        left + bean.innerCircleSize * bean.travelRatio
                }
            }
            else -> {
                if (!isRtl) {
                    left = bean.trackInset + bean.circleTranslation + bean.padding
                    right =
                        left + bean.innerCircleSize * bean.travelRatio
                } else {
                    right =
                        bean.barWidth - bean.trackInset - (bean.maxTranslation - bean.circleTranslation) + bean.padding
                    left =
                        right - bean.innerCircleSize * bean.travelRatio
                }
            }
        }
        // The track is centered vertically in the bar; with barHeight 30, innerCircleSize 20 and
        // padding 2, top is 7 and bottom is 27.
        val top =
            (bean.barHeight - bean.innerCircleSize) / 2f + bean.padding
        val bottom =
            top + bean.innerCircleSize

        trackRect.set(left, top, right, bottom)
    }
}
