/*
 * Draws a notification badge on a Canvas and reports its size. Mode 1 draws a plain filled circle,
 * and modes 2 and 3 draw a filled circle or pill behind centered text. initDelegate must run
 * first, because it fills the not-null and lateinit fields and builds both paints; any other call
 * before it throws. The Int overloads turn the count into text and pass it to the String
 * overloads. The overloads that take a text size replace the stored size and the text paint's size
 * for all later drawing and measuring, and width and height are measured with that same paint.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.heytap.nearx.uikit.R
import kotlin.properties.Delegates

internal class NearHintRedDotTheme2 : NearHintRedDotDelegate {

    private var mBgColor by Delegates.notNull<Int>()

    private var mTextColor by Delegates.notNull<Int>()

    private var mViewHeight by Delegates.notNull<Int>()

    private var mDotDiameter by Delegates.notNull<Int>()

    private lateinit var mContext: Context

    private var mTextSize = 0
    private lateinit var mTextPaint: TextPaint
    private lateinit var mBgPaint: Paint

    override fun initDelegate(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int) {
        this.mContext = context
        val ta = mContext.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)

        // Each attribute falls back to a default when it is absent. The dimension defaults are
        // converted from dp to pixels using the current display density and truncated to Int.
        mBgColor = ta.getColor(R.styleable.NearHintRedDot_nxHintRedDotColorV2, Color.parseColor("#EB0028"))
        mTextColor = ta.getColor(R.styleable.NearHintRedDot_nxHintRedDotTextColorV2, Color.WHITE)
        mTextSize = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxHintRedDotTextSizeV2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, mContext.resources.displayMetrics).toInt())
        mDotDiameter = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxHintRedDotDiameterV2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, mContext.resources.displayMetrics).toInt())
        mViewHeight = ta.getDimensionPixelSize(R.styleable.NearHintRedDot_nxHintRedDotHeightV2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, mContext.resources.displayMetrics).toInt())

        // Recycling frees the TypedArray, so every value is copied into a field before this line.
        ta.recycle()

        mTextPaint = TextPaint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = mTextColor
        mTextPaint.textSize = mTextSize.toFloat()

        mBgPaint = Paint()
        mBgPaint.isAntiAlias = true
        mBgPaint.color = mBgColor
        mBgPaint.style = Paint.Style.FILL


    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF) {
        // A count of zero draws nothing in any mode, including mode 1.
        if (pointNumber == 0) {
            return
        }
        drawRedPoint(canvas, pointMode, pointNumber.toString(), rectF)
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF) {
        // Modes other than 1, 2 and 3 draw nothing.
        when (pointMode) {
            1 -> drawPointOnly(canvas, rectF)
            2, 3 -> drawPointWithNumber(canvas, pointText, rectF)
        }
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF, mTextSize: Int, radius: Int) {
        // Zero keeps the current size. A nonzero size is kept for later calls and measurements,
        // not just this draw. The radius argument is not used.
        if (mTextSize != 0) {
            this.mTextSize = mTextSize
            mTextPaint.textSize = mTextSize.toFloat()
        }
        drawRedPoint(canvas, pointMode, pointNumber, rectF)
    }

    override fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF, textSize: Int, radius: Int) {
        if (textSize != 0) {
            this.mTextSize = textSize
            mTextPaint.textSize = mTextSize.toFloat()
        }
        drawRedPoint(canvas, pointMode, pointText, rectF)
    }

    fun drawPointOnly(canvas: Canvas, rectF: RectF) {
        val cx = (rectF.left + rectF.right) / 2
        val cy = (rectF.top + rectF.bottom) / 2
        // The radius is half the rect height, so in a rect wider than tall the circle touches only
        // the top and bottom edges.
        val radius = rectF.height() / 2
        canvas.drawCircle(cx, cy, radius, mBgPaint)
    }

    fun drawPointWithNumber(canvas: Canvas, number: String, rectF: RectF) {
        if (TextUtils.isEmpty(number)) {
            return
        }
        val textWidth = mTextPaint.measureText(number).toInt()
        // Text no wider than "99" gets a circle, and wider text such as "100" gets a pill whose
        // corner radius is half the height. The pill is drawn only on API 21 and up, so earlier
        // versions show the text with no background.
        if (textWidth <= mTextPaint.measureText("99").toInt()) {
            val cx = (rectF.left + rectF.right) / 2
            val cy = (rectF.top + rectF.bottom) / 2
            val radius = rectF.height() / 2
            canvas.drawCircle(cx, cy, radius, mBgPaint)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, rectF.height() / 2, rectF.height() / 2, mBgPaint)
        }

        val fm = mTextPaint.getFontMetricsInt()
        // The text is centered horizontally, and the baseline puts the midpoint of ascent and
        // descent at the rect center. For example, ascent -11, descent 3, top 0 and bottom 14 give
        // a baseline of (0+14+11-3)/2 = 11.
        val left = (rectF.left + (rectF.right - rectF.left - textWidth) / 2).toInt()
        val top = ((rectF.top + rectF.bottom - fm.ascent - fm.descent) / 2).toInt()
        canvas.drawText(number, left.toFloat(), top.toFloat(), mTextPaint)
    }

    override fun getViewWidth(pointMode: Int, pointNumber: Int): Int {
        // Zero maps to empty text, which measures 0 wide, so modes 2 and 3 return only the
        // padding.
        return if (pointNumber == 0) {
            getViewWidth(pointMode, "")
        } else {
            getViewWidth(pointMode, pointNumber.toString())
        }
    }

    override fun getViewWidth(pointMode: Int, pointNumber: String): Int {
        var viewWidth = 0
        when (pointMode) {
            1 -> {
                viewWidth = mDotDiameter
            }
            2, 3 -> {
                // Text no wider than one "9" has its width doubled so a single digit gets a round
                // badge, and then 6dp of padding is added. Mode 0 and unknown modes give width 0.
                viewWidth = mTextPaint.measureText(pointNumber).toInt()
                if (viewWidth <= mTextPaint.measureText("9").toInt()) {
                    viewWidth += viewWidth
                }
                viewWidth += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, mContext.resources.displayMetrics).toInt()
            }
        }
        return viewWidth
    }

    override fun getViewHeight(pointMode: Int, pointNumber: Int): Int {
        return if (pointNumber == 0) {
            getViewHeight(pointMode, "")
        } else {
            getViewHeight(pointMode, pointNumber.toString())
        }
    }

    override fun getViewHeight(pointMode: Int, pointNumber: String): Int {
        var viewHeight = 0
        when (pointMode) {
            0 -> {
                viewHeight = 0
            }
            1 -> {
                viewHeight = mDotDiameter
            }
            2, 3 -> {
                val viewWidth = mTextPaint.measureText(pointNumber).toInt()
                // For text up to the width of "99", the height equals the computed width, so the
                // badge is square around its circle. Wider text uses the fixed height attribute.
                if (viewWidth <= mTextPaint.measureText("99").toInt()) {
                    viewHeight = getViewWidth(pointMode, pointNumber)
                } else {
                    viewHeight = mViewHeight
                }
            }
        }
        return viewHeight
    }
}
