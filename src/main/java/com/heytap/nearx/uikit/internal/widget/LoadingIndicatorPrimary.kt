/*
 * Paints a loading drawable and builds the enter and exit animations for a host view.
 * setupAnimators must run before startAnimation, because it fills the two animator sets once.
 * Those sets hold ObjectAnimators that drive the view's circleScale, loadingScale, loadingAlpha
 * and loadingRotation properties by name. startAnimation stops a running exit and starts the enter
 * set. draw renders whatever scale, rotation, alpha and drawable the given LoadingBean holds at
 * that frame.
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

/**
 * Implementation of LoadingDrawer
 */
internal class LoadingIndicatorPrimary : LoadingDrawer {
    /**
     * Both sets start empty, are filled by setupAnimators and are reused on every start.
     */
    private val enterSet = AnimatorSet()
    private val exitSet = AnimatorSet()

    override fun getStyleResId(): Int {
        return R.style.NearLoadingSwitchStyleTheme1
    }

    override fun draw(canvas: Canvas, bean: LoadingBean, circleRectF: RectF) {
        drawLoading(canvas, bean, circleRectF)
    }

    private fun drawLoading(canvas: Canvas, bean: LoadingBean, circleRectF: RectF) {
        canvas.save()
        // Scale and rotation both pivot on the rect's center, so the drawable grows and spins in
        // place. The restore below undoes both, so later drawing on the canvas is unaffected.
        canvas.scale(bean.scale,
            bean.scale,
            circleRectF.centerX(),
            circleRectF.centerY())
        canvas.rotate(bean.rotation, circleRectF.centerX(), circleRectF.centerY())
        if (null != bean.drawable) {
            bean.drawable!!.setBounds(circleRectF.left.toInt(),
                circleRectF.top.toInt(),
                circleRectF.right.toInt(),
                circleRectF.bottom.toInt())
            // Maps the 0–1 alpha to the drawable's 0–255 range; for example, 0.5 becomes 127 after
            // truncation.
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
        // This animator repeats without end, so once started the enter set keeps running until it
        // is cancelled; each turn covers 360 degrees in 800 ms.
        val animator = ObjectAnimator.ofFloat(view, "loadingRotation", 0.0f, 360.0f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.duration = 800L
        animator.interpolator = LinearInterpolator()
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
        // Starts 50 ms in, overlapping the 100 ms fade, so the whole exit finishes at 250 ms.
        circleOut.startDelay = 50L
        circleOut.duration = 200L
        exitSet.play(loadingAlphaOut).with(circleOut)
    }

    override fun <T : View> setupAnimators(target: T) {
        createEnterAnimator(target)
        createExitAnimator(target)
    }

    override fun startAnimation(bean: LoadingBean) {
        if (exitSet.isRunning) {
            exitSet.cancel()
        }
        enterSet.start()
    }

}
