/*
 * Adapter for a popup list in which one row can be marked as selected. getView inflates the
 * single-item layout and caches its icon and title in a holder. It applies the same position-based
 * padding scheme as the other adapters, sets the title and tints the icon. A click listener
 * records the row, notifies mItemSelectedListener and rebinds every row. The selected row shows
 * its icon and takes an accent colour, while other rows hide the icon and use the selector colour.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import fontscale.FontScaleUtils
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.utils.NearThemeUtil

/**
 * @description: 能从列表中选中一个选项的适配器
 *
 */
internal class SingleSelectAdapter(private val mContext: Context, private val mItemList: List<PopupListItem>) : DefaultAdapter(
    mContext,
    mItemList
) {

    /**
     * -1 matches no position, so every row renders unselected until a value is set or a row is
     * clicked.
     */
    private var mSelectedPosition = -1

    /**
     * The setter rebinds all rows so the mark moves at once. There is no range check, so an
     * out-of-range value leaves every row unselected.
     */
    var selectedPosition: Int
        get() = mSelectedPosition
        set(position) {
            mSelectedPosition = position
            notifyDataSetChanged()
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var resultView = convertView
        val viewHolder: ViewHolder
        // Without a recycled row, the layout is inflated without attaching it, and the holder is
        // kept in the view's tag for later binds.
        if (resultView == null) {
            viewHolder = ViewHolder()
            resultView = LayoutInflater.from(mContext).inflate(
                R.layout.nx_popup_list_single_item,
                parent, false
            )
            viewHolder.setIcon(resultView?.findViewById(R.id.popup_list_window_item_icon))
            viewHolder.setTitle(resultView?.findViewById(R.id.popup_list_window_item_title))
            resultView?.tag = viewHolder
        } else {
            viewHolder = resultView.tag as ViewHolder
        }

        // Under Theme2 the height comes from padding alone: 24dp on the list's outer edges and
        // 16dp elsewhere. A single row gets 16dp on both sides.
        if (NearManager.isTheme2()) {
            resultView?.minimumHeight = 0
            if (count == 1) {
                resultView?.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resultView.resources.displayMetrics).toInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resultView.resources.displayMetrics).toInt()
                )
            } else if (position == 0) {
                resultView?.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resultView.resources.displayMetrics).toInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resultView.resources.displayMetrics).toInt()
                )
            } else if (position == count - 1) {
                resultView?.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resultView.resources.displayMetrics).toInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resultView.resources.displayMetrics).toInt()
                )
            } else {
                resultView?.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resultView.resources.displayMetrics).toInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resultView.resources.displayMetrics).toInt()
                )
            }
        } else {
            // Outside Theme2, outer edges add mPopupListPaddingVertical to padding and minimum
            // height, so a single row adds it twice.
            if (count == 1) {
                resultView?.minimumHeight = mPopupListItemMinHeight + mPopupListPaddingVertical * 2
                resultView?.setPadding(
                    0, mPopupListItemPaddingVertical + mPopupListPaddingVertical,
                    0, mPopupListItemPaddingVertical + mPopupListPaddingVertical
                )

            } else if (position == 0) {
                resultView?.minimumHeight = mPopupListItemMinHeight + mPopupListPaddingVertical
                resultView?.setPadding(
                    0, mPopupListItemPaddingVertical + mPopupListPaddingVertical,
                    0, mPopupListItemPaddingVertical
                )

            } else if (position == count - 1) {
                resultView?.minimumHeight = mPopupListItemMinHeight + mPopupListPaddingVertical
                resultView?.setPadding(0, mPopupListItemPaddingVertical, 0, mPopupListItemPaddingVertical + mPopupListPaddingVertical)

            } else {
                resultView?.minimumHeight = mPopupListItemMinHeight
                resultView?.setPadding(0, mPopupListItemPaddingVertical, 0, mPopupListItemPaddingVertical)
            }
        }
        val isEnable = mItemList[position].isEnable
        resultView?.isEnabled = isEnable
        val title = viewHolder.getTitle()
        if (title != null) {
            setTitle(title, mItemList[position], isEnable)
        }
        // The tint changes the drawable the ImageView already holds, and only when mItemTextColor
        // is set.
        val icon = viewHolder.getIcon()
        if (icon != null) {
            val drawable = icon.drawable
            mItemTextColor?.let {
                NearDrawableUtil.tintDrawable(drawable, it)
            }
        }
        // A new listener is set on every bind, so it captures this row's current position rather
        // than one left from a recycled use. It updates the field directly and then notifies the
        // listener before refreshing.
        resultView?.setOnClickListener {
            mSelectedPosition = position
            mItemSelectedListener?.onSelected(this@SingleSelectAdapter, position)
            notifyDataSetChanged()
        }
        // This colour is applied after setTitle, which in this class sets no colour, so this block
        // alone decides it. A selected row uses mItemTextColor, or else the theme's
        // nxTintControlNormal. An unselected row always uses the selector and ignores
        // mItemTextColor.
        if (mSelectedPosition == position) {
            viewHolder.getIcon()?.visibility = View.VISIBLE
            if (mItemTextColor != null) {
                viewHolder.getTitle()?.let { it.setTextColor(mItemTextColor!!) }
            } else {
                val color = NearThemeUtil.getAttrColor(mContext, R.attr.nxTintControlNormal)
                viewHolder.getTitle()?.let {
                    it.setTextColor(color)
                }
            }
        } else {
            // INVISIBLE keeps the icon's space, so titles stay aligned whether or not a row is
            // selected.
            viewHolder.getIcon()?.visibility = View.INVISIBLE
            viewHolder.getTitle()?.let {
                it.setTextColor(ContextCompat.getColorStateList(mContext, R.color.nx_color_popup_list_window_text_color_selector))
            }
        }

        return resultView!!
    }

    /**
     * Sets text, enabled state, typeface and size but no colour, leaving colour to getView's
     * selection logic.
     */
    override fun setTitle(textView: TextView, item: PopupListItem, isEnable: Boolean) {
        textView.isEnabled = isEnable
        textView.text = item.title
        val textSize: Int
        if (NearManager.isTheme2()) {
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

            // For example, 18sp at a scaled density of 2.0 gives 36 px before the font-scale
            // adjustment.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, textView.resources.displayMetrics).toInt()
        } else {
            textSize = mContext
                .resources
                .getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_text_size)
        }

        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            FontScaleUtils.getSuitableFontSize(
                textSize.toFloat(),
                mContext.resources.configuration.fontScale, 5
            )
        )
    }
}
