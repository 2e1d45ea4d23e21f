/*
 * Contract for loading painters: setupAnimators binds animators to a view, startAnimation runs
 * them, and draw renders a LoadingBean.
 */
package com.heytap.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

/**
 * 绘制内容接口。
 */
internal interface LoadingDrawer {

  fun draw(canvas: Canvas, bean: LoadingBean, circleRectF: RectF)

  fun <T : View> setupAnimators(target: T)

  fun startAnimation(bean: LoadingBean)

  fun getStyleResId(): Int
}
