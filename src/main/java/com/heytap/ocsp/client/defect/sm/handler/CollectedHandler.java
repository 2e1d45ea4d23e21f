/*
 * Ends a capture: stops the shared logcat and opens the detail screen for the bug created when
 * collection started.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import com.heytap.ocsp.client.defect.sm.event.EndEvent;
import com.heytap.ocsp.client.utils.ActivityUtil;

public class CollectedHandler extends BaseEventHandler<EndEvent> {
    @Override
    public void processEvent(EndEvent event) {
        logcat.stopLogcat();
        ActivityUtil.startBugDetailActivity(event.getContext(), getBugInfo().getId());
    }
}
