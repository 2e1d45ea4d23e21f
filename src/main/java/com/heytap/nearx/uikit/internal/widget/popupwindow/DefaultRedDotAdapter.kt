/*
 * Builds the rows of a popup list in which each entry can show an icon, a title and a red-dot
 * badge. getView inflates a row once and caches its three child views in a ViewHolder kept as the
 * view's tag. On every bind it sets padding and minimum height from the row's place in the list
 * (only, first, last or middle) and from NearManager.isTheme2(). It then fills icon, title and dot
 * from the PopupListItem at that position. setIcon also moves the title's side margins depending
 * on whether the item has an icon.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import fontscale.FontScaleUtils
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.widget.NearHintRedDot

/**
 * @description: 默认样式和小红点共存
 *
 */
internal class DefaultRedDotAdapter(
    private val mContext: Context,
    private val mItemList: List<PopupListItem>
) : DefaultAdapter(
    mContext,
    mItemList
) {

    /**
     * Caches the child views found at inflation, so a recycled row skips findViewById.
     */
    class ViewHolder {
        var icon: ImageView? = null
        var title: TextView? = null
        var redDot: NearHintRedDot? = null
    }

    /**
     * Row count is the item list size, and the padding branches in getView compare positions
     * against it through count.
     */
    override fun getCount(): Int {
        return mItemList.size
    }

    override fun getItem(position: Int): Any = mItemList[position]

    /**
     * The position doubles as the item id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var resultView = convertView
        val viewHolder: ViewHolder
        // A null convertView means no recycled row. The layout is inflated with attachToRoot
        // false, so the list adds the row itself.
        if (resultView == null) {
            viewHolder = ViewHolder()
            resultView = LayoutInflater.from(mContext)
                .inflate(R.layout.nx_color_popup_list_window_red_dot_item, parent, false)
            viewHolder.icon = resultView?.findViewById(R.id.popup_list_window_item_icon)
            viewHolder.title = resultView?.findViewById(R.id.popup_list_window_item_title)
            viewHolder.redDot = resultView?.findViewById(R.id.popup_list_window_item_red_dot)
            resultView?.tag = viewHolder
        } else {
            // A recycled row carries the holder stored in its tag when it was inflated.
            viewHolder = resultView.tag as ViewHolder
        }

        // Under Theme2 the minimum height is reset to 0, so padding alone sizes the row. The
        // list's outer edges get 24dp and the other edges 16dp. With 3 items, row 0 gets 24/16,
        // row 1 gets 16/16 and row 2 gets 16/24.
        if (NearManager.isTheme2()) {
            resultView?.minimumHeight = 0
            // The single-row case is tested first because that row is both first and last, and it
            // gets 16dp on both sides.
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
            // Outside Theme2, mPopupListPaddingVertical is added to the padding and minimum height
            // of an outer edge only. A single row has two outer edges, so it gets that value twice
            // in its height.
            if (count == 1) {
                resultView?.minimumHeight = mPopupListItemMinHeight + mPopupListPaddingVertical * 2
                resultView?.setPadding(
                    0, mPopupListItemPaddingVertical + mPopupListPaddingVertical, 0,
                    mPopupListItemPaddingVertical + mPopupListPaddingVertical
                )

            } else if (position == 0) {
                resultView?.minimumHeight = mPopupListItemMinHeight + mPopupListPaddingVertical
                resultView?.setPadding(
                    0,
                    mPopupListItemPaddingVertical + mPopupListPaddingVertical,
                    0,
                    mPopupListItemPaddingVertical
                )

            } else if (position == count - 1) {
                resultView?.minimumHeight = mPopupListItemMinHeight + mPopupListPaddingVertical
                resultView?.setPadding(0, mPopupListItemPaddingVertical, 0, mPopupListItemPaddingVertical + mPopupListPaddingVertical)

            } else {
                // A middle row has no outer edge, so it keeps only the base item height and
                // padding.
                resultView?.minimumHeight = mPopupListItemMinHeight
                resultView?.setPadding(0, mPopupListItemPaddingVertical, 0, mPopupListItemPaddingVertical)
            }
        }
        // The enabled flag goes to the row and is also passed to the icon and title, so each draws
        // its own disabled state.
        val isEnable = mItemList[position].isEnable
        resultView?.isEnabled = isEnable
        val titleTextView = viewHolder.title
        // Icon and title are bound only when the title view exists, because setIcon edits the
        // title's layout params.
        if (titleTextView != null) {
            this.setIcon(viewHolder.icon, titleTextView, mItemList[position], isEnable)
            setTitle(titleTextView, mItemList[position], isEnable)
        }

        val redDot = viewHolder.redDot
        if (redDot != null) {
            setRedDot(redDot, mItemList[position])
        }
        // resultView cannot be null here, since it was either passed in or just inflated.
        return resultView!!
    }

    /**
     * Modes 1, 2 and 3 map to the same pointMode and show the view. Only modes 2 and 3 take text,
     * and they set it only when dotText is non-null.
     */
    private fun setRedDot(redDot: NearHintRedDot, popupListItem: PopupListItem) {
        val redDotItem = popupListItem.redDotItem
        // With no red-dot item, or with mode 0, the dot view is reset to mode 0 and hidden, so a
        // recycled row does not keep an earlier dot.
        if (redDotItem == null || redDotItem.dotMode == 0) {
            redDot.pointMode = 0
            redDot.visibility = View.INVISIBLE
            return
        }
        when (redDotItem.dotMode) {
            1 -> {
                redDot.pointMode = 1
                redDot.visibility = View.VISIBLE
            }
            2 -> {
                redDot.pointMode = 2
                redDot.visibility = View.VISIBLE
                redDotItem.dotText?.let {
                    redDot.setPointText(it)
                }
            }
            3 -> {
                redDot.pointMode = 3
                redDot.visibility = View.VISIBLE
                redDotItem.dotText?.let {
                    redDot.setPointText(it)
                }
            }
            else -> {
                redDot.pointMode = 0
                redDot.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The title's layout params must be LinearLayout.LayoutParams, or the cast throws. The margins
     * are changed on that params object in place.
     */
    private fun setIcon(imageView: ImageView?, textView: TextView, item: PopupListItem, isEnable: Boolean) {
        val lp = textView.layoutParams as LinearLayout.LayoutParams
        // An iconId of 0 with a null icon means the item has no icon, since 0 is the field's
        // default. The ImageView is removed from layout, and the title gets equal side margins:
        // 18dp under Theme2, otherwise a dimension resource.
        if (item.iconId == 0 && item.icon == null) {
            imageView?.visibility = View.GONE
            //文字居中
            if (NearManager.isTheme2()) {
                lp.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, textView.resources.displayMetrics).toInt()
                lp.rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, textView.resources.displayMetrics).toInt()
            } else {
                lp.leftMargin =
                    mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_with_no_icon)
                lp.rightMargin =
                    mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_with_no_icon)
            }
            return
        }
        // With an icon, the left and right margins come from two separate resources, and the icon
        // follows the item's enabled state.
        imageView?.visibility = View.VISIBLE
        //文字居左
        lp.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_left)
        lp.rightMargin = mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_margin_right)
        imageView?.isEnabled = isEnable

        // A Drawable takes priority over iconId when both are set.
        val icon = if (item.icon == null) {
            NearDrawableUtil.getCompatDrawable(mContext, item.iconId)
        } else {
            item.icon
        }
        imageView?.setImageDrawable(icon)
    }

    /**
     * Under Theme2 the title gets a fixed colour resource, medium sans-serif and 18sp. Otherwise
     * it gets a colour state list and a dimension-based size.
     */
    override fun setTitle(textView: TextView, item: PopupListItem, isEnable: Boolean) {
        textView.isEnabled = isEnable
        textView.text = item.title
        val textSize: Int
        if (NearManager.isTheme2()) {
            textView.setTextColor(textView.resources.getColor(R.color.nx_toolbar_popup_window_color))
            textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

            // For example, 18sp at a scaled density of 3.0 converts to 54 px, truncated to an int.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, textView.resources.displayMetrics).toInt()
        } else {
            textView.setTextColor(mContext.resources.getColorStateList(R.color.nx_color_popup_list_window_text_color_selector))
            textSize = mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_text_size)
        }

        // Applied after the theme colour, so a non-null mItemTextColor overrides both branches.
        mItemTextColor?.let { textView.setTextColor(it) }

        // The size is passed in pixels after FontScaleUtils adjusts it for the system font scale.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            FontScaleUtils.getSuitableFontSize(
                textSize.toFloat(),
                mContext.resources.configuration.fontScale, 5
            )
        )
    }

}
