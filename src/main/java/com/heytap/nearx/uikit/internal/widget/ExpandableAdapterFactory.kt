/*
 * Declares a factory that turns a plain ExpandableListAdapter into an ExpandableGroupAdapter for a
 * NearExpandableListView, which also reports group selectability and handles group clicks.
 */
package com.heytap.nearx.uikit.internal.widget

import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListAdapter
import com.heytap.nearx.uikit.widget.NearExpandableListView

/**
 * * 用于给{@link NearExpandableListView}提供adapter
 * *
 */
interface ExpandableAdapterFactory{
    fun createAdapter(adapter: ExpandableListAdapter, listView: NearExpandableListView): ExpandableGroupAdapter

    abstract class ExpandableGroupAdapter: BaseExpandableListAdapter(){
        abstract fun isGroupSelectable(groupPosition :Int): Boolean

        /**
         * This takes a single position, so it is a separate overload and not the inherited
         * two-argument isChildSelectable.
         */
        abstract fun isChildSelectable(position: Int): Boolean

        abstract fun onGroupClicked(position: Int)
    }
}
