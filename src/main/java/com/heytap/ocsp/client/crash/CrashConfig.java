/*
 * Holds crash-handling options in a mutable bean that is filled only through its nested Builder.
 * The builder's setters write into one CrashConfig instance and return the builder for chaining.
 * get() returns that same instance, so later builder calls still change it. apply() passes it to
 * CrashManager's install, and CrashActivity reads the details, restart and logging flags and the
 * error drawable from the config CrashManager holds.
 */
package com.heytap.ocsp.client.crash;

import crashcore.CrashManager;

/**
 * What happens on an uncaught exception: whether the restart screen shows, with the error details
 * and a restart button, and how close two crashes may come before the second one just ends the app.
 * Built with {@link Builder} and made current by {@link Builder#apply()}.
 */
public class CrashConfig {
    /** backgroundMode: a crash while no screen of the app is visible ends the app quietly. */
    public static final int BACKGROUND_MODE_SILENT = 0;
    /** backgroundMode: the restart screen shows even when the app was in the background. */
    public static final int BACKGROUND_MODE_SHOW = 1;

    /**
     * Defaults: the restart screen shows even from the background, details and the restart button
     * are on, a crash is logged on restart, and activity tracking is off.
     */
    private int backgroundMode = BACKGROUND_MODE_SHOW;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean logErrorOnRestart = true;
    private boolean trackActivities = false;
    /**
     * In milliseconds; 3000 means two crashes less than three seconds apart count as too close.
     */
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * 0 means no drawable, and CrashActivity then shows no image.
     */
    private int errorDrawable;

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isLogErrorOnRestart() {
        return logErrorOnRestart;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public static class Builder {
        /**
         * Each builder owns one instance; every setter changes it and get() returns it without
         * copying.
         */
        private final CrashConfig config = new CrashConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder logErrorOnRestart(boolean logErrorOnRestart) {
            config.logErrorOnRestart = logErrorOnRestart;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public CrashConfig get() {
            return config;
        }

        /** Makes this configuration current and installs the crash handler. */
        public void apply() {
            // Each call passes this builder's single config object to install.
            CrashManager.getInstance().install(config);
        }
    }
}
