/*
 * Style C factory, which differs from A and B by returning a new SecondaryIndicator for each call
 * with the given arguments.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import loadingindicator.Indicator
import loadingindicator.IndicatorFactory
import loadingindicator.SecondaryIndicator

/**
 * @desp：风格C
 *
 */
class LoadingSwitchFactoryC : IndicatorFactory {

    override fun createLoadingSwitch(context: Context, isShowLoading: Boolean): Indicator {
        return SecondaryIndicator(context, isShowLoading)
    }
}
