/*
 * End icon style that runs the base attribute pass first, then opens a second NearPreference
 * TypedArray with the same attrs and style arguments. From that array it reads the sub summary,
 * custom icon, end icon mode, colors, dark-mode flags and paddings. Of these values only
 * endIconMode is stored, and getEndIconMode returns it.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.DrawableUtils

/**
 * One of the end icon styles.
 *
 */
class PreferenceEndIconStyleFive : BasePreferenceStyle() {

    /**
     * Stays 0 until initFromAttributes runs. PreferenceEndIconStyleFiveBinder shows the next
     * arrow for 1 and the more icon for 2.
     */
    private var endIconMode = 0

    fun getEndIconMode(): Int {
        return endIconMode
    }

    @SuppressLint("PrivateResource")
    override fun initFromAttributes(context: Context,
                                    attrs: AttributeSet?,
                                    defStyleAttr: Int,
                                    defStyleRes: Int) {
        // The base call obtains and recycles its own array before this one is opened, so the two
        // arrays never overlap and density is already set.
        super.initFromAttributes(context, attrs, defStyleAttr, defStyleRes)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NearPreference, defStyleAttr,
                defStyleRes)

        // getString returns null when the attribute is unset, and the getColorStateList reads
        // below return null for unset colors too.
        val subSummary = ta.getString(R.styleable.NearPreference_nxSubSummary)

        //自定义图标
        val customEndIcon = DrawableUtils.getDrawableFromTypedArray(context, ta, R.styleable.NearPreference_nxCustomEndIcon)

        //根据末端默认图标类型进行设定
        endIconMode = ta.getInt(
                R.styleable.NearPreference_nxEndIcon,
                0)

        //1.标题颜色  !!!
        val titleColor = ta.getColorStateList(
                R.styleable.NearPreference_nxTitleColor)
        //２．标题颜色是否支持深色模式!!!
        val titleForceDarkAllowed = ta.getBoolean(
                R.styleable.NearPreference_nxTitleForceDarkAllowed, true)
        //3.summary颜色是否支持深色模式!!!
        val summaryForceDarkAllowed = ta.getBoolean(
                R.styleable.NearPreference_nxSummaryForceDarkAllowed, true)
        //4.Summary 色值
        val summaryColor = ta.getColorStateList(
                R.styleable.NearPreference_nxSummaryColor)
        //第五个：sub Summary字体颜色
        val subSummaryColor = ta.getColorStateList(
                R.styleable.NearPreference_nxSubSummaryColor)


        // The fallback dimension is resolved on every call, even when paddingStart is set, because
        // Kotlin evaluates the argument before getDimensionPixelSize runs.
        val mStartMargins = ta.getDimensionPixelSize(
                R.styleable.NearPreference_android_paddingStart,
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1))

        val mEndMargins = ta.getDimensionPixelSize(
                R.styleable.NearPreference_android_paddingEnd,
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1))
        // Every read must stay above this call, because a recycled TypedArray cannot be read
        // again.
        ta.recycle()
    }
}
