/*
 * Implements IndicatorFactory by building a new PrimaryIndicator from the given context and isDark
 * flag on every createIndicator call.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import loadingindicator.Indicator
import loadingindicator.IndicatorFactory
import loadingindicator.PrimaryIndicator

class IndicatorFactoryPrimary : IndicatorFactory {
  override fun createIndicator(context: Context, isDark: Boolean): Indicator {
    return PrimaryIndicator(
      context, isDark)
  }
}
