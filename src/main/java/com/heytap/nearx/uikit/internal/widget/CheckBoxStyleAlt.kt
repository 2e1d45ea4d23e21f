/*
 * Subclass of CheckBoxStyle whose applyStyle override changes nothing on the checkbox.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import com.heytap.nearx.uikit.widget.NearCheckBox

class CheckBoxStyleAlt : CheckBoxStyle() {
  override fun applyStyle(context: Context, checkbox: NearCheckBox) {
  }
}
