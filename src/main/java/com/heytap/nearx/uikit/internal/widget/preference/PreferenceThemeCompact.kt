package com.heytap.nearx.uikit.internal.widget.preference

/**
 * Compact preference theme class.
 *
 */
class PreferenceThemeCompact : PreferenceThemeBase() {
}
