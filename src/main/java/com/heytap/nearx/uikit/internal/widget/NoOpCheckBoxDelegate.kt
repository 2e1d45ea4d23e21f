package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import com.heytap.nearx.uikit.widget.NearCheckBox

// NoOpCheckBoxDelegate does not provide a default style
internal class NoOpCheckBoxDelegate : CheckBoxStyle() {

    /**
     * Leaves the checkbox's current styling unchanged.
     */
    override fun applyStyle(context: Context, checkbox: NearCheckBox) {
    }
}
