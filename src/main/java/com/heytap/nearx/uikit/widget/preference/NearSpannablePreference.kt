/*
 * A plain Preference that, at construction, creates a PreferenceThemeBase from WidgetFactory and
 * reads its padding attributes from the NearSpannablePreference styleable. The style defaults to
 * the platform preferenceStyle attribute.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.preference.Preference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.WidgetFactory
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceThemeBase

open class NearSpannablePreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? =
null, defStyleAttr: Int = R.attr
        .preferenceStyle) :
        Preference(context, attrs, defStyleAttr) {
    init {
        val delegate: PreferenceThemeBase = WidgetFactory.createPreferenceTheme()
        val a = context.obtainStyledAttributes(attrs, R.styleable.NearSpannablePreference,
                defStyleAttr,
                0)

        // Vertical padding falls back to 0 px when the attribute is absent.
        val paddingTop = a.getDimensionPixelSize(R.styleable.NearSpannablePreference_android_paddingTop, 0)
        val paddingBottom = a.getDimensionPixelSize(R.styleable.NearSpannablePreference_android_paddingBottom, 0)

        // start and end padding default to 20dp
        val paddingStart = a.getDimensionPixelSize(R.styleable.NearSpannablePreference_android_paddingStart,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics).toInt())

        // The dp fallback is scaled by display density and truncated by toInt, so a density of
        // 2.75 gives 55 px.
        val paddingEnd = a.getDimensionPixelSize(R.styleable.NearSpannablePreference_android_paddingEnd,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics).toInt())
        // Recycling after the last read lets the pooled TypedArray be reused.
        a.recycle()
    }
}
