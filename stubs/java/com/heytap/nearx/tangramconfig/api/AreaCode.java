package com.heytap.nearx.tangramconfig.api;

/**
 * Stand-in for the cloud-config SDK's area codes (the maker's SDK, not to be had here): the region
 * whose servers a client talks to.
 */
public enum AreaCode {
    CN, SA, SEA, EU
}
