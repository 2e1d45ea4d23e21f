/*
 * Draws a hint badge on a canvas in one of three modes and reports the size the badge needs.
 * initDelegate must run first. It reads colors and dimensions from styled attributes and
 * resources, builds the text and background paints, and measures the pixel widths of "10", "100"
 * and "1000" for use as thresholds. The size methods compare the measured width of the badge text
 * with those thresholds to pick a preset width. drawPointWithNumber uses the "1000" threshold to
 * choose between drawing the text and drawing three dots.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.utils.RoundRectUtil
import kotlin.properties.Delegates

class NearHintRedDotTheme1 : NearHintRedDotDelegate {

    /**
     * Each Delegates.notNull field throws if it is read before initDelegate assigns it, so no draw
     * or size call may come first.
     */
    private var mBgColor: Int by Delegates.notNull()

    private var mTextColor: Int by Delegates.notNull()
    private var mTextSize: Int = 0
    private var mSmallWidth: Int by Delegates.notNull()
    private var mMediumWidth: Int by Delegates.notNull()
    private var mLargeWidth: Int by Delegates.notNull()

    private var mNaviSmallWidth: Int by Delegates.notNull()

    private var bgHeight: Int by Delegates.notNull()

    private var mCornerRadius: Int = 0

    private var mDotDiameter: Int by Delegates.notNull()
    private var mDotCornerRadius: Int by Delegates.notNull()

    private var mEllipsisDiameter: Int by Delegates.notNull()

    private var mEllipsisSpacing: Int by Delegates.notNull()

    private lateinit var mTextPaint: TextPaint

    private lateinit var mBgPaint: Paint

    private lateinit var mBgPath: Path

    /**
     * Holds a pixel width measured at the text size that applied in initDelegate, not a count, and
     * it is assigned only there.
     */
    private var CONSTANT_VALUE_10: Int = 0

    private var CONSTANT_VALUE_100: Int = 0

    private var CONSTANT_VALUE_1000: Int = 0

    override fun initDelegate(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
        mBgColor = typedArray.getColor(R.styleable.NearHintRedDot_nxHintRedDotColor, 0)
        mTextColor = typedArray.getColor(R.styleable.NearHintRedDot_nxHintRedDotTextColor, 0)
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxHintTextSize, 0)
        mSmallWidth = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxSmallWidth, 0)
        mMediumWidth = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxMediumWidth, 0)
        mLargeWidth = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxLargeWidth, 0)
        bgHeight = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxHeight, 0)
        mCornerRadius = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxCornerRadius, 0)

        mDotDiameter = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxDotDiameter, 0)
        mEllipsisDiameter = typedArray.getDimensionPixelSize(R.styleable.NearHintRedDot_nxEllipsisDiameter, 0)
        typedArray.recycle()

        mDotCornerRadius = context.resources.getDimensionPixelSize(R.dimen.nx_hint_red_dot_rect_radius)

        mNaviSmallWidth = context.resources.getDimensionPixelSize(R.dimen.nx_hint_red_dot_navi_small_width)
        mEllipsisSpacing = context.resources.getDimensionPixelSize(R.dimen.nx_hint_red_dot_ellipsis_spacing)

        mTextPaint = TextPaint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize.toFloat()

        mBgPaint = Paint()
        mBgPaint.isAntiAlias = true
        mBgPaint.color = mBgColor

        CONSTANT_VALUE_10 = mTextPaint.measureText("10").toInt()
        CONSTANT_VALUE_100 = mTextPaint.measureText("100").toInt()
        CONSTANT_VALUE_1000 = mTextPaint.measureText("1000").toInt()
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF) {
        // A zero count returns before anything is drawn, so no badge appears for zero.
        if (pointNumber == 0) return
        drawRedPoint(canvas, pointMode, pointNumber.toString(), rectF)
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF) {
        // Mode 1 draws a plain dot. Modes 2 and 3 draw the same numbered shape and differ only in
        // the width and height reported for them. Any other mode draws nothing.
        when (pointMode) {
            1 -> {
                drawPointOnly(canvas, rectF)
            }
            2, 3 -> {
                drawPointWithNumber(canvas, pointText, rectF)
            }
            else -> {
            }
        }
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF, mTextSize: Int, radius: Int) {
        // A zero argument keeps the current value. A nonzero size also updates the shared paint,
        // and both changes stay in effect for later calls.
        if (0 != mTextSize) {
            this.mTextSize = mTextSize
            mTextPaint.textSize = this.mTextSize.toFloat()
        }
        if (0 != radius) {
            mCornerRadius = radius
        }
        drawRedPoint(canvas, pointMode, pointNumber, rectF)
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF, textSize: Int, radius: Int) {
        if (0 != textSize) {
            mTextSize = textSize
            mTextPaint.textSize = mTextSize.toFloat()
        }
        if (0 != radius) {
            mCornerRadius = radius
        }
        drawRedPoint(canvas, pointMode, pointText, rectF)
    }

    fun drawPointOnly(canvas: Canvas, rectF: RectF) {
        // The dot uses the fixed resource radius rather than mCornerRadius, so the radius
        // overloads do not change it.
        val bgPath = RoundRectUtil.getPath(rectF, mDotCornerRadius)
        canvas.drawPath(bgPath, mBgPaint)

    }

    fun drawPointWithNumber(canvas: Canvas, number: String, rectF: RectF) {
        var city = number
        // Empty text returns before the background is drawn, so nothing appears.
        if (TextUtils.isEmpty(city)) return
        val textSize = mTextPaint.measureText(city).toInt()

        val bgPath = RoundRectUtil.getPath(rectF, mCornerRadius)

        mBgPath = bgPath

        canvas.drawPath(mBgPath, mBgPaint)

        // This compares pixel widths rather than numbers. For example, if "1000" measures 28 px
        // and "999" measures 21 px, then "999" is drawn as text.
        if ((textSize) < CONSTANT_VALUE_1000) {

            val fontMetricsInt = mTextPaint.fontMetricsInt

            // This centers the glyphs vertically. With top 0, bottom 20, ascent -11 and descent 3,
            // the baseline is (20 + 11 - 3) / 2 = 14.
            val baseLineY =
                    ((rectF.top + rectF.bottom) - fontMetricsInt.ascent - fontMetricsInt.descent).toInt() / RATIO

            // This centers the text horizontally. In a rect from 0 to 30 with text 18 px wide, x =
            // 0 + (30 - 18) / 2 = 6.
            canvas.drawText(city, (rectF.left + ((rectF.right - rectF.left - textSize) / RATIO)).toInt().toFloat(),
                    baseLineY.toFloat(), mTextPaint)

        } else {
            // Text at least as wide as "1000" is shown as three centered dots
            val centerX = (rectF.left + rectF.right) / 2.0f
            val centerY = (rectF.top + rectF.bottom) / 2.0f
            run {
                // i takes the values -1, 0 and 1, which gives three dots. Each outer dot sits one
                // diameter plus one spacing from the center. The dots use the text paint, so they
                // take the text color.
                var i = -1
                while (i <= 1) {
                    val x = centerX + ((mEllipsisDiameter + mEllipsisSpacing) * i)
                    canvas.drawCircle(x, centerY, mEllipsisDiameter / 2.0f, mTextPaint)
                    i++
                }
            }
        }

    }

    override fun getViewWidth(pointMode: Int, pointNumber: Int): Int {
        // Zero becomes the empty string, which measures 0 px and so falls into the smallest width
        // bucket.
        if (pointNumber == 0) return getViewWidth(pointMode, "")
        return getViewWidth(pointMode, pointNumber.toString())
    }

    override fun getViewWidth(pointMode: Int, pointNumber: String): Int {
        return when (pointMode) {
            1 -> {
                mDotDiameter
            }
            2 -> {
                getBgWidth(pointNumber)
            }
            3 -> {
                getNaviBgWidth(pointNumber)
            }
            else -> 0

        }
    }

    override fun getViewHeight(pointMode: Int, pointNumber: Int): Int {
        if (pointNumber == 0) return getViewHeight(pointMode, "")
        return getViewHeight(pointMode, pointNumber.toString())
    }

    override fun getViewHeight(pointMode: Int, pointNumber: String): Int {
        return when (pointMode) {
            1 -> {
                mDotDiameter
            }
            2 -> {
                bgHeight
            }
            3 -> {
                // In mode 3 the height is half the medium width rather than bgHeight.
                mMediumWidth / RATIO
            }
            else -> 0
        }
    }

    /**
     * Text narrower than "10" gets the small width and text narrower than "100" gets the medium
     * width. Text narrower than "1000" gets the large width. Anything wider goes back to the
     * medium width, which matches the three-dot drawing.
     */
    private fun getBgWidth(pointNumber: String): Int {
        val textSize = mTextPaint.measureText(pointNumber).toInt()

        return when {
            textSize < CONSTANT_VALUE_10 -> {
                mSmallWidth
            }
            textSize < CONSTANT_VALUE_100 -> {
                mMediumWidth
            }
            textSize < CONSTANT_VALUE_1000 -> {
                mLargeWidth
            }
            else -> {
                mMediumWidth
            }
        }
    }

    /**
     * This variant, used for mode 3, is one step narrower in each bucket and has no large bucket:
     * anything as wide as "100" or wider gets the medium width.
     */
    private fun getNaviBgWidth(pointNumber: String): Int {
        val pointNum = mTextPaint.measureText(pointNumber).toInt()

        return when {
            pointNum < CONSTANT_VALUE_10 -> {
                mNaviSmallWidth
            }
            pointNum < CONSTANT_VALUE_100 -> {
                mSmallWidth
            }
            else -> {
                mMediumWidth
            }
        }
    }

    companion object {

        /**
         * This is the divisor used for centering and for the mode 3 height. At 2 it halves each
         * value.
         */
        private var RATIO = 2
    }

}
