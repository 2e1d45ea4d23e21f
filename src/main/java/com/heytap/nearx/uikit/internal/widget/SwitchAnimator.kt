/*
 * Paints a switch-like control as a rounded track, a pill-shaped bar inside it and an optional
 * inset circle over the bar. It also animates the control between checked and unchecked. All
 * geometry and colors come from the CheckBoxParams passed in. draw recomputes barRect and
 * circleRect from those params every frame, then paints the track, the bar and the circle in that
 * order. setTarget must run before startAnimation, because it creates the shared interpolator.
 * startAnimation drives circleTranslation, barColor and circleColor on the target view by property
 * name, while initState, updateState and endAnimation set or settle those values without starting
 * a new animation.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.TypedValue
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.utils.ViewUtils
import kotlin.NoWhenBranchMatchedException

/**
 * 动画实现类
 */
internal open class SwitchAnimator : CheckBoxAnimation {

  private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

  /**
   * Recomputed from the params on every draw; circleRect is derived from barRect, so barRect must
   * be updated first.
   */
  private val barRect = RectF()
  private val circleRect = RectF()

  private lateinit var interpolator: Interpolator
  /**
   * Stays null until the first startAnimation, and each later call replaces it with a new set.
   */
  private var animatorSet: AnimatorSet? = null

