/*
 * Builds a fresh ApkInfo from the helper's enabled flag and preferences on each invocation.
 */
package com.heytap.nearx.taphttp.statitics

import com.heytap.common.manager.ApkInfo

internal class ApkInfoSupplier(private val helper: HttpStatHelper) : () -> ApkInfo {
    override fun invoke(): ApkInfo {
        return ApkInfo(helper.isEnabled(), helper.getPreferences())
    }
}
