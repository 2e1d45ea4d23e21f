/*
 * Holds one popup row's data: an icon as either a Drawable or a resource id, a title, an enabled
 * flag and an optional red-dot description. The resource-id constructor delegates first and then
 * sets iconId, leaving icon null.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.graphics.drawable.Drawable

/**
 * @description: 展示的ListItem
 *
 */
class PopupListItem {
    /**
     * Zero means no resource icon; adapters treat a 0 here with a null icon as an iconless row.
     */
    var iconId: Int = 0
    var icon: Drawable? = null
    var title: String = ""
    var isEnable: Boolean = true
    var redDotItem: PopupListRedDotItem? = null

    constructor(icon: Drawable?, title: String, isEnable: Boolean, redDotItem: PopupListRedDotItem?) {
        this.icon = icon
        this.title = title
        this.isEnable = isEnable
        this.redDotItem = redDotItem
    }

    constructor(icon: Drawable?,  title: String, isEnable: Boolean) : this(icon, title, isEnable, null) {}

    constructor(title: String, isEnable: Boolean) : this(null, title, isEnable) {}

    constructor(iconResId: Int, title: String, isEnable: Boolean) : this(null, title, isEnable, null) {
        this.iconId = iconResId
    }
}
