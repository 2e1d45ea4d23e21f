/*
 * Event named EditEvent that carries the Context and a BugInfo fixed at construction, read back
 * through getBugInfo.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

import com.heytap.ocsp.client.dao.entity.BugInfo;

public class EditEvent extends BaseEvent {

    private BugInfo bugInfo;

    public EditEvent(Context context, BugInfo bugInfo) {
        super(context, EditEvent.class);
        this.bugInfo = bugInfo;
    }

    public BugInfo getBugInfo() {
        return bugInfo;
    }
}
