/*
 * Drives a search bar with two states: a collapsed one that shows a search icon and a hint text
 * view, and an expanded one that shows the input view with a cancel button and divider. initView
 * inflates the layout and applies styled attributes. It must run before any other method, because
 * every view field is lateinit. setStyle animates between the states through expandSearch and
 * collapseSearch, which record the new state in the inherited counter, while setMaxLength jumps to
 * a state with no animation. Both paths fire the inherited runnables in the same pairs:
 * closedRunnable then openRunnable on expanding, and openedRunnable then resetRunnable on
 * collapsing.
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

/**
 * State lives partly in the base class: counter holds the current state (1 expanded, 0 collapsed,
 * or any other value passed to setMaxLength), and animatingFlag blocks a new transition while it
 * is true.
 */
internal class AnimatedSearchView5 : SearchStateController() {
    /**
     * Every lateinit view field is assigned only in initView, so calling another member first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchView: InnerSearchView

    override fun getSearchView(): InnerSearchView = searchView
    private lateinit var searchIcon: ImageView
    private lateinit var hintTextView: TextView
    /**
     * Cached flip pivot in the icon's own coordinates; 0 means not yet computed, so a pivot that
     * computes to 0 is recomputed on every flip.
     */
    private var pivotX = 0
    private lateinit var cancelButton: Button
    private lateinit var cancelDivider: ImageView
    /**
     * Set by setVoiceEnabled: true makes transitions flip the icon around the Y axis, false fades
     * it instead.
     */
    private var animationEnabled: Boolean = true

    /**
     * Alpha is reset to 0 so the hint always fades in from transparent. Clearing the listener
     * matters because ViewPropertyAnimator keeps its listener between animations, and the GONE
     * listener left by fadeOutHint would otherwise hide the hint again when this fade ends.
     */
    private fun fadeInHint() {
        hintTextView.alpha = 0f
        hintTextView.visibility = View.VISIBLE
        hintTextView.animate()
                .alpha(1f)
                .setDuration(delayMillis)
                .setListener(null)
                .start()
    }

