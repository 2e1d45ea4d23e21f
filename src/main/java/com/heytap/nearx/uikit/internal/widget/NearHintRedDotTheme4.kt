/*
 * Draws a hint red dot badge and reports the size it needs. Mode 1 fills a dot path over rectF;
 * modes 2 and 3 fill a background path and center the text in it; any other mode draws nothing and
 * measures 0. initDelegate must run first: it reads colors and sizes from styled attributes and
 * dimension resources, builds the paints, and measures the widths of "10", "100" and "1000".
 * Sizing and drawing both compare a text's measured width against those same widths, so the width
 * chosen for a text and the choice between drawing text or an ellipsis stay in step. The overloads
 * that take textSize and radius change shared state used by every later call.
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

/**
 * Every field is set in initDelegate. Reading a Delegates.notNull field before then throws
 * IllegalStateException, and reading a lateinit paint throws UninitializedPropertyAccessException.
 */
class NearHintRedDotTheme4 : NearHintRedDotDelegate {
    /**
     * These are pixel widths of "10", "100" and "1000" at the text size in force during
     * initDelegate, and they are not measured again when an overload changes the text size. They
     * split texts into width bands that, for digit strings, roughly match one, two, three and four
     * or more characters.
     */
    private var CONSTANT_VALUE_10: Int = 0
    private var CONSTANT_VALUE_100: Int = 0
    private var CONSTANT_VALUE_1000: Int = 0
    private var mBgColor by Delegates.notNull<Int>()
    private var mTextColor by Delegates.notNull<Int>()
    private lateinit var mTextPaint: TextPaint
    private lateinit var mBgPaint: Paint
    /**
     * This path is rebuilt on each drawPointWithNumber call, and only that method reads it.
     */
    private lateinit var mBgPath: Path
    /**
     * It starts from the attribute value and is replaced by any nonzero textSize passed to a
     * six-argument drawRedPoint. The new value stays for later calls, and mCornerRadius below
     * follows the same rule with radius.
     */
    private var mTextSize: Int = 0
    private var mCornerRadius: Int = 0
    private var mSmallWidth by Delegates.notNull<Int>()
    private var mMediumWidth by Delegates.notNull<Int>()
    private var mLargeWidth by Delegates.notNull<Int>()
    private var mNaviSmallWidth by Delegates.notNull<Int>()
    private var bgHeight by Delegates.notNull<Int>()
    private var mDotDiameter by Delegates.notNull<Int>()
    private var mDotCornerRadius by Delegates.notNull<Int>()
    private var mEllipsisDiameter by Delegates.notNull<Int>()
    private var mEllipsisSpacing by Delegates.notNull<Int>()


    override fun initDelegate(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int) {
        // A missing attribute falls back to 0, so an unset color is transparent and an unset size
        // is 0 px.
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
        // These three sizes come from fixed dimension resources rather than attributes, so styles
        // cannot change them.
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

        // This runs after textSize is set, so the thresholds match the paint. For example, if
        // every digit measured 9 px, the values would be 18, 27 and 36.
        CONSTANT_VALUE_10 = mTextPaint.measureText("10").toInt()
        CONSTANT_VALUE_100 = mTextPaint.measureText("100").toInt()
        CONSTANT_VALUE_1000 = mTextPaint.measureText("1000").toInt()
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF) {
        // A count of 0 draws nothing in any mode, including the plain dot mode.
        if (pointNumber == 0) {
            return
        }
        drawRedPoint(canvas, pointMode, pointNumber.toString(), rectF)
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF) {
        when (pointMode) {
            1 -> drawPointOnly(canvas, rectF)
            // Mode 3 draws exactly like mode 2; the two modes differ only in the size returned by
            // getViewWidth and getViewHeight.
            2,
            3 -> drawPointWithNumber(canvas, pointText, rectF)
            else -> {}
        }
    }

    override fun drawRedPoint(
        canvas: Canvas,
        pointMode: Int,
        pointNumber: Int,
        rectF: RectF,
        textSize: Int,
        radius: Int
    ) {
        // A zero argument keeps the current value. A nonzero size is written to both the field and
        // the paint, so it also applies to later calls that omit it.
        if (textSize != 0) {
            mTextSize = textSize
            mTextPaint.textSize = textSize.toFloat()
        }
        if (radius != 0) {
            mCornerRadius = radius
        }
        drawRedPoint(canvas, pointMode, pointNumber, rectF)
    }

    override fun drawRedPoint(
        canvas: Canvas,
        pointMode: Int,
        pointText: String,
        rectF: RectF,
        textSize: Int,
        radius: Int
    ) {
        // The override rule is the same as in the Int overload, after which the call goes to the
        // String drawRedPoint.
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
        // This uses mDotCornerRadius, not mCornerRadius, so a radius override has no effect on the
        // plain dot.
        val path = RoundRectUtil.getPath(rectF, mDotCornerRadius)
        canvas.drawPath(path, mBgPaint)
    }

