/*
 * Renders a loading drawable from a LoadingBean and owns the enter and exit animator sets for a
 * host view. setupAnimators populates both sets once from the target view. startAnimation then
 * cancels any running exit before starting the enter set. draw does not touch the animators and
 * reads only the bean it is given. The animators reach the view through property names, so the
 * target must expose circleScale, loadingScale, loadingAlpha and loadingRotation setters.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.R

internal class LoadingIndicatorSecondary : LoadingDrawer {

    private val enterSet = AnimatorSet()
    private val exitSet = AnimatorSet()

    override fun getStyleResId(): Int {
        // Returns the same style resource as the primary implementation.
        return R.style.NearLoadingSwitchStyleTheme1
    }

    override fun <T : View> setupAnimators(target: T) {
        createEnterAnimator(target)
        createExitAnimator(target)
    }

    override fun startAnimation(bean: LoadingBean) {
        // Cancelling a running exit first keeps its loadingAlpha and circleScale animators from
        // competing with the enter animators on the same properties.
        if (exitSet.isRunning) {
            exitSet.cancel()
        }
        enterSet.start()
    }

    override fun draw(canvas: Canvas, bean: LoadingBean, circleRectF: RectF) {
        drawLoading(canvas, bean, circleRectF)
    }


    private fun drawLoading(canvas: Canvas, bean: LoadingBean, circleRectF: RectF) {
        canvas.save()
        // Both transforms pivot on the rect center; with scale 0.5, a 100 px rect draws as 50 px
        // around the same center.
        canvas.scale(bean.scale, bean.scale, circleRectF.centerX(), circleRectF.centerY())
        canvas.rotate(bean.rotation, circleRectF.centerX(), circleRectF.centerY())
        if (bean.drawable != null) {
            bean.drawable!!.setBounds(circleRectF.left.toInt(),
                    circleRectF.top.toInt(),
                    circleRectF.right.toInt(),
                    circleRectF.bottom.toInt())
            // bean.alpha is a 0–1 fraction, so 1.0 gives 255, which is fully opaque.
            bean.drawable!!.alpha = (bean.alpha * 255).toInt()
            bean.drawable!!.draw(canvas)
        }
        canvas.restore()
    }


    private fun <T : View> createEnterAnimator(view: T) {
        val interpolator = PathInterpolatorCompat
                .create(0.30f, 0.00f, 0.10f, 1.00f)

        val circleIn = ObjectAnimator.ofFloat(view, "circleScale", 1.0f, 0.0f)
        circleIn.interpolator = interpolator
        circleIn.duration = 433L

        val scaleIn = ObjectAnimator.ofFloat(view, "loadingScale", 0.5f, 1.0f)
        scaleIn.interpolator = interpolator
        scaleIn.duration = 550L

        val alphaIn = ObjectAnimator.ofFloat(view, "loadingAlpha", 0.0f, 1.0f)
        alphaIn.interpolator = interpolator
        alphaIn.duration = 550L

        val animator = ObjectAnimator.ofFloat(view, "loadingRotation", 0.0f, 360.0f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.duration = 800L
        animator.interpolator = LinearInterpolator()

        // All four run together: the circle shrinks in 433 ms, the fade and grow finish at 550 ms,
        // and the rotation loops every 800 ms.
        enterSet
                .play(circleIn)
                .with(alphaIn)
                .with(scaleIn)
                .with(animator)
    }

    private fun <T : View> createExitAnimator(view: T) {
        val exitInterpolator = PathInterpolatorCompat
                .create(0.30f, 0.00f, 0.10f, 1.00f)

        val loadingAlphaOut = ObjectAnimator.ofFloat(view, "loadingAlpha", 1.0f, 0.0f)
        loadingAlphaOut.interpolator = exitInterpolator
        loadingAlphaOut.duration = 100L

        val circleOut = ObjectAnimator.ofFloat(view, "circleScale", 0.0f, 1.0f)
        circleOut.interpolator = exitInterpolator
        circleOut.startDelay = 50L
        circleOut.duration = 200L

        exitSet.play(loadingAlphaOut).with(circleOut)
    }
}
