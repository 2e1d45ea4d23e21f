/*
 * Style A factory, where each createLoadingSwitch call builds a new PrimaryIndicator for the
 * context and passes isShowLoading straight through.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import loadingindicator.Indicator
import loadingindicator.IndicatorFactory
import loadingindicator.PrimaryIndicator

/**
 * @desp：风格A
 *
 */
class LoadingSwitchFactoryA : IndicatorFactory {

    override fun createLoadingSwitch(context: Context, isShowLoading: Boolean): Indicator {
        return PrimaryIndicator(context, isShowLoading)
    }
}
