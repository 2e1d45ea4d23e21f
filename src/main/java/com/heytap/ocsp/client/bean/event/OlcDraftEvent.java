/*
 * An event that pairs a draft with a code telling what happened to it.
 */
package com.heytap.ocsp.client.bean.event;

import com.heytap.ocsp.client.dao.entity.OlcDraft;

/**
 * OLC 草稿事件，eventType 取 OlcEventType
 */
public class OlcDraftEvent {

    private int eventType;
    /**
     * Despite its name, this field is the draft itself, returned by getEvent.
     */
    private OlcDraft event;

    public OlcDraftEvent(int eventType, OlcDraft event) {
        this.eventType = eventType;
        this.event = event;
    }

    public OlcDraft getEvent() {
        return event;
    }

    public int getEventType() {
        return eventType;
    }
}
