package com.heytap.nearx.uikit.internal.widget.preference

/**
 * Default preference theme class.
 *
 */
class PreferenceThemeDefault : PreferenceThemeBase() {
}
