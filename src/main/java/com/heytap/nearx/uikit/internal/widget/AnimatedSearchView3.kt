/*
 * Drives a search bar that switches between a collapsed state (search icon plus a tappable hint
 * text) and an expanded state (the inner search view, a cancel button and its divider). initView
 * inflates the layout into the given container and styles every child from the NearSearchView
 * attributes. setStyle then animates between the states, while setMaxLength jumps to a state at
 * once. Both paths keep the inherited counter in sync (1 expanded, 0 collapsed) and run the
 * inherited open/opened or closed/reset runnables in matching pairs. useRotation picks whether the
 * icon swings about a pivot or simply fades.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.DrawableUtils
import com.heytap.nearx.uikit.utils.ViewUtils
import com.heytap.nearx.uikit.widget.NearSearchView
import fontscale.FontScaleUtils

internal class AnimatedSearchView3 : SearchStateController() {

    /**
     * The inner search view that holds the query field and navigation button; it is shown only
     * while expanded.
     */
    private lateinit var mSearchView: InnerSearchView
    private lateinit var searchIcon: ImageView
    private lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var mCancelDivider: ImageView

    /**
     * Cached rotation pivot for the icon, measured in the icon's own coordinates; 0 means it has
     * not been computed yet.
     */
    private var pivotX = 0
    /**
     * Chooses rotation (true) or fade (false) for the icon; set through setVoiceEnabled.
     */
    private var useRotation: Boolean = true

    /**
     * Starts from alpha 0 so the fade always runs its full length. The null listener clears any
     * hide listener left on this view's animator, which would otherwise set the view back to GONE
     * when this fade ends.
     */
    private fun showHintText() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        hintTextView.animate().alpha(1f).setDuration(delayMillis).setListener(null).start()
    }

    private fun hideHintText() {
        hintTextView.animate().alpha(0f).setDuration(delayMillis)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hintTextView.visibility = View.GONE
                }
            }).start()
    }

    /**
     * The cancel fade carries the expand callbacks: openRunnable runs when it starts and
     * openedRunnable when it ends.
     */
    private fun showCancelButton() {
        cancelButton.alpha = 0f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton.animate().alpha(1f).setDuration(delayMillis)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    openedRunnable.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    openRunnable.run()
                }
            }).start()
    }

    /**
     * Mirrors showCancelButton for collapsing: closedRunnable runs at the start, and resetRunnable
     * runs after the button and divider become GONE.
     */
    private fun hideCancelButton() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        mCancelDivider.visibility = View.VISIBLE
        cancelButton.animate().alpha(0f).setDuration(delayMillis)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    cancelButton.visibility = View.GONE
                    mCancelDivider.visibility = View.GONE
                    resetRunnable.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    closedRunnable.run()
                }
            }).start()
    }

    /**
     * Swings the icon back in from 80 degrees about Y to flat, used when collapsing with rotation
     * on.
     */
    private fun expandSearchIcon() {
        // Computed lazily, because left, right and width are 0 until layout has run. In LTR, an
        // icon at left 24 gives pivot -24, the search view's start edge. In RTL, view width 1000,
        // icon right 976 and icon width 48 give 1000 - 976 + 48 = 72, the view's right edge in
        // icon coordinates.
        if (pivotX == 0) {
            if (!ViewUtils.isLayoutRtl(mSearchView)) {
                pivotX = -searchIcon.left
            } else {
                pivotX = mSearchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.rotationY = 80f
        searchIcon.animate()?.setDuration(delayMillis)?.rotationY(0f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.rotationY = 0f
                }
            })
            ?.start()
    }

    /**
     * Reverse of expandSearchIcon: rotates the icon out to 80 degrees around the same cached
     * pivot, then removes it from layout.
     */
    private fun collapseSearchIcon() {
        if (pivotX == 0) {
            if (!ViewUtils.isLayoutRtl(mSearchView)) {
                pivotX = -searchIcon.left
            } else {
                pivotX = mSearchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.animate()?.setDuration(delayMillis)?.rotationY(80f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.GONE
                }
            })?.start()
    }

    /**
     * Resets pivot and rotation so a pose left by an earlier rotation does not stay on screen
     * during the fade.
     */
    private fun fadeInSearchIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.visibility = View.VISIBLE
        searchIcon.animate()?.setDuration(delayMillis)?.alpha(1f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.VISIBLE
                }
            })?.start()
    }

    /**
     * Ends INVISIBLE rather than GONE, so the icon keeps its space in the layout.
     */
    private fun fadeOutSearchIcon() {
        searchIcon.pivotX = 0f
        searchIcon.rotationY = 0f
        searchIcon.animate()?.setDuration(delayMillis)?.alpha(0f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    searchIcon.visibility = View.INVISIBLE
                }
            })
            ?.start()
    }

    private fun fadeInSearchView() {
        mSearchView.alpha = 0f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate()?.alpha(1f)?.setDuration(delayMillis)?.start()
    }

    private fun fadeOutSearchView() {
        mSearchView.alpha = 1f
        mSearchView.visibility = View.VISIBLE
        mSearchView.animate()?.alpha(0f)?.setDuration(delayMillis)
            ?.start()
    }

    /**
     * 执行展开动画
     */
    private fun startExpandAnimation() {
        // The animation starts only when the flag goes from false to true, so a request made while
        // the flag is already set is dropped.
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        // The counter moves to expanded as soon as the animation starts, so a repeat setStyle(1)
        // returns early even before the animation ends.
        counter.set(1)
        if (useRotation) {
            collapseSearchIcon()
        } else {
            fadeOutSearchIcon()
        }
        hideHintText()
        fadeInSearchView()
        showCancelButton()
    }

    /**
     * 执行收起动画
     */
    private fun startCollapseAnimation() {
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        // Marks the state collapsed up front, matching the expand path.
        counter.set(0)
        cancelButton.visibility = View.INVISIBLE
        mCancelDivider.visibility = View.INVISIBLE
        if (useRotation) {
            expandSearchIcon()
        } else {
            fadeInSearchIcon()
        }
        fadeInSearchIcon()
        showHintText()
        fadeOutSearchView()
        hideCancelButton()
    }

    /**
     * Stores the listener in the inherited stateListener field.
     */
    override fun bindListener(searchListener: NearSearchView.SearchListener) {
        stateListener = searchListener
    }

    /**
     * Sets the color of the collapsed hint text.
     */
    override fun setInputType(color: Int) {
        hintTextView.setTextColor(color)
    }

    /**
     * Ignores the resource id and only clears search focus.
     */
    override fun setIconResId(iconResId: Int) {
        clearSearchFocus()
    }

    override fun setTextColor(color: Int) {
    }

    /**
     * Sets the cancel button's text color.
     */
    override fun setTextAppearance(color: Int) {
        cancelButton.setTextColor(color)
    }

    /**
     * Sets the hint color of the expanded query field.
     */
    override fun setMarginStart(color: Int) {
        mSearchView.searchAutoComplete.setHintTextColor(color)
    }

    /**
     * Enables or disables only the collapsed-state controls and the cancel button; the query field
     * is left as it is.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    /**
     * Switches the icon animation between rotation and fade for later setStyle calls.
     */
    override fun setVoiceEnabled(enabled: Boolean) {
        useRotation = enabled
    }

    /**
     * Keeps the collapsed hint and the expanded query hint showing the same text.
     */
    override fun setQueryHint(hint: CharSequence?) {
        hintTextView.text = hint
        mSearchView.queryHint = hint
    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

    /**
     * View.inflate with a non-null container attaches the layout to it, so root is the container
     * and the lookups below search the whole subtree. Each lookup uses !!, so a layout without one
     * of these ids throws here.
     */
    override fun <T : ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyle: Int, container: T) {
        val root = View.inflate(
            context,
            R.layout.nx_search_view_layout_theme3, container
        )
        mSearchView = root.findViewById(R.id.animated_search_view)!!
        searchIcon = root.findViewById(R.id.animated_search_icon)!!
        hintTextView = root.findViewById(R.id.animated_hint)!!
        cancelButton = root.findViewById(R.id.animated_cancel_button)!!
        mCancelDivider = root.findViewById(R.id.cancel_divider)!!


        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NearSearchView, defStyle, 0
        )
        // A themed background drawable takes priority; otherwise the search view gets a flat
        // color.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            mSearchView.setBackground(DrawableUtils.getDrawableFromTypedArray(
                context,
                typedArray,
                R.styleable.NearSearchView_nxSearchBackground
            ))
        } else {
            mSearchView.setBackgroundColor(context.resources.getColor(R.color.NXcolor_search_view_search_background))
        }

        val autoCompleteTextView: AutoCompleteTextView? = mSearchView.searchAutoComplete
        // setTextCursorDrawable with a resource id exists only from API 29 (Q), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && autoCompleteTextView != null) {
            autoCompleteTextView.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }

        // The size is a pixel dimension, so it is applied with COMPLEX_UNIT_PX to avoid scaling it
        // again.
        val inputTextSize =
            typedArray.getDimensionPixelSize(R.styleable.NearSearchView_nxInputTextSize, context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size))

        autoCompleteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize.toFloat())

        // End padding keeps typed text clear of the space the cancel margin dimension reserves.
        val mEndPadding = context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        autoCompleteTextView?.setPaddingRelative(0, 0, mEndPadding, 0)

        val inputTextColor = typedArray.getColor(R.styleable.NearSearchView_nxInputTextColor, context.resources.getColor(R.color.NXcolor_search_view_input_text_color))
        autoCompleteTextView?.setTextColor(inputTextColor)
        val hintTextColor = typedArray.getColor(R.styleable.NearSearchView_nxInputHintTextColor, context.resources.getColor(R.color.NXcolor_search_view_hint_color))
        autoCompleteTextView?.setHintTextColor(hintTextColor)

        // A ColorStateList lets the hint text change color with view state, for example when
        // disabled through setSubmitEnabled.
        val normalTextColor: ColorStateList? =
            if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
                typedArray.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
            } else {
                context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
            }
        hintTextView.setHintTextColor(normalTextColor)
        hintTextView.setTextColor(normalTextColor)
        // Takes the size already applied from the layout, passes it through
        // FontScaleUtils.scaleSize with the configuration font scale, and sets the result back in
        // pixels.
        var textSize = hintTextView.textSize
        textSize = FontScaleUtils.scaleSize(textSize, context.resources.configuration.fontScale, 2)
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.background = DrawableUtils.getDrawableFromTypedArray(
                context,
                typedArray,
                R.styleable.NearSearchView_nxNormalBackground
            )
        }
        // Goes through setQueryHint so both hint views get the same text.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            setQueryHint(typedArray.getString(R.styleable.NearSearchView_nxSearchHint))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxColorSearchIcon))
        } else {
            searchIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_ic_search))
        }

        // The default of 0 is never used, because the color is read only when the attribute is
        // present.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            cancelButton.setTextColor(
                typedArray.getColor(
                    R.styleable.NearSearchView_nxCancelTextColor,
                    0
                )
            )
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = typedArray.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }
        // Same font-scale handling as the hint text, applied to the cancel label.
        var cancelTextSize = cancelButton.textSize
        cancelTextSize = FontScaleUtils.scaleSize(cancelTextSize, context.resources.configuration.fontScale, 2)
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelTextSize)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val divider =
                DrawableUtils.getDrawableFromTypedArray(
                    context,
                    typedArray,
                    R.styleable.NearSearchView_nxCancelDivider
                )
            // Keeps the layout's own divider image when the attribute resolves to no drawable.
            if (divider != null) mCancelDivider.setImageDrawable(divider)
        }

        // The close button is looked up inside the search view and is optional, so a missing view
        // is skipped.
        val closeButton: ImageView? = mSearchView.findViewById(R.id.search_close_btn)
        if (closeButton != null) {
            val d: Drawable? = DrawableUtils.getDrawable(context,
                R.drawable.nx_color_edit_text_delete_icon_normal)
            closeButton.setImageDrawable(d)
        }

        // Recycled only after the last attribute read; reading the array after this is not
        // allowed.
        typedArray.recycle()
    }

    /**
     * One listener serves the hint text, cancel button and navigation button, so it must tell them
     * apart by the View it receives.
     */
    override fun setSearchClickListener(listener: View.OnClickListener) {
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
        val navButton: ImageView = mSearchView.navButton
        navButton.isClickable = true
        navButton.setOnClickListener(listener)
    }

    /**
     * @param mode 1表示展开状态，其他表示收起状态
     */
    override fun setMaxLength(mode: Int) {
        // Setting the state it is already in does nothing, so the runnables do not fire twice.
        if (counter.get() == mode) {
            return
        }
        counter.set(mode)
        // Only 1 gives the expanded layout; any other value, stored as is in counter, gives the
        // collapsed one.
        if (mode == 1) {
            // Alpha is forced back to 1 in case an earlier fade left these views transparent.
            mSearchView.alpha = 1f
            cancelButton.alpha = 1f
            mSearchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            // Runs both expand callbacks right away, in the same order the animated path uses.
            openRunnable.run()
            openedRunnable.run()
        } else {
            // Undoes what the expand animation leaves behind (icon rotation, faded alpha) and
            // clears the query without submitting it, so the next expand starts blank.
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
            // Runs both collapse callbacks right away, in the same order as hideCancelButton.
            closedRunnable.run()
            resetRunnable.run()
        }
    }

    /**
     * @param mode 1表示展开 0表示收起
     */
    override fun setStyle(mode: Int) {
        // A request for the current state is ignored. Values other than 1 and 0 fall through both
        // branches and do nothing.
        if (counter.get() == mode) {
            return
        }
        if (mode == 1) {
            startExpandAnimation()
        } else if (mode == 0) {
            startCollapseAnimation()
        }
    }
}
