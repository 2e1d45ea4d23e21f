/*
 * Paints a switch-style check box as a pill-shaped bar, an outer rounded shape and an optional
 * inner one, all positioned from a shared CheckBoxParams. draw recomputes outerBounds, then
 * innerBounds from it, and paints bar, outer and inner in that order, so each layer covers the one
 * before. initState and updateState write derived values back into the params. startAnimation
 * animates circleTranslation, barColor and circleColor on the target view, and needs setTarget to
 * have run first so the interpolator exists.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.utils.ViewUtils

/**
 * Draws the switch-style check box: a rounded bar, an outer circle and an optional inner circle.
 */
class DefaultCheckBoxDrawer : CheckBoxAnimation {
    /**
     * Paints and bounds are reused across draws, and every draw overwrites their colour and
     * coordinates.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerBounds = RectF()
    private val innerBounds = RectF()

    /**
     * Assigned only by setTarget; startAnimation before setTarget throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interpolator: Interpolator
    /**
     * Keeps the last started set so a new toggle can cancel it and endAnimation can jump it to its
     * end.
     */
    private var mAnimatorSet: AnimatorSet? = null

    /**
     * Uses the animated bean.barColor while dispatched, otherwise the static checked or unchecked
     * colour; a radius of half the height rounds the ends fully, e.g. barHeight 20 gives radius
     * 10.
     */
    private fun drawBar(
        canvas: Canvas,
        isChecked: Boolean,
        isDispatched: Boolean,
        bean: CheckBoxParams
    ) {
        canvas.save()
        barPaint.color = bean.barColor
        if (!isDispatched) {
            barPaint.color =
                if (isChecked) bean.barColorChecked else bean.barColorUnchecked
        }

        val radius = bean.barHeight / 2f
        // From Lollipop the four-coordinate overload is used; older levels need a RectF, allocated
        // on each call.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(
                bean.offset, bean.offset,
                bean.barWidth + bean.offset,
                bean.barHeight + bean.offset, radius, radius, barPaint
            )
        }else{
            canvas.drawRoundRect(
                RectF(
                    bean.offset, bean.offset,
                    bean.barWidth + bean.offset,
                    bean.barHeight + bean.offset
                ),
                radius,
                radius, barPaint
            )
        }
        canvas.restore()
    }

    /**
     * Scales around the outer shape's centre with the same factor as drawOuterCircle, so both
     * shapes grow and shrink together.
     */
    private fun drawInnerCircle(
        canvas: Canvas,
        isChecked: Boolean,
        isDispatched: Boolean,
        bean: CheckBoxParams
    ) {
        canvas.save()
        canvas.scale(
            bean.scale,
            bean.scale,
            outerBounds.centerX(),
            outerBounds.centerY()
        )
        val radius = bean.innerCircleHeight / 2f
        innerCirclePaint.color = bean.innerCircleColor
        if (!isDispatched) {
            innerCirclePaint.color =
                if (isChecked) bean.innerCircleColorChecked else bean.innerCircleColorUnchecked
        }
        // Setting alpha after the colour replaces the colour's own alpha, e.g. innerCircleAlpha
        // 0.5 gives (255 * 0.5).toInt() = 127.
        innerCirclePaint.alpha = (255 * bean.innerCircleAlpha).toInt()

        canvas.drawRoundRect(innerBounds, radius, radius, innerCirclePaint)
        canvas.restore()
    }

    /**
     * The height equals outerStrokeWidth, so half of it as corner radius gives round ends, and a
     * true circle when the width ratio is 1.
     */
    private fun drawOuterCircle(
        canvas: Canvas,
        isChecked: Boolean,
        isDispatched: Boolean,
        bean: CheckBoxParams
    ) {
        canvas.save()
        canvas.scale(bean.scale, bean.scale, outerBounds.centerX(), outerBounds.centerY())
        outerCirclePaint.color = if (isChecked) bean.outerColorOn else bean.outerColorOff

        if (!isDispatched) {
            outerCirclePaint.color =
                if (isChecked) bean.outerColorOnAlt else bean.outerColorOffAlt
        }

        val radius = bean.outerStrokeWidth / 2f
        canvas.drawRoundRect(outerBounds, radius, radius, outerCirclePaint)
        canvas.restore()
    }


    /**
     * Builds a cubic Bezier easing with control points (0.4, 0) and (0.3, 1), replacing any
     * earlier one.
     */
    private fun <T : View> createInterpolator(target: T) {
        interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.3f, 1f)
    }

    /**
     * Insets outerBounds by outerPadding on every side, so it must run after updateOuterBounds,
     * e.g. outer 10..30 with padding 3 gives 13..27.
     */
    private fun updateInnerBounds(bean: CheckBoxParams) {
        val left = outerBounds.left + bean.outerPadding
        val right = outerBounds.right - bean.outerPadding
        val top = outerBounds.top + bean.outerPadding
        val bottom = outerBounds.bottom - bean.outerPadding
        innerBounds.set(left, top, right, bottom)
    }

    /**
     * Checked LTR and unchecked RTL anchor the shape to the right end, and the other two cases
     * anchor it to the left. Example: barWidth 40, innerPadding 2, distance 16, start 16, offset
     * 0, stroke 20, ratio 1 gives right 38 and left 18. Unchecked LTR with start 0 gives left 2
     * and right 22.
     */
    private fun updateOuterBounds(
        isChecked: Boolean,
        isRtl: Boolean,
        bean: CheckBoxParams
    ) {
        val left: Float
        val right: Float
        when {
            isChecked -> {
                if (!isRtl) {
                    right = (bean.barWidth - bean.innerPadding -
                            (bean.circleTranslationDistance - bean.circleStartTranslation) +
                            bean.offset)
                    left = right - bean.outerStrokeWidth * bean.outerCircleWidthRatio
                } else {
                    left = bean.innerPadding + bean.circleStartTranslation + bean.offset
                    right = left + bean.outerStrokeWidth * bean.outerCircleWidthRatio
                }
            }
            else -> {
                when {
                    isRtl -> {
                        right = (bean.barWidth -
                                bean.innerPadding -
                                (bean.circleTranslationDistance -
                                        bean.circleStartTranslation) +
                                bean.offset)
                        left = right - bean.outerStrokeWidth * bean.outerCircleWidthRatio
                    }
                    else -> {
                        left = bean.innerPadding + bean.circleStartTranslation + bean.offset
                        right = left + bean.outerStrokeWidth * bean.outerCircleWidthRatio
                    }
                }
            }
        }

        // Centres the shape vertically in the bar, e.g. barHeight 24 and stroke 20 give top 2 and
        // bottom 22.
        val top = (bean.barHeight - bean.outerStrokeWidth) / 2f + bean.offset
        val bottom = top + bean.outerStrokeWidth
        outerBounds.set(left, top, right, bottom)
    }

    /**
     * Must be called before startAnimation, which reads the interpolator it creates.
     */
    override fun <T : View> setTarget(target: T) {
        createInterpolator(target)
    }

    override fun initPaint() {
        barPaint.style = Paint.Style.FILL
    }

    /**
     * In RTL the resting position is mirrored, so an unchecked RTL box starts at the full
     * translation distance.
     */
    override fun initState(isChecked: Boolean, view: View, bean: CheckBoxParams) {
        if (ViewUtils.isLayoutRtl(view)) {
            bean.circleTranslation = if (!isChecked) bean.circleTranslationDistance else 0
        } else {
            bean.circleTranslation = if (isChecked) bean.circleTranslationDistance else 0
        }
        // Full size when unchecked and collapsed to zero when checked.
        bean.scale = if (!isChecked) 1f else 0f
        bean.barColor = if (isChecked) bean.barCheckedColor else bean.barUncheckedColor
        // Two dp converted to pixels and truncated, e.g. density 2.75 gives 5.5, stored as 5.
        bean.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            view.getResources().getDisplayMetrics()
        ).toInt()
    }

    /**
     * Takes no view, so the translation comes from isChecked alone, and scale is left unchanged.
     */
    override fun updateState(isChecked: Boolean, bean: CheckBoxParams) {
        bean.circleTranslation = if (isChecked) bean.circleTranslationDistance else 0
        bean.barColor = if (isChecked) bean.barCheckedColor else bean.barUncheckedColor
        bean.outerColor = if (isChecked) bean.outerColorOn else bean.outerColorOff
    }

    /**
     * Returns the live instance, so callers see the bounds from the most recent draw.
     */
    override fun getBounds(): RectF = outerBounds

    override fun draw(
        canvas: Canvas,
        isChecked: Boolean,
        isDispatched: Boolean,
        isRtl: Boolean,
        bean: CheckBoxParams
    ) {
        updateOuterBounds(isChecked, isRtl, bean)
        if (bean.hasInnerCircle) {
            updateInnerBounds(bean)
        }
        drawBar(canvas, isChecked, isDispatched, bean)
        drawOuterCircle(canvas, isChecked, isDispatched, bean)
        if (bean.hasInnerCircle) {
            drawInnerCircle(canvas, isChecked, isDispatched, bean)
        }

    }

    override fun <T : View> startAnimation(
        target: T,
        isChecked: Boolean,
        isRtl: Boolean,
        bean: CheckBoxParams
    ) {
        // Applies the same RTL mirroring as initState to choose the end position.
        val translation: Int
        if (isRtl) {
            translation = if (!isChecked) bean.circleTranslationDistance else 0
        } else {
            translation = if (isChecked) bean.circleTranslationDistance else 0
        }
        // ObjectAnimator finds the setter for this property name on the target by reflection, so
        // the view must expose setCircleTranslation taking an Int.
        val translateAnim = ObjectAnimator.ofInt(
            target,
            "circleTranslation",
            bean.circleStartTranslation,
            translation
        )
        translateAnim.duration = 225L
        // Runs from the opposite state's colour to the new one; ArgbEvaluator blends each channel,
        // where plain int interpolation would blend the packed value.
        val colorBarAnim = ObjectAnimator.ofInt(
            target,
            "barColor",
            if (isChecked) bean.barUncheckedColor else bean.barCheckedColor,
            if (isChecked) bean.barCheckedColor else bean.barUncheckedColor
        )
        colorBarAnim.setEvaluator(ArgbEvaluator())
        colorBarAnim.duration = 225L
        val colorOuterBorderAnim = ObjectAnimator.ofInt(
            target,
            "circleColor",
            if (isChecked) bean.outerColorOff else bean.outerColorOn,
            if (isChecked) bean.outerColorOn else bean.outerColorOff
        )
        colorOuterBorderAnim.setEvaluator(ArgbEvaluator())
        colorOuterBorderAnim.duration = 225L

        // Cancels a running set so two sets don't drive the same properties; the new animators
        // then start from their fixed start values, not from where the cancelled set stopped.
        if (mAnimatorSet?.isRunning == true) {
            mAnimatorSet?.cancel()
        }

        mAnimatorSet = AnimatorSet()
        mAnimatorSet?.run {
            // An interpolator set on the AnimatorSet applies to all three child animators.
            interpolator = this@DefaultCheckBoxDrawer.interpolator
            play(translateAnim).with(colorBarAnim).with(colorOuterBorderAnim)
        }
        mAnimatorSet?.start()
    }

    /**
     * end() moves every property to its final value at once; a set that was never started is left
     * alone.
     */
    override fun endAnimation() {
        if (mAnimatorSet?.isStarted == true) {
            mAnimatorSet?.end()
        }
    }
}
