/*
 * Preference that reads NXColorPreference attributes once, during construction, and keeps the
 * divider flag and the display density. Both secondary constructors pass the same default values
 * as the primary one, so every constructor path reaches the single init block with matching
 * arguments.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.heytap.nearx.uikit.R

/**
 * Preference that reads the NXColorPreference attributes without applying a theme.
 *
 * @see Preference
 */
open class NearThemelessPreference(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.preferenceStyle,
        defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    /**
     * Determines whether a dividing line needs to be displayed below the Item
     */
    private var showDivider = true

    /**
     * px to dp
     */
    private val density: Float

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, android.R.attr.preferenceStyle, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    /**
     * defStyleRes reaches only this attribute lookup, because the Preference superclass is built
     * with three arguments.
     */
    init {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.NXColorPreference, defStyleAttr, defStyleRes)


        val interval = ta.getInt(R.styleable.NXColorPreference_nxPreferencePosition,
                3)

        // The current showDivider value serves as the default. Its initializer sets it to true and
        // runs before this block because it is declared above it.
        showDivider = ta.getBoolean(R.styleable.NXColorPreference_nxShowDivider, showDivider)


        val isGroupMode = ta.getBoolean(R.styleable.NXColorPreference_nxIsGroupMode,
                true)


        val hasBorder = ta.getBoolean(R.styleable.NXColorPreference_nxIsBorder, false)

        // The default of 14 is a raw pixel count, not dp.
        val iconRadius = ta.getDimensionPixelSize(
                R.styleable.NXColorPreference_nxIconRadius,
                14
        )


        val enableClickSpan = ta.getBoolean(
                R.styleable.NXColorPreference_nxEnalbeClickSpan,
                false)


        ta.recycle()

        val resources = context.resources
        val metrics = resources.displayMetrics
        // density is a val without an initializer, so this single assignment in init is required.
        density = metrics.density
    }
}
