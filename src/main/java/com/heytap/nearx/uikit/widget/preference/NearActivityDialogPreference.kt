/*
 * A ListPreference whose constructor reads its jump mark, three status texts, assignment text,
 * divider flag and divider drawable from two attribute sets, first NXColorJumpPreference and then
 * NXColorPreference, and passes each value through its setter. Each setter except
 * setDividerDrawable compares the new value with the stored one and calls notifyChanged only when
 * they differ. Kotlin runs property initializers and init blocks in textual order. The fields
 * declared above init therefore hold their defaults before the setters write to them. If a field
 * moved below init, its initializer would overwrite the value read from XML.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.DrawableUtils
import widget.group.StyleHelper

open class NearActivityDialogPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =  com.heytap.nearx.uikit.R.attr.NearActivityDialogPreferenceStyle,
    defStyleRes: Int = 0
) : ListPreference(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * 跳转文案前的状态文本
     */
    private var jumpStatus1: CharSequence? = null

    /**
     * 跳转文案前的状态文本
     */
    private var jumpStatus2: CharSequence? = null

    /**
     * 跳转文案前的状态文本
     */
    private var jumpStatus3: CharSequence? = null

    private var assignment: CharSequence? = null

    private var jumpMark: Drawable? = null;

    private var showDivider = true

    init {
        // Both arrays are obtained with the constructor's defStyleAttr and a style resource of 0.
        // Each TypedArray is recycled after its last read, and it must not be read once recycled.
        val jumpArray = context.obtainStyledAttributes(attrs, com.heytap.nearx.uikit.R.styleable.NXColorJumpPreference, defStyleAttr, 0)
        setJumpMark(
            DrawableUtils.getDrawableFromTypedArray(
                context,
                jumpArray,
                R.styleable.NXColorJumpPreference_nxJumpMark
            )
        )
        setJumpStatus1(jumpArray.getText(R.styleable.NXColorJumpPreference_nxJumpStatus1));
        setJumpStatus2(jumpArray.getText(R.styleable.NXColorJumpPreference_nxJumpStatus2));
        setJumpStatus3(jumpArray.getText(R.styleable.NXColorJumpPreference_nxJumpStatus3));
        // Start and end padding fall back to a theme-dependent dimension:
        // nx_preference_padding_theme1 when StyleHelper.isNewTheme() is false, and
        // nx_preference_padding_theme2 when it is true. Top and bottom padding fall back to 0.
        val paddingStart = jumpArray?.getDimensionPixelSize(
            R.styleable.NearPreference_android_paddingStart,
            if (!StyleHelper.isNewTheme())
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
            else
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme2)
        )
        val paddingEnd = jumpArray?.getDimensionPixelSize(
            R.styleable.NearPreference_android_paddingEnd,
            if (!StyleHelper.isNewTheme())
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
            else
                context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme2)
        )
        val paddingTop = jumpArray?.getDimensionPixelSize(
            R.styleable.NearPreference_android_paddingTop, 0
        )
        val paddingBottom = jumpArray?.getDimensionPixelSize(
            R.styleable.NearPreference_android_paddingBottom, 0
        )
        jumpArray?.recycle()

        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.NXColorPreference,
            defStyleAttr,
            0
        )
        // Falls back to 3 when neither the XML nor the style sets nxPreferencePosition.
        val position =
            arr.getInt(R.styleable.NXColorPreference_nxPreferencePosition, 3)
        // The fallback is the field's current value, true. Example: with nxShowDivider absent,
        // getBoolean returns true, setShowDivider(true) matches the field and nothing is notified.
        // Setting false in XML stores false and notifies.
        setShowDivider(
            arr.getBoolean(
                R.styleable.NXColorPreference_nxShowDivider,
                showDivider
            )
        )
        val isGroupMode = arr.getBoolean(
            R.styleable.NXColorPreference_nxIsGroupMode, true
        )
        setAssignment(arr.getText(R.styleable.NXColorPreference_nxAssignment))
        setDividerDrawable(
            DrawableUtils.getDrawableFromTypedArray(
                context,
                arr,
                R.styleable.NXColorPreference_nxDividerDrawable
            )
        )
        arr.recycle()
    }


    fun setAssignment(
        assignment: CharSequence?
    ) {
        // The test amounts to a null-safe inequality. null over null is a no-op, "A" over an equal
        // "A" is a no-op, and "A" replaced by null or by "B" stores the value and notifies.
        if (assignment == null && this.assignment != null || assignment != null && assignment != this.assignment) {
            this.assignment = assignment
            notifyChanged()
        }
    }

    fun setDividerDrawable(
        dividerDrawable: Drawable?
    ) {
        // Nothing is stored. Any non-null drawable triggers notifyChanged, even the same one
        // passed twice, while null triggers nothing.
        if (dividerDrawable != null) {
            notifyChanged()
        }
    }

    fun setJumpMark(
        jumpMark: Drawable?
    ) {
        // Compared by identity. The same Drawable object passed again is a no-op, but a different
        // object notifies even if it draws the same image.
        if (this.jumpMark !== jumpMark) {
            this.jumpMark = jumpMark
            notifyChanged()
        }
    }

    fun setShowDivider(
        showDivider: Boolean
    ) {
        // Notifies only when the flag actually flips.
        if (this.showDivider != showDivider) {
            this.showDivider = showDivider
            notifyChanged()
        }
    }

    /**
     * Uses the same change test as setAssignment, applied to jumpStatus1. setJumpStatus2 and
     * setJumpStatus3 repeat it for their own fields.
     */
    fun setJumpStatus1(jumpStatus: CharSequence?) {
        if (jumpStatus == null && jumpStatus1 != null || jumpStatus != null && jumpStatus != jumpStatus1) {
            jumpStatus1 = jumpStatus;
            notifyChanged();
        }
    }

    fun setJumpStatus2(jumpStatus: CharSequence?) {
        if (jumpStatus == null && jumpStatus2 != null || jumpStatus != null && jumpStatus != jumpStatus2) {
            jumpStatus2 = jumpStatus;
            notifyChanged();
        }
    }

    fun setJumpStatus3(jumpStatus: CharSequence?) {
        if (jumpStatus == null && jumpStatus3 != null || jumpStatus != null && jumpStatus != jumpStatus3) {
            jumpStatus3 = jumpStatus;
            notifyChanged();
        }
    }
}
