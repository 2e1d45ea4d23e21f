package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.WidgetFactory
import com.heytap.nearx.uikit.internal.widget.preference.BasePreferenceStyle
import report.CloudConfigReporter

/**
 * Represents a Preference that provides a two-state toggleable option with a Switch Widget style
 * with it.
 */
@Suppress("unused", "MemberVisibilityCanPrivate")
open class NearSwitchPreference @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr:
    Int = R.attr.NearSwitchPreferenceStyle) : SwitchPreference(context, attrs, defStyleAttr) {
        /**
         * Assigned in init; the delegate is created even when context is null.
         */
        private var delegate: BasePreferenceStyle
        private var callback: CheckedChangeCallback? = null
        /**
         * Stays false until setCheckedExp first stores a value.
         */
        private var checkedSet: Boolean = false


        init {

            delegate = WidgetFactory.createEndIconStyle()
            // the listener is created but not kept
            CheckedChangeListener()
            // With a null context, attribute setup is skipped.
            if (context != null) {
                // Any exception during attribute setup is reported through CloudConfigReporter
                // instead of failing construction.
                try {
                    val a = context.obtainStyledAttributes(attrs,
                            R.styleable.NearPreference, defStyleAttr, 0)
                    val isTitleDot = a.getBoolean(R.styleable.NearPreference_nxHasTitleRedDot, false)

                    val bookDotSize = context.resources.getDimensionPixelOffset(R.dimen.nx_dot_diameter_small)
                    val bookDotSMargin = context.resources.getDimensionPixelOffset(R.dimen.nx_switch_preference_dot_margin_start)

                    // Recycled before the delegate reads the attributes itself.
                    a.recycle()

                    delegate.initFromAttributes(context, attrs, defStyleAttr, 0)
                    summary
                    delegate.setSummaryText(summary)
                } catch (e: Exception) {
                   CloudConfigReporter.e("NearSwitchPreference", e)
                }
            }

        }

        /**
         * Stores the checked state in this preference; dependents of the receiver are
         * notified only when the state actually changes.
         */
        fun TwoStatePreference.setCheckedExp(checked: Boolean) {
            val changed = this@NearSwitchPreference.mChecked != checked
            // The first call always stores, even when checked equals the current value, so the
            // initial state is written once.
            if (changed || !checkedSet) {
                this@NearSwitchPreference.mChecked = checked
                checkedSet = true
                this@NearSwitchPreference.persistBoolean(checked)
                // A first store with an unchanged value skips the dependency notification; later
                // repeats of the same value do nothing.
                if (changed) {
                    this.notifyDependencyChange(this.shouldDisableDependents())
                }
            }
        }


    /**
     * A toggle is kept only if the preference change listener accepts it.
     */
    private inner class CheckedChangeListener :  CompoundButton.OnCheckedChangeListener {
           override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (callChangeListener(isChecked)) {
                    this@NearSwitchPreference.setCheckedExp(isChecked)


                    if (callback != null) {
                        (callback)?.onCheckedChanged(buttonView, isChecked)
                    }
                } else {
                    // On rejection, the widget is flipped back, and the callback receives the
                    // restored state, not the attempted one.
                    buttonView.isChecked = !isChecked

                    if (callback != null) {
                        (callback)?.onCheckedChanged(buttonView, !isChecked)
                    }
                }
            }
        }


        /**
         * A callback that notifies clients when the `NearSwitchPreference` has changed.
         */
        interface CheckedChangeCallback {

            /**
             * Called when the checked state of the NearSwitchPreference is changed.
             *
             * @param buttonView The check box whose state has changed.
             * @param isChecked  The new checked state of buttonView.
             */
            fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
        }
    }
