/*
 * Keeps the process-wide upload environment as one of five int codes, loaded from
 * PreferenceHandler when the lazy holder singleton is first built. switchEnv saves a new code and
 * updates the in-memory copy. From the main process, with the upload service already running, it
 * also tells that service through IntentHelper. The is* checks only compare the in-memory code.
 */
package com.heytap.statistics.helper;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.util.StatisticsUtil;

public class EnvManager {
    public static final int ENV_RELEASE = 0;
    public static final int ENV_TEST = 1;
    public static final int ENV_DEVELOP = 2;
    public static final int ENV_GAMMA = 3;
    public static final int ENV_PRE = 4;
    
    public static int CHANNEL =  1;
    
    private static final String TAG = "EnvManager";
    private int mEnv = ENV_RELEASE;
    
    private static class Instance {
        private static final EnvManager HOLDER = new EnvManager();
    }
    
    private EnvManager() {
        init();
    }
    
    /**
     * Without a Context nothing is loaded and mEnv stays ENV_RELEASE. In a process named like the
     * package, a stored code such as ENV_TEST (1) is read and then switched back to ENV_RELEASE
     * (0), which also rewrites the preference.
     */
    private void init() {
        Context context = ContextGetter.getApplicationContext();
        if (context == null) {
            return;
        }
        mEnv = PreferenceHandler.getEnv(context);
        final String processName = StatisticsUtil.getCurrentProcessName(context);
        if (TextUtils.equals(processName,context.getPackageName())) {
            switchEnv(ENV_RELEASE);
        }
    }
    
    public static EnvManager getInstance() {
        return Instance.HOLDER;
    }
    
    public void switchEnv(int env) {
        if (mEnv == env) {
            return;
        }
        Context context = ContextGetter.getApplicationContext();
        if (context == null) {
            return;
        }
        PreferenceHandler.setEnv(context, env);
        mEnv = env;
        if (StatisticsUtil.isMainProcess(context) && StatisticsUtil.isUploadServiceRunning(context)) {
            IntentHelper.notifyChangeEnv(context, env);
        }
    }

    public int getEnv() {
        return mEnv;
    }

    public boolean isRelease() {
        return mEnv == ENV_RELEASE;
    }

    public boolean isTest() {
        return mEnv == ENV_TEST;
    }

    public boolean isDevelop() {
        return mEnv == ENV_DEVELOP;
    }

    public boolean isGamma() {
        return mEnv == ENV_GAMMA;
    }

    public boolean isPre() {
        return mEnv == ENV_PRE;
    }
}
