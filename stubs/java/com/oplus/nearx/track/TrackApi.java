package com.oplus.nearx.track;

import android.app.Application;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the track SDK 3.0 (the maker's event tracking SDK, not to be had here). Its
 * collection server is out of reach, so tracked events are queued per app id and flush appends
 * them, one JSON object a line, to track_&lt;appId&gt;.log in the app's files folder.
 */
public class TrackApi {
    private static final String TAG = "TrackApi";
    private static final Map<Long, TrackApi> INSTANCES = new HashMap<>();
    private static Application application;
    private static SdkConfig sdkConfig;

    private final long appId;
    private final List<JSONObject> pending = new ArrayList<>();
    private AppConfig appConfig;
    private String clientId;

    private TrackApi(long appId) {
        this.appId = appId;
    }

    /** Process-wide setup, before any app's events are tracked. */
    public static synchronized void staticInit(Application app, SdkConfig config) {
        application = app;
        sdkConfig = config;
    }

    public static synchronized TrackApi getInstance(long appId) {
        TrackApi api = INSTANCES.get(appId);
        if (api == null) {
            api = new TrackApi(appId);
            INSTANCES.put(appId, api);
        }
        return api;
    }

    public synchronized void init(AppConfig config) {
        this.appConfig = config;
    }

    /** The id this client reports under; made on first use unless set. */
    public synchronized String getClientId() {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
        }
        return clientId;
    }

    public synchronized void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public synchronized List<JSONObject> getPendingEvents() {
        return new ArrayList<>(pending);
    }

    public synchronized boolean track(String eventGroup, String eventId, JSONObject properties) {
        try {
            JSONObject event = new JSONObject()
                    .put("appId", appId)
                    .put("clientId", getClientId())
                    .put("eventGroup", eventGroup)
                    .put("eventId", eventId)
                    .put("time", System.currentTimeMillis())
                    .put("properties", properties == null ? new JSONObject() : properties);
            pending.add(event);
            if (sdkConfig != null && sdkConfig.enableLog) {
                Log.d(TAG, "track " + event);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Writes the queued events out; they stay queued when there is nowhere to write them. */
    public synchronized void flush() {
        if (application == null || pending.isEmpty()) {
            return;
        }
        File file = new File(application.getFilesDir(), "track_" + appId + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            for (JSONObject event : pending) {
                writer.write(event.toString());
                writer.write('\n');
            }
            pending.clear();
        } catch (IOException e) {
            Log.w(TAG, "flush failed", e);
        }
    }

    public static class SdkConfig {
        final String region;
        final boolean enableLog;
        final boolean enableTrackInCurrentProcess;
        final boolean enableTrackSdkCrash;
        final boolean defaultToDeviceProtectedStorage;

        SdkConfig(Builder b) {
            region = b.region;
            enableLog = b.enableLog;
            enableTrackInCurrentProcess = b.enableTrackInCurrentProcess;
            enableTrackSdkCrash = b.enableTrackSdkCrash;
            defaultToDeviceProtectedStorage = b.defaultToDeviceProtectedStorage;
        }

        public static class Builder {
            private final String region;
            private boolean enableLog;
            private boolean enableTrackInCurrentProcess;
            private boolean enableTrackSdkCrash;
            private boolean defaultToDeviceProtectedStorage;

            public Builder(String region) {
                this.region = region;
            }

            public Builder enableLog(boolean enable) {
                this.enableLog = enable;
                return this;
            }

            public Builder enableTrackInCurrentProcess(boolean enable) {
                this.enableTrackInCurrentProcess = enable;
                return this;
            }

            public Builder enableTrackSdkCrash(boolean enable) {
                this.enableTrackSdkCrash = enable;
                return this;
            }

            public Builder defaultToDeviceProtectedStorage(boolean enable) {
                this.defaultToDeviceProtectedStorage = enable;
                return this;
            }

            public SdkConfig build() {
                return new SdkConfig(this);
            }
        }
    }

    public static class AppConfig {
        final String appKey;
        final String appSecret;

        AppConfig(String appKey, String appSecret) {
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        public static class Builder {
            private final String appKey;
            private final String appSecret;

            public Builder(String appKey, String appSecret) {
                this.appKey = appKey;
                this.appSecret = appSecret;
            }

            public AppConfig build() {
                return new AppConfig(appKey, appSecret);
            }
        }
    }
}
