/*
 * A text-entry preference that owns a NearScrolledEditText, built in the constructor and sized
 * from dimension resources. The edit text's vertical padding depends on whether XML gives the
 * preference a title. The text is held both in mText and, once it exists, in the edit text. The
 * getter prefers the edit text, so it returns what the user typed. Before editText is assigned,
 * the setter stores and persists the value, notifies on change and reports dependency flips. After
 * that, it only pushes the value into the edit text and mText.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.preference.Preference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.NearEditText
import com.heytap.nearx.uikit.widget.NearScrolledEditText

/**
 * 说明：输入框Preference
 */
open class NearInputPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.nxInputPreferenceStyle, defStyleRes: Int = 0
) : NearPreference(context, attrs, defStyleAttr) {

    companion object

    private var mText: CharSequence? = null

    /**
     * 输入提示
     */
    private var hint: CharSequence? = null

    /**
     * Vertical padding of the edit text in pixels. The has-title pair applies when XML sets
     * android:title, and the no-title pair applies otherwise.
     */
    private var hasTitlePaddingTop: Int = 0
    private var hasTitlePaddingBottom: Int = 0


    private var noTitlePaddingTop: Int = 0
    private var noTitlePaddingBottom: Int = 0

    /**
     * Fixed once, from the android:title attribute alone. A title set later in code does not
     * change the padding chosen below.
     */
    private val hasTitle: Boolean

    private val editText: NearEditText

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.NXColorInputPreference,
            defStyleAttr,
            0
        )
        // editText is not yet assigned at this point, so the text setter runs its null-editText
        // branch. The value is stored in mText and persisted if it is non-null.
        // Reached through with(this): Kotlin allows no plain assignment to a property declared below.
        with(this) { text = a.getText(R.styleable.NXColorInputPreference_nxContent) }
        setHint(a.getText(R.styleable.NXColorInputPreference_nxHint))
        a.recycle()

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.Preference,
            defStyleAttr,
            0
        )
        hasTitle = array.getText(R.styleable.Preference_android_title) != null
        array.recycle()

        hasTitlePaddingTop =
            context.resources.getDimensionPixelSize(R.dimen.nx_input_edit_text_has_title_padding_top)
        hasTitlePaddingBottom =
            context.resources.getDimensionPixelSize(R.dimen.nx_input_edit_text_has_title_padding_bottom)

        noTitlePaddingTop =
            context.resources.getDimensionPixelSize(R.dimen.nx_input_edit_text_no_title_padding_top)
        noTitlePaddingBottom = context.resources.getDimensionPixelOffset(
            R.dimen.nx_input_edit_text_no_title_padding_bottom
        )

        val editTextPadding =
            context.resources.getDimensionPixelOffset(R.dimen.nx_input_preference_padding_end)

        // The preference's own attrs are passed along with the nxInputPreferenceEditTextStyle
        // default, so attributes written on the preference in XML also reach the edit text.
        editText = NearScrolledEditText(context, attrs, R.attr.nxInputPreferenceEditTextStyle)
        editText.id = android.R.id.input
        editText.maxLines = 5
        editText.isFastDeletable = true
        editText.isVerticalScrollBarEnabled = false
        // Line height is 1.1 times the font spacing, with no extra pixels added.
        editText.setLineSpacing(0f, 1.1f)
        editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The size is given as raw pixels, so the dimension resource, already converted to pixels,
        // is not scaled a second time.
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.nx_input_preference_text_size)
                .toFloat()
        )

        if (hasTitle) {
            editText.setPaddingRelative(
                0,
                hasTitlePaddingTop, 0,
                hasTitlePaddingBottom
            )
        } else {
            editText.setPaddingRelative(
                0,
                noTitlePaddingTop, 0,
                noTitlePaddingBottom
            )
            editText.setBoxBackgroundMode(0)
        }

    }

    override fun shouldDisableDependents(): Boolean {
        // Null and empty text both count as empty, so a preference without text always disables
        // its dependents. Otherwise the inherited rule decides.
        val isEmptyText = TextUtils.isEmpty(text)
        return isEmptyText || super.shouldDisableDependents()
    }

    /**
     * 获取当前的文本
     */
    var text: CharSequence?
        get() = editText?.text ?: mText

        /**
         * 设置Text
         */
        set(text) {
            // Once editText exists, the setter only updates the edit text and mText. It neither
            // persists the value nor calls notifyChanged or notifyDependencyChange.
            if (editText != null) {
                editText.setText(text)
                mText = text
            } else {
                // TextUtils.equals compares content and accepts null. Setting "abc" over "abc"
                // skips notifyChanged, while null to "abc" calls it.
                if (!TextUtils.equals(mText, text)) {
                    notifyChanged()
                }
                // The disable state is sampled before and after mText changes, so dependents hear
                // only a real flip. Going from null to "abc" turns true into false and calls
                // notifyDependencyChange(false). Going from "abc" to "xyz" stays false and calls
                // nothing.
                val oldDisableStatue = shouldDisableDependents()
                mText = text
                // A null text is kept in mText but not written, so the previously persisted string
                // remains in storage.
                if (text != null) {
                    persistString(text.toString())
                }
                val newDisableStatue = shouldDisableDependents()
                if (newDisableStatue != oldDisableStatue) {
                    notifyDependencyChange(newDisableStatue)
                }
            }
        }

    /**
     * 设置输入提示
     */
    fun setHint(hint: CharSequence?) {
        // Uses the same change test as the other setters. null over null, or an equal hint, is a
        // no-op, and any other change stores the hint and notifies.
        if (hint == null && this.hint != null || hint != null && hint != this.hint) {
            this.hint = hint
            notifyChanged()
        }
    }


    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? {
        // The android:defaultValue is read as a String, or null when it is absent.
        return a.getString(index)
    }


    private class SavedState : Preference.BaseSavedState {
        /**
         * The text carried through the Parcel next to the parent state.
         */
        internal var mText: String? = null

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        internal constructor(superState: Parcelable) : super(superState)

        internal constructor(source: Parcel) : super(source) {
            mText = source.readString()
        }

        /**
         * Writes the parent state first and then mText. The Parcel constructor reads them back in
         * this same order, and the two orders must stay aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(mText)
        }
    }

}
