/*
 * Base for state-machine events: each event is named after the given class's simple name and
 * carries an Android Context.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

import org.jeasy.states.api.AbstractEvent;

public class BaseEvent extends AbstractEvent {

	private Context context;

	public BaseEvent(Context context, Class clazz) {
		super(clazz.getSimpleName());
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
