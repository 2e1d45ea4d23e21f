/*
 * Declares one callback that receives a whole batch of logcat messages.
 */
package com.heytap.ocsp.logcat;

import java.util.List;

public interface LogCatListener {
    public void log(List<LogCatMessage> messageList);
}
