/*
 * Builds a SearchView that looks up its text field, container and three buttons during
 * construction and exposes them to controllers. The text field is a custom auto-complete that
 * always wraps its click listener. Because of that wrapping, a NearSearchView click callback set
 * through setOnSearchViewClickListener runs after any click listener a caller installs.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.NearSearchView

/**
 * 搜索框View，内部使用
 *
 */
internal class InnerSearchView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.searchViewStyle): SearchView(context, attrs, defStyleAttr) {

    private val mSearchAutoComplete: InnerSearchAutoComplete
    val searchAutoComplete: AutoCompleteTextView
        get() = mSearchAutoComplete
    val container: ViewGroup
    val navButton: ImageView
    val closeButton: ImageView
    val moreButton: ImageView

    init {
        // The !! makes construction throw a NullPointerException if the inflated layout lacks any
        // of these ids, so the layout the style supplies must provide all five.
        mSearchAutoComplete = findViewById(R.id.search_src_text)!!
        container =  findViewById(R.id.container)!!
        navButton = findViewById(R.id.animated_cancel)!!
        closeButton = findViewById(R.id.search_close_btn)!!
        moreButton = findViewById(R.id.more_button)!!
    }

    fun setOnSearchViewClickListener(listener: NearSearchView.SearchViewClickListener){
        mSearchAutoComplete.onSearchViewClickListener = listener
    }

    class InnerSearchAutoComplete: SearchView.SearchAutoComplete {
        constructor(context: Context)                                        : super(context)
        constructor(context: Context, attrs: AttributeSet)                   : super(context, attrs)
        constructor(context: Context, attrs: AttributeSet, defStyle: Int)    : super(context, attrs, defStyle)

        public var onSearchViewClickListener: NearSearchView.SearchViewClickListener? = null

        /**
         * Every listener, including null, is replaced by a wrapper, so the search-view callback
         * still fires when no caller listener is set.
         */
        override fun setOnClickListener(l: OnClickListener?) {
            super.setOnClickListener(SearchClickListenerWrapper(l))
        }

        override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
            // Skip SearchAutoComplete's own key handling before the IME
            return false
        }

        /**
         * Being inner, it reads onSearchViewClickListener at click time, so a callback set after
         * setOnClickListener still applies.
         */
        inner class SearchClickListenerWrapper(               //用户想要在原来的mSearchAutoComplete中实现的View.OnClickListener；
            private val wrappedListener: OnClickListener?) : OnClickListener {

            override fun onClick(v: View?) {
                if (wrappedListener != null) {
                    wrappedListener.onClick(v)
                }
                onSearchViewClickListener?.onSearchViewClick()
            }
        }
    }
}
