/*
 * The constructor takes a cloud HTTP client, a controller, a product id and match conditions; it
 * keeps the first three as private properties and offers no methods.
 */
package com.heytap.nearx.tangramconfig.datasource

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.device.MatchConditions
import com.heytap.nearx.tangramconfig.net.ICloudHttpClient

class IntervalParameterSource constructor(
        private val client: ICloudHttpClient,
        private val cloudConfigCtrl: TangramConfigCtrl,
        private val productId: String,
        matchConditions: MatchConditions
) {

    init {
        // Both values are computed here but not kept
        cloudConfigCtrl.logger
        "$productId-intervalParameter"
    }

}
