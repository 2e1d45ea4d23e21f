/*
 * Mutable per-frame state: scale, 0–1 alpha, rotation and the drawable that loading drawers paint.
 */
package com.heytap.nearx.uikit.internal.widget

import android.graphics.drawable.Drawable

class LoadingBean {
    var scale: Float = 0f
    var alpha: Float = 0f
    var rotation: Float = 0f
    var drawable: Drawable? = null
}