    fun drawPointWithNumber(canvas: Canvas, number: String, rectF: RectF) {
        // Empty text returns before the background is drawn, so an empty string in mode 2 or 3
        // draws nothing at all.
        if (TextUtils.isEmpty(number)) {
            return
        }
        val width = mTextPaint.measureText(number).toInt()
        mBgPath = RoundRectUtil.getPath(rectF, mCornerRadius)
        canvas.drawPath(mBgPath, mBgPaint)

        // This is the same threshold as in getBgWidth: text narrower than "1000" is drawn as is,
        // and wider text becomes three dots.
        if (width < CONSTANT_VALUE_1000) {
            // This is the sum of top and bottom, which is twice the center; the baseline step
            // halves it.
            val textCenterY = rectF.bottom + rectF.top
            val fontMetrics = mTextPaint.fontMetricsInt
            // This gives the left edge that centers the text. For a rect from 10 to 50 with text
            // 20 px wide, (40 - 20) / 2 + 10 = 20.
            val dx = ((rectF.right - rectF.left - width) / RATIO + rectF.left).toInt()
            // Because ascent is negative, this centers the ascent-to-descent span on the rect. For
            // top 0, bottom 20, ascent -15 and descent 4, it gives (20 + 15 - 4) / 2 = 15 with
            // integer division.
            val textBaseLine = (textCenterY - fontMetrics.ascent - fontMetrics.descent).toInt() / RATIO
            canvas.drawText(number, dx.toFloat(), textBaseLine.toFloat(), mTextPaint)
        } else {
            // Too wide for the text: draw three dots as an ellipsis instead
            val cx = (rectF.left + rectF.right) / 2f
            val cy = (rectF.top + rectF.bottom) / 2f
            // The circles sit at cx - step, cx and cx + step, where step = mEllipsisDiameter +
            // mEllipsisSpacing. They are filled with mTextPaint, so the dots take the text color.
            for (i in -1..1) {
                canvas.drawCircle(
                    cx + i * (mEllipsisDiameter + mEllipsisSpacing),
                    cy,
                    mEllipsisDiameter / 2f,
                    mTextPaint
                )
            }
        }
    }

    override fun getViewWidth(pointMode: Int, pointNumber: Int): Int {
        // A count of 0 is measured as the empty string, which is 0 px wide and therefore falls
        // below any positive width of "10".
        return if (pointNumber != 0) getViewWidth(
            pointMode,
            pointNumber.toString()
        ) else getViewWidth(pointMode, "")
    }

    override fun getViewWidth(pointMode: Int, pointNumber: String): Int {
        var measureWidth = 0
        when (pointMode) {
            // Modes other than 1, 2 and 3 leave the width at 0.
            1 -> measureWidth = mDotDiameter
            2 -> measureWidth = getBgWidth(pointNumber)
            3 -> measureWidth = getNaviBgWidth(pointNumber)
        }
        return measureWidth
    }

    override fun getViewHeight(pointMode: Int, pointNumber: Int): Int {
        return if (pointNumber != 0) getViewHeight(
            pointMode,
            pointNumber.toString()
        ) else getViewHeight(pointMode, "")
    }

    override fun getViewHeight(pointMode: Int, pointNumber: String): Int {
        var measureHeight = 0
        when (pointMode) {
            1 -> measureHeight = mDotDiameter
            2 -> measureHeight = bgHeight
            // In mode 3 the height is half the medium width, truncated; for example, 27 px gives
            // 13.
            3 -> measureHeight = mMediumWidth / RATIO
        }
        return measureHeight
    }

    private fun getBgWidth(pointNumber: String): Int {
        val width = mTextPaint.measureText(pointNumber).toInt()
        return when {
            // The bands are: narrower than "10" gives the small width, narrower than "100" the
            // medium width, and narrower than "1000" the large width. Wider text, which is drawn
            // as the ellipsis, gets the medium width.
            width < CONSTANT_VALUE_10 -> mSmallWidth
            width < CONSTANT_VALUE_100 -> mMediumWidth
            width < CONSTANT_VALUE_1000 -> mLargeWidth
            else -> mMediumWidth
        }

    }

    private fun getNaviBgWidth(pointNumber: String): Int {
        val width = mTextPaint.measureText(pointNumber).toInt()
        return when {
            // Each band here uses one size smaller and there is no large width: under "10" gives
            // mNaviSmallWidth, under "100" gives mSmallWidth, and anything else gives
            // mMediumWidth.
            width < CONSTANT_VALUE_10 -> mNaviSmallWidth
            width < CONSTANT_VALUE_100 -> mSmallWidth
            else -> mMediumWidth
        }

    }

    companion object {
        /**
         * This is the halving divisor used for text centering and for the mode 3 height.
         */
        private var RATIO = 2
    }
}
