/*
 * Opens the detail screen for the event's bug using the application context, without touching the
 * shared bug record.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import com.heytap.ocsp.client.defect.sm.event.EditEvent;
import com.heytap.ocsp.client.utils.ActivityUtil;

public class EditHandler extends BaseEventHandler<EditEvent> {
    @Override
    void processEvent(EditEvent event) {
        ActivityUtil.startBugDetailActivity(event.getContext().getApplicationContext(),event.getBugInfo().getId());
    }
}
