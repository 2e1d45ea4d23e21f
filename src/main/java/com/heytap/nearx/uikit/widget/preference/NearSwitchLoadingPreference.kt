package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.preference.SwitchPreference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.WidgetFactory
import com.heytap.nearx.uikit.internal.widget.preference.BasePreferenceStyle
import com.heytap.nearx.uikit.widget.NearLoadingSwitch

/**
 * Represents a Preference that provides a two-state toggleable option with a Loading style with
 * it.
 */
@Suppress("MemberVisibilityCanPrivate", "unused")
open class NearSwitchLoadingPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? =
null, defStyleAttr: Int = R.attr.NearSwitchLoadingPreferenceStyle
) :
    SwitchPreference(context, attrs, defStyleAttr) {
        /**
         * Assigned in init before any other use.
         */
        private var delegate: BasePreferenceStyle
        private var loading: Boolean = false
        private  var callback: CheckedChangeCallback? = null
       
       init {
           // The delegate must exist before initFromAttributes runs on it.
           delegate =  WidgetFactory.createEndIconStyle()
           // the listeners are created but not kept
           CheckedChangeListener()
           LoadingCallback()
          delegate.initFromAttributes(context,attrs,defStyleAttr,0)
       }

        /**
         * A toggle is kept only if the preference change listener accepts it.
         */
        private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {

           override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // callChangeListener returns false when the registered OnPreferenceChangeListener
                // rejects the new value.
                if (callChangeListener(isChecked)) {
                   setChecked(isChecked)
                    if (callback != null) {
                        callback?.onCheckedChanged(buttonView, isChecked)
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
         * Marks loading as finished and forwards the event.
         */
        private inner class LoadingCallback : NearLoadingSwitch.OnLoadingEndListener {
           private var endListener: NearLoadingSwitch.OnLoadingEndListener? = null

           override fun onLoadingEnd() {
                loading = true

                // While endListener is null, only the flag changes.
                if (endListener != null) {
                   endListener!!.onLoadingEnd()
                }
            }
        }


        /**
         * A callback that notifies clients when the `NearSwitchLoadingPreference`
         * has changed.
         */
        interface CheckedChangeCallback {

            /**
             * Called when the checked state of the NearSwitchLoadingPreference is changed.
             *
             * @param buttonView The check box whose state has changed.
             * @param isChecked  The new checked state of buttonView.
             */
            fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
        }
    }
