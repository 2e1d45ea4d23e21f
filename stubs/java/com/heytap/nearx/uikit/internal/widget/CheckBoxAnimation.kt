/*
 * Stand-in for the maker's UI kit check-box drawing contract
 * (com.heytap.nearx.uikit.internal.widget.CheckBoxAnimation), which is not served: what a check box or
 * switch asks of the painter that draws and animates it (the tree's CheckBoxAnimator, BarCheckBoxRenderer,
 * SwitchAnimator, SwitchAnimationHelper, DefaultCheckBoxDrawer). The two Boolean flags after the checked
 * state are the painter's own (enabled, layout direction and the like).
 */
package com.heytap.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

interface CheckBoxAnimation {

    fun <T : View> setTarget(target: T)

    fun initPaint() {
    }

    fun initState(isChecked: Boolean, view: View, bean: CheckBoxParams)

    fun updateState(isChecked: Boolean, bean: CheckBoxParams)

    fun getBounds(): RectF

    fun draw(canvas: Canvas, isChecked: Boolean, flag1: Boolean, flag2: Boolean, bean: CheckBoxParams)

    fun <T : View> startAnimation(target: T, isChecked: Boolean, flag: Boolean, bean: CheckBoxParams)

    fun endAnimation()

    fun release() {
    }
}
