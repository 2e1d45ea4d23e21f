/*
 * Drives a search bar that switches between a closed state (search icon plus hint text) and an
 * open state (editable InnerSearchView plus cancel button and divider). initView inflates the
 * layout into the host group and styles each child from NearSearchView attributes. After that,
 * setStyle runs an animated expand or collapse, and setMaxLength jumps straight to either state
 * without animation. Both paths record the current state in the inherited counter. The animated
 * paths must first win the inherited animatingFlag, so a new transition is refused while it is
 * set, and the inherited runnables are fired as the cancel-button fades start and end.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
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

internal class AnimatedSearchView : SearchStateController() {
    private lateinit var mSearchView: InnerSearchView
    private lateinit var searchIcon: ImageView
    private lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var mCancelDivider: ImageView
    /**
     * Horizontal pivot for the icon's Y-axis rotation, computed lazily on first rotation and
     * reused while it is nonzero.
     */
    private var pivotOffset = 0
    /**
     * Chooses between rotating and fading the search icon during expand and collapse; it starts
     * true and only setVoiceEnabled changes it.
     */
    private var animated = true

    override fun bindListener(listener: NearSearchView.SearchListener) {
        stateListener = listener
    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

    /**
     * Must run before any other method, since every lateinit view field is assigned here and the
     * other methods read them.
     */
    override fun <T : ViewGroup> initView(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, viewGroup: T
    ) {
        // Passing viewGroup as root attaches the inflated layout to it and returns the group, so
        // the lookups below search the host.
        val view = View.inflate(context, R.layout.nx_search_view_layout_theme1, viewGroup)
        mSearchView = view.findViewById(R.id.animated_search_view)!!
        searchIcon = view.findViewById(R.id.animated_search_icon)!!
        hintTextView = view.findViewById(R.id.animated_hint)!!
        cancelButton = view.findViewById(R.id.animated_cancel_button)!!
        mCancelDivider = view.findViewById(R.id.cancel_divider)!!
        // Every attribute read below must happen before the recycle at the end of this method.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.NearSearchView, defStyleAttr, 0
        )
        val backgroundId = R.styleable.NearSearchView_nxSearchBackground
        if (array.hasValue(backgroundId)) {
            mSearchView.background =
                DrawableUtils.getDrawableFromTypedArray(context, array, backgroundId)
        } else {
            mSearchView.setBackgroundColor(
                context.resources.getColor(R.color.NXcolor_search_view_search_background)
            )
        }
        val autoCompleteTextView = mSearchView.searchAutoComplete
        // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            autoCompleteTextView?.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }
        val searchIn =
            array.getDimensionPixelSize(
                R.styleable.NearSearchView_nxInputTextSize,
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size)
            )
        // The size is already in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX stops it
        // from being scaled a second time as sp.
        autoCompleteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchIn.toFloat())
        val padding = context.resources
            .getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        autoCompleteTextView?.setPaddingRelative(0, 0, padding, 0)
        val textColor =
            array.getColor(
                R.styleable.NearSearchView_nxInputTextColor,
                context.resources
                    .getColor(R.color.NXcolor_search_view_input_text_color)
            )
        autoCompleteTextView?.setTextColor(textColor)
        val textColorHint =
            array.getColor(
                R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources
                    .getColor(R.color.NXcolor_search_view_hint_color)
            )
        autoCompleteTextView?.setHintTextColor(textColorHint)
        val normalHintColorId = R.styleable.NearSearchView_nxNormalHintColor
        val normalHintList =
            if (array.hasValue(normalHintColorId)) {
                array.getColorStateList(normalHintColorId)
            } else {
                context.resources
                    .getColorStateList(R.color.nx_color_search_view_hint_color_selector)
            }
        hintTextView.setHintTextColor(normalHintList)
        hintTextView.setTextColor(normalHintList)
        // Rescales the hint's current pixel size by the device font scale through FontScaleUtils
        // with argument 2, then applies the result as a pixel size.
        FontScaleUtils.getSuitableFontSize(
            hintTextView.textSize, context.resources.configuration.fontScale, 2
        ).also { hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        val normalBackgroundId = R.styleable.NearSearchView_nxNormalBackground
        if (array.hasValue(normalBackgroundId)) {
            hintTextView.setBackgroundDrawable(
                DrawableUtils.getDrawableFromTypedArray(context, array, normalBackgroundId)
            )
        } else {
            hintTextView.setBackgroundResource(R.drawable.nx_color_searchview_ex_background)
        }
        val queryHint =
            R.styleable.NearSearchView_nxSearchHint
        if (array.hasValue(queryHint)) {
            setQueryHint(array.getString(queryHint))
        }
        val iconResId =
            R.styleable.NearSearchView_nxColorSearchIcon
        if (array.hasValue(iconResId)) {
            searchIcon.setImageDrawable(
                DrawableUtils.getDrawableFromTypedArray(context, array, iconResId)
            )
        } else {
            searchIcon.setImageDrawable(
                DrawableUtils.getDrawable(context, R.drawable.nx_ic_search)
            )
        }
        val cancelTextColor =
            R.styleable.NearSearchView_nxCancelTextColor
        if (array.hasValue(cancelTextColor)) {
            // The fallback 0 is never used here, because hasValue has already confirmed the
            // attribute exists.
            cancelButton.setTextColor(array.getColor(cancelTextColor, 0))
        }
        val cancelText = R.styleable.NearSearchView_nxCancelText
        if (array.hasValue(cancelText)) {
            cancelButton.text = (array.getString(cancelText))
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }
        cancelButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, FontScaleUtils.getSuitableFontSize(
                cancelButton.textSize, context.resources.configuration.fontScale, 2
            )
        )
        val deleteId = R.styleable.NearSearchView_nxCancelDivider
        if (array.hasValue(deleteId)) {
            val drawable = DrawableUtils.getDrawableFromTypedArray(context, array, deleteId)
            if (drawable != null) {
                mCancelDivider.setImageDrawable(drawable)
            }
        }
        // Nullable lookup, so a layout without this button simply keeps its default icon.
        val closeButtonIcon: ImageView? = mSearchView.findViewById(R.id.search_close_btn)
        if (null != closeButtonIcon) {
            closeButtonIcon.setImageDrawable(
                DrawableUtils.getDrawable(context, R.drawable.nx_search_clear_selector)
            )
        }
        // Returns the TypedArray to the system pool; it must not be read after this.
        array.recycle()
    }

    /**
     * Keeps the closed-state label and the open-state input hint showing the same text.
     */
    override fun setQueryHint(sequence: CharSequence?) {
        hintTextView.text = sequence
        mSearchView.queryHint = sequence
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    /**
     * true gives rotating icon transitions, false gives fading ones, on the next expand or
     * collapse.
     */
    override fun setVoiceEnabled(enabled: Boolean) {
        animated = enabled
    }

    /**
     * Ignores the icon id and only clears search focus.
     */
    override fun setIconResId(icon: Int) {
        clearSearchFocus()
    }

    /**
     * Applies the int directly as the input field's hint text color.
     */
    override fun setMarginStart(marginStart: Int) {
        mSearchView.searchAutoComplete.setHintTextColor(marginStart)
    }

    /**
     * 1 expands and 0 collapses with animation; any other value is ignored. If counter is 0 and
     * style is 1, expandSearch runs; if counter is already 1, nothing happens.
     */
    override fun setStyle(style: Int) {
        if (counter.get() == style) {
            return
        }
        if (style == 1) {
            expandSearch()
        } else if (style == 0) {
            collapseSearch()
        }
    }

    private fun expandSearch() {
        // The flag is taken here and nothing in this class releases it, so later expands and
        // collapses return early until it is false again.
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        counter.set(1)
        // All of the animations below start in the same frame with the same delayMillis duration,
        // so they run in parallel.
        if (animated) {
            rotateIconOut()
        } else {
            fadeIconOut()
        }
        hideHint()
        fadeSearchViewIn()
        showCancel()
    }

    /**
     * Mirror of expandSearch: it reverses the icon, hint, search view and cancel animations under
     * the same animatingFlag guard.
     */
    private fun collapseSearch() {
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        counter.set(0)
        // hideCancel makes the button VISIBLE again at full alpha so that it can fade out.
        cancelButton.visibility = View.INVISIBLE
        mCancelDivider.visibility = View.INVISIBLE
        if (animated) {
            rotateIconIn()
        } else {
            fadeIconIn()
        }
        showHint()
        fadeSearchViewOut()
        hideCancel()
    }

    /**
     * Jumps to a state without animation and without touching animatingFlag: 1 is open and any
     * other value is closed. It returns early if counter already holds the value.
     */
    override fun setMaxLength(maxLength: Int) {
        if (counter.get() == maxLength) {
            return
        }
        counter.set(maxLength)
        if (maxLength == 1) { // Static open state
            mSearchView.alpha = 1f
            cancelButton.alpha = 1f
            mSearchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            // Runs the same callbacks that showCancel fires, in the same order: closedRunnable at
            // its start, then openRunnable at its end.
            closedRunnable.run()
            openRunnable.run()
        } else { // Static closed state
            mSearchView.alpha = 1f
            searchIcon.rotationY = 0f
            // Resets the rotation and alpha that either icon animation may have left, so that the
            // closed state shows an upright, opaque icon.
            searchIcon.alpha = 1f
            hintTextView.alpha = 1f
            // Clears the typed query without submitting it.
            mSearchView.setQuery("", false)
            mSearchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            mCancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
            // Matches hideCancel's order: openedRunnable at its start, then resetRunnable at its
            // end.
            openedRunnable.run()
            resetRunnable.run()
        }
    }

    /**
     * Starts from alpha 0 so the fade always begins from transparent, even if a hide fade was
     * still running.
     */
    private fun showHint() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        // setListener(null) is needed because ViewPropertyAnimator keeps the last listener;
        // without it, hideHint's listener would set the hint GONE when this fade ends.
        hintTextView
            .animate()
            .alpha(1f)
            .setDuration(delayMillis)
            .setListener(null)
            .start()
    }

    /**
     * The hint becomes GONE only once the fade finishes, so it stays visible while fading out.
     */
    private fun hideHint() {
        hintTextView
            .animate()
            .alpha(0f)
            .setDuration(delayMillis)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        hintTextView.visibility = View.GONE
                    }
                }
            )
            .start()
    }

    /**
     * The divider appears at once, and only the button fades; the open-state callbacks are tied to
     * the start and end of this fade.
     */
    private fun showCancel() {
        cancelButton.alpha = 0f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton
            .animate()
            .alpha(1f)
            .setDuration(delayMillis)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        openRunnable.run()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        closedRunnable.run()
                    }
                }
            )
            .start()
    }

    /**
     * Forcing alpha 1 and VISIBLE makes the fade run from fully opaque. Both views become GONE
     * only when it ends, followed by resetRunnable.
     */
    private fun hideCancel() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton
            .animate()
            .alpha(0f)
            .setDuration(delayMillis)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cancelButton.visibility = View.GONE
                        mCancelDivider.visibility = View.GONE
                        resetRunnable.run()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        openedRunnable.run()
                    }
                })
            .start()
    }

    private fun rotateIconIn() {
        // LTR: left = 24 gives offset -24, which puts the pivot at x 0 of the icon's parent. RTL:
        // width 1000, right 976, icon width 48 gives 72; the icon's left is 928, so the pivot sits
        // at parent x 1000.
        if (pivotOffset == 0) {
            pivotOffset = if (!ViewUtils.isLayoutRtl(mSearchView)) {
                -searchIcon.left
            } else {
                (mSearchView.width - searchIcon.right + searchIcon.width)
            }
        }
        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = pivotOffset.toFloat()
        // The icon starts turned 80 degrees and swings back to face-on about that pivot.
        searchIcon.rotationY = 80f
        searchIcon
            .animate()
            .setDuration(delayMillis)
            .rotationY(0f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.rotationY = 0f
                    }
                })
            .start()
    }

    /**
     * Uses the same pivot as rotateIconIn, turns the icon to 80 degrees, then sets it GONE,
     * whereas fadeIconOut leaves it INVISIBLE.
     */
    private fun rotateIconOut() {
        if (pivotOffset == 0) {
            pivotOffset = if (!ViewUtils.isLayoutRtl(mSearchView)) {
                -searchIcon.left
            } else {
                (mSearchView.width - searchIcon.right + searchIcon.width)
            }
        }
        searchIcon.pivotX = pivotOffset.toFloat()
        searchIcon
            .animate()
            .setDuration(delayMillis)
            .rotationY(80f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.visibility = View.GONE
                    }
                })
            .start()
    }

    /**
     * pivotX and rotationY are reset so that a fade does not inherit a rotation left by an earlier
     * rotate transition.
     */
    private fun fadeIconIn() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.visibility = View.VISIBLE
        searchIcon
            .animate()
            .setDuration(delayMillis)
            .alpha(1f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.visibility = View.VISIBLE
                    }
                })
            .start()
    }

    /**
     * The icon fades to alpha 0 and stays INVISIBLE afterwards, unlike rotateIconOut, which leaves
     * it GONE.
     */
    private fun fadeIconOut() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon
            .animate()
            .setDuration(delayMillis)
            .alpha(0f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.visibility = View.INVISIBLE
                    }
                })
            .start()
    }

    /**
     * Makes the view VISIBLE at alpha 0 first, so that it fades in from transparent.
     */
    private fun fadeSearchViewIn() {
        mSearchView.alpha = 0f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate().alpha(1f).setDuration(delayMillis).start()
    }

    /**
     * The view stays VISIBLE at alpha 0 after this fade; only setMaxLength's closed branch sets it
     * GONE.
     */
    private fun fadeSearchViewOut() {
        mSearchView.alpha = 1f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate().alpha(0f).setDuration(delayMillis).start()
    }

    /**
     * Ignores the color entirely.
     */
    override fun setTextColor(color: Int) {}
    /**
     * Applies the int directly as the cancel button's text color.
     */
    override fun setTextAppearance(textAppearance: Int) {
        cancelButton.setTextColor(textAppearance)
    }

    /**
     * Applies the int directly as the closed-state hint's text color.
     */
    override fun setInputType(type: Int) {
        hintTextView.setTextColor(type)
    }

    /**
     * One listener serves the hint, the cancel button and the search view's nav button, so callers
     * must tell them apart by the View passed to onClick.
     */
    override fun setSearchClickListener(listener: View.OnClickListener) {
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
        val navButton = mSearchView.navButton
        navButton.isClickable = true
        navButton.setOnClickListener(listener)
    }
}
