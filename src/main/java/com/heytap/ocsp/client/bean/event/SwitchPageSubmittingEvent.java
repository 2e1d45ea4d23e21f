package com.heytap.ocsp.client.bean.event;

/**
 * Asks the main screen to switch to the feedback tab, where the submitting list is.
 */
public class SwitchPageSubmittingEvent {
}
