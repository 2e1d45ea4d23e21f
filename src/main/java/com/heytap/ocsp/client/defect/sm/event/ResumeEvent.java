/*
 * Event carrying only a Context, named ResumeEvent for the state machine.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

public class ResumeEvent extends BaseEvent {

    public ResumeEvent(Context context) {
        super(context, ResumeEvent.class);
    }
}
