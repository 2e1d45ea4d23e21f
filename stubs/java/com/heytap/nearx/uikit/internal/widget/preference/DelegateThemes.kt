/*
 * Stand-ins for the maker's UI kit theme implementations that Delegates names and the kit's tree lacks. Nothing
 * reads a member of them: each is only the object the factory hands out for its theme.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

class NearPreferenceCategoryTheme1
class NearPreferenceCategoryTheme2
class NearPreferenceCategoryTheme3
class NearPreferenceCategoryTheme4
class NearSpannablePreferenceTheme1
class NearSpannablePreferenceTheme2
class NearSpannablePreferenceTheme3
class NearSpannablePreferenceTheme4

/** The theme-1 preference delegate: it keeps the row as the preference lays it out. */
class NearPreferenceTheme1 : NearPreferenceDelegate() {
    override fun setTitleColor(titleColor: ColorStateList) {
    }

    override fun loadIcon(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    override fun setPreferenceSubSummary(summary: String?) {
    }
}

/** The theme-3 preference delegate: it keeps the row as the preference lays it out. */
class NearPreferenceTheme3 : NearPreferenceDelegate() {
    override fun setTitleColor(titleColor: ColorStateList) {
    }

    override fun loadIcon(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    override fun setPreferenceSubSummary(summary: String?) {
    }
}

/** The theme-4 preference delegate: it keeps the row as the preference lays it out. */
class NearPreferenceTheme4 : NearPreferenceDelegate() {
    override fun setTitleColor(titleColor: ColorStateList) {
    }

    override fun loadIcon(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    override fun setPreferenceSubSummary(summary: String?) {
    }
}
