package com.heytap.nearx.uikit.internal.widget.preference

/**
 * Normal preference theme class.
 *
 */
class PreferenceThemeNormal : PreferenceThemeBase() {
}
