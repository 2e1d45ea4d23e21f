/*
 * Base for preference styles that read the NearPreference styleable. initFromAttributes obtains
 * the TypedArray, passes it to applyAttributes and recycles it as soon as that call returns, so
 * applyAttributes and its overrides may use the array only during the call. The base
 * applyAttributes stores the display density. setupDefaults and setSummaryText have empty bodies
 * here, and subclasses may override them.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.CallSuper
import com.heytap.nearx.uikit.R

/**
 * Base class for differentiated style.
 *
 */
abstract class BasePreferenceStyle {

    /**
     * px to dp
     */
    private var density = 0f

    @SuppressLint("PrivateResource")
    @Suppress("UNUSED_PARAMETER")
    open fun setupDefaults(context: Context,
                                   attrs: AttributeSet?,
                                   defStyleAttr: Int) {
        // Implement in subclass
    }

    /**
     * When an override calls super first, applyAttributes runs and density is set before the
     * override opens its own array.
     */
    open fun initFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int,
                                        defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NearPreference, defStyleAttr,
                defStyleRes)
        applyAttributes(context, ta)
        ta.recycle()
    }

    /**
     * Marked CallSuper, so overrides must call it or density stays 0. Each read falls back to the
     * default given here when the attribute is missing. The icon radius default of 14 is taken as
     * pixels, not dp.
     */
    @CallSuper
    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    open fun applyAttributes(context: Context, ta: TypedArray) {
        //外部是否被Group嵌套，默认为是.
        val isGroupMode = ta.getBoolean(
                R.styleable.NearPreference_nxIsGroupMode, true)

        //分隔线显示为颜色还是边框 默认为颜色
        val hasBorder = ta.getBoolean(
                R.styleable.NearPreference_nxIsBorder, false)

        //预留头像的圆角
        val iconRadius = ta.getDimensionPixelSize(
                R.styleable.NearPreference_nxIconRadius,
                14)

        //px -> dp
        val resources = context.resources
        val metrics = resources.displayMetrics
        // density is the px-per-dp factor of the current display, so 2.0 means one dp spans two
        // pixels.
        density = metrics.density

        val hasTitleIcon = ta.getBoolean(
                R.styleable.NearPreference_nxHasTitleIcon, false)

        val assignment = ta.getText(R.styleable.NearPreference_nxAssignment)

        // Defaults to 1 when the attribute is absent, while the red dot reads below default to 0.
        val iconreddotmode = ta.getInt(
                R.styleable.
                NearPreference_nxIconStyle,
                1)

        val redDotMode = ta.getInt(
                R.styleable.
                NearPreference_nxIconRedDotMode, 0)



        /**
         * 末端icon
         */
        //末端小红点类型module
        val endredDotMode = ta.getInt(
                R.styleable.NearPreference_nxEndRedDotMode, 0)

        //末端小红点的数字
        val endredDotNum = ta.getInt(
                R.styleable.NearPreference_nxEndRedDotNum, 0)

    }

    @SuppressLint("PrivateResource")
    open fun setSummaryText(summary: CharSequence?) {
        // Implement in subclass
    }

    companion object
}
