/*
 * A CheckBoxPreference that passes its XML attributes to a style delegate. The delegate field is
 * declared above init, so it is built before init calls initFromAttributes with context, attrs,
 * defStyleAttr and a style resource of 0.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.internal.widget.preference.BasePreferenceStyle

open class NearCheckboxPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearCheckBoxPreferenceStyle
) : CheckBoxPreference(context, attrs, defStyleAttr){
    /**
     * The as-cast throws ClassCastException if the factory returns anything other than a
     * BasePreferenceStyle.
     */
    private val preference: BasePreferenceStyle = Delegates.createNearPreferenceDelegateDelegate() as BasePreferenceStyle
    init {
        preference.initFromAttributes(context, attrs, defStyleAttr, 0)
    }
}
