/*
 * Builds one debug line from the fixed prefix followed by key=value for each extra, in keySet
 * order. A null intent logs nothing, and an intent without extras logs the prefix alone.
 */
package tracking;

import android.content.Intent;
import android.os.Bundle;

import app.util.OcspLog;

/**
 * Records in the log that the app was opened from a push, with the extras the push carried.
 */
public class PushLaunchTracker {

    public static void track(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        StringBuilder builder = new StringBuilder("push launch");
        if (extras != null) {
            for (String key : extras.keySet()) {
                builder.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        OcspLog.logDebug(builder.toString());
    }
}
