/*
 * Event carrying only a Context, named EndEvent for the state machine.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

public class EndEvent extends BaseEvent {

	public EndEvent(Context context) {
		super(context, EndEvent.class);
	}
}
