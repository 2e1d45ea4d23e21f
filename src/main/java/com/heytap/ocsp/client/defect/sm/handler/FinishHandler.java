/*
 * Has no work of its own: FinishEvent matters only for moving the machine back to IDLE.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import com.heytap.ocsp.client.defect.sm.event.FinishEvent;

public class FinishHandler extends BaseEventHandler<FinishEvent> {
    @Override
    void processEvent(FinishEvent event) {
        // DO NOTHING
    }
}
