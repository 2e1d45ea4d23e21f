/*
 * Lays out a preference's end icon each time it is invoked. It always installs fresh wrap-content
 * params with a zero end margin and a 16dp start margin. Then, by endIconStyle's mode, it sets the
 * arrow or the more drawable, and for the more icon it swaps in a second set of params with a
 * negative end margin.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.DrawableUtils

/**
 * Sets the end icon's margins and drawable from endIconStyle's mode. icon must be an ImageView, or
 * the cast throws.
 */
class PreferenceEndIconStyleFiveBinder(private val endIconStyle: PreferenceEndIconStyleFive, private val context: Context, private val icon: View) : Function0<Unit> {

    /**
     * Because the class implements Function0, an instance can be passed wherever a () -> Unit is
     * expected, and it reapplies everything on every call.
     */
    override fun invoke() {

        //设置 端视图 的布局 params：设置布局相对于父布局的位置
        val iconParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Zero dp converts to 0px at any density.
        iconParams.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics).toInt()
        // At density 2.0, 16dp gives 32px. toInt truncates any fraction.
        iconParams.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                context.resources.displayMetrics).toInt()
        (icon as ImageView).layoutParams = iconParams

        // Mode 1 shows the next arrow and mode 2 the more icon. Any other mode keeps the current
        // drawable and changes only the margins.
        if (endIconStyle.getEndIconMode() == 1) {
            icon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_color_btn_next))
        } else if (endIconStyle.getEndIconMode() == 2) {
            icon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_color_btn_more))
            // These params fully replace the ones set above; the start margin is the only value
            // they share, 16dp in both.
            val endIconParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // The negative end margin pulls the icon toward the end edge. At density 2.625, -4dp
            // is -10.5, which truncates toward zero to -10px.
            endIconParams.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4f,
                    context.resources.displayMetrics).toInt()
            // Start and end are relative to layout direction, so in a right-to-left layout the
            // 16dp gap falls on the icon's right.
            endIconParams.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                    context.resources.displayMetrics).toInt()
            // Setting layoutParams again requests a new layout with the shifted margin.
            icon.layoutParams = endIconParams
        }
    }
}
