/*
 * Event carrying only a Context, named ResetEvent for the state machine.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

public class ResetEvent extends BaseEvent {

	public ResetEvent(Context context) {
		super(context, ResetEvent.class);
	}
}
