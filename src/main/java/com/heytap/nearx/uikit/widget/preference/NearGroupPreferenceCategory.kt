/*
 * A NearPreferenceCategory that, during construction, opens the NearGroupPreferenceCategory
 * attributes with the given defStyleAttr, reads the end text and recycles the array. All other
 * behaviour is inherited.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet

open class NearGroupPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.heytap.nearx.uikit.R.attr.NearGroupPreferenceCategoryStyle
) : NearPreferenceCategory(context, attrs, defStyleAttr) {

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            com.heytap.nearx.uikit.R.styleable.NearGroupPreferenceCategory,
            defStyleAttr,
            0
        )

        //获取文案
        ta.getString(
            com.heytap.nearx.uikit.R.styleable.NearGroupPreferenceCategory_nxEndText
        )
        ta.recycle()
    }
}
