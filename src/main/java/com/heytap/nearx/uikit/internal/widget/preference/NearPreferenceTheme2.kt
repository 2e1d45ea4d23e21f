/*
 * Styles and binds a preference row as a NearPreferenceDelegate subclass. loadFromAttribute and
 * loadIcon read styled attributes into private fields, and the setter overrides replace some of
 * those fields later. onBindViewHolder applies the fields to the row's views. Before calling the
 * superclass bind, it adjusts the widget frame, the row padding and minimum height, the icon
 * margins, the title color and the icon. After that call, it sets the item background, the
 * checkbox-driven background, the summary margins and colors, and the sub-summary. The fields
 * persist on the instance across binds, so a value changed during one bind, such as paddingEnd, is
 * still in place for later binds.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.InnerCheckBox
import com.heytap.nearx.uikit.internal.widget.ripple.NearRippleDrawable
import com.heytap.nearx.uikit.utils.NearDarkModeUtil
import com.heytap.nearx.uikit.widget.NearCheckBox

class NearPreferenceTheme2 : NearPreferenceDelegate() {
    /**
     * Text for the sub_summary view; when it is null or empty, that view is hidden at bind time.
     */
    private var subSummary: String? = null
    /**
     * A null color here and in the two fields below makes onBindViewHolder fall back to the
     * library's color resources.
     */
    private var subSummaryColor: ColorStateList? = null
    private var titleTextColor: ColorStateList? = null
    private var summaryTextColor: ColorStateList? = null
    /**
     * Read from nxIconTheme2 and put onto the preference at bind time, but only when it is
     * non-null.
     */
    private var imageIcon: Drawable? = null
    /**
     * Used for the item background only below Lollipop. loadFromAttribute sets the default
     * selector and setItemBackgroundResource replaces it.
     */
    private var itemBackgroundResource: Int? = null
    /**
     * Records whether paddingEnd came from the attributes, so that a bind with widget children
     * does not clear it.
     */
    private var customPaddingEnd = false
    private var paddingEnd: Int = 0
    private var paddingStart: Int = 0
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0

    /**
     * Calls the superclass first, then reads the NearPreference styleable into the fields. Start
     * and end padding default to 20dp in pixels, while top and bottom padding default to 0.
     */
    override fun loadFromAttribute(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) {
        super.loadFromAttribute(context, attrs, defStyleAttr, defStyleRes)
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.NearPreference,
            defStyleAttr, defStyleRes
        )
        subSummary = a.getString(R.styleable.NearPreference_nxSubSummary)
        titleTextColor = a.getColorStateList(R.styleable.NearPreference_nxTitleColor)
        summaryTextColor = a.getColorStateList(R.styleable.NearPreference_nxSummaryColor)
        subSummaryColor = a.getColorStateList(R.styleable.NearPreference_nxSubSummaryColor)
        // applyDimension gives a float that toInt truncates. For example, 20dp at density 2.625 is
        // 52.5, which becomes 52 px.
        paddingStart = a.getDimensionPixelSize(R.styleable.NearPreference_android_paddingStart, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
        // Checked separately because getDimensionPixelSize returns the default whether or not the
        // attribute was present.
        customPaddingEnd = a.hasValue(R.styleable.NearPreference_android_paddingEnd)
        paddingEnd = a.getDimensionPixelSize(R.styleable.NearPreference_android_paddingEnd, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
        paddingTop = a.getDimensionPixelSize(R.styleable.NearPreference_android_paddingTop, 0)
        paddingBottom = a.getDimensionPixelSize(R.styleable.NearPreference_android_paddingBottom, 0)
        // Assigned unconditionally, which overrides any value passed to setItemBackgroundResource
        // before this call.
        itemBackgroundResource = R.drawable.nx_color_preference_bg_selector
        // All values must be read before recycle, since the TypedArray cannot be used afterwards.
        a.recycle()
    }

    /**
     * Only stores the color, which takes effect at the next onBindViewHolder.
     */
    override fun setTitleColor(titleColor: ColorStateList) {
        titleTextColor = titleColor
    }

    /**
     * Passes 0 for defStyleRes, so only attrs, the theme and defStyleAttr can supply nxIconTheme2.
     */
    override fun loadIcon(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NearPreference, defStyleAttr, 0)
        imageIcon = a.getDrawable(R.styleable.NearPreference_nxIconTheme2)
        a.recycle()
    }

    override fun setItemBackgroundResource(drawableRes: Int) {
        super.setItemBackgroundResource(drawableRes)
        this.itemBackgroundResource = drawableRes
    }

    /**
     * Mutates layout params, padding, colors and backgrounds of the views found in the holder.
     * Each lookup is null- or type-checked, so a layout that lacks a view simply skips that step.
     */
    override fun onBindViewHolder(preference: Preference, view: PreferenceViewHolder) {
        var lp: LinearLayout.LayoutParams
        var relativeLp: RelativeLayout.LayoutParams
        val title = view.findViewById(android.R.id.title)
        val frame = view.findViewById(android.R.id.widget_frame)
        val bg = view.findViewById(R.id.nx_theme1_preference)
        // The frame adjustments apply only when the widget frame is a LinearLayout with at least
        // one child.
        if (frame is LinearLayout && frame.getChildCount() > 0) {
            // Without an explicit paddingEnd, the end padding becomes 0. The field keeps that 0,
            // so later binds of this instance also use it.
            if (!customPaddingEnd) {
                paddingEnd = 0;
            }
            if (frame.layoutParams is LinearLayout.LayoutParams) {
                lp = frame.layoutParams as LinearLayout.LayoutParams
                lp.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, frame.resources.displayMetrics).toInt()
                lp = frame.layoutParams as LinearLayout.LayoutParams
                lp.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, frame.resources.displayMetrics).toInt()
            }
            // Gives the frame a minimum size of 45dp by 45dp. For example, at density 3 that is
            // 135 px each way.
            frame.minimumWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, frame.resources.displayMetrics).toInt()
            frame.minimumHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, frame.resources.displayMetrics).toInt()
            frame.gravity = Gravity.CENTER
            // A lone child is centered with its horizontal margins cleared. Casting its params to
            // LinearLayout.LayoutParams relies on the frame being a LinearLayout.
            if (frame.getChildCount() == 1) {
                (frame.getChildAt(0).layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
                (frame.getChildAt(0).layoutParams as LinearLayout.LayoutParams).marginStart = 0
                (frame.getChildAt(0).layoutParams as LinearLayout.LayoutParams).marginEnd = 0
                if (frame.getChildAt(0) is LinearLayout) {
                    (frame.getChildAt(0) as LinearLayout).gravity = Gravity.CENTER
                }
            }
        }
        if (bg != null) {
            // Relative padding, so start and end swap sides in right-to-left layouts.
            bg.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        if (bg != null) {
            // A minimum row height of 64dp, for example 128 px at density 2.
            bg.minimumHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, bg.resources.displayMetrics).toInt()
        }
        val icon = view.findViewById(android.R.id.icon)
        // Clears only the vertical margins of the icon, and only when it sits in a LinearLayout.
        if ((icon != null) && (icon.layoutParams is LinearLayout.LayoutParams)) {
            (icon.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            (icon.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
        }
        if (title is TextView) {
            // An explicit color wins; otherwise the title uses the library title color resource.
            if (titleTextColor != null) {
                title.setTextColor(titleTextColor)
            } else {
                title.setTextColor(getColorStateList(preference.context, R.color.nx_color_preference_title_color_theme2))
            }
        }
        // These changes come before super.onBindViewHolder; the steps after it act on the views as
        // the superclass left them.
        if (imageIcon != null) {
            preference.icon = imageIcon
        }

        super.onBindViewHolder(preference, view);


        // On Lollipop and later, the background is a ripple in the pressed color over a solid
        // color drawable picked by night mode, and itemBackgroundResource is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (NearDarkModeUtil.isNightMode(view.itemView.context)) {
                val background = NearRippleDrawable(
                        ColorStateList.valueOf(view.itemView.resources.getColor(R.color.NXtheme1_list_seletor_color_pressed)),
                        ColorDrawable(0xff000000.toInt()), null)

                // Alpha is set only in the night-mode branch.
                background.setAlpha(1f)
                view.itemView.background = background
            } else {
                view.itemView.background = NearRippleDrawable(
                        ColorStateList.valueOf(view.itemView.resources.getColor(R.color.NXtheme1_list_seletor_color_pressed)),
                        ColorDrawable(0xfffafafa.toInt()), null)
            }
        } else {
            itemBackgroundResource?.let {
                view.itemView
                        .setBackgroundResource(it)
            }
        }

        var checkbox = view.findViewById(android.R.id.checkbox)
        if (checkbox is NearCheckBox) {

            val parent = checkbox.parent
            // the background is set on the checkbox's grandparent, so both ancestors must be views
            if (parent is View) {
                if (parent.getParent() is View) {

                    // The drawable is chosen from the checkbox state at bind time. The listener
                    // below then keeps it in step with later state changes.
                    if (checkbox.state == InnerCheckBox.SELECT_ALL) {
                        (checkbox.parent.parent as View).setBackgroundResource(R.drawable.nx_group_list_selector_item_select)
                    } else {
                        (checkbox.parent.parent as View).setBackgroundResource(R.drawable.nx_group_list_selector_item)
                    }
                    // The listener resolves checkbox.parent.parent when the state changes, not at
                    // bind time.
                    checkbox.setOnStateChangeWidgetListener(object : InnerCheckBox.OnStateChangeListener {
                        override fun onStateChanged(buttonView: InnerCheckBox, state: Int) {

                            if (state == InnerCheckBox.SELECT_ALL) {
                                (checkbox.parent.parent as View).setBackgroundResource(R.drawable.nx_group_list_selector_item_select)
                            } else {
                                (checkbox.parent.parent as View).setBackgroundResource(R.drawable.nx_group_list_selector_item)
                            }
                        }

                    })
                }
            }
        }

        val summary = view.findViewById(android.R.id.summary)
        val slash = view.findViewById(R.id.slash)
        val statusText = view.findViewById(R.id.near_statusText)
        // Reassigning layoutParams after zeroing topMargin makes the view request a new layout
        // with the change.
        if (summary != null && summary.layoutParams != null && summary.layoutParams is RelativeLayout.LayoutParams) {
            relativeLp = summary.layoutParams as RelativeLayout.LayoutParams
            relativeLp.topMargin = 0
            summary.layoutParams = relativeLp
        }
        if (slash != null && slash.layoutParams != null && slash.layoutParams is RelativeLayout.LayoutParams) {
            relativeLp = slash.layoutParams as RelativeLayout.LayoutParams
            relativeLp.topMargin = 0
            slash.layoutParams = relativeLp
        }
        if (statusText != null && statusText.layoutParams != null && statusText.layoutParams is RelativeLayout.LayoutParams) {
            relativeLp = statusText.layoutParams as RelativeLayout.LayoutParams
            relativeLp.topMargin = 0
            statusText.layoutParams = relativeLp
        }
        val subsum = view.findViewById(R.id.sub_summary)
        val context = preference.context
        // The summary color follows the same rule as the title: an explicit color first, otherwise
        // the secondary text color resource.
        if (summary is TextView) {
            if (summaryTextColor != null) {
                summary.setTextColor(summaryTextColor)
            } else {
                summary.setTextColor(getColorStateList(context, R.color.nx_preference_secondary_text_color_theme2))
            }
        }
        if (subsum is TextView) {
            // isEmpty treats null and an empty string alike, and both hide the view.
            if (TextUtils.isEmpty(subSummary)) {
                subsum.visibility = View.GONE
            } else {
                subsum.visibility = View.VISIBLE
                subsum.text = subSummary
                // The sub-summary color is applied only when the view is visible.
                if (subSummaryColor != null) {
                    subsum.setTextColor(subSummaryColor)
                } else {
                    subsum.setTextColor(getColorStateList(context, R.color.nx_preference_sub_summary_text_color))
                }
            }
        }
    }

    /**
     * Only stores the text; it is shown or hidden at the next bind.
     */
    override fun setPreferenceSubSummary(summary: String?) {
        this.subSummary = summary
    }

    /**
     * On API 23 and later, Context.getColorStateList resolves the resource against the context
     * theme. Older versions use the deprecated Resources call.
     */
    private fun getColorStateList(context: Context, resId: Int): ColorStateList {
        val colorStateList: ColorStateList
        colorStateList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColorStateList(resId)
        } else {
            @Suppress("DEPRECATION")
            context.resources.getColorStateList(resId)
        }
        return colorStateList
    }
}
