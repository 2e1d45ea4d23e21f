/*
 * Event named SaveEvent that carries the Context and a BugInfo fixed at construction, read back
 * through getBuginfo.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

import com.heytap.ocsp.client.dao.entity.BugInfo;

public class SaveEvent extends BaseEvent {

	private BugInfo buginfo;

	public SaveEvent(Context context, BugInfo buginfo) {
		super(context, SaveEvent.class);
		this.buginfo = buginfo;
	}

	public BugInfo getBuginfo() {
		return buginfo;
	}
}
