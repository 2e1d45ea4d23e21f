/*
 * Returns the support category top-padding dimen resource ID rather than a pixel size, and update
 * does nothing.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import config.ConfigItem
import com.heytap.nearx.uikit.R

class SupportCategoryPaddingAltStyle  : ConfigItem(){
    override fun getCategoryPaddingTop(): Int  = R.dimen.NXsupport_preference_category_padding_top

    override fun update(value: Boolean) {
    }
}
