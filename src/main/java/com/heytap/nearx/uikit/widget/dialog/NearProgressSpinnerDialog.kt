/*
 * Shows a progress dialog whose layout, bar type and title handling depend on the active
 * NearManager theme: themes 1 and 4 use a horizontal bar, theme 2 uses a plain ProgressBar with
 * separate title, count and percentage text views, and every other theme uses a circular bar.
 * Progress and max set before onCreate has found the bar are cached in the inherited mProgressVal
 * and mMax fields. onCreate inflates the theme's layout, applies bar colors and body padding, and
 * adds an optional cancel button before the superclass builds the alert. It then restyles that
 * button for theme 2 and applies any title stored earlier.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.rebound.ui.Util
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar
import com.heytap.nearx.uikit.widget.progress.NearHorizontalProgressBar

import java.text.NumberFormat

class NearProgressSpinnerDialog : SpinnerDialog {
    private var mHorizontalProgressBar: NearHorizontalProgressBar? = null
    private var mTheme2ProgressBar: ProgressBar? = null
    private var mCircleProgressBar: NearCircleProgressBar? = null

    //横向进度条：当前进度和总进度
    private var mByte: AppCompatTextView? = null
    //横向进度条：标题
    private var mTitle: AppCompatTextView? = null
    //横向进度条：百分比
    private var mPercentage: AppCompatTextView? = null
    private lateinit var mBody: LinearLayout
    private var mTitleContent: CharSequence? = null
    private var mTitleResId: Int = 0
    /**
     * -1 means unset. This field and progressColor are read only in onCreate, so they must be
     * assigned before the dialog is first shown to take effect.
     */
    var barColor = -1
    var progressColor = -1

    private var mCancelListener: DialogInterface.OnCancelListener? = null
    private var mCancelable = false

    /**
     * Both format fields are initialized only under theme 2 by initFormats. In other themes they
     * stay uninitialized, and setByte and setPercentage check isInitialized and do nothing.
     */
    internal lateinit var mProgressNumberFormat: String
    internal lateinit var mProgressPercentFormat: NumberFormat
    private var isDismissIfClick: Boolean = false

    /**
     * Theme1 and theme4 share mHorizontalProgressBar, theme2 uses mTheme2ProgressBar, and every other theme
     * uses mCircleProgressBar. Before onCreate finds the bar, the cached value is returned.
     */
    override fun getProgress(): Int {
        return when {
            NearManager.isTheme1() || NearManager.isTheme4() -> mHorizontalProgressBar?.getProgress() ?: mProgressVal
            NearManager.isTheme2() -> mTheme2ProgressBar?.getProgress() ?: mProgressVal
            else -> mCircleProgressBar?.getProgress() ?: mProgressVal
        }

    }

    override fun setProgress(value: Int) {
        // Before start, the value is only cached, and onCreate itself does not push it to the bar.
        // After start, a value is dropped if the current theme's bar was never found.
        if (mHasStarted) {
            when {
                NearManager.isTheme1() || NearManager.isTheme4() -> {
                    mHorizontalProgressBar?.apply {
                        if (mHorizontalProgressBar != null) mHorizontalProgressBar!!.setProgress(value)
                    }
                }
                NearManager.isTheme2() -> {
                    mTheme2ProgressBar?.apply {
                        if (mTheme2ProgressBar != null) mTheme2ProgressBar!!.setProgress(value)
                    }
                }
                else -> {
                    mCircleProgressBar?.apply {
                        if (mCircleProgressBar != null) mCircleProgressBar!!.setProgress(value)

                    }
                }
            }
        } else {
            mProgressVal = value

        }
    }

    override fun getMax(): Int {
        return when {
            NearManager.isTheme1() || NearManager.isTheme4() -> mHorizontalProgressBar?.getMax() ?: mMax
            NearManager.isTheme2() -> mTheme2ProgressBar?.getMax() ?: mMax
            else -> mCircleProgressBar?.getMax() ?: mMax
        }
    }

    /**
     * Unlike setProgress, this checks whether the bar exists rather than mHasStarted. Calls before
     * onCreate therefore land in mMax, and later calls go straight to the bar.
     */
    override fun setMax(max: Int) {
        when {
            NearManager.isTheme1() || NearManager.isTheme4() -> {
                if (mHorizontalProgressBar != null) {
                    mHorizontalProgressBar!!.setMax(max)
                } else {
                    mMax = max
                }
            }
            NearManager.isTheme2() -> {
                if (mTheme2ProgressBar != null) {
                    mTheme2ProgressBar!!.setMax(max)
                } else {
                    mMax = max
                }
            }
            else -> {
                if (mCircleProgressBar != null) {
                    mCircleProgressBar!!.setMax(max)
                } else {
                    mMax = max

                }
            }
        }

    }

    constructor(context: Context) : super(context) {
        initFormats()
    }

    constructor(context: Context, nx_theme: Int) : super(context, nx_theme) {
        initFormats()
    }

    /**
     * Only this constructor sets mCancelable. Dialogs made with the other two never get the cancel
     * button or the cancelable padding.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context, AlertDialog.resolveDialogTheme(context, 0)) {
        mCancelable = cancelable
        mCancelListener = cancelListener
        initFormats()
    }

    private fun initFormats() {
        if (NearManager.isTheme2()) {
            // The arguments fill the placeholders in order, so setByte's progress comes first. The
            // 1 and 2 are minimum widths: progress 3 with max 10 gives "3/10".
            mProgressNumberFormat = "%1d/%2d"
            mProgressPercentFormat = NumberFormat.getPercentInstance()
            // With no fraction digits a ratio is rounded to a whole percent, e.g. 0.75 becomes 75%
            // in a locale that formats percents that way.
            mProgressPercentFormat.maximumFractionDigits = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val layoutId = when {
            NearManager.isTheme1() || NearManager.isTheme4() -> R.layout.nx_progress_dialog_horizontal_theme1
            NearManager.isTheme2() -> R.layout.nx_near_loading_horizontal_layout
            else -> R.layout.nx_near_progress_dialog_circle
        }

        val view = LayoutInflater.from(context).inflate(layoutId, null)

        // Each branch stores only its own theme's bar, and the getters and setters then select
        // that same field by the same theme checks. Colors are applied here to whichever bar type
        // the layout holds.
        when {
            NearManager.isTheme1() || NearManager.isTheme4() -> {
                mHorizontalProgressBar = view.findViewById(R.id.progress)
                if (barColor != -1) {
                    mHorizontalProgressBar?.setBarColor(barColor)
                }
                if (progressColor != -1) {
                    mHorizontalProgressBar?.setProgressColor(progressColor)
                }
            }
            NearManager.isTheme2() -> {
                mTheme2ProgressBar = view.findViewById(R.id.progress)
                mByte = view.findViewById(R.id.tv_byte)
                mTitle = view.findViewById(R.id.tv_title)
                mPercentage = view.findViewById(R.id.tv_percentage)
                if (barColor != -1) {
                    mTheme2ProgressBar?.setBackgroundColor(barColor)
                }
                if (progressColor != -1) {
                    // The clip drawable reveals the solid progress color from the start edge in
                    // proportion to the bar's level, so a flat color still shows progress.
                    val drawable = ClipDrawable(ColorDrawable(progressColor), Gravity.START, ClipDrawable.HORIZONTAL)
                    mTheme2ProgressBar?.setProgressDrawable(drawable)
                }
            }
            else -> {
                mCircleProgressBar = view.findViewById(R.id.progress)
                if (barColor != -1) {
                    mCircleProgressBar?.setBgCircleColor(barColor)
                }
                if (progressColor != -1) {
                    mCircleProgressBar?.setCircleColor(progressColor)
                }
            }
        }

        // Every one of the three layouts must contain a LinearLayout with id body, or this throws.
        // Theme 2 keeps the layout's own padding because neither padding branch below matches it.
        mBody = view.findViewById(R.id.body)!!
        val resources = context.resources

        if (NearManager.isTheme3()) {
            if (mCancelable) {
                mBody.setPadding(0, resources.getDimensionPixelSize(R.dimen.nx_loading_dialog_padding_top), 0, resources.getDimensionPixelSize(R.dimen.nx_loading_cancelable_dialog_padding_bottom))
            } else {
                mBody.setPadding(0, resources.getDimensionPixelSize(R.dimen.nx_loading_dialog_padding_top), 0, Util.dpToPx(26f, resources))
            }
        }
        if (NearManager.isTheme1() || NearManager.isTheme4()) {

            if (mCancelable) {
                mBody.setPadding(0, resources.getDimensionPixelSize(R.dimen.nx_progress_dialog_padding_top), 0, resources.getDimensionPixelSize(R.dimen.nx_progress_cancelable_dialog_padding_bottom))
            } else {
                mBody.setPadding(0, resources.getDimensionPixelSize(R.dimen.nx_progress_dialog_padding_top), 0, resources.getDimensionPixelSize(R.dimen.nx_progress_dialog_padding_bottom))
            }
        }
        // The view and the neutral button must be registered before super.onCreate, which builds
        // the alert from them.
        setView(view)

        if (mCancelable) {
            // Clicking cancel calls the listener, resets progress to 0 and dismisses the dialog
            // only if setDialogDismissIfClick(true) was called. Otherwise the dialog stays open
            // with an emptied bar.
            setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(android.R.string.cancel), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    if (mCancelListener != null) {
                        mCancelListener!!.onCancel(dialog)
                    }
                    setProgress(0)
                    if (isDismissIfClick) {
                        dismiss()

                    }
                }
            })
        }

        super.onCreate(savedInstanceState)

        // This restyling has to run after super.onCreate, because the neutral button and the
        // buttonPanel exist only once the alert has been built.
        if (NearManager.isTheme2()) {
            mAlert.mButtonNeutral.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.NXTD06).toFloat())
            mAlert.mButtonNeutral.setTextColor(Color.BLACK)
            mAlert.mButtonNeutral.setBackgroundResource(R.drawable.nx_theme2_loading_dialog_button_bg)
            mAlert.mButtonNeutral.isAllCaps = true
            val buttonPanel = mAlert.mWindow.findViewById<View>(R.id.buttonPanel)!!
            val paddingTop = mAlert.mContext.resources.getDimensionPixelSize(R.dimen.NXtheme2_loading_dialog_margin_top)
            val paddingHorizontal = mAlert.mContext.resources.getDimensionPixelSize(R.dimen.NXcolor_alert_dialog_message_theme2_margin_left)
            // The panel gets the theme-2 top margin and equal side padding, with no bottom
            // padding. END gravity then pushes the single cancel button to the trailing edge.
            buttonPanel.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0)
            val lp = mAlert.mButtonNeutral.layoutParams as LinearLayout.LayoutParams
            lp.gravity = Gravity.END
            mAlert.mButtonNeutral.layoutParams = lp
        }

        // Under theme 2, a title set before onCreate found nothing to write into because mTitle
        // was still null. Re-applying it here makes the stored title appear.
        handleTitle()
    }


    private fun handleTitle() {
        // Text takes precedence over a resource id. If both were set, the resource id is never
        // applied here.
        if (mTitleContent != null) {
            when {
                NearManager.isTheme2() -> {
                    mTitle?.text = mTitleContent
                }
                else -> {
                    super.setTitle(mTitleContent)
                }
            }
        } else if (mTitleResId != 0) {
            when {
                NearManager.isTheme2() -> {
                    mTitle?.setText(mTitleResId)
                }
                else -> {
                    super.setTitle(mTitleResId)
                }
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        // The title is stored even when it cannot be shown yet, so handleTitle can apply it after
        // onCreate. Theme 2 writes to its own title view instead of the alert's title.
        mTitleContent = title
        when {
            NearManager.isTheme2() -> {
                mTitle?.text = mTitleContent
            }
            else -> {
                super.setTitle(mTitleContent)
            }
        }
    }

    override fun setTitle(resId: Int) {
        // The id is stored for the same reason as the text. Note that it does not clear
        // mTitleContent, so an earlier text title still wins in handleTitle.
        mTitleResId = resId
        when {
            NearManager.isTheme2() -> {
                mTitle?.setText(mTitleResId)
            }
            else -> {
                super.setTitle(mTitleResId)
            }
        }
    }

    /**
     * 方案二特有
     * 设置当前进度和总进度
     */
    fun setByte(max: Int, progress: Int) {
        // The text is only set when the formats were initialized (theme 2) and the layout provided
        // the byte view. Otherwise the call is silently ignored.
        if (this::mProgressNumberFormat.isInitialized) {
            if (mByte != null) {
                val format = String.format(mProgressNumberFormat, progress, max)
                mByte?.text = format
            }
        }
    }

    /**
     * 方案二特有
     * 设置百分比
     */
    fun setPercentage(max: Int, progress: Int) {
        if (this::mProgressPercentFormat.isInitialized) {
            // Dividing by a Double keeps the fraction. For example, progress 3 with max 4 gives
            // 0.75, which is formatted as a whole percent and shown in bold across the whole
            // string.
            val percent = progress / max.toDouble()
            val tmpStr = mProgressPercentFormat.format(percent)
            val tempSpannableStr = SpannableString(tmpStr)
            tempSpannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, tempSpannableStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mPercentage?.text = tempSpannableStr
        }
    }

    /**
     * Read only by the cancel button's click handler. It decides whether a cancel click closes the
     * dialog as well as resetting progress.
     */
    fun setDialogDismissIfClick(isDismiss: Boolean) {
        isDismissIfClick = isDismiss
    }

}
