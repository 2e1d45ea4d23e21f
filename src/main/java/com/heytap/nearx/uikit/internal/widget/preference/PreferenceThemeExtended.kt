package com.heytap.nearx.uikit.internal.widget.preference

/**
 * Extended preference theme class.
 */
class PreferenceThemeExtended : PreferenceThemeBase() {
}
