/*
 * A NearPreferenceCategory whose constructor opens the NearCategoryPreferenceCategory attributes
 * with the given defStyleAttr. It reads the end type, falling back to END_TYPE_NONE. It reads the
 * end text. It reads the start padding, falling back to nx_category_preference_default_padding.
 * Then it recycles the array.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.R

open class NearCategoryPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.heytap.nearx.uikit.R.attr.NearCategoryPreferenceCategoryStyle
) : NearPreferenceCategory(context, attrs, defStyleAttr) {

    companion object {

        /**
         * The end type used when nxEndType is set neither in XML nor in the style.
         */
        private const val END_TYPE_NONE = 0

    }

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            com.heytap.nearx.uikit.R.styleable.NearCategoryPreferenceCategory,
            defStyleAttr,
            0
        )

        //获取文案显示类型
        ta.getInt(
            com.heytap.nearx.uikit.R.styleable.NearCategoryPreferenceCategory_nxEndType,
            END_TYPE_NONE
        )
        // 获取文案
        ta.getString(
            com.heytap.nearx.uikit.R.styleable.NearCategoryPreferenceCategory_nxEndText
        )

        //获取起始内边距
        ta.getDimensionPixelSize(
            com.heytap.nearx.uikit.R.styleable
                .NearCategoryPreferenceCategory_android_paddingStart,
            context.resources.getDimensionPixelSize(R.dimen.nx_category_preference_default_padding)
        )
        ta.getDimensionPixelSize(
            com.heytap.nearx.uikit.R.styleable
                .NearCategoryPreferenceCategory_android_paddingStart,
            context.resources.getDimensionPixelSize(R.dimen.nx_category_preference_default_padding)
        )
        // Comes after every read, because a recycled TypedArray must not be read again.
        ta.recycle()
    }
}
