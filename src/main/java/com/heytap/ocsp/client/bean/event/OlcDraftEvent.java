package com.heytap.ocsp.client.bean.event;

import com.heytap.ocsp.client.dao.entity.OlcDraft;

/**
 * An OLC draft action (an OlcEventType value) for the main screen to carry out; the draft may be null.
 */
public class OlcDraftEvent {

    private int eventType;
    private OlcDraft event;

    public OlcDraftEvent(int eventType, OlcDraft event) {
        this.eventType = eventType;
        this.event = event;
    }

    public int getEventType() {
        return eventType;
    }

    public OlcDraft getEvent() {
        return event;
    }
}
