package com.heytap.statistics;

import android.content.Context;

import com.heytap.statistics.event.CustomEvent;
import com.heytap.statistics.helper.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the statistics SDK 1.0's entry (the maker's statistics SDK, not to be had here):
 * its collection server is out of reach, so events reported through onBaseEvent are kept in
 * memory, in order.
 */
public class NearMeStatistics {
    private static final List<CustomEvent> events = new ArrayList<>();

    public static synchronized void onBaseEvent(Context context, long appId, CustomEvent event) {
        events.add(event);
    }

    public static synchronized List<CustomEvent> getEvents() {
        return new ArrayList<>(events);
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
