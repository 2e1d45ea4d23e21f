/*
 * Draws a hint badge onto a canvas the caller supplies, and reports the width and height a view
 * should reserve for it. Mode 1 is a plain rounded dot, modes 2 and 3 put text or a number on a
 * rounded background, and mode 0 shows nothing. initDelegate must run first. It reads the
 * attributes and dimensions, builds both paints, and measures "10", "100" and "1000". Those three
 * widths are the thresholds that the sizing methods and the text drawing share. The overloads that
 * take a text size and radius overwrite the stored values, so the new values also apply to later
 * calls.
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

class NearHintRedDotTheme3 : NearHintRedDotDelegate {

    /**
     * Text pixel size taken from the attribute; a draw overload given a nonzero size replaces it.
     */
    private var mTextSize = 0

    // cornerRadiusNumber
    private var mCornerRadius = 0

    // number red dot
    // init the attr values
    private var mBgColor by Delegates.notNull<Int>()

    private var mTextColor by Delegates.notNull<Int>()

    /**
     * Background width for text narrower than "10"; in mode 3 it is used for text narrower than
     * "100".
     */
    private var mSmallWidth by Delegates.notNull<Int>()

    /**
     * Used for two-digit text and for text at least as wide as "1000"; in mode 3, half of it gives
     * the height.
     */
    private var mMediumWidth by Delegates.notNull<Int>()

    private var mLargeWidth by Delegates.notNull<Int>()

    /**
     * Mode-3 width for text narrower than "10".
     */
    private var mNaviSmallWidth by Delegates.notNull<Int>()

    private var bgHeight by Delegates.notNull<Int>()

    /**
     * Pixel width of "10" at the text size used in initDelegate, truncated to Int; the sizing
     * methods treat narrower text as one digit.
     */
    private var CONSTANT_VALUE_10 = 0

    private var CONSTANT_VALUE_100 = 0

    /**
     * Text at least this wide gets the three-dot ellipsis instead of being drawn.
     */
    private var CONSTANT_VALUE_1000 = 0

    // point red dot
    private var mDotDiameter by Delegates.notNull<Int>()


    /**
     * Corner radius for mode 1 only, read from a dimension resource; the radius passed to the
     * overloads never changes it.
     */
    private var mDotCornerRadius by Delegates.notNull<Int>()


    // ellipsis red dot
    private var mEllipsisDiameter by Delegates.notNull<Int>()


    private lateinit var mTextPaint: TextPaint

    private lateinit var mBgPaint: Paint

    /**
     * Reassigned on every numbered draw; drawPointOnly builds its own local path instead.
     */
    private lateinit var mBgPath: Path

    override fun initDelegate(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int) {
        // Any attribute that is missing reads as 0, and ta is recycled once all values are read.
        val ta = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
        mBgColor = ta.getColor(R.styleable.NearHintRedDot_nxHintRedDotColor, 0)
        mTextColor = ta.getColor(R.styleable.NearHintRedDot_nxHintRedDotTextColor, 0)
        mTextSize = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxHintTextSize, 0)
        // number red
        mSmallWidth = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxSmallWidth, 0)
        mMediumWidth = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxMediumWidth, 0)
        mLargeWidth = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxLargeWidth, 0)
        bgHeight = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxHeight, 0)
        mCornerRadius = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxCornerRadius, 0)

        // point red
        mDotDiameter = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxDotDiameter, 0)

        // ellipsis red
        mEllipsisDiameter = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxEllipsisDiameter, 0)
        ta.recycle()

        // init values
        mDotCornerRadius = context.resources.getDimensionPixelSize(R.dimen.nx_hint_red_dot_rect_radius)
        mNaviSmallWidth = context.resources.getDimensionPixelSize(R.dimen.nx_hint_red_dot_navi_small_width)
        // Gap between the ellipsis dots; it is set here even though the property is declared
        // further down.
        mEllipsisSpacing = context.resources.getDimensionPixelSize(R.dimen.nx_hint_red_dot_ellipsis_spacing)
        // 资源准备
        mTextPaint = TextPaint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize.toFloat()

        mBgPaint = Paint()
        mBgPaint.isAntiAlias = true
        mBgPaint.color = mBgColor

        // If every digit has the same advance, "7" measures under "10" and "42" under "100", so
        // text width stands in for digit count.
        CONSTANT_VALUE_10 = mTextPaint.measureText("10").toInt()
        CONSTANT_VALUE_100 = mTextPaint.measureText("100").toInt()
        CONSTANT_VALUE_1000 = mTextPaint.measureText("1000").toInt()
    }

    private var mEllipsisSpacing by Delegates.notNull<Int>()

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF) {
        // A count of zero draws nothing, in every mode.
        if (pointNumber == 0) {
            return
        }

        drawRedPoint(canvas, pointMode, pointNumber.toString(), rectF)
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF) {
        // Modes 2 and 3 draw the same way and differ only in the size reported; mode 0 and unknown
        // modes draw nothing.
        when (pointMode) {
            1 -> drawPointOnly(canvas, rectF)
            2, 3 -> drawPointWithNumber(canvas, pointText, rectF)
            else -> {
            }
        }
    }

    /**
     * The parameter mTextSize hides the field, so the field is reached through this; a value of 0
     * keeps the current setting.
     */
    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF, mTextSize: Int, radius: Int) {
        if (mTextSize != 0) {
            this.mTextSize = mTextSize
            mTextPaint.textSize = mTextSize.toFloat()
        }
        if (radius != 0) {
            mCornerRadius = radius
        }
        drawRedPoint(canvas, pointMode, pointNumber, rectF)
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF, textSize: Int, radius: Int) {
        if (textSize != 0) {
            mTextSize = textSize
            mTextPaint.textSize = mTextSize.toFloat()
        }
        if (radius != 0) {
            mCornerRadius = radius
        }
        drawRedPoint(canvas, pointMode, pointText, rectF)
    }

    fun drawPointOnly(canvas: Canvas, rectF: RectF) {
        // The rect is drawn as given; the caller sizes it from getViewWidth and getViewHeight,
        // which both give mDotDiameter in mode 1.
        val mBgPath = RoundRectUtil.getPath(rectF, mDotCornerRadius)
        canvas.drawPath(mBgPath, mBgPaint)
    }

    fun drawPointWithNumber(canvas: Canvas, number: String, rectF: RectF) {
        // Empty text skips the background as well.
        if (TextUtils.isEmpty(number)) {
            return
        }
        val textLength = mTextPaint.measureText(number).toInt()
        mBgPath = RoundRectUtil.getPath(rectF, mCornerRadius)
        canvas.drawPath(mBgPath, mBgPaint)
        if (textLength < CONSTANT_VALUE_1000) {
            val fontMetricsInt = mTextPaint.fontMetricsInt
            // Centers the text horizontally; left 0, right 30 and a 14px text give startX 8.
            val startX = (rectF.left + (rectF.right - rectF.left - textLength) / RATIO).toInt()
            // Sets the baseline so the glyph box sits centered vertically: top 0, bottom 20,
            // ascent -15 and descent 4 give 31, and integer division gives 15.
            val startY = (rectF.top + rectF.bottom - fontMetricsInt.ascent - fontMetricsInt.descent).toInt() / RATIO

            canvas.drawText(number, startX.toFloat(), startY.toFloat(), mTextPaint)
        } else {
            // too wide for the text: draw three dots instead
            val rectCenterX = (rectF.left + rectF.right) / 2.0f
            val rectCenterY = (rectF.top + rectF.bottom) / 2.0f
            // The three dots sit at the center and one step of diameter plus spacing to either
            // side; they use the text paint, so they take the text color.
            for (i in -1..1) {
                canvas.drawCircle(rectCenterX + i * (mEllipsisDiameter + mEllipsisSpacing),
                        rectCenterY, mEllipsisDiameter / 2.0f, mTextPaint)
            }
        }
    }

    override fun getViewWidth(pointMode: Int, pointNumber: Int): Int {
        // A count of zero becomes an empty string, which measures 0, so mode 2 reports mSmallWidth
        // whenever "10" measures wider than 0.
        return if (pointNumber != 0) {
            getViewWidth(pointMode, pointNumber.toString())
        } else getViewWidth(pointMode, "")
    }

    override fun getViewWidth(pointMode: Int, pointNumber: String): Int {
        var width = 0
        when (pointMode) {
            1 -> width = mDotDiameter
            3 -> width = getNaviBgWidth(pointNumber)
            2 -> width = getBgWidth(pointNumber)
            0 -> { }
        }
        return width
    }

    override fun getViewHeight(pointMode: Int, pointNumber: Int): Int {
        return if (pointNumber != 0) {
            getViewHeight(pointMode, pointNumber.toString())
        } else getViewHeight(pointMode, "")
    }

    override fun getViewHeight(pointMode: Int, pointNumber: String): Int {
        var height = 0
        when (pointMode) {
            1 -> height = mDotDiameter
            // Integer division, so a medium width of 37 gives a height of 18.
            3 -> height = mMediumWidth / RATIO
            2 -> height = bgHeight
            0 -> { }
        }
        return height
    }

    private fun getBgWidth(text: String): Int {
        val textLength = mTextPaint.measureText(text).toInt()
        val width: Int
        if (textLength < CONSTANT_VALUE_10) {
            width = mSmallWidth
        } else if (textLength < CONSTANT_VALUE_100) {
            width = mMediumWidth
        } else if (textLength < CONSTANT_VALUE_1000) {
            width = mLargeWidth
        } else {
            width = mMediumWidth
        }
        return width
    }

    /**
     * Mode 3 uses widths one step smaller than mode 2 and has no large width.
     */
    private fun getNaviBgWidth(pointText: String): Int {
        val textLength = mTextPaint.measureText(pointText).toInt()
        val width: Int
        if (textLength < CONSTANT_VALUE_10) {
            width = mNaviSmallWidth
        } else if (textLength < CONSTANT_VALUE_100) {
            width = mSmallWidth
        } else {
            width = mMediumWidth
        }
        return width
    }

    companion object {

        /**
         * Divisor shared by the centering math and the mode-3 height; it is a companion var, so a
         * change affects every instance.
         */
        private var RATIO = 2
    }

}
