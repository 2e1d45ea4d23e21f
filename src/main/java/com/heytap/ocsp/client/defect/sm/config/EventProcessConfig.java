/*
 * Holds the BugInfo, AppInfo and Logcat shared while processing events, and is built only through
 * the nested Builder because the constructor is private. The Builder creates one empty config at
 * construction. initLogcat fills in the Logcat and its log file path. build hands back that same
 * instance rather than a copy, so a later setBugInfo on it is seen by everyone holding the result.
 */
package com.heytap.ocsp.client.defect.sm.config;

import android.content.Context;
import android.util.Log;

import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.logcat.Logcat;

import java.io.FileNotFoundException;

public class EventProcessConfig {

    private BugInfo bugInfo;
    private AppInfo appInfo;
    private Logcat logcat;
    private String logPath;

    public Logcat getLogcat() {
        return logcat;
    }

    public BugInfo getBugInfo() {
        return bugInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setBugInfo(BugInfo bugInfo) {
        this.bugInfo = bugInfo;
    }

    public String getLogPath() {
        return logPath;
    }

    public static class Builder {
        private EventProcessConfig mEventProcessConfig;

        public Builder() {
            this.mEventProcessConfig = new EventProcessConfig();
        }

        /**
         * If creating the Logcat throws FileNotFoundException, the error is logged and logcat and
         * logPath stay null, but the Builder is still returned for chaining.
         */
        public Builder initLogcat(Context packageContext, String filePath) {
            try {
                mEventProcessConfig.logcat = new Logcat(packageContext);
                mEventProcessConfig.logPath = mEventProcessConfig.logcat.getLogFilePath();
            } catch (FileNotFoundException e) {
                Log.e("EventProcessConfig", "initLogcat: ", e);
            }

            return this;
        }

        public EventProcessConfig build() {
            return mEventProcessConfig;
        }
    }

    private EventProcessConfig() {
    }
}
