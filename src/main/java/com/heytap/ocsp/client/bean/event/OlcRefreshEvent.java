package com.heytap.ocsp.client.bean.event;

/**
 * Posted when the OLC provider reports new submission data.
 */
public class OlcRefreshEvent {
}
