/*
 * Event named DeleteEvent that carries the Context and a BugInfo fixed at construction, read back
 * through getBugInfo.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

import com.heytap.ocsp.client.dao.entity.BugInfo;

public class DeleteEvent extends BaseEvent {

	private BugInfo bugInfo;

	public DeleteEvent(Context context, BugInfo bugInfo) {
		super(context, DeleteEvent.class);
		this.bugInfo = bugInfo;
	}

	public BugInfo getBugInfo() {
		return bugInfo;
	}
}
