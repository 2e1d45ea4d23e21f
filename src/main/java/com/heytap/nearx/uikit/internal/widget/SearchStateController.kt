/*
 * Holds the shared open and close logic for a search view, while subclasses supply the
 * InnerSearchView, its setup and its styling. State changes go out through four runnables that
 * subclasses post. Two of them end the animation and report onStateChanged, and the other two
 * report onStateChanging and notify listeners with old and new states. Focus and the soft keyboard
 * move together: requesting focus shows the keyboard, and clearing it hides the keyboard.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import com.heytap.nearx.uikit.widget.NearSearchView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply getSearchView and post these runnables. Only openRunnable and resetRunnable clear
 * the animating flag.
 */
internal abstract class SearchStateController{

    abstract fun getSearchView(): InnerSearchView

    var stateListener: NearSearchView.SearchListener? = null

    private var listeners: MutableList<NearSearchView.SearchStateChangeListener>? = null

    /**
     * Subclasses reach this flag through animatingFlag.
     */
    private val animating = AtomicBoolean(false)

    val counter = java.util.concurrent.atomic.AtomicInteger(0)

    val delayMillis = 150L

    val navButton: ImageView get() = getSearchView().navButton

    abstract fun <T: ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, container: T)

    abstract fun setStyle(style: Int)

    abstract fun bindListener(listener: NearSearchView.SearchListener)

    abstract fun setQueryHint(hint: CharSequence?)

    abstract fun setInputType(inputType: Int)

    abstract fun setMarginStart(marginStart: Int)

    abstract fun setMaxLength(maxLength: Int)

    abstract fun setSearchClickListener(listener: View.OnClickListener)

    abstract fun setIconResId(resId: Int)

    abstract fun setVoiceEnabled(enabled: Boolean)

    abstract fun setSubmitEnabled(enabled: Boolean)

    abstract fun setTextAppearance(resId: Int)

    abstract fun setTextColor(color: Int)

    /**
     * Focus and the keyboard come first, and only then is the flag cleared and state 1 reported,
     * so the listener is told after the field is editable.
     */
    protected val openRunnable = object :Runnable{
        override fun run() {
            requestSearchFocus()
            animating.set(false)
            stateListener?.onStateChanged(1)
        }
    }

    /**
     * Reports onStateChanging(0) and notifies listeners with old state 1 and new state 0, leaving
     * the animating flag untouched.
     */
    protected val openedRunnable = object : Runnable {
        override fun run() {
            stateListener?.onStateChanging(0)
            notifyListeners(1, 0)
        }
    }
    /**
     * Drops focus and the keyboard first, then reports onStateChanging(1) and notifies listeners
     * with old state 0 and new state 1.
     */
    protected val closedRunnable = object : Runnable {
        override fun run() {
            clearSearchFocus()
            stateListener?.onStateChanging(1)
            notifyListeners(0, 1)
        }
    }

    protected val resetRunnable = object :Runnable{
        override fun run() {
            clearSearchFocus()
            animating.set(false)
            // Because the second argument is false, the query is emptied without being submitted.
            getSearchView().setQuery("", false)
            stateListener?.onStateChanged(0)
        }
    }

    fun setNavButtonVisible(visible: Boolean){
        getSearchView().navButton.visibility = if(visible) View.VISIBLE else View.GONE
    }
    /**
     * Does nothing while no listener list exists; otherwise it calls each listener in list order.
     */
    private fun notifyListeners(oldState: Int, newState: Int){
        if(listeners != null){
            for(listener in listeners!!){
                listener.onStateChange(oldState, newState)
            }
        }
    }

    private fun toggleSoftInput(view: View, show: Boolean){
        // The as? cast yields null when the service is not an InputMethodManager, and then nothing
        // is shown or hidden.
        val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if(imm != null){
            if(show){
                imm.showSoftInput(view, 0)
            }else{
                // The keyboard is hidden only while the input method is active, and flag 0
                // requests no special behaviour.
                if(imm.isActive){
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    protected fun requestSearchFocus(){
        val searchAutoComplete: AutoCompleteTextView = getSearchView().searchAutoComplete
        // requestFocus fails on a view that cannot take focus, so focusability is set first.
        searchAutoComplete.isFocusable = true
        searchAutoComplete.isFocusableInTouchMode = true
        searchAutoComplete.requestFocus()
        toggleSoftInput(getSearchView().searchAutoComplete, true)
    }
    protected fun clearSearchFocus(){
        getSearchView().clearFocus()
        getSearchView().onWindowFocusChanged(false)
        toggleSoftInput(getSearchView().searchAutoComplete, false)
    }

    protected val animatingFlag: AtomicBoolean get() = animating
}
