/*
 * Draws and animates a checkbox as a horizontal pill-shaped bar, with a rounded box on top and an
 * optional inner circle, reading all sizes and colors from a CheckBoxParams object. setTarget must
 * run first, because it builds the reusable scale animators and the interpolator. initState and
 * updateState write the starting translation, inner-circle alpha and bar color into the params.
 * draw recomputes the box bounds on every call and then paints in layers. startAnimation drives
 * named properties of the target view through one AnimatorSet, which is kept so that a later call
 * or endAnimation can stop it.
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

/**
 * A CheckBoxAnimation that animates a bar character: "−"
 */
internal open class BarCheckBoxRenderer : CheckBoxAnimation {

    /**
     * Null until the first startAnimation call; after that it holds the most recent set so it can
     * be stopped.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Assigned in initAnimators; reading it before setTarget has run throws because it is
     * lateinit.
     */
    private lateinit var interpolator: Interpolator

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Built once in initAnimators and placed into every AnimatorSet that startAnimation creates.
     */
    private lateinit var scaleXEnlargeAnimator: Animator

    private lateinit var scaleXShrinkAnimator: Animator

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Overwritten by updateBounds on every draw and returned as-is by getBounds, so callers see
     * the geometry of the latest draw.
     */
    private val bounds = RectF()

    /**
     * bounds shrunk by bean.inset on every side; it is only refreshed when showInnerCircle is
     * true.
     */
    private val innerBounds = RectF()

