/*
 * A CheckBoxPreference whose constructor reads mark attributes from NXColorMarkPreference and
 * general attributes from NXColorPreference. Each set is read from its own TypedArray, which is
 * recycled after its reads. The constructor then sets the preference checked and records the
 * screen density. Of the values read, only showDivider and density are kept in fields. showDivider
 * uses its initial true as the fallback, so it stays true unless XML or the style sets
 * nxShowDivider.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.DrawableUtils

open class NearMarkPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.heytap.nearx.uikit.R.attr.nxMarkPreferenceStyle,
    defStyleRes: Int = 0
) : CheckBoxPreference(context, attrs, defStyleAttr) {

    companion object

    /**
     * If true, to show divider.
     */
    private var showDivider: Boolean = true

    private val density: Float

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            com.heytap.nearx.uikit.R.styleable.NXColorMarkPreference,
            defStyleAttr,
            0
        )
        val mMarkStyle =
            a.getInt(R.styleable.NXColorMarkPreference_nxMarkStyle, 0);
        val assignment =
            a.getText(R.styleable.NXColorMarkPreference_nxMarkAssignment);
        a.recycle()

        val array = context.obtainStyledAttributes(
            attrs,
            com.heytap.nearx.uikit.R.styleable.NXColorPreference,
            defStyleAttr,
            0
        )
        val position = array.getInt(
            com.heytap.nearx.uikit.R.styleable.NXColorPreference_nxPreferencePosition,
            3
        )
        showDivider = array.getBoolean(
            com.heytap.nearx.uikit.R.styleable.NXColorPreference_nxShowDivider,
            showDivider
        )
        val isGroupMode = array.getBoolean(
            com.heytap.nearx.uikit.R.styleable.NXColorPreference_nxIsGroupMode, true
        )
        val borderDrawable: Drawable? = DrawableUtils.getDrawableFromTypedArray(
            context,
            array,
            com.heytap.nearx.uikit.R.styleable.NXColorPreference_nxDividerDrawable
        )
        val isBorder = array.getBoolean(
            com.heytap.nearx.uikit.R.styleable.NXColorPreference_nxIsBorder, false
        )
        // The fallback of 14 is returned as-is, in pixels and without density scaling. A dimension
        // given in XML is converted to pixels.
        val iconRadius = array.getDimensionPixelSize(
            com.heytap.nearx.uikit.R.styleable.NXColorPreference_nxIconRadius, 14
        )
        val isEnalbeClickSpan = array.getBoolean(
            com.heytap.nearx.uikit.R.styleable.NXColorPreference_nxEnalbeClickSpan, false
        )
        array.recycle()

        // Every new instance starts checked.
        setChecked(true)
        val metrics = context.resources.displayMetrics
        // The number of pixels per density-independent pixel, taken from the context's display
        // metrics. For example, a 480 dpi screen gives 3.0.
        density = metrics.density
    }
}
