/*
 * Event named ScreenCaptureEvent that carries the Context and an image file path string fixed at
 * construction.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

public class ScreenCaptureEvent extends BaseEvent {

	private String imageFile;

	public ScreenCaptureEvent(Context context, String imageFile) {
		super(context, ScreenCaptureEvent.class);
		this.imageFile = imageFile;
	}

	public String getImageFile() {
		return imageFile;
	}
}
