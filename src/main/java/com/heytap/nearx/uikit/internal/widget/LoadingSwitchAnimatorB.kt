/*
 * Draws a LoadingBean's drawable in a rectangle and owns two animator sets that move a view from a
 * dot to a rotating loading icon and back. Call setupAnimators with the view before
 * startAnimation. It creates ObjectAnimators that write circleScale, loadingScale, loadingAlpha
 * and loadingRotation through the view's setters. startAnimation halts a running exit set and
 * starts the enter set, and draw applies the bean's current scale, rotation and alpha.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.R

/**
 * @description: 缩放动画
 *
 */
class LoadingSwitchAnimatorB : LoadingDrawer {

    /**
     * Populated only in setupAnimators; until then startAnimation has nothing to play.
     */
    private val enterAnimatorSet = AnimatorSet()
    private val exitAnimatorSet = AnimatorSet()

    override fun getStyleResId(): Int {
        return R.style.NearLoadingSwitchStyleTheme1
    }

    override fun draw(
        canvas: Canvas, bean: LoadingBean,
        circleRectF: RectF
    ) {
        drawLoadingDrawable(canvas, bean, circleRectF)
    }

    private fun drawLoadingDrawable(canvas: Canvas, bean: LoadingBean, rect: RectF) {
        canvas.save()
        // Pivoting on the rect centre makes the icon grow and spin in place; restore then undoes
        // both transforms.
        canvas.scale(bean.scale, bean.scale, rect.centerX(), rect.centerY())
        canvas.rotate(bean.rotation, rect.centerX(), rect.centerY())

        bean.drawable?.setBounds(
            rect.left.toInt(),
            rect.top.toInt(),
            rect.right.toInt(),
            rect.bottom.toInt()
        )
        // Converts a 0–1 fraction to 0–255, e.g. 0.25 × 255 = 63.75, which is truncated to 63.
        bean.drawable?.alpha = (bean.alpha * 255).toInt()
        bean.drawable?.draw(canvas)

        canvas.restore()
    }

    override fun <T : View> setupAnimators(target: T) {
        createEnterAnimators(target)
        createExitAnimators(target)
    }

    override fun startAnimation(bean: LoadingBean) {
        if (exitAnimatorSet.isRunning) {
            exitAnimatorSet.cancel()
        }
        enterAnimatorSet.start()
    }

    /**
     * 创建“进入”类型的属性动画
     */
    private fun <T : View> createEnterAnimators(target: T) {
        // A cubic Bézier curve with control points (0.3, 0) and (0.1, 1), shared by the three
        // eased enter animators; the exit set uses the same curve.
        val enterInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1.00f)

        // 圆点渐隐渐现动画
        val circleScaleOut = ObjectAnimator.ofFloat(
                target,
                "circleScale", 1f, 0f)
        circleScaleOut.interpolator = enterInterpolator
        circleScaleOut.duration = 433L

        // Loading 图标放大动画
        val loadingScaleOut = ObjectAnimator.ofFloat(
                target, "loadingScale",
                0.5f, 1f)
        loadingScaleOut.interpolator = enterInterpolator
        loadingScaleOut.duration = 550L

        // Loading 图标显现动画
        val loadingAlphaIn = ObjectAnimator.ofFloat(
                target, "loadingAlpha",
                0f, 1f)
        loadingAlphaIn.interpolator = enterInterpolator
        loadingAlphaIn.duration = 550L

        // Loading 图标旋转动画
        val loadingRotateIn = ObjectAnimator.ofFloat(
                target, "loadingRotation",
                0f, 360f)
        // Linear timing with infinite repeats at 800 ms per turn gives a steady 450° per second
        // that outlasts the 433 ms and 550 ms animations started alongside it.
        loadingRotateIn.repeatCount = ValueAnimator.INFINITE
        loadingRotateIn.duration = 800L
        loadingRotateIn.interpolator = LinearInterpolator()

        enterAnimatorSet.play(circleScaleOut)
            .with(loadingAlphaIn)
            .with(loadingScaleOut)
            .with(loadingRotateIn)
    }

    /**
     * 创建“退出”类型的属性动画
     */
    private fun <T : View> createExitAnimators(target: T) {
        // 退出时的动画插值器
        val exitInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1.00f)

        // 退出时 Loading 图标隐没动画
        val loadingAlphaOut = ObjectAnimator.ofFloat(
                target, "loadingAlpha",
                1f, 0f)
        loadingAlphaOut.interpolator = exitInterpolator
        loadingAlphaOut.duration = 100L

        // 退出时背景圆点放大动画
        val circleScaleIn = ObjectAnimator.ofFloat(
                target, "circleScale",
                0f, 1f)
        circleScaleIn.interpolator = exitInterpolator
        // With a 50 ms delay and 200 ms duration, the circle reaches full size at 250 ms, well
        // after the 100 ms icon fade has ended.
        circleScaleIn.startDelay = 50L
        circleScaleIn.duration = 200L

        exitAnimatorSet.play(loadingAlphaOut)
                .with(circleScaleIn)
    }

}