    /**
     * The hint goes GONE only when the fade finishes, so it keeps its layout space while fading.
     */
    private fun fadeOutHint() {
        hintTextView.animate()
                .alpha(0f)
                .setDuration(delayMillis)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        hintTextView.visibility = View.GONE
                    }
                })
                .start()
    }

    /**
     * The listener brackets the fade: closedRunnable runs as it starts and openRunnable when it
     * ends, the same order setMaxLength(1) uses for the instant switch.
     */
    private fun showCancelButton() {
        cancelButton.alpha = 0F
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE
        cancelButton.animate()
                .alpha(1f)
                .setDuration(delayMillis)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        openRunnable.run()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        closedRunnable.run()
                    }
                })
                .start()
    }

    /**
     * Full opacity and visibility are forced first so the fade always starts from a shown button.
     * The button and divider go GONE only at the end, then resetRunnable runs; openedRunnable runs
     * at the start.
     */
    private fun hideCancelButton() {
        cancelButton.alpha = 1f
        cancelButton.visibility = View.VISIBLE
        cancelDivider.visibility = View.VISIBLE
        cancelButton.animate()
                .alpha(0f)
                .setDuration(delayMillis)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cancelButton.visibility = View.GONE
                        cancelDivider.visibility = View.GONE
                        resetRunnable.run()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        openedRunnable.run()
                    }
                })
                .start()
    }

    private fun flipSearchIconIn() {
        // The pivot is computed on the first flip because view positions exist only after layout.
        // In LTR, -left puts the pivot at the parent's x = 0, so left 40 gives -40. In RTL it
        // lands at parent x = searchView.width: with width 1000, icon right 980 and icon width 40,
        // pivotX is 60, and icon left 940 + 60 = 1000.
        if (pivotX == 0) {
            // Mirror the pivot for right-to-left layouts
            pivotX = if (ViewUtils.isLayoutRtl(searchView).not()) {
                -searchIcon.left
            } else {
                searchView.width - searchIcon.right + searchIcon.width
            }
        }
        searchIcon.visibility = View.VISIBLE
        searchIcon.pivotX = pivotX.toFloat()
        // The icon starts turned 80 degrees, nearly edge-on, and rotates back. The end listener
        // pins 0 so the icon rests flat.
        searchIcon.rotationY = 80F
        searchIcon.animate()
                .setDuration(delayMillis)
                .rotationY(0F)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.rotationY = 0f
                    }
                })
                .start()
    }

    private fun flipSearchIconOut() {
        if (pivotX == 0) {
            // Mirror the pivot for right-to-left layouts
            pivotX = if (ViewUtils.isLayoutRtl(searchView).not()) {
                -searchIcon.left
            } else {
                searchView.width - searchIcon.right + searchIcon.width
            }
        }
        // The cached pivot is reapplied because the fade methods set the view's pivotX to 0.
        searchIcon.pivotX = pivotX.toFloat()
        searchIcon.animate()
                .setDuration(delayMillis)
                .rotationY(80F)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The icon ends GONE here, while fadeOutSearchIcon leaves it INVISIBLE.
                        searchIcon.visibility = View.GONE
                    }
                })
                .start()
    }

    /**
     * The pivot and rotation left by a flip are cleared so only alpha changes. The fade starts
     * from the icon's current alpha, which is 0 after fadeOutSearchIcon.
     */
    private fun fadeInSearchIcon() {
        searchIcon.pivotX = 0F
        searchIcon.rotationY = 0f
        searchIcon.visibility = View.VISIBLE
        searchIcon.animate()
                .setDuration(delayMillis)
                .alpha(1F)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.visibility = View.VISIBLE
                    }
                })
                .start()
    }

    /**
     * The icon ends INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun fadeOutSearchIcon() {
        searchIcon.pivotX = 0F
        searchIcon.rotationY = 0f
        searchIcon.animate()
                .setDuration(delayMillis)
                .alpha(0F)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        searchIcon.visibility = View.INVISIBLE
                    }
                })
                .start()
    }

    private fun fadeInSearchView() {
        searchView.alpha = 0F
        searchView.visibility = View.VISIBLE
        searchView.animate()
                .alpha(1F)
                .setDuration(delayMillis)
                .start()
    }

    /**
     * There is no end listener, so after the fade the input view stays VISIBLE with alpha 0; only
     * setMaxLength with a value other than 1 sets it GONE.
     */
    private fun fadeOutSearchView() {
        searchView.alpha = 1f
        searchView.visibility = View.VISIBLE
        searchView.animate()
                .alpha(0F)
                .setDuration(delayMillis)
                .start()
    }

    private fun expandSearch() {
        // compareAndSet lets a transition start only when animatingFlag is false; otherwise the
        // call returns with nothing changed. counter is set before the animations run, so a
        // repeated setStyle(1) returns early.
        if (!animatingFlag.compareAndSet(false, true)) return
        counter.set(1)
        if (animationEnabled) {
            flipSearchIconOut()
        } else {
            fadeOutSearchIcon()
        }
        fadeOutHint()
        fadeInSearchView()
        showCancelButton()
    }

    private fun collapseSearch() {
        // Same gate as expandSearch. counter becomes 0 at once, so a repeated setStyle(0) is
        // ignored while the animations run.
        if (!animatingFlag.compareAndSet(false, true)) return
        counter.set(0)
        cancelButton.visibility = View.INVISIBLE
        cancelDivider.visibility = View.INVISIBLE
        if (animationEnabled) {
            flipSearchIconIn()
        } else {
            fadeInSearchIcon()
        }
        fadeInHint()
        fadeOutSearchView()
        hideCancelButton()
    }

    /**
     * The text goes on both views, so the collapsed hint and the expanded input show the same
     * text.
     */
    override fun setQueryHint(queryHint: CharSequence?) {
        hintTextView.text = queryHint
        searchView.queryHint = queryHint
    }

    /**
     * The Int is applied as the hint text view's text color.
     */
    override fun setInputType(inputType: Int) {
        hintTextView.setTextColor(inputType)
    }

    override fun bindListener(listener: NearSearchView.SearchListener) {
        stateListener = listener
    }

    // State 1 shows the input field, any other state shows the hint
    override fun setMaxLength(maxLength: Int) {
        // Unlike setStyle, this switches instantly and leaves animatingFlag alone. An equal value
        // returns early. Any value other than 1 is stored and shows the collapsed state, so
        // setMaxLength(2) followed by setStyle(0) still runs collapseSearch, because 2 != 0.
        if (counter.get() == maxLength) return
        counter.set(maxLength)
        if (maxLength == 1) {
            // Alphas are forced to 1 because an earlier fade may have left them at 0.
            searchView.alpha = 1F
            cancelButton.alpha = 1F
            searchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            cancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            closedRunnable.run()
            openRunnable.run()
        } else {
            // Every property a transition may leave behind (alpha, rotation) is undone, and the
            // query is reset before the input is hidden.
            searchView.alpha = 1f
            searchIcon.rotationY = 0f
            searchIcon.alpha = 1f
            hintTextView.alpha = 1f
            searchView.setQuery("", false)
            searchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            cancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
            openedRunnable.run()
            resetRunnable.run()
        }
    }

    override fun <T : ViewGroup> initView(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            rootView: T
    ) {
        // View.inflate with a non-null root attaches the layout to rootView and returns rootView,
        // so the lookups below search the whole root.
        val layout = View.inflate(context, R.layout.nx_search_view_layout_theme1, rootView)
        // Each cast throws if the id is missing or the view has another type.
        searchView = layout.findViewById<View>(R.id.animated_search_view) as InnerSearchView
        searchIcon = layout.findViewById<View>(R.id.animated_search_icon) as ImageView
        hintTextView = layout.findViewById<View>(R.id.animated_hint) as TextView
        cancelButton = layout.findViewById<View>(R.id.animated_cancel_button) as Button
        cancelDivider = layout.findViewById<View>(R.id.cancel_divider) as ImageView
        // Every read from typedArray must happen before the recycle at the end of this method.
        var typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.NearSearchView,
                defStyleAttr,
                0
        )
        // The background attribute is used when present; otherwise the view gets a solid color
        // from resources.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            searchView.background = DrawableUtils.getDrawableFromTypedArray(
                    context,
                    typedArray, R.styleable.NearSearchView_nxSearchBackground
            )
        } else {
            searchView.setBackgroundColor(
                    context.resources.getColor(R.color.NXcolor_search_view_search_background)
            )
        }
        val autoCompleteTextView = searchView.searchAutoComplete
        // setTextCursorDrawable(int) exists only from API 29, so older versions keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && autoCompleteTextView != null) {
            autoCompleteTextView
                    .setTextCursorDrawable(R.drawable.nx_cursor_default)
        }
        // The attribute is read in pixels, with a default dimension as fallback, and applied with
        // COMPLEX_UNIT_PX, so it is used as-is.
        val autoCompleteSize = typedArray.getDimensionPixelSize(
                R.styleable.NearSearchView_nxInputTextSize,
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size)
        )
        autoCompleteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoCompleteSize.toFloat())
        val searchViewPadding =
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        // The end padding equals the cancel margin and is set relative, so it sits on the correct
        // side in RTL.
        autoCompleteTextView?.setPaddingRelative(0, 0, searchViewPadding, 0)

        val autoCompleteColor = typedArray.getColor(
                R.styleable.NearSearchView_nxInputTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_input_text_color)
        )
        autoCompleteTextView?.setTextColor(autoCompleteColor)

        val autoCompleteHintColor = typedArray.getColor(
                R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_hint_color)
        )
        autoCompleteTextView?.setHintTextColor(autoCompleteHintColor)

        // One ColorStateList serves as both the text and the hint color of the hint view, so both
        // follow view state such as enabled.
        val hintColor = if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
            typedArray.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
        } else {
            context.resources
                    .getColorStateList(R.color.nx_color_search_view_hint_color_selector)
        }
        hintTextView.setHintTextColor(hintColor)
        hintTextView.setTextColor(hintColor)

        // The px size from the inflated layout is passed with the configuration font scale to
        // FontScaleUtils, and the result is set back in px.
        val hintTextSize = hintTextView.textSize
        hintTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                FontScaleUtils.scaleTextSize(
                        hintTextSize,
                        context.resources.configuration.fontScale,
                        2
                )
        )

        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.setBackgroundDrawable(DrawableUtils.getDrawableFromTypedArray(
                    context,
                    typedArray, R.styleable.NearSearchView_nxNormalBackground
            ))
        } else {
            hintTextView.setBackgroundResource(R.drawable.nx_color_searchview_ex_background)
        }

        // The hint goes through setQueryHint so the input view gets the same hint.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            setQueryHint(typedArray.getString(R.styleable.NearSearchView_nxSearchHint))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(DrawableUtils.getDrawableFromTypedArray(
                    context,
                    typedArray,
                    R.styleable.NearSearchView_nxColorSearchIcon
            ))
        } else {
            searchIcon.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.nx_ic_search))
        }
        // The 0 default is never used because hasValue is checked first; without the attribute the
        // layout's color stays.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            cancelButton.setTextColor(typedArray.getColor(
                    R.styleable.NearSearchView_nxCancelTextColor,
                    0
            ))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = typedArray.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }
        val cancelBtnTextSize = cancelButton.textSize
        cancelButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, FontScaleUtils.scaleTextSize(
                cancelBtnTextSize,
                context.resources.configuration.fontScale, 2
        )
        )

        // Only a non-null drawable replaces the layout's divider.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            DrawableUtils.getDrawableFromTypedArray(
                    context,
                    typedArray,
                    R.styleable.NearSearchView_nxCancelDivider
            )?.apply {
                cancelDivider.setImageDrawable(this)
            }
        }
        // The cast is nullable: if the search view has no close button, the icon change is
        // skipped.
        val closeButton = searchView.findViewById<View>(R.id.search_close_btn) as ImageView?
        closeButton?.setImageDrawable(
                DrawableUtils.getDrawable(context, R.drawable.nx_search_clear_selector)
        )
        typedArray.recycle()
    }


    /**
     * Only 0 and 1 start a transition; other values, and a value equal to counter, are ignored.
     * While animatingFlag is true, expandSearch and collapseSearch return without effect.
     */
    override fun setStyle(style: Int) {
        if (counter.get() == style) return
        when (style) {
            1 -> {
                expandSearch()
            }
            0 -> {
                collapseSearch()
            }
        }
    }

    /**
     * The resource id is not used; this only calls clearSearchFocus.
     */
    override fun setIconResId(resId: Int) {
        clearSearchFocus()
    }

    /**
     * The Int is used as the cancel button's text color.
     */
    override fun setTextAppearance(res: Int) {
        cancelButton.setTextColor(res)
    }

    /**
     * The Int is applied as the input view's hint color.
     */
    override fun setMarginStart(autoCompleteHintColor: Int) {
        searchView.searchAutoComplete.setHintTextColor(autoCompleteHintColor)
    }

    override fun setTextColor(autoCompleteColor: Int) {
    }

    /**
     * Only the collapsed-state views and the cancel button are toggled; the input view keeps its
     * enabled state.
     */
    override fun setSubmitEnabled(enable: Boolean) {
        searchIcon.isEnabled = enable
        hintTextView.isEnabled = enable
        cancelButton.isEnabled = enable
    }

    /**
     * The flag is read at the start of each transition, so it takes effect on the next setStyle.
     */
    override fun setVoiceEnabled(isVoiceEnabled: Boolean) {
        animationEnabled = isVoiceEnabled
    }

    override fun setSearchClickListener(searchClickListener: View.OnClickListener) {
        // One listener serves the hint, the cancel button and the nav button, so it must tell them
        // apart by the View passed to onClick. The hint and the nav button are made clickable
        // explicitly.
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(searchClickListener)
        cancelButton.setOnClickListener(searchClickListener)
        val navButton = searchView.navButton
        navButton.isClickable = true
        navButton.setOnClickListener(searchClickListener)
    }
}
