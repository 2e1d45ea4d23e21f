/*
 * Styles nothing: applyStyle is an empty override, so the checkbox keeps its current appearance.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context

import com.heytap.nearx.uikit.widget.NearCheckBox

class BlankCheckBoxDecor : CheckBoxStyle() {
    override fun applyStyle(context: Context, checkbox: NearCheckBox) {

    }
}
