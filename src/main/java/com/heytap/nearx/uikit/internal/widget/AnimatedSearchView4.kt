/*
 * Runs a search bar that switches between a collapsed state, with a search icon and a hint label,
 * and an expanded state, with the editable search view, a cancel button and its divider. initView
 * must run first: it inflates the layout into the host group, binds the lateinit views and applies
 * styled attributes. setStyle starts an animated change to state 1 (expanded) or 0 (collapsed),
 * guarded by the inherited animatingFlag, while setMaxLength jumps to a state with no animation.
 * Both record the state in the inherited counter. The inherited runnables run in pairs: closed
 * then open on expanding, opened then reset on collapsing, either from the cancel button's fade or
 * at once in setMaxLength.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.DrawableUtils
import com.heytap.nearx.uikit.utils.ViewUtils
import com.heytap.nearx.uikit.widget.NearSearchView
import fontscale.FontScaleUtils

internal class AnimatedSearchView4 : SearchStateController() {
    private lateinit var mSearchView: InnerSearchView
    private lateinit var searchIcon: ImageView
    /**
     * Cached pivot for the icon's Y rotation. A value of 0 means not yet computed, so it is
     * measured on the first rotation after layout, when left, right and width are known.
     */
    private var pivotX: Int = 0
    private lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var mCancelDivider: ImageView
    /**
     * True picks the rotation animations and false the plain fades. It is set through
     * setVoiceEnabled and read on each expand or collapse.
     */
    private var useAnimation = true

    /**
     * Starts from alpha 0 so the fade always runs from transparent. The listener is cleared
     * because animate() returns the view's shared animator, which would otherwise keep hideHint's
     * end listener and set the hint GONE after this fade-in.
     */
    private fun showHint() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        hintTextView.animate().alpha(1f).setDuration(delayMillis)
            .setListener(null).start()
    }

    /**
     * Visibility becomes GONE only when the fade ends, so the hint stays laid out while it fades.
     */
    private fun hideHint() {
        hintTextView.animate().alpha(0f).setDuration(delayMillis)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    hintTextView.visibility = View.GONE
                }
            }).start()
    }

    /**
     * Shows the divider at once and fades the button in. closedRunnable runs when the fade starts
     * and openRunnable when it ends, the same pair setMaxLength(1) runs with no animation.
     */
    private fun showCancelButton() {
        cancelButton.alpha = 0f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton.animate().alpha(1f).setDuration(delayMillis)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    closedRunnable.run()
                }
                override fun onAnimationEnd(anim: Animator) {
                    super.onAnimationEnd(anim)
                    openRunnable.run()
                }
            }).start()
    }

    /**
     * Forces the button opaque and visible first, since collapseSearch has just made it INVISIBLE,
     * so the fade-out starts from full. openedRunnable runs at the start; at the end the button
     * and divider go GONE before resetRunnable runs.
     */
    private fun hideCancelButton() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton.animate().alpha(0f).setDuration(delayMillis)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    openedRunnable.run()
                }
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    cancelButton.visibility = View.GONE
                    mCancelDivider.visibility = View.GONE
                    resetRunnable.run()
                }
            }).start()
    }

    private fun rotateIconIn() {
        // Puts the pivot at the search view's leading edge, in the icon's own coordinates. In LTR
        // with icon left 24, pivotX is -24. In RTL with width 1080, icon right 1056 and icon width
        // 48, it is 1080 - 1056 + 48 = 72, which is 24 px past the icon's right edge.
        if (pivotX == 0) {
            pivotX = if (!ViewUtils.isLayoutRtl(mSearchView)) {
                0 - searchIcon.left
            } else {
                mSearchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = pivotX.toFloat()
        // Starts turned 80 degrees about Y and rotates back to face-on. The end listener sets
        // rotationY to 0 again so the final state is exact.
        searchIcon.rotationY = 80f
        searchIcon.animate().setDuration(delayMillis).rotationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    searchIcon.rotationY = 0f
                }
            }).start()
    }

    /**
     * Uses the same pivot rule as rotateIconIn, turns the icon to 80 degrees and sets it GONE at
     * the end, so it no longer takes layout space.
     */
    private fun rotateIconOut() {
        if (pivotX == 0) {
            if (!ViewUtils.isLayoutRtl(mSearchView)) {
                pivotX = 0 - searchIcon.left
            } else {
                pivotX = mSearchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.animate().setDuration(delayMillis).rotationY(80f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    searchIcon.visibility = View.GONE
                }
            }).start()
    }

    /**
     * Clears any pivot and rotation left by the rotation path so the icon appears face-on. Alpha
     * is not reset first, so the fade starts from the current value.
     */
    private fun fadeInIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.visibility = View.VISIBLE
        searchIcon.animate().setDuration(delayMillis).alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    searchIcon.visibility = View.VISIBLE
                }
            }).start()
    }

    /**
     * Ends as INVISIBLE, not GONE as rotateIconOut does, so the icon keeps its layout space after
     * the fade.
     */
    private fun fadeOutIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.animate().setDuration(delayMillis).alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    searchIcon.visibility = View.INVISIBLE
                }
            }).start()
    }

    /**
     * The view is made visible at alpha 0 before fading to 1, so it does not show at full opacity
     * for a frame.
     */
    private fun fadeInSearchView() {
        mSearchView.alpha = 0f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate().alpha(1f).setDuration(delayMillis).start()
    }

    /**
     * Only alpha is faded to 0. Visibility stays VISIBLE here, so the view still takes layout
     * space after the fade.
     */
    private fun fadeOutSearchView() {
        mSearchView.alpha = 1f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate().alpha(0f).setDuration(delayMillis).start()
    }

    private fun expandSearch() {
        // Only one state change may run at a time: compareAndSet succeeds only while animatingFlag
        // is false, so a call during another change returns at once.
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        // The target state is stored before animating, so a repeated setStyle(1) during the
        // animation returns early on the counter check.
        counter.set(1)//anim start
        if (useAnimation) {
            rotateIconOut()
        } else {
            fadeOutIcon()
        }
        hideHint()
        fadeInSearchView()
        showCancelButton()
    }

    private fun collapseSearch() {
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        counter.set(0)//anim start
        // Button and divider are hidden at once but keep their space; hideCancelButton then fades
        // the button out.
        cancelButton.visibility = View.INVISIBLE
        mCancelDivider.visibility = View.INVISIBLE
        if (useAnimation) {
            rotateIconIn()
        } else {
            fadeInIcon()
        }
        fadeInIcon()
        showHint()
        fadeOutSearchView()
        hideCancelButton()
    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

    /**
     * The same hint goes to the collapsed label and to the inner search view's own query hint.
     */
    override fun setQueryHint(hint: CharSequence?) {
        hintTextView.text = hint
        mSearchView.setQueryHint(hint)
    }

    /**
     * Applies the given color to the collapsed hint label's text only.
     */
    override fun setInputType(hintColor: Int) {
        hintTextView.setTextColor(hintColor)
    }

    override fun bindListener(listener: NearSearchView.SearchListener) {
        stateListener = listener
    }

    /**
     * Jumps straight to state maxLength with no animation and without touching animatingFlag. A
     * value of 1 gives the expanded layout and any other value the collapsed one. Repeating the
     * recorded state returns early, so the runnables do not run twice.
     */
    override fun setMaxLength(maxLength: Int) {
        if (counter.get() == maxLength) {
            return
        }
        counter.set(maxLength)//method set lastStatus ,not the anim status
        if (maxLength == 1) {
            mSearchView.alpha = 1f
            cancelButton.alpha = 1f
            mSearchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            closedRunnable.run()
            openRunnable.run()
        } else {
            // The collapsed path also resets the alpha and rotation left by the animations and
            // clears the query text.
            mSearchView.alpha = 1f
            searchIcon.rotationY = 0f
            searchIcon.alpha = 1f
            hintTextView.alpha = 1f
            mSearchView.setQuery("", false)
            mSearchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            mCancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
            openedRunnable.run()
            resetRunnable.run()
        }
    }

    override fun <T : ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, viewGroup: T) {
        // Inflating with viewGroup as root attaches the layout to it and returns viewGroup, so the
        // lookups below search the host group.
        val view = View.inflate(context, R.layout.nx_search_view_layout_theme1, viewGroup)
        mSearchView = view.findViewById<View>(R.id.animated_search_view) as InnerSearchView
        searchIcon = view.findViewById<View>(R.id.animated_search_icon) as ImageView
        hintTextView = view.findViewById<View>(R.id.animated_hint) as TextView
        cancelButton = view.findViewById<View>(R.id.animated_cancel_button) as Button
        mCancelDivider = view.findViewById<View>(R.id.cancel_divider) as ImageView
        // Attributes are read from this array until it is recycled at the end of the method, so
        // any new read must go before recycle.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NearSearchView, defStyleAttr, 0)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            mSearchView.background = DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxSearchBackground)
        } else {
            mSearchView.setBackgroundColor(context.resources.getColor(R.color.NXcolor_search_view_search_background))
        }
        val editText = mSearchView.searchAutoComplete
        // setTextCursorDrawable exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && editText != null) {
            editText.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }
        // getDimensionPixelSize returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid a second conversion.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.NearSearchView_nxInputTextSize, context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size))
        editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        val endPadding = context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)

        editText?.setPaddingRelative(0, 0, endPadding, 0)
        val textColor = typedArray.getColor(R.styleable.NearSearchView_nxInputTextColor, context.resources.getColor(R.color.NXcolor_search_view_input_text_color))
        editText?.setTextColor(textColor)

        val hintTextColor = typedArray.getColor(R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_hint_color))
        editText?.setHintTextColor(hintTextColor)
        // One color state list drives both the hint color and the text color of the collapsed
        // label.
        val hintTextColorStateList: ColorStateList? = if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
            typedArray.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
        } else {
            context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
        }
        hintTextView.setHintTextColor(hintTextColorStateList)
        hintTextView.setTextColor(hintTextColorStateList)
        // Takes the label's current pixel size, rescales it with the system font scale through
        // FontScaleUtils, and sets it back in pixels.
        var searchViewTextSize = hintTextView.textSize
        searchViewTextSize = FontScaleUtils.scaleTextSize(searchViewTextSize, context.resources.configuration.fontScale, 2)
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchViewTextSize)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.setBackgroundDrawable(DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxNormalBackground))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            val hint = typedArray.getString(R.styleable.NearSearchView_nxSearchHint)
            // Goes through setQueryHint so both the label and the inner search view get the hint.
            setQueryHint(hint)
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxColorSearchIcon))
        } else {
            searchIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_ic_search))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            // The 0 is only a fallback, since hasValue has already confirmed the attribute is set.
            cancelButton.setTextColor(typedArray.getColor(R.styleable.NearSearchView_nxCancelTextColor, 0))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            val text = typedArray.getString(R.styleable.NearSearchView_nxCancelText)
            cancelButton.text = text
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }
        // Same font-scale adjustment as the hint label, applied to the cancel button.
        var cancelTextSize = cancelButton.textSize
        cancelTextSize = FontScaleUtils.scaleTextSize(cancelTextSize, context.resources.configuration.fontScale, 2)
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelTextSize)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val drawable = DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxCancelDivider)
            // A null drawable keeps the layout's own divider image.
            if (drawable != null) {
                mCancelDivider.setImageDrawable(drawable)
            }
        }
        // The nullable cast lets a layout without this close button skip the icon change.
        val imageView = mSearchView.findViewById<View>(R.id.search_close_btn) as ImageView?
        imageView?.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_color_edit_text_delete_icon_normal))

        typedArray.recycle()
    }

    /**
     * Ignores the id and only calls the inherited clearSearchFocus.
     */
    override fun setIconResId(iconRedId: Int) {
        clearSearchFocus()
    }

    override fun setStyle(style: Int) {
        // Skips a request for the state already recorded in counter. Values other than 0 and 1
        // fall through both branches and do nothing.
        if (counter.get() == style) {
            return
        }
        if (style == 1) {// start anim
            expandSearch()
        } else if (style == 0) {// start anim
            collapseSearch()
        }
    }

    override fun setTextAppearance(hintColor: Int) {
        // Applies the given color to the cancel button's text.
        cancelButton.setTextColor(hintColor)
    }

    override fun setTextColor(hintColor: Int) {
    }

    override fun setMarginStart(marginStart: Int) {
        // Passes the integer on as the hint text color of the inner search view's text field.
        mSearchView.searchAutoComplete.setHintTextColor(marginStart)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Enables or disables the icon, hint label and cancel button together.
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    override fun setVoiceEnabled(voiceEnabled: Boolean) {
        useAnimation = voiceEnabled
    }

    /**
     * One listener serves the hint label, the cancel button and the inner search view's navButton,
     * so it must tell them apart by the view it receives. The label and navButton are made
     * clickable first.
     */
    override fun setSearchClickListener(listener: View.OnClickListener) {
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)

        val navView = mSearchView.navButton
        navView.isClickable = true
        navView.setOnClickListener(listener)
    }
}
