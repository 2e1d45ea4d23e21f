package com.heytap.nearx.tangramconfig.datasource

import android.text.TextUtils
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import logging.Logger
import util.PreferenceStore

internal class RequestDelayController(cloudConfigCtrl: TangramConfigCtrl) {
    private val logger: Logger = cloudConfigCtrl.logger
    private var lastCheckTime: Long = 0
    private var intervalParams: IntervalTimeParams = IntervalTimeParams()

    companion object {
        // Default delay parameters
        private val defaultIntervals = listOf<Long>(0, 0, 0, 0, 0, 0)
    }

    /**
     * Parses the delay parameters.
     * @param inputParams six comma-separated values
     * @return List<Long> A switch (0/1);
     * random request interval;
     * max interval;
     * discrete time1;
     * discrete time2.
     */
    private fun parseIntervalParams(inputParams: String): List<Long> {
        // Non-numeric fields, and a random range whose lower bound is above its upper bound, throw
        // here and fall back to the defaults.
        return try {
            val split = inputParams.split(",")
            // Invalid config
            if (split.size != 6) {
                logger.info("Delay",
                        "\u670d\u52a1\u7aef\u8bbe\u7f6e\u672a\u914d\u7f6e\u79bb\u6563\u53c2\u6570\u6216\u683c\u5f0f\u4e0d\u6b63\u786e")
                defaultIntervals
            } else {
                // Six inputs become five outputs: fields 1 and 2 bound one random draw, and every
                // time is converted from minutes to milliseconds. For example, 1440 gives 1440 *
                // 60 * 1000 = 86,400,000 ms.
                longArrayOf(
                        split[0].toLong(), // Switch
                        (split[1].toLong() * 60 * 1000..split[2].toLong() * 60 * 1000).random(), // Random interval
                        split[3].toLong() * 60 * 1000, // Max interval
                        split[4].toLong() * 60 * 1000, // Discrete time 1
                        split[5].toLong() * 60 * 1000 // Discrete time 2
                ).asList()
            }
        } catch (e: Exception) {
            logger.info("Delay",
                    "\u670d\u52a1\u7aef\u8bbe\u7f6e\u672a\u914d\u7f6e\u79bb\u6563\u53c2\u6570\u6216\u683c\u5f0f\u4e0d\u6b63\u786e")
            defaultIntervals
        }
    }

    /**
     * Parses the server delay parameters and replaces the current interval parameters with them.
     * @param params String Delay parameters returned by the server.
     */
    private fun updateIntervalParams(params: String) {
        val cloudIntervalParameter =
                IntervalTimeParams()
        // Indices follow parseIntervalParams output order; index 5 only occurs for the six-element
        // defaults and is ignored.
        parseIntervalParams(params).forEachIndexed { index, timeParam ->
            when (index) {
                0 -> {
                    cloudIntervalParameter.decentralizedSwitch = timeParam // Discrete switch
                }
                1 -> {
                    cloudIntervalParameter.intervalRandom = timeParam // Random time
                }
                2 -> {
                    cloudIntervalParameter.maxInterval = timeParam // Max interval
                }
                3 -> {
                    cloudIntervalParameter.discreteTime1 = timeParam // Discrete time 1
                }
                4 -> {
                    cloudIntervalParameter.discreteTime2 = timeParam // Discrete time 2
                }
            }
        }
        // Update disperse algorithm parameter
        intervalParams = cloudIntervalParameter
    }

    /**
     * Set the last request time for further judgment on the next request time.
     * @param time Long Check the time an update was last requested.
     */
    private fun setLastCheckTime(time: Long) {
        lastCheckTime = time
    }

    /**
     * Indicates whether the server has the discrete request mode enabled.
     */
    val isDecentralized: Boolean
        get() = intervalParams.decentralizedSwitch == 1L


    /**
     * Get delay request
     * @return Long Specific values of delay time.
     */
    fun getRequestDelay(): Long {
        // Once the time since the last check reaches maxInterval, the discreteTime1 window is
        // used; otherwise discreteTime2.
        val timeInterval = intervalParams
        val times =
            if (System.currentTimeMillis() - lastCheckTime >= timeInterval.maxInterval) {
                logger.info("Delay",
                        "\u79bb\u6563\u65f6\u95f41: " + timeInterval.discreteTime1 / 1000 + "seconds")
                timeInterval.discreteTime1
            } else {
                logger.info("Delay",
                        "\u79bb\u6563\u65f6\u95f42: " + timeInterval.discreteTime2 / 1000 + "seconds")
                timeInterval.discreteTime2
            }
        // The range is inclusive, so the delay lies in [0, times] ms.
        val delay = (0..times).random() // Gets the random request delay time
        logger.info("Delay",
                "\u8bf7\u6c42\u5ef6\u8fdf\u65f6\u95f4: " + delay / 1000 + "seconds")
        return delay
    }

    /**
     * Load delay parameters and the last check time from the local store.
     * @param isOpen Whether the default parameters turn the discrete mode on when nothing is stored.
     * @param intervalParamsKey Key of the stored delay parameters.
     * @param lastCheckUpdateTimeKey Key of the stored last check time.
     */
    fun loadIntervalParams(isOpen: Boolean, intervalParamsKey: String, lastCheckUpdateTimeKey: String) {
        val intervalParameterString =
                PreferenceStore.getString(intervalParamsKey)
        val lastCheckTime =
                PreferenceStore.getLong(lastCheckUpdateTimeKey)
        // The stored time is applied before parsing, so interval checks compare against it right
        // away.
        setLastCheckTime(lastCheckTime)
        if (TextUtils.isEmpty(intervalParameterString)) {
            if (isOpen) {
                //Fail open
                updateIntervalParams("1,1440,2880,10080,3,10")
            } else {
                //Fail close
                updateIntervalParams("0,0,0,0,0,0")
            }
        } else {
            // Stored text in a bad format still ends up as the all-zero defaults through
            // parseIntervalParams.
            intervalParameterString?.let { updateIntervalParams(it) }
        }
        logger.info("Delay",
                "intervalParameter is $intervalParams")
    }

    /**
     * Update last check time when cloud data is successfully obtained
     * @param lastCheckUpdateTimeKey Key of the stored last check time.
     * @param time
     */
    fun saveLastCheckTime(lastCheckUpdateTimeKey: String, time: Long) {
        setLastCheckTime(time)
        // The in-memory value is updated first, and the stored copy lets loadIntervalParams
        // restore it later.
        PreferenceStore.putLong(lastCheckUpdateTimeKey, time)
    }

    /**
     * Whether the time required for this request meets the request interval
     * @return boolean true when the interval has passed since the last check
     */
    fun isIntervalElapsed(): Boolean {
        // intervalRandom was drawn once when the parameters were parsed, so it stays fixed until
        // they are reloaded.
        val intervalTime = intervalParams.intervalRandom
        // With an interval of 0 this is true whenever the clock is not behind lastCheckTime.
        return if (System.currentTimeMillis() - lastCheckTime >= intervalTime) {
            true
        } else {
            logger.info("Delay",
                    "\u5f53\u524d\u65f6\u95f4\u4e0d\u6ee1\u8db3\u8bf7\u6c42\u5fc5\u987b\u95f4\u9694\u65f6\u95f4:" + intervalTime / 1000 / 60 + "minutes")
            false
        }
    }
}
