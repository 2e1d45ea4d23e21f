/*
 * A Preference that, at construction, hands its style attributes and its current summary to a
 * BasePreferenceStyle delegate from WidgetFactory.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.WidgetFactory
import com.heytap.nearx.uikit.internal.widget.preference.BasePreferenceStyle

/**
 * Represents the basic Preference UI building block, set up through a [BasePreferenceStyle] delegate.
 */
@Suppress("MemberVisibilityCanPrivate", "unused", "DEPRECATION")
open class NearPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearPreferenceStyle) : Preference(context, attrs, defStyleAttr) {
    /**
     * Field initializers run before the init block, so the delegate exists when init calls it.
     */
    private var delegate: BasePreferenceStyle = WidgetFactory.createEndIconStyle()
    init {
        // setupDefaults runs before initFromAttributes, and summary is read last, after
        // Preference's constructor has already parsed the XML summary, so it holds that value or
        // null.
        delegate.setupDefaults(context, attrs, defStyleAttr)
        delegate.initFromAttributes(context, attrs, defStyleAttr, 0)
        delegate.setSummaryText(summary)
    }

    companion object
}
