package com.heytap.statistics;

import android.content.Context;

import com.heytap.statistics.data.BaseEventBean;
import com.heytap.statistics.event.CustomEvent;
import com.heytap.statistics.helper.IntentHelper;
import com.heytap.statistics.upload.thread.RecordThread;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the statistics SDK 1.0's entry (the maker's statistics SDK, not to be had here):
 * an event reported through onBaseEvent becomes a base-event record (its category as log tag,
 * its fields as the JSON body), handed to the SDK's RecordThread off the caller's thread, in order.
 */
public class NearMeStatistics {
    private static final ExecutorService recorder = Executors.newSingleThreadExecutor();

    public static void onBaseEvent(Context context, long appId, CustomEvent event) {
        Context app = context.getApplicationContext();
        String body = new JSONObject(event.getFields()).toString();
        recorder.execute(() -> RecordThread.addTask(app,
                new BaseEventBean((int) appId, event.getCategory(), event.getEventId(), body, false)));
    }

    /** Asks the upload service to upload every stored record. */
    public static void startUpload(Context context) {
        IntentHelper.notifyStartUpload(context);
    }

    /** Asks the upload service to upload the real-time records. */
    public static void startUploadCommonNow(Context context) {
        IntentHelper.notifyStartUploadRealTimeData(context);
    }
}
