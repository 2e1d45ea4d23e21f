/*
 * Stand-in for the maker's UI kit per-theme preference delegate
 * (com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceDelegate), which is not served: a
 * preference style (so the kit's preferences can hold it as a BasePreferenceStyle) that also binds the
 * preference's row, as the tree's NearPreferenceTheme2 does for its theme.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

abstract class NearPreferenceDelegate : BasePreferenceStyle() {

    /** Reads the kit's common preference attributes; themes read their own ones after this. */
    open fun loadFromAttribute(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        initFromAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    abstract fun setTitleColor(titleColor: ColorStateList)

    abstract fun loadIcon(context: Context, attrs: AttributeSet?, defStyleAttr: Int)

    open fun setItemBackgroundResource(drawableRes: Int) {
    }

    open fun onBindViewHolder(preference: Preference, view: PreferenceViewHolder) {
    }

    abstract fun setPreferenceSubSummary(summary: String?)
}
