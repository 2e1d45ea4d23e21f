/*
 * Internal contract that takes a drawable and Resources; implementations decide what applyTheme
 * changes.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.res.Resources
import android.graphics.drawable.Drawable

internal interface DrawableThemer {
  fun applyTheme(drawable: Drawable, resources: Resources)
}
