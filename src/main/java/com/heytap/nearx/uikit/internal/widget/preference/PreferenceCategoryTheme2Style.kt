/*
 * Returns the theme2 category top padding as a dimen resource ID, and update does nothing.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import config.ConfigItem
import com.heytap.nearx.uikit.R

class PreferenceCategoryTheme2Style  : ConfigItem(){
    override fun getCategoryPaddingTop(): Int = R.dimen.NXpreference_category_padding_top_theme2

    override fun update(value: Boolean) {
    }


}
