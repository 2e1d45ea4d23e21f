/*
 * Builds a PreferenceCategory that, at construction, reads padding, margin, first-category,
 * all-padding and title-color values from its styled attributes. Absent values fall back to
 * dimension and color resources, and some of those defaults depend on StyleHelper's theme check.
 * Only allNeedPadding is kept past construction: it is stored in a field and passed to the
 * ConfigItem padding helper from WidgetFactory. The TypedArray is obtained and recycled inside the
 * init block, so every attribute read has to sit between those two calls.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.preference.PreferenceCategory
import config.ConfigItem
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.WidgetFactory
import widget.group.StyleHelper

/**
 * A [PreferenceCategory] that reads its padding, margin and title color attributes.
 */
open class NearPreferenceCategory @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.NearPreferenceCategoryStyle
) : PreferenceCategory(context, attrs, defStyleAttr) {


    /**
     * Supplies the dimension resource id used for the start padding below, and receives the
     * allNeedPadding flag through update.
     */
    private val paddingHelper: ConfigItem = WidgetFactory.createCategoryPaddingStyle()
    private var allNeedPadding = false

    init {
        // Values come from the XML attributes first, then from the style that defStyleAttr points
        // to in the theme; defStyleRes is 0, so there is no further fallback style.
        val a = context
                .obtainStyledAttributes(attrs, R.styleable.NearPreferenceCategory, defStyleAttr, 0)
        val paddingStart = context.resources.getDimensionPixelSize(paddingHelper.getCategoryPaddingTop())

        val isFirstCategory = a.getBoolean(R.styleable.NearPreferenceCategory_nxIsFirstCategory,
                false)

        val paddingTop = a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingTop, 0)
        // hasValue separates an absent attribute from an explicit 0, which the default of
        // getDimensionPixelSize cannot do.
        val paddingTopEnable = a.hasValue(R.styleable.NearPreferenceCategory_android_paddingTop)
        val paddingBot = a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingBottom, 0)
        val paddingEnd = a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingEnd, 0)
        val paddingStartAttr = a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_paddingStart, 0)

        // Whichever theme applies, a margin given in XML wins; only the fallback dimension changes
        // between the theme1 and theme2 resources.
        val marginStart = if (!StyleHelper.isTheme2()) {
            a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                    context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1))
        } else {
            a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                    context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme2))
        }
        val marginEnd: Int = if (!StyleHelper.isTheme2()) {
            a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                    context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1))
        } else {
            a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                    context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme2))
        }

        // Unlike the margins above, these two fall back to the theme1 margin whatever the theme.
        val marginTop: Int = a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginStart,
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1))

        val marginBottom: Int = a.getDimensionPixelSize(R.styleable.NearPreferenceCategory_android_layout_marginEnd,
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_margin_theme1))


        // This is false when the attribute is absent.
        allNeedPadding =
                a.getBoolean(R.styleable.NearPreferenceCategory_nxAllNeedPadding, false)
        paddingHelper.update(allNeedPadding)

        // An explicit nxTextColor wins; otherwise the category title color resource is used,
        // through the theme-aware overload on API 23 and above, since that overload first exists
        // there.
        val textColor = if (a.hasValue(R.styleable.NearPreferenceCategory_nxTextColor)) {
            a.getColorStateList(R.styleable.NearPreferenceCategory_nxTextColor)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.resources.getColorStateList(
                        R.color.NXcolor_preference_category_title, context.theme)
            } else {
                context.resources
                        .getColorStateList(R.color.NXcolor_preference_category_title)
            }
        }
        // recycle returns the TypedArray to the shared pool, so it must come after the last read.
        a.recycle()

    }
}
