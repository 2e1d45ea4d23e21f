/*
 * A themeless preference that, during construction, reads a jump mark and three status texts from
 * the NXColorJumpPreference attributes. Each value goes through a setter that calls notifyChanged
 * only on a real change. The mark is compared by identity and the texts by equals. The fields sit
 * above init so that their null initializers run before the setters write them. If the fields were
 * placed below init, those initializers would wipe the values read from XML.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.heytap.nearx.uikit.internal.widget.preference.NearThemelessPreference
import com.heytap.nearx.uikit.utils.DrawableUtils

open class NearJumpThemelessPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =  com.heytap.nearx.uikit.R.attr.nxJumpPreferenceStyle,
    defStyleRes: Int = 0
) : NearThemelessPreference(context, attrs, defStyleAttr) {
    /**
     * 跳转图标
     */
    private var jumpMark: Drawable? = null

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

    init {
        val jumpArray = context.obtainStyledAttributes(attrs, com.heytap.nearx.uikit.R.styleable.NXColorJumpPreference, defStyleAttr, 0)
        setJumpMark(
            DrawableUtils.getDrawableFromTypedArray(
                context,
                jumpArray,
                com.heytap.nearx.uikit.R.styleable.NXColorJumpPreference_nxJumpMark
            )
        )
        setJumpStatus1(jumpArray.getText(com.heytap.nearx.uikit.R.styleable.NXColorJumpPreference_nxJumpStatus1));
        setJumpStatus2(jumpArray.getText(com.heytap.nearx.uikit.R.styleable.NXColorJumpPreference_nxJumpStatus2));
        setJumpStatus3(jumpArray.getText(com.heytap.nearx.uikit.R.styleable.NXColorJumpPreference_nxJumpStatus3));
        // Falls back to 0 when nxClickStyle is unset.
        val clickStyle =
            jumpArray?.getInt(com.heytap.nearx.uikit.R.styleable.NXColorJumpPreference_nxClickStyle, 0)
        jumpArray?.recycle()
    }

    fun setJumpMark(
        jumpMark: Drawable?
    ) {
        // Passing the same Drawable object again is a no-op. A different object notifies even if
        // it draws the same image.
        if (this.jumpMark !== jumpMark) {
            this.jumpMark = jumpMark
            notifyChanged()
        }
    }


    fun setJumpStatus1(jumpStatus: CharSequence?) {
        // null over null and "On" over an equal "On" are no-ops, while "On" to null or to "Off"
        // stores the value and notifies. setJumpStatus2 and setJumpStatus3 follow the same rule.
        if (jumpStatus == null && this.jumpStatus1 != null || jumpStatus != null && jumpStatus != jumpStatus1) {
            this.jumpStatus1 = jumpStatus;
            notifyChanged();
        }
    }

    fun setJumpStatus2(jumpStatus: CharSequence?) {
        if (jumpStatus == null && this.jumpStatus2 != null || jumpStatus != null && jumpStatus != jumpStatus2) {
            this.jumpStatus2 = jumpStatus;
            notifyChanged();
        }
    }

    fun setJumpStatus3(jumpStatus: CharSequence?) {
        if (jumpStatus == null && this.jumpStatus3 != null || jumpStatus != null && jumpStatus != jumpStatus3) {
            this.jumpStatus3 = jumpStatus;
            notifyChanged();
        }
    }
}
