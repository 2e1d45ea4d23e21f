/*
 * Stand-in for the maker's UI kit popup list adapter (com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter),
 * which is not served: rows of icon and title for NearPopupListWindow, the base of the tree's
 * SingleSelectAdapter and DefaultRedDotAdapter. A click on a row reports it to the item-selected listener.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.widget.NearPopupListWindow

open class DefaultAdapter(private val mContext: Context, private val mItemList: List<PopupListItem>) : BaseAdapter() {

    protected val mPopupListItemMinHeight: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_min_height)
    protected val mPopupListPaddingVertical: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_padding_vertical)
    protected val mPopupListItemPaddingVertical: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_padding_vertical)
    protected var mItemTextColor: ColorStateList? = null
    protected var mItemSelectedListener: NearPopupListWindow.OnItemSelectedListener? = null

    fun setItemSelectedListener(listener: NearPopupListWindow.OnItemSelectedListener) {
        mItemSelectedListener = listener
    }

    fun setItemTextColor(color: ColorStateList) {
        mItemTextColor = color
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mItemList.size

    override fun getItem(position: Int): Any = mItemList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.nx_popup_list_item, parent, false).also {
            val holder = ViewHolder()
            holder.setIcon(it.findViewById(R.id.popup_list_window_item_icon))
            holder.setTitle(it.findViewById(R.id.popup_list_window_item_title))
            it.tag = holder
        }
        val holder = view.tag as ViewHolder
        val item = mItemList[position]
        view.minimumHeight = mPopupListItemMinHeight
        view.setPadding(0, mPopupListItemPaddingVertical, 0, mPopupListItemPaddingVertical)
        view.isEnabled = item.isEnable
        holder.getIcon()?.let { icon ->
            val drawable = item.icon ?: if (item.iconId != 0) NearDrawableUtil.getCompatDrawable(mContext, item.iconId) else null
            icon.visibility = if (drawable == null) View.GONE else View.VISIBLE
            icon.setImageDrawable(drawable)
        }
        holder.getTitle()?.let { setTitle(it, item, item.isEnable) }
        view.setOnClickListener {
            if (item.isEnable) {
                mItemSelectedListener?.onSelected(this, position)
            }
        }
        return view
    }

    open fun setTitle(textView: TextView, item: PopupListItem, isEnable: Boolean) {
        textView.isEnabled = isEnable
        textView.text = item.title
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_item_title_text_size).toFloat()
        )
        val color = mItemTextColor
            ?: mContext.resources.getColorStateList(R.color.nx_color_popup_list_window_text_color_selector, mContext.theme)
        textView.setTextColor(color)
    }

    /** The row's icon and title, kept in the row's tag. */
    class ViewHolder {
        private var mIcon: ImageView? = null
        private var mTitle: TextView? = null

        fun getIcon(): ImageView? = mIcon

        fun setIcon(view: ImageView?) {
            mIcon = view
        }

        fun getTitle(): TextView? = mTitle

        fun setTitle(view: TextView?) {
            mTitle = view
        }
    }
}
