package com.heytap.ocsp.client.bean.event;

/**
 * Tick that moves the community banner to its next page.
 */
public class BannerEvent {
}
