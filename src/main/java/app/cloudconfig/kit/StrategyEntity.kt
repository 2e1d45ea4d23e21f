/*
 * Holds mutable strategy settings with defaults: a 30-minute interval in milliseconds, mode 1, and
 * minimum SDK and kit versions.
 */
package app.cloudconfig.kit

class StrategyEntity {
    // Interval in ms, 30 min by default
    var sdkInterval: Long = 30 * 60 * 1000L

    var strategyMode: Int = 1

    var minSdkVersion: Long = 0

    var minKitVersion: Long = 2011900


    override fun toString(): String {
        return "StrategyEntity(sdkInterval=$sdkInterval, strategyMode=$strategyMode, minSDKVersion=$minSdkVersion, minKitVersion=$minKitVersion)"
    }


}
