package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import com.heytap.nearx.uikit.widget.NearCheckBox

/**
 * Applies a visual style to a [NearCheckBox].
 */
abstract class CheckBoxStyle {
    /**
     * Implementations set the look of the given view, using the context for resources.
     */
    abstract fun applyStyle(context: Context, view: NearCheckBox)
}
