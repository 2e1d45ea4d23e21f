package com.heytap.ocsp.client.bean.event;

/**
 * Posted after a network feedback was submitted.
 */
public class NetworkSubmitSuccess {
}
