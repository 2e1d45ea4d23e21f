/*
 * Stand-in for the maker's UI kit red-dot drawing contract
 * (com.heytap.nearx.uikit.internal.widget.NearHintRedDotDelegate), which is not served: what
 * NearHintRedDot asks of the theme's red-dot painter (NearHintRedDotTheme1 to 4).
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

interface NearHintRedDotDelegate {

    fun initDelegate(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int)

    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF)

    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF)

    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF, mTextSize: Int, radius: Int)

    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF, textSize: Int, radius: Int)

    fun getViewWidth(pointMode: Int, pointNumber: Int): Int

    fun getViewWidth(pointMode: Int, pointNumber: String): Int

    fun getViewHeight(pointMode: Int, pointNumber: Int): Int

    fun getViewHeight(pointMode: Int, pointNumber: String): Int
}
