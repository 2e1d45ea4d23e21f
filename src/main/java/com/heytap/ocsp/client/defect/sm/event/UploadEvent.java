/*
 * Event named UploadEvent that carries the Context, a BugInfo and an IUploadListener. Whoever
 * handles the event can report the outcome through that listener's success or failure callback.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.sm.listener.IUploadListener;

public class UploadEvent extends BaseEvent {

	private BugInfo bugInfo;
	private IUploadListener listener;

	public UploadEvent(Context context, BugInfo bugInfo, IUploadListener listener) {
		super(context, UploadEvent.class);
		this.bugInfo = bugInfo;
		this.listener = listener;
	}

	public BugInfo getBugInfo() {
		return bugInfo;
	}

	public IUploadListener getListener() {
		return listener;
	}
}
