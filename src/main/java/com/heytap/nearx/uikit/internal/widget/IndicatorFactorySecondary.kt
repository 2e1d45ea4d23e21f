/*
 * Implements IndicatorFactory by returning a newly built SecondaryIndicator on each call, passing
 * the given context and isDark flag straight through.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import loadingindicator.Indicator
import loadingindicator.IndicatorFactory
import loadingindicator.SecondaryIndicator

class IndicatorFactorySecondary : IndicatorFactory {
  override fun createIndicator(context: Context, isDark: Boolean): Indicator {
    return SecondaryIndicator(
      context, isDark)
  }
}
