/*
 * Adds nothing to NearPreference except choosing NearJumpLoadingPreferenceStyle as the default
 * style attribute, so its look comes from theming.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.R

open class NearJumpLoadingPreference@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearJumpLoadingPreferenceStyle
) : NearPreference(context, attrs, defStyleAttr) {

}
