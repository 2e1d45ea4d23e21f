/*
 * Event carrying only a Context, named FinishEvent for the state machine.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

public class FinishEvent extends BaseEvent {

	public FinishEvent(Context context) {
		super(context, FinishEvent.class);
	}
}
