/*
 * Style B factory; like style A, it returns a fresh PrimaryIndicator per call and forwards the
 * context and isShowLoading unchanged.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import loadingindicator.Indicator
import loadingindicator.IndicatorFactory
import loadingindicator.PrimaryIndicator

/**
 * @desp：风格B
 *
 */
class LoadingSwitchFactoryB : IndicatorFactory {

    override fun createLoadingSwitch(context: Context, isShowLoading : Boolean): Indicator {
        return PrimaryIndicator(context, isShowLoading)
    }
}
