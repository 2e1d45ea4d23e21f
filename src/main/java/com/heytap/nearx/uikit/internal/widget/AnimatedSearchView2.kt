/*
 * Runs a search bar that switches between a collapsed state, showing a hint label and a search
 * icon, and an expanded state, showing the text input, a cancel button and its divider. initView
 * inflates the layout into the host view and styles it from the NearSearchView attributes; every
 * other method uses the lateinit views it finds, so it must run first. setStyle starts an animated
 * switch through expand or collapse, while setMaxLength jumps straight to the end state. Both
 * paths record the state in the inherited counter (1 expanded, 0 collapsed) and run the inherited
 * runnables in matching order.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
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

/**
 * Every view animation here uses the inherited delayMillis, so the icon, hint, input and cancel
 * animations of one transition start together and end together.
 */
internal class AnimatedSearchView2 : SearchStateController() {
    private lateinit var searchView: InnerSearchView
    private lateinit var searchIcon: ImageView
    private lateinit var hintTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var cancelDivider: ImageView
    /**
     * Zero means not yet computed; the first icon rotation computes the pivot from the current
     * layout and later rotations reuse that value.
     */
    private var iconPivotX = 0
    /**
     * Chooses between rotating and fading the search icon in expand and collapse; setVoiceEnabled
     * writes it.
     */
    private var rotationEnabled = true