    /**
     * 在 CheckBox 的背景上绘制水平的矩形条
     */
    private fun drawBar(
        canvas: Canvas,
        isLayoutRtl: Boolean,
        enabled: Boolean,
        bean: CheckBoxParams
    ) {
        canvas.save()
        barPaint.color = bean.barColor
        if (!enabled) {
            barPaint.color =
                if (isLayoutRtl) bean.checkedBarFillColor else bean.uncheckedBarFillColor
        }
        // A corner radius of half the bar height makes both ends fully round; for example,
        // barHeight 8 gives radius 4 on an 8-high rect.
        val ryHalf = bean.barHeight / 2f
        // API 21 and above has the float-coordinate overload; older levels allocate a RectF on
        // each draw instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(
                bean.padding,
                bean.padding,
                bean.barWidth + bean.padding,
                bean.barHeight + bean.padding,
                ryHalf,
                ryHalf,
                barPaint
            )
        } else {
            val rect =
                RectF(
                    bean.padding,
                    bean.padding,
                    bean.barWidth + bean.padding,
                    bean.barHeight + bean.padding
                )
            canvas.drawRoundRect(rect, ryHalf, ryHalf, barPaint)
        }

        canvas.restore()
    }

    /**
     * 绘制内圆形
     */
    private fun drawInnerCircle(
        canvas: Canvas,
        isLayoutRtl: Boolean,
        enabled: Boolean,
        bean: CheckBoxParams
    ) {
        canvas.save()
        // Scales around the center of bounds; innerBounds is inset equally on all sides, so it
        // shares that center and grows in place.
        canvas.scale(bean.scale, bean.scale, bounds.centerX(), bounds.centerY())
        val innerCircleRadius = bean.innerCircleDiameter / 2f
        innerCirclePaint.color = bean.innerCircleColor
        if (!enabled) {
            innerCirclePaint.color = if (isLayoutRtl) {
                (bean.checkedInnerCircleColor)
            } else {
                (bean.uncheckedInnerCircleColor)
            }
        }
        // Setting the color replaces the paint's alpha with the color's own alpha, so this
        // override has to come after it; an innerCircleAlpha of 0.5 gives 127.
        if (isLayoutRtl) {
            innerCirclePaint.alpha = (bean.innerCircleAlpha * 255).toInt()
        }

        canvas.drawRoundRect(innerBounds, innerCircleRadius, innerCircleRadius, innerCirclePaint)

        canvas.restore()
    }

    /**
     * 绘制选中框圆角矩形背景
     *
     */
    private fun drawBackground(
        canvas: Canvas,
        isLayoutRtl: Boolean,
        enabled: Boolean,
        bean: CheckBoxParams
    ) {
        canvas.save()
        canvas.scale(bean.scale, bean.scale, bounds.centerX(), bounds.centerY())

        backgroundPaint.color =
            if (isLayoutRtl) bean.backgroundCheckedColor else bean.backgroundUncheckedColor

        if (!enabled) {
            backgroundPaint.color =
                if (isLayoutRtl) {
                    (bean.disabledBackgroundCheckedColor)
                } else {
                    (bean.disabledBackgroundUncheckedColor)
                }
        }

        // bounds is barThickness tall, so a radius of half that gives semicircular ends.
        val rx = bean.barThickness / 2f
        val ry = bean.barThickness / 2f
        canvas.drawRoundRect(bounds, rx, ry, backgroundPaint)

        canvas.restore()
    }

    private fun <T : View> initAnimators(view: T) {
        interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)
        val duration = 133L
        // ObjectAnimator writes "circleScaleX" through reflection, so the target view must expose
        // a matching setter.
        scaleXEnlargeAnimator =
            ObjectAnimator.ofFloat(view, "circleScaleX", 1f, 1.3f).apply {
                this.duration = duration
            }
        scaleXShrinkAnimator =
            ObjectAnimator.ofFloat(view, "circleScaleX", 1.3f, 1f).apply {
                startDelay = duration
                // Starts when the enlarge animator ends at 133 ms and runs for 133*2-16 = 250 ms,
                // finishing at 383 ms, which equals the translation duration in startAnimation.
                this.duration = duration * 2 - 16
            }
    }

    private fun updateInnerBounds(bean: CheckBoxParams) {
        // Reads bounds, so updateBounds must run first, as it does in draw.
        val startX = bounds.left + bean.inset
        val endX = bounds.right - bean.inset
        val startY = bounds.top + bean.inset
        val endY = bounds.bottom - bean.inset
        innerBounds.set(startX, startY, endX, endY)
    }

    /**
     * 计算选中框圆角矩形的边界并写入 bounds
     */
    private fun updateBounds(
        isLayoutRtl: Boolean,
        enabled: Boolean,
        bean: CheckBoxParams
    ) {
        val startX: Float
        val endX: Float
        // The box width is always barThickness*travelRatio; the branches only choose the anchoring
        // edge. The left anchor is horizontalMargin+startTranslation+padding. For example, margin
        // 2, startTranslation 0, padding 1, thickness 10 and ratio 1.5 give 3..18. The right
        // anchor is barWidth-horizontalMargin-(endTranslation-startTranslation)+padding.
        if (isLayoutRtl) {
            if (enabled) {
                startX =
                    bean.horizontalMargin + bean.startTranslation + bean.padding
                endX = startX + bean.barThickness * bean.travelRatio
            } else {
                endX =
                    bean.barWidth - bean.horizontalMargin - (bean.endTranslation -
                        bean.startTranslation) + bean.padding
                startX = endX - bean.barThickness * bean.travelRatio
            }
        } else {
            if (enabled) {
                endX =
                    bean.barWidth - bean.horizontalMargin - (bean.endTranslation -
                        bean.startTranslation) + bean.padding
                startX = endX - bean.barThickness * bean.travelRatio
            } else {
                startX =
                    bean.horizontalMargin + bean.startTranslation + bean.padding
                endX = startX + bean.barThickness * bean.travelRatio
            }
        }

        // Centers the box vertically on the bar: barHeight 8, barThickness 4 and padding 2 give
        // 4..8.
        val startY = (bean.barHeight - bean.barThickness) / 2 + bean.padding
        val endY = startY + bean.barThickness
        bounds.set(startX, startY, endX, endY)
    }

    override fun <T : View> setTarget(target: T) {
        initAnimators(target)
    }

    override fun initState(
        isLayoutRtl: Boolean,
        view: View,
        bean: CheckBoxParams
    ) {
        val isRtl = ViewUtils.isLayoutRtl(view)
        // The view's own direction flips the mapping. An RTL view gets endTranslation when
        // isLayoutRtl is false, and an LTR view gets it when isLayoutRtl is true; every other case
        // gets 0.
        bean.translation = when {
            isRtl -> if (!isLayoutRtl) bean.endTranslation else 0
            else -> if (isLayoutRtl) bean.endTranslation else 0
        }
        // The inner circle is opaque when isLayoutRtl is false and transparent when it is true.
        bean.innerCircleAlpha = if (!isLayoutRtl) {
            1f
        } else {
            0f
        }
        bean.barColor =
            if (isLayoutRtl) bean.checkedBarColor else bean.uncheckedBarColor
    }

    override fun updateState(isLayoutRtl: Boolean, bean: CheckBoxParams) {
        // Unlike initState, this does not consult the view's layout direction.
        bean.translation = if (isLayoutRtl) bean.endTranslation else 0
        bean.innerCircleAlpha = if (isLayoutRtl) 0f else 1f
        bean.barColor =
            if (isLayoutRtl) bean.checkedBarColor else bean.uncheckedBarColor
    }

    override fun getBounds() = bounds

    override fun draw(
        canvas: Canvas,
        isLayoutRtl: Boolean,
        enabled: Boolean,
        isSmallSize: Boolean,
        bean: CheckBoxParams
    ) {
        // draw's isSmallSize is passed as updateBounds' enabled argument, so it decides which edge
        // anchors the box.
        updateBounds(isLayoutRtl, isSmallSize, bean)
        if (bean.showInnerCircle) {
            updateInnerBounds(bean)
        }

        // Painted in layers: the bar first, the background box over it, and the inner circle on
        // top.
        drawBar(canvas, isLayoutRtl, enabled, bean)
        drawBackground(canvas, isLayoutRtl, enabled, bean)
        if (bean.showInnerCircle) drawInnerCircle(canvas, isLayoutRtl, enabled, bean)
    }

    override fun <T : View> startAnimation(
        target: T,
        enabled: Boolean,
        isLayoutRtl: Boolean,
        bean: CheckBoxParams
    ) {
        val translationDuration = 383L
        // For example, isLayoutRtl false with enabled true animates toward endTranslation, while
        // isLayoutRtl true with enabled true animates toward 0.
        val translationEnd = when {
            isLayoutRtl -> if (enabled) 0 else bean.endTranslation
            else -> if (enabled) bean.endTranslation else 0
        }
        // Each animator starts from the value currently stored in bean, not from a fixed endpoint.
        val translationAnimator =
            ObjectAnimator.ofInt(
                target,
                "circleTranslation",
                bean.translation,
                translationEnd
            ).apply { this.duration = translationDuration }

        val alphaDuration = 100L
        val endAlpha = if (enabled) 0f else 1f
        val alphaAnimator =
            ObjectAnimator.ofFloat(
                target,
                "innerCircleAlpha",
                bean.innerCircleAlpha,
                endAlpha
            ).apply { this.duration = alphaDuration }

        // Fade color animator.
        val colorDuration = 450L
        val endColor = if (enabled) bean.checkedBarColor
        else bean.uncheckedBarColor
        val colorAnimator =
            ObjectAnimator.ofInt(
                target,
                "barColor",
                bean.barColor,
                endColor
            ).apply {
                // Without ArgbEvaluator, ofInt would interpolate the packed color as a single
                // integer and pass through unrelated colors.
                this.setEvaluator(ArgbEvaluator())
                this.duration = colorDuration
            }

        // Stops a running set first, so the shared scale animators and the view's properties are
        // not driven by two sets at once.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
            animatorSet!!.end()
        }
        animatorSet = AnimatorSet()
        // An AnimatorSet's interpolator is applied to each of its child animators.
        animatorSet!!.interpolator = interpolator
        // All five children start together; the set lasts 450 ms because of the color animator,
        // while the scale animators end at 383 ms and alpha ends at 100 ms.
        animatorSet!!.play(scaleXEnlargeAnimator)
            .with(scaleXShrinkAnimator)
            .with(translationAnimator)
            .with(alphaAnimator)
            .with(colorAnimator)

        animatorSet!!.start()
    }

    override fun endAnimation() {
        // isStarted is also true during a start delay; end() moves every child to its final value.
        if (animatorSet != null && animatorSet!!.isStarted) {
            animatorSet!!.end()
        }
    }

    override fun release() {
    }
}
