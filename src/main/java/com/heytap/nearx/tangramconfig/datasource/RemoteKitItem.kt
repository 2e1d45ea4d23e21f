/*
 * A mutable pair of a download result and its update config item; both are nullable and default to
 * null.
 */
package com.heytap.nearx.tangramconfig.datasource

import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem
import com.heytap.nearx.tangramconfig.datasource.task.SourceDownRet

data class RemoteKitItem(
    var sourceDownRet: SourceDownRet? = null,
    var updateConfigItem: UpdateConfigItem? = null
)