    override fun <T : ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, target: T) {
        // With a non-null root the inflated layout is attached to target and target itself is
        // returned, so the lookups below search the host view.
        val inflater: View = View.inflate(context, R.layout.nx_search_view_layout_theme1, target)
        // The !! makes a layout without one of these ids fail here instead of at a later use of an
        // uninitialized field.
        searchView = inflater.findViewById(R.id.animated_search_view)!!
        searchIcon = inflater.findViewById(R.id.animated_search_icon)!!
        hintTextView = inflater.findViewById(R.id.animated_hint)!!
        cancelButton = inflater.findViewById(R.id.animated_cancel_button)!!
        cancelDivider = inflater.findViewById(R.id.cancel_divider)!!

        // Attributes resolve from XML first, then from defStyleAttr; the array is recycled at the
        // end, so every read must come before that.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NearSearchView, defStyleAttr, 0)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            searchView.background = DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxSearchBackground)
        } else {
            // Without a custom background the input gets a plain color fill.
            searchView.setBackgroundColor(context.resources.getColor(R.color.NXcolor_search_view_search_background))
        }

        val autoCompleteTextView: AutoCompleteTextView? = searchView.searchAutoComplete
        // The cursor drawable setter only exists from Android Q, so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && autoCompleteTextView != null) {
            autoCompleteTextView.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }
        val size = typedArray.getDimensionPixelSize(
                R.styleable.NearSearchView_nxInputTextSize,
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size)
        )
        // The size is already in pixels, so it is applied as COMPLEX_UNIT_PX to avoid a second
        // scaling.
        autoCompleteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        val padding = context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        // End padding equal to the cancel margin keeps typed text clear of the cancel button at
        // the end of the row.
        autoCompleteTextView?.setPaddingRelative(0, 0, padding, 0)

        val textColor: Int = typedArray.getColor(
                R.styleable.NearSearchView_nxInputTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_input_text_color)
        )
        autoCompleteTextView?.setTextColor(textColor)
        val hintTextColor: Int = typedArray.getColor(
                R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_hint_color)
        )
        autoCompleteTextView?.setHintTextColor(hintTextColor)
        // An attribute color list replaces the selector, so the label color can still follow the
        // label's enabled state set in setSubmitEnabled.
        val normalHintColor: ColorStateList? = if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
            typedArray.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
        } else {
            context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
        }
        // The same list serves as text and hint color, so the label looks alike whether it shows
        // text or only a hint.
        hintTextView.setHintTextColor(normalHintColor)
        hintTextView.setTextColor(normalHintColor)
        var hintTextSizeOri: Float = hintTextView.textSize
        val fontScale = context.resources.configuration.fontScale
        // The label's layout size is recomputed against the configuration font scale and applied
        // in pixels, so the system scale is not applied on top of it.
        val hintTextSize = FontScaleUtils.getSuitableFontSize(hintTextSizeOri, fontScale, 2)
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize)

        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.setBackgroundDrawable(DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxNormalBackground))
        } else {
            hintTextView.setBackgroundResource(R.drawable.nx_color_searchview_ex_background)
        }

        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            // setQueryHint writes the hint to both the collapsed label and the expanded input, so
            // the two states show the same wording.
            setQueryHint(typedArray.getString(R.styleable.NearSearchView_nxSearchHint))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(
                    DrawableUtils.getDrawableFromTypedArray(context, typedArray, R.styleable.NearSearchView_nxColorSearchIcon)
            )
        } else {
            searchIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_ic_search))
        }

        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            // The fallback 0 is never used because hasValue was checked first.
            cancelButton.setTextColor(
                    typedArray.getColor(R.styleable.NearSearchView_nxCancelTextColor, 0)
            )
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = typedArray.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }
        // The variable is reused for the cancel button, which gets the same font-scale treatment
        // as the hint label.
        hintTextSizeOri = cancelButton.textSize
        val fontScale2 = context.resources.configuration.fontScale
        val textSize = FontScaleUtils.getSuitableFontSize(hintTextSizeOri, fontScale2, 2)
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val drawable: Drawable? = DrawableUtils.getDrawableFromTypedArray(
                    context, typedArray, R.styleable.NearSearchView_nxCancelDivider
            )
            // A missing or unresolvable drawable leaves the divider image from the layout in
            // place.
            if (drawable != null) {
                cancelDivider.setImageDrawable(drawable)
            }
        }

        // The lookup may return null, and the clear icon is then skipped.
        val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
        closeButton?.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_search_clear_selector))

        // Recycling after the last read returns the array to the system pool.
        typedArray.recycle()
    }

    override fun bindListener(listener: NearSearchView.SearchListener) {
        // The listener goes into the inherited field, so this class never calls it directly.
        stateListener = listener
    }

    override fun setTextColor(textColor: Int) =
            Unit

    override fun setTextAppearance(resId: Int) {
        cancelButton.setTextColor(resId)
    }

    override fun setIconResId(resId: Int) {
        clearSearchFocus()
    }

    override fun setMarginStart(start: Int) {
        searchView.searchAutoComplete.apply { setHintTextColor(start) }
    }

    override fun setMaxLength(length: Int) {
        // Repeating the current state is a no-op, so the runnables below fire only on a real
        // change.
        if (counter.get() == length) {
            return
        }
        counter.set(length)

        // Example: with counter at 0, setMaxLength(1) shows the input and cancel row at full
        // opacity, hides the label and keeps the icon's space as INVISIBLE, with no animation.
        if (length == 1) {
            searchView.alpha = 1f
            cancelButton.alpha = 1f

            searchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            cancelDivider.visibility = View.VISIBLE

            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE

            // Same order as showCancelButton's start and end callbacks, so listeners see the
            // instant switch like an animated one.
            closedRunnable.run()
            openRunnable.run()
        } else {
            searchView.alpha = 1f
            searchIcon.rotationY = 0f
            searchIcon.alpha = 1f
            hintTextView.alpha = 1f

            // Clears any text typed while expanded, so the next expand starts with an empty field.
            searchView.setQuery("", false)

            searchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            cancelDivider.visibility = View.GONE

            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE

            // Same order as hideCancelButton's start and end callbacks.
            openedRunnable.run()
            resetRunnable.run()
        }
    }

    override fun setStyle(style: Int) {
        // A request for the current state returns early; values other than 0 and 1 fall through
        // both branches and do nothing.
        if (counter.get() == style) {
            return
        }

        if (style == 1) {
            expand()
        } else if (style == 0) {
            collapse()
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // The label color selector and the buttons follow this flag; the text input itself is left
        // unchanged.
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    override fun setVoiceEnabled(enabled: Boolean) {
        // Takes effect at the next expand or collapse, not on an animation already running.
        rotationEnabled = enabled
    }

    override fun setSearchClickListener(l: View.OnClickListener) {
        hintTextView.isClickable = true
        // One listener serves the label, the cancel button and the nav button, so it must tell
        // them apart by the clicked view.
        hintTextView.setOnClickListener(l)
        cancelButton.setOnClickListener(l)
        searchView.navButton.apply {
            isClickable = true
            setOnClickListener(l)
        }
    }

    override fun getSearchView(): InnerSearchView = searchView

    override fun setQueryHint(hint: CharSequence?) {
        hintTextView.text = hint
        searchView.queryHint = hint
    }

    override fun setInputType(inputType: Int) {
        hintTextView.setTextColor(inputType)
    }

    private fun fadeInHint() {
        hintTextView.apply {
            alpha = 0f
            visibility = View.VISIBLE

            // Passing null replaces the GONE listener that fadeOutHint may have left on this
            // animator, which would otherwise hide the label after it fades in.
            animate()
                    .alpha(1f)
                    .setDuration(delayMillis)
                    .setListener(null)
                    .start()
        }
    }

    private fun fadeOutHint() {
        hintTextView.animate()
                .alpha(0f)
                .setDuration(delayMillis)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // GONE only after the fade ends, so the label stays visible while it fades
                        // and then gives its space to the input.
                        hintTextView.visibility = View.GONE
                    }
                })
                .start()
    }

    private fun showCancelButton() {
        cancelButton.apply {
            alpha = 0f
            visibility = View.VISIBLE
        }
        cancelDivider.visibility = View.VISIBLE

        cancelButton.animate()
                .alpha(1f)
                .setDuration(delayMillis)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // The inherited closedRunnable fires as the fade starts and openRunnable
                        // when the button is fully shown.
                        closedRunnable.run()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        openRunnable.run()
                    }
                })
                .start()
    }

    private fun hideCancelButton() {
        cancelButton.apply {
            // Full opacity and visibility are restored first, since collapse has just made the
            // button INVISIBLE, so the fade starts from a visible button.
            alpha = 1f
            visibility = View.VISIBLE
        }
        cancelDivider.visibility = View.VISIBLE

        cancelButton.animate()
                .alpha(0f)
                .setDuration(delayMillis)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        openedRunnable.run()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The button and divider only leave the layout after the fade, then
                        // resetRunnable marks the end of the collapse.
                        cancelButton.visibility = View.GONE
                        cancelDivider.visibility = View.GONE
                        resetRunnable.run()
                    }
                })
                .start()
    }

    private fun rotateSearchIconIn() {
        // Pivot on the search view's start edge, mirrored for right-to-left layouts
        if (iconPivotX == 0) {
            // Example in left-to-right: icon left 24 gives pivot -24, the parent's left edge. In
            // right-to-left with width 300, icon right 290 and width 24: 300-290+24 = 34, ten
            // pixels past the icon's right edge.
            iconPivotX = if (!ViewUtils.isLayoutRtl(searchView)) {
                -searchIcon.left
            } else {
                (searchView.width - searchIcon.right) + searchIcon.width
            }
        }

        searchIcon.apply {
            visibility = View.VISIBLE
            pivotX = iconPivotX.toFloat()
            // The icon starts turned 80 degrees, matching where rotateSearchIconOut leaves it, and
            // turns back to face the viewer.
            rotationY = 80f
        }

        searchIcon.animate()
                .setDuration(delayMillis)
                .rotationY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Setting 0 again at the end leaves the icon flat for any later fade that
                        // resets only the pivot.
                        searchIcon.rotationY = 0f
                    }
                })
                .start()
    }

    private fun rotateSearchIconOut() {
        // Pivot on the search view's start edge, mirrored for right-to-left layouts
        if (iconPivotX == 0) {
            iconPivotX = if (!ViewUtils.isLayoutRtl(searchView)) {
                -searchIcon.left
            } else {
                (searchView.width - searchIcon.right) + searchIcon.width
            }
        }

        // The pivot is set before animating so the icon swings about the same edge it returns from
        // in rotateSearchIconIn.
        searchIcon.pivotX = iconPivotX.toFloat()
        searchIcon.animate()
                .setDuration(delayMillis)
                .rotationY(80f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // GONE removes the turned icon from the layout once it is edge-on.
                        searchIcon.visibility = View.GONE
                    }
                })
                .start()
    }

    private fun fadeInSearchIcon() {
        searchIcon.apply {
            // Pivot and rotation are reset so an icon left turned by an earlier rotation shows
            // flat when faded in.
            pivotX = 0f
            rotationY = 0f
            visibility = View.VISIBLE
            // Alpha is not reset to 0, so the fade starts from the current opacity, which is 0
            // after fadeOutSearchIcon.
            animate()
                    .setDuration(delayMillis)
                    .alpha(1f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            searchIcon.visibility = android.view.View.VISIBLE
                        }
                    })
                    .start()
        }
    }

    private fun fadeOutSearchIcon() {
        searchIcon.apply {
            pivotX = 0f
            rotationY = 0f
            animate()
                    .setDuration(delayMillis)
                    .alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // INVISIBLE keeps the icon's space in the layout, unlike GONE at the
                            // end of the rotation.
                            searchIcon.visibility = android.view.View.INVISIBLE
                        }
                    })
                    .start()
        }
    }

    private fun fadeInSearchView() {
        searchView.apply {
            alpha = 0f
            visibility = View.VISIBLE

            // The input view's animator never gets a listener, so visibility stays as set here.
            animate()
                    .alpha(1f)
                    .setDuration(delayMillis)
                    .start()
        }
    }

    private fun fadeOutSearchView() {
        searchView.apply {
            alpha = 1f
            visibility = View.VISIBLE

            // The input remains VISIBLE at alpha 0 after this fade; setMaxLength(0) is what makes
            // it GONE.
            animate()
                    .alpha(0f)
                    .setDuration(delayMillis)
                    .start()
        }
    }

    private fun expand() {
        // The inherited flag lets only one transition begin until it is cleared again; a call made
        // while it is set returns with no change.
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        // The state is recorded before the animations, so a second setStyle(1) during them hits
        // the early return in setStyle.
        counter.set(1)

        // The icon leaves by rotation or by fade, as set by setVoiceEnabled.
        if (rotationEnabled) {
            rotateSearchIconOut()
        } else {
            fadeOutSearchIcon()
        }
        // All four calls only start animations and return at once, so the hint fades, the input
        // appears and the cancel button fades in together.
        fadeOutHint()
        fadeInSearchView()
        showCancelButton()
    }

    private fun collapse() {
        if (!animatingFlag.compareAndSet(false, true)) {
            return
        }
        counter.set(0)
        // The cancel row is hidden at once here; hideCancelButton then shows it at full opacity
        // and fades it out.
        cancelButton.visibility = View.INVISIBLE
        cancelDivider.visibility = View.INVISIBLE
        if (rotationEnabled) {
            rotateSearchIconIn()
        } else {
            fadeInSearchIcon()
        }
        // These calls mirror expand in reverse: the icon and hint come back while the input and
        // cancel button fade away together.
        fadeInHint()
        fadeOutSearchView()
        hideCancelButton()
    }
}
