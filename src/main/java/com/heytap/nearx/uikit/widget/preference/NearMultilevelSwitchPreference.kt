/*
 * Keeps all behaviour of NearSwitchPreference and only chooses NearMultilevelSwitchPreferenceStyle
 * as its default style attribute.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.R

open class NearMultilevelSwitchPreference@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearMultilevelSwitchPreferenceStyle
) : NearSwitchPreference(context, attrs, defStyleAttr) {
}
