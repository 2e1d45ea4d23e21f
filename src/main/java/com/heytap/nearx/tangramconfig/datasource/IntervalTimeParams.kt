/*
 * A mutable holder for five delay settings, each a Long that defaults to zero, filled by
 * RequestDelayController from parsed server values.
 */
package com.heytap.nearx.tangramconfig.datasource

data class IntervalTimeParams(
    var decentralizedSwitch: Long = 0L,
    var intervalRandom: Long = 0L,
    var maxInterval: Long = 0L,
    var discreteTime1: Long = 0L,
    var discreteTime2: Long = 0L
)
