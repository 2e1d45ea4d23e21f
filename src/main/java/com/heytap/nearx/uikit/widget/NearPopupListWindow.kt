/*
 * Shows a list of items in a popup next to an anchor view, using either a caller-supplied adapter
 * or a default adapter chosen by list mode. show and showTopEnd pick the adapter and record the
 * anchor's screen rectangle and visible display frame. They then run calculateWindowLocation,
 * measurePopupWindow and calculateCoordinate in that order, because each step reads fields the
 * previous one wrote. The window appears only when both space checks pass, and it animates in and
 * out with a combined scale and fade pivoted toward the anchor. dismiss plays the exit animation
 * and the real close happens when that animation ends; any change to the anchor's bounds while
 * showing also dismisses it.
 */
package com.heytap.nearx.uikit.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow

import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultRedDotAdapter
import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem
import com.heytap.nearx.uikit.internal.widget.popupwindow.RoundFrameLayout
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter
import com.heytap.nearx.uikit.utils.NearDisplayUtil

import kotlin.math.max
import kotlin.math.min

/**
 * Listens for layout changes on the anchor so the popup closes when the anchor moves or resizes.
 */
class NearPopupListWindow(private val mContext: Context) : PopupWindow(mContext),
    View.OnLayoutChangeListener {

    /**
     * Assigned once in createContentView during init; it is the list actually displayed inside the
     * window.
     */
    var listView: ListView? = null
        private set
    /**
     * Assigned in show or showTopEnd before measurePopupWindow reads it, so no method that uses it
     * runs before the first show call.
     */
    private lateinit var mAdapter: BaseAdapter
    /**
     * When set, this takes precedence over mDefaultAdapter on every later show call.
     */
    private var mCustomAdapter: BaseAdapter? = null
    private var mDefaultAdapter: BaseAdapter? = null
    private var mAnchor: View? = null

    /**
     * Visible display frame of the anchor's window, which bounds where the popup may be placed and
     * how wide it may grow.
     */
    private var mDecorViewRect: Rect = Rect()
    /**
     * The anchor's global visible rectangle, shifted by the root view's screen location so it can
     * be compared with mDecorViewRect.
     */
    private var mAnchorRect: Rect = Rect()
    private val mCoordinate = Point()
    /**
     * Scratch array reused by every location query to avoid allocating a new array.
     */
    private val mTempLocation = IntArray(2)

    private var mHasVerticalSpace: Boolean = false
    private var mHasHorizontalSpace: Boolean = false

    /**
     * Screen position of the window's origin, subtracted from screen coordinates to get the
     * window-relative values that showAtLocation receives.
     */
    private val mWindowLocationOnScreen = IntArray(2)
    /**
     * Gaps in left, top, right, bottom order, written by setOffset and read by
     * calculateCoordinate.
     */
    private val mPopupWindowOffset = IntArray(4)
    /**
     * Fractions of the popup size (0 to 1) used as the scale pivot, so the animation grows from
     * and shrinks toward the anchor.
     */
    private var mPivotX: Float = 0.toFloat()
    private var mPivotY: Float = 0.toFloat()

    private var mOnItemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * Copied into a SingleSelectAdapter on show, but only while that adapter still reports -1 as
     * its selection.
     */
    private var mSelectedPosition: Int = 0

    /**
     * A null value is ignored; otherwise a new default adapter is built using the current
     * mListMode, so the mode must be set before the items for it to take effect.
     */
    var itemList: List<PopupListItem>? = ArrayList()
        set(value) {
            if (value != null) {
                field = value
                mDefaultAdapter = getDefaultAdapter(value)
            }
        }

    private val mScaleAnimationDuration: Int
    private val mAlphaAnimationDuration: Int
    private val mScaleAnimationInterpolator: Interpolator
    private val mAlphaAnimationInterpolator: Interpolator
    private val mPopupListWindowMinWidth: Int
    private var mBackgroundPaddingRect: Rect
    private val mListViewUsedToMeasure: ListView
    private val mContentView: ViewGroup

    private var mListMode = DEFAULT_MODE

    /**
     * Forwarded only to a default adapter that already exists, so it must be set after itemList;
     * an adapter built later by the itemList setter does not receive it.
     */
    var onItemSelectedListener: OnItemSelectedListener? = null
        set(value) {
            if (value != null) {
                field = value
                if (mDefaultAdapter is DefaultAdapter) {
                    (mDefaultAdapter as DefaultAdapter).setItemSelectedListener(value)
                }
            }
        }

    var onPopupListShowListener: OnPopListShowListener? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }

    /**
     * Like onItemSelectedListener, this reaches only the default adapter that exists at assignment
     * time, and a null value is ignored.
     */
    var itemTextColor: ColorStateList? = null
        set(value) {
            if (value != null) {
                field = value
                if (mDefaultAdapter is DefaultAdapter) {
                    val defaultAdapter: DefaultAdapter? = mDefaultAdapter as? DefaultAdapter
                    defaultAdapter?.setItemTextColor(value)
                }
            }
        }

    /**
     * Finishes the dismissal once the exit animation completes, which keeps the window on screen
     * while it fades out.
     */
    private val mAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            dismissPopupWindow()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    companion object {

        const val DEFAULT_MODE = 0

        const val SINGLE_SELECT_MODE = 1

        const val RED_DOT_MODE = 2
    }


    /**
     * Both animations share one duration resource and one interpolator; below Lollipop the
     * interpolator falls back to linear.
     */
    init {
        mScaleAnimationDuration = mContext.resources.getInteger(R.integer.NXtheme1_animation_time_move_veryfast)
        mAlphaAnimationDuration = mContext.resources.getInteger(R.integer.NXtheme1_animation_time_move_veryfast)
        mScaleAnimationInterpolator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimationUtils.loadInterpolator(mContext, R.anim.nx_curve_opacity_inout)
        } else {
            LinearInterpolator()
        }
        mAlphaAnimationInterpolator = mScaleAnimationInterpolator
        mPopupListWindowMinWidth = mContext.resources.getDimensionPixelSize(R.dimen.nx_popup_list_window_min_width)

        // Never shown on screen; it is passed as the parent to getView when items are measured.
        mListViewUsedToMeasure = ListView(mContext)
        mListViewUsedToMeasure.divider = null
        mListViewUsedToMeasure.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBackgroundPaddingRect = Rect()
        mContentView = createContentView(mContext)
        // A transparent window background leaves the drawable on the content view as the only
        // visible background, and disabling clipping lets the window be positioned freely within
        // the frame computed below.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isClippingEnabled = false

        // Clearing the platform transitions leaves the view animations in animateEnter and
        // animateExit as the only show and hide effects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            exitTransition = null
            enterTransition = null
        }
    }


    /**
     * The mode is set after init runs; only adapters built later by the itemList setter use it.
     */
    constructor(context: Context, mode: Int) : this(context) {
        mListMode = mode
    }

    /**
     * Affects only default adapters built afterwards by assigning itemList; an existing adapter
     * keeps its type.
     */
    fun setMode(mode: Int) {
        mListMode = mode
    }

    /**
     * Frame width minus the background's horizontal padding; for example, a 1080 frame with 20 px
     * padding on each side gives 1040 as the AT_MOST limit for item widths.
     */
    private val popupWindowMaxWidth: Int
        get() = mDecorViewRect.right - mDecorViewRect.left - mBackgroundPaddingRect.left - mBackgroundPaddingRect.right

    /**
     * Reads the background drawable's padding into mBackgroundPaddingRect, which
     * measurePopupWindow adds to the window size. Under theme 2 the inner RoundFrameLayout also
     * gets a 5 dp corner radius.
     */
    private fun createContentView(context: Context): ViewGroup {
        val contentView = LayoutInflater.from(context).inflate(R.layout.nx_popup_list_window_layout, null) as FrameLayout
        listView = contentView.findViewById<ListView>(R.id.popup_list_view)

        val drawable = if (!NearManager.isTheme2()) {
            context.resources.getDrawable(R.drawable.nx_popup_list_window_bg)
        } else {
            val draw = context.resources.getDrawable(R.drawable.nx_popup_list_window_bg_theme2)
            val layout = contentView.findViewById<View>(R.id.content_view) as RoundFrameLayout
            val dp5 = NearDisplayUtil.dp2px(context, 5)
            layout.setRadius(dp5)
            draw
        }
        mBackgroundPaddingRect = Rect()
        drawable.getPadding(mBackgroundPaddingRect)
        contentView.background = drawable
        return contentView
    }

    private fun getActivity(context: Context): Activity {
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
        throw IllegalArgumentException("The parameter type should be Activity")
    }

    /**
     * Maps SINGLE_SELECT_MODE and RED_DOT_MODE to their adapters; any other value, including
     * DEFAULT_MODE, gets a plain DefaultAdapter.
     */
    private fun getDefaultAdapter(itemDataList: List<PopupListItem>): DefaultAdapter {
        return when (mListMode) {
            SINGLE_SELECT_MODE -> SingleSelectAdapter(mContext, itemDataList)
            RED_DOT_MODE -> DefaultRedDotAdapter(mContext, itemDataList)
            else -> DefaultAdapter(mContext, itemDataList)
        }
    }

    /**
     * Returns without doing anything when there is no anchor, no adapter or the window is already
     * showing.
     */
    fun show(anchor: View?) {
        if (anchor == null || (mDefaultAdapter == null && mCustomAdapter == null) || isShowing) {
            return
        }
        mAnchor = anchor
        // Removing the listener before adding it keeps repeated show calls from registering the
        // same listener twice.
        mAnchor?.removeOnLayoutChangeListener(this)
        mAnchor?.addOnLayoutChangeListener(this)

        if (mCustomAdapter != null) {
            mAdapter = mCustomAdapter as BaseAdapter
        } else if (mDefaultAdapter != null) {
            mAdapter = mDefaultAdapter as BaseAdapter
        }
        if (mAdapter is SingleSelectAdapter && (mAdapter as SingleSelectAdapter).selectedPosition == -1) {
            (mAdapter as SingleSelectAdapter).selectedPosition = mSelectedPosition
        }
        listView?.adapter = mAdapter
        if (mOnItemClickListener != null) {
            listView?.onItemClickListener = mOnItemClickListener
        }
        // The rectangles must be captured before the calculate and measure calls, which read them.
        mAnchor?.getWindowVisibleDisplayFrame(mDecorViewRect)
        anchor.getGlobalVisibleRect(mAnchorRect)
        mAnchor?.rootView?.getLocationOnScreen(mTempLocation)
        mAnchorRect.offset(mTempLocation[0], mTempLocation[1])

        calculateWindowLocation()
        measurePopupWindow()
        calculateCoordinate()

        // If either space check fails, the popup stays hidden and the show listener is not called.
        if (mHasVerticalSpace && mHasHorizontalSpace) {
            contentView = mContentView
            calculatePivot()
            animateEnter()
            showAtLocation(mAnchor, Gravity.NO_GRAVITY, mCoordinate.x, mCoordinate.y)
            onPopupListShowListener?.popListShow()
        }
    }

    /**
     * Prepares and measures the popup like show, but places it at the anchor's end edge. In RTL
     * the x position is the anchor's left; otherwise it is the anchor's right minus the popup
     * width. The y position is the computed y minus the anchor's height.
     */
    fun showTopEnd(anchor: View?) {
        if (anchor == null || (mDefaultAdapter == null && mCustomAdapter == null) || isShowing) {
            return
        }

        mAnchor = anchor

        if (anchor != null) {
            mAnchor?.removeOnLayoutChangeListener(this)
        }
        mAnchor?.addOnLayoutChangeListener(this)

        if (mCustomAdapter != null) {
            mAdapter = mCustomAdapter as BaseAdapter
        } else if (mDefaultAdapter != null) {
            mAdapter = mDefaultAdapter as BaseAdapter
        }
        if (mAdapter is SingleSelectAdapter && (mAdapter as SingleSelectAdapter).selectedPosition == -1) {
            (mAdapter as SingleSelectAdapter).selectedPosition = mSelectedPosition
        }
        listView?.adapter = mAdapter
        if (mOnItemClickListener != null) {
            listView?.onItemClickListener = mOnItemClickListener
        }
        // Uses a fresh rectangle, so the visible frame captured by an earlier call is not reused.
        mDecorViewRect = Rect()
        mAnchor?.getWindowVisibleDisplayFrame(mDecorViewRect)
        mAnchor?.getGlobalVisibleRect(mAnchorRect)
        mAnchor?.rootView?.getLocationOnScreen(mTempLocation)
        mAnchorRect.offset(mTempLocation[0], mTempLocation[1])

        calculateWindowLocation()
        measurePopupWindow()
        calculateCoordinate()

        if (mHasVerticalSpace && mHasHorizontalSpace) {
            contentView = mContentView
            calculatePivot()
            animateEnter()
            if (mAnchor?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                showAtLocation(
                    mAnchor,
                    Gravity.NO_GRAVITY,
                    mAnchorRect.left,
                    mCoordinate.y - mAnchor!!.height
                )
            } else {
                showAtLocation(
                    mAnchor,
                    Gravity.NO_GRAVITY,
                    mAnchorRect.right - width,
                    mCoordinate.y - mAnchor!!.height
                )
            }
            onPopupListShowListener?.popListShow()
        }
    }

    /**
     * Screen location minus in-window location of the root view; for example, screen (40, 100) and
     * window (0, 0) give an offset of (40, 100).
     */
    private fun calculateWindowLocation() {
        mAnchor?.rootView?.getLocationOnScreen(mTempLocation)
        val locationOnScreenX = mTempLocation[0]
        val locationOnScreenY = mTempLocation[1]
        mAnchor?.rootView?.getLocationInWindow(mTempLocation)
        val locationInWindowX = mTempLocation[0]
        val locationInWindowY = mTempLocation[1]
        mWindowLocationOnScreen[0] = locationOnScreenX - locationInWindowX
        mWindowLocationOnScreen[1] = locationOnScreenY - locationInWindowY
    }

    /**
     * Measures every adapter item to size the window. The width is the widest item or the minimum
     * width, whichever is larger, plus background and list padding; the height is the sum of item
     * heights plus vertical background padding. For example, items 300 and 420 wide with a 480
     * minimum and 10 px background padding per side give 500.
     */
    private fun measurePopupWindow() {
        val tempAdapter = mAdapter

        var listItemView: View? = null
        var itemViewType = 0
        val maxWidth = View.MeasureSpec.makeMeasureSpec(popupWindowMaxWidth, View.MeasureSpec.AT_MOST)
        var heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val count = tempAdapter.count
        var totalHeight = 0
        var maxWidthInAdapter = 0
        for (i in 0 until count) {
            val type = tempAdapter.getItemViewType(i)
            // The previous view is passed back as convertView only while consecutive items share a
            // view type; a change of type passes null so the adapter inflates a matching view.
            if (type != itemViewType) {
                listItemView = null
                itemViewType = type
            }
            listItemView = tempAdapter.getView(i, listItemView, mListViewUsedToMeasure)
            // Measure child height if necessary.
            val lp = listItemView!!.layoutParams as AbsListView.LayoutParams
            // Items with a fixed height are measured at exactly that height instead of an
            // unspecified height.
            if (lp.height != AbsListView.LayoutParams.WRAP_CONTENT) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    lp.height,
                    View.MeasureSpec.EXACTLY
                )
            }
            listItemView.measure(maxWidth, heightMeasureSpec)

            val w = listItemView.measuredWidth
            val h = listItemView.measuredHeight
            if (w > maxWidthInAdapter) {
                maxWidthInAdapter = w
            }
            totalHeight += h
        }

        val width = max(maxWidthInAdapter, mPopupListWindowMinWidth) + mBackgroundPaddingRect.left + mBackgroundPaddingRect.right + listView!!.paddingLeft + listView!!.paddingRight
        this.width = width
        this.height = totalHeight + mBackgroundPaddingRect.top + mBackgroundPaddingRect.bottom
    }

    /**
     * Centres the popup on the anchor, shifted by the right offset minus the left offset, then
     * clamps it inside the frame. For example, with a frame from 0 to 1080, width 500 and anchor
     * centre 1000: left is 750, min(750, 580) gives 580 and max(0, 580) gives 580. Vertically it
     * prefers below the anchor, then above, and otherwise takes the larger side and shrinks the
     * height to fit.
     */
    private fun calculateCoordinate() {
        mHasHorizontalSpace = true
        mHasVerticalSpace = true
        // When the frame is narrower than the popup, the method returns early and leaves
        // mCoordinate unchanged.
        if (mDecorViewRect.right - mDecorViewRect.left < width) {
            mHasHorizontalSpace = false
            return
        }

        val offsetX = mPopupWindowOffset[2] - mPopupWindowOffset[0]
        val left = mAnchorRect.centerX() - width / 2 + offsetX
        val horizontal = min(left, mDecorViewRect.right - width)
        val windowX = max(mDecorViewRect.left, horizontal) - mWindowLocationOnScreen[0]

        val spaceAbove = mAnchorRect.top - mPopupWindowOffset[1] - mDecorViewRect.top
        val spaceBelow = mDecorViewRect.bottom - mAnchorRect.bottom - mPopupWindowOffset[3]
        val windowWantedHeight = height
        // Neither side has any room, so the popup is not shown.
        if (spaceBelow <= 0 && spaceAbove <= 0) {
            mHasVerticalSpace = false
            return
        }

        val windowY: Int
        if (spaceBelow >= windowWantedHeight) {
            windowY = mAnchorRect.bottom + mPopupWindowOffset[3]
        } else if (spaceAbove >= windowWantedHeight) {
            windowY = mAnchorRect.top - mPopupWindowOffset[1] - windowWantedHeight
        } else {
            // For example, spaceAbove 600, spaceBelow 400 and height 900 put the top at the frame
            // top with the height cut to 600, so the bottom ends at the anchor top minus the top
            // offset.
            if (spaceAbove > spaceBelow) {
                windowY = mDecorViewRect.top
                height = spaceAbove
            } else {
                windowY = mAnchorRect.bottom + mPopupWindowOffset[3]
                height = spaceBelow
            }
        }

        // Converts the y position to window coordinates; windowX was already converted above.
        mCoordinate.set(windowX, windowY - mWindowLocationOnScreen[1])
    }

    /**
     * The x pivot is the anchor's centre measured from the popup's left edge in window
     * coordinates, clamped to 0 to 1. For example, popup x 580, anchor centre 1000 and window
     * offset 0 give 420 / 500 = 0.84. The y pivot is 1 when the popup sits above the anchor, so it
     * grows upward, and 0 otherwise.
     */
    private fun calculatePivot() {
        val xAnchor = mAnchorRect.centerX() - mWindowLocationOnScreen[0] - mCoordinate.x
        mPivotX = when {
            xAnchor >= width -> 1f
            xAnchor <= 0 -> 0f
            else -> xAnchor.toFloat() / this.width
        }
        mPivotY = if (mCoordinate.y < mAnchorRect.top - mWindowLocationOnScreen[1]) {
            1f
        } else {
            0f
        }
    }

    private fun animateEnter() {
        val startScale = 0.5f
        val endScale = 1f
        val scaleAnimation = ScaleAnimation(
            startScale,
            endScale,
            startScale,
            endScale,
            Animation.RELATIVE_TO_SELF,
            mPivotX,
            Animation.RELATIVE_TO_SELF,
            mPivotY
        )
        val alphaAnimation = AlphaAnimation(0f, 1f)
        scaleAnimation.duration = mScaleAnimationDuration.toLong()
        scaleAnimation.interpolator = mScaleAnimationInterpolator
        alphaAnimation.duration = mAlphaAnimationDuration.toLong()
        alphaAnimation.interpolator = mAlphaAnimationInterpolator

        // Passing false lets each animation keep its own interpolator instead of sharing one from
        // the set.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        mContentView.startAnimation(animationSet)
    }

    /**
     * Reverses the enter animation, scaling from 1 to 0.5 and fading out, with the listener
     * performing the real close at the end.
     */
    private fun animateExit() {
        val startScale = 1f
        val endScale = 0.5f
        val scaleAnimation = ScaleAnimation(
            startScale,
            endScale,
            startScale,
            endScale,
            Animation.RELATIVE_TO_SELF,
            mPivotX,
            Animation.RELATIVE_TO_SELF,
            mPivotY
        )
        val alphaAnimation = AlphaAnimation(1f, 0f)
        scaleAnimation.duration = mScaleAnimationDuration.toLong()
        scaleAnimation.interpolator = mScaleAnimationInterpolator
        alphaAnimation.duration = mAlphaAnimationDuration.toLong()
        alphaAnimation.interpolator = mAlphaAnimationInterpolator

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setAnimationListener(mAnimationListener)
        mContentView.startAnimation(animationSet)
    }

    /**
     * Any change in the anchor's bounds while the popup is shown dismisses it, because the stored
     * coordinates are no longer valid.
     */
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val newRect = Rect(left, top, right, bottom)
        val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)
        if (isShowing && newRect != oldRect) {
            dismiss()
        }
    }

    /**
     * Calls the platform dismiss directly and clears the content view; the next show sets
     * mContentView again.
     */
    private fun dismissPopupWindow() {
        super.dismiss()
        contentView = null
    }

    /**
     * From Jelly Bean on, the window closes after the exit animation ends; on older versions it
     * closes at once.
     */
    override fun dismiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animateExit()
        } else {
            dismissPopupWindow()
        }

    }

    /**
     * Stored and applied to the list view on the next show call.
     */
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Takes precedence over the default adapter from the next show call onward.
     */
    fun setAdapter(adapter: BaseAdapter) {
        mCustomAdapter = adapter
    }

    /**
     * Enabling makes the window touchable, focusable and closable by outside touches. Disabling
     * clears focus and outside touches but leaves touchable as it was, and update applies the
     * change to a window that is already showing.
     */
    fun setDismissTouchOutside(isDismissClick: Boolean) {
        if (isDismissClick) {
            isTouchable = true
        }
        isFocusable = isDismissClick
        isOutsideTouchable = isDismissClick
        update()
    }

    /**
     * Left and right combine into a horizontal shift of right minus left; top is the gap kept
     * above the anchor and bottom the gap kept below it.
     */
    fun setOffset(offsetLeft: Int, offsetTop: Int, offsetRight: Int, offsetBottom: Int) {
        mPopupWindowOffset[0] = offsetLeft
        mPopupWindowOffset[1] = offsetTop
        mPopupWindowOffset[2] = offsetRight
        mPopupWindowOffset[3] = offsetBottom
    }

    /**
     * Used only on the next show, and only if the single-select adapter has no selection yet (-1).
     */
    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
    }

    /**
     * The callback given to DefaultAdapter through onItemSelectedListener.
     */
    interface OnItemSelectedListener {
        fun onSelected(adapter: DefaultAdapter, position: Int)
    }

    /**
     * Called right after the popup is actually shown; it is not called when a space check fails.
     */
    interface OnPopListShowListener {
        fun popListShow()
    }
}