  private fun drawTrack(canvas: Canvas, isChecked: Boolean, isEnabled: Boolean, bean: CheckBoxParams) {
    canvas.save()
    trackPaint.color = bean.trackColor
    if (!isEnabled) {
      // When disabled, the checked or unchecked track color replaces trackColor; the radius of
      // half the track height rounds the ends into a pill.
      trackPaint.color = if (isChecked) bean.checkedTrackColor else bean.uncheckedTrackColor
    }
    val radius = bean.trackHeight / 2f
    // The float-coordinate overload of drawRoundRect exists only from API 21, so older devices
    // take the branch that allocates a RectF on each draw.
    if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
      canvas.drawRoundRect(bean.padding, bean
        .padding, bean.trackWidth + bean
        .padding, bean.trackHeight + bean
        .padding, radius, radius, trackPaint)
    } else {
      canvas.drawRoundRect(RectF(bean.padding, bean.padding, bean.trackWidth + bean
        .padding, bean.trackHeight + bean.padding), radius, radius, trackPaint)
    }
    canvas.restore()
  }

  private fun drawCircle(canvas: Canvas, isChecked: Boolean, isEnabled: Boolean, bean: CheckBoxParams) {
    canvas.save()
    // Scaling pivots on the bar's center, not the circle's, so the circle grows and shrinks
    // together with the bar.
    canvas.scale(bean.scale,
      bean.scale,
      barRect.centerX(),
      barRect.centerY())
    val radius = bean.circleHeight / 2f
    circlePaint.color = bean.circleHighlightColor
    if (!isEnabled) {
      circlePaint.color = if (isChecked) bean.checkedCircleHighlightColor else bean.uncheckedCircleHighlightColor
    }
    // Alpha is applied after the color because assigning a color replaces the paint's alpha; for
    // example, circleAlpha 0.5 gives 127.
    circlePaint.alpha = (bean.circleAlpha * 255).toInt()
    canvas.drawRoundRect(circleRect, radius, radius, circlePaint)
    canvas.restore()
  }

  private fun drawBar(canvas: Canvas, isChecked: Boolean, isEnabled: Boolean, bean: CheckBoxParams) {
    canvas.save()
    canvas.scale(bean.scale,
      bean.scale,
      barRect.centerX(),
      barRect.centerY())
    barPaint.color = bean.barColor
    if (!isEnabled) {
      barPaint.color = if (isChecked) bean.checkedBarHighlightColor else bean.uncheckedBarHighlightColor
    }
    val radius = bean.barHeight / 2f
    canvas.drawRoundRect(barRect, radius, radius, barPaint)
    canvas.restore()
  }

  private fun <T : View> initInterpolator(view: T) {
    interpolator = PathInterpolatorCompat.create(0.4f, 0.0f, 0.3f, 1.0f)
  }

  private fun updateCircleRect(bean: CheckBoxParams) {
    // Shrinks barRect by circleInset on every side. For example, a bar spanning 4..19 by 3..13
    // with an inset of 2 gives a circle spanning 6..17 by 5..11.
    val l = barRect.left + bean.circleInset
    val r = barRect.right - bean.circleInset
    val t = barRect.top + bean.circleInset
    val b = barRect.bottom - bean.circleInset
    circleRect.set(l, t, r, b)
  }

  // Places the bar at the start or end of the track depending on checked state and layout direction.
  private fun updateBarRect(isChecked: Boolean, isRtl: Boolean, bean: CheckBoxParams) {
    val l: Float
    val r: Float
    // Checked in LTR and unchecked in RTL share the end-side formula. For example, trackWidth 40,
    // trackEndPadding 2, translationEnd 20, translationStart 0 and padding 1 give r = 19. With
    // barHeight 10 and barWidthRatio 1.5 the bar is 15 wide, so l = 4. The start side gives l = 3
    // and r = 18.
    if (isChecked) {
      if (!isRtl) {
        r = bean.trackWidth - bean.trackEndPadding -
          (bean.translationEnd - bean.translationStart) + bean.padding
        l = r - bean.barHeight * bean.barWidthRatio
      } else {
        l = bean.trackEndPadding + bean.translationStart + bean.padding
        r = l + bean.barHeight * bean.barWidthRatio
      }
    } else {
      if (isRtl) {
        r = bean.trackWidth - bean.trackEndPadding -
          (bean.translationEnd - bean.translationStart) + bean.padding
        l = r - bean.barHeight * bean.barWidthRatio
      } else {
        l = bean.trackEndPadding + bean.translationStart + bean.padding
        r = l + bean.barHeight * bean.barWidthRatio
      }
    }
    // Centers the bar vertically in the track: trackHeight 14, barHeight 10 and padding 1 give t =
    // 3 and b = 13.
    val t = (bean.trackHeight - bean.barHeight) / 2f + bean.padding
    val b = t + bean.barHeight
    barRect.set(l, t, r, b)
  }

  override fun <T : View> setTarget(target: T) {
    initInterpolator(target)
  }

  override fun initPaint() {
    trackPaint.style = Paint.Style.FILL
  }

  override fun initState(isChecked: Boolean, view: View, bean: CheckBoxParams) {
    val isRtl = ViewUtils.isLayoutRtl(view)
    if (isRtl) {
      // In RTL the circle sits at translationEnd when unchecked; in LTR it sits there when
      // checked. The opposite state puts it at 0.
      bean.circleTranslation = if (!isChecked)
        bean.translationEnd
      else {
        0
      }
    } else {
      bean.circleTranslation = if (isChecked)
        bean.translationEnd
      else {
        0
      }
    }
    // The circle is fully visible only while unchecked.
    bean.circleAlpha = if (!isChecked) 1f else 0f
    bean.barColor = if (isChecked) bean.checkedBarColor else bean.uncheckedBarColor
    // Converts 2 dp to pixels and truncates the result; for example, a density of 2.75 gives 5.5,
    // which becomes 5.
    bean.circleInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
      2f,
      view.resources.displayMetrics).toInt()
  }

  override fun updateState(isChecked: Boolean, bean: CheckBoxParams) {
    // Jumps straight to the end values with no animation, and also sets circleColor, which
    // initState leaves unchanged.
    bean.circleTranslation = if (isChecked) bean.translationEnd else 0
    bean.barColor = if (isChecked) bean.checkedBarColor else bean.uncheckedBarColor
    bean.circleColor = if (isChecked) bean.checkedCircleColor else bean.uncheckedCircleColor
  }

  override fun getBounds(): RectF {
    // Returns the same RectF instance that every draw overwrites, so callers see it change.
    return barRect
  }

  override fun draw(canvas: Canvas, isChecked: Boolean, isEnabled: Boolean, isRtl: Boolean, bean: CheckBoxParams) {
    // The rects are refreshed before any painting, because drawBar and drawCircle read barRect for
    // both their shapes and their scale pivot.
    updateBarRect(isChecked, isRtl, bean)
    if (bean.showCircle) {
      updateCircleRect(bean)
    }
    drawTrack(canvas, isChecked, isEnabled, bean)
    drawBar(canvas, isChecked, isEnabled, bean)
    if (bean.showCircle) {
      drawCircle(canvas, isChecked, isEnabled, bean)
    }
  }

  override fun <T : View> startAnimation(target: T, isChecked: Boolean, isEnabled: Boolean, bean: CheckBoxParams) {
    // The flag after isChecked is the layout direction, as in the other painters' startAnimation:
    // when set (right-to-left), the target is translationEnd for unchecked and 0 for checked.
    // Otherwise that mapping is reversed.
    val circleValueTo = if (isEnabled) {
      if (!isChecked) bean.translationEnd else 0
    } else {
      when {
        isEnabled -> {
          throw NoWhenBranchMatchedException()
        }
        else -> if (isChecked) bean.translationEnd else 0
      }
    }
    // The animation always starts from translationStart rather than the current circleTranslation.
    val circleAnimator = ObjectAnimator.ofInt(target, "circleTranslation",
      bean.translationStart,
      circleValueTo)
    circleAnimator.duration = 225L

    val barColorFrom = if (isChecked) bean.uncheckedBarColor else bean.checkedBarColor
    val barColorTo = if (isChecked) bean.checkedBarColor else bean.uncheckedBarColor
    val barColorAnimator = ObjectAnimator.ofInt(target, "barColor", barColorFrom, barColorTo)
    // ArgbEvaluator interpolates each color channel separately; stepping the raw int values would
    // pass through unrelated colors.
    barColorAnimator.setEvaluator(ArgbEvaluator())
    barColorAnimator.duration = 225L

    val circleColorFrom = if (isChecked) bean.uncheckedCircleColor else bean.checkedCircleColor
    val circleColorTo = if (isChecked) bean.checkedCircleColor else bean.uncheckedCircleColor

    val circleColorAnimator = ObjectAnimator.ofInt(target,
      "circleColor",
      circleColorFrom,
      circleColorTo)
    circleColorAnimator.setEvaluator(ArgbEvaluator())
    circleColorAnimator.duration = 225L
    animatorSet?.let {
      // Cancelling the previous set stops its animators before new ones start on the same
      // properties.
      if (it.isRunning) {
        it.cancel()
      }
    }
    // Reads the lateinit interpolator, so setTarget() must have run or access throws. The set's
    // interpolator applies to every child.
    animatorSet = AnimatorSet().apply {
      interpolator = this@SwitchAnimator.interpolator
    }
    animatorSet!!
      .play(circleAnimator)
      .with(barColorAnimator)
      .with(circleColorAnimator)
    animatorSet!!.start()
  }

  override fun endAnimation() {
    animatorSet?.let {
      // isStarted also covers a set that is still in its start delay; end() jumps every child to
      // its final value.
      if (it.isStarted) {
        it.end()
      }
    }
  }
}
