/*
 * Carries only a Context; its event name is ResetEvent2, distinct from ResetEvent.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

public class ResetEvent2 extends BaseEvent {

    public ResetEvent2(Context context) {
        super(context, ResetEvent2.class);
    }
}
