package com.heytap.ocsp.client.bean.event;

/**
 * Posted when the unread counts behind the red dots may have changed.
 */
public class RedDotChangedEvent {
}
