package com.heytap.nearx.uikit.internal.widget.preference

/**
 * Preference base theme class.
 *
 */
abstract class PreferenceThemeBase {
}
