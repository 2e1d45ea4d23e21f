/*
 * Opens the detail screen for an already submitted bug from the event's feedback data, via the
 * application context, after writing a debug log line.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import android.util.Log;

import com.heytap.ocsp.client.defect.sm.event.EditSubmitEvent;
import com.heytap.ocsp.client.utils.ActivityUtil;

public class EditSubmitHandler extends BaseEventHandler<EditSubmitEvent> {
    @Override
    void processEvent(EditSubmitEvent event) {
        Log.d("event","editsubmithandler");
        ActivityUtil.startSubmittedBugDetailActivity(event.getContext().getApplicationContext(),event.getFeedbackDetailVo());
    }
}
