package com.heytap.nearx.uikit.internal.widget.preference

/**
 * Legacy preference theme class.
 *
 */
class PreferenceThemeLegacy : PreferenceThemeBase() {
}
