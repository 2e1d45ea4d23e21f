/*
 * Three chip states, each carrying an int code from 0 to 2 in declaration order, readable inside
 * this package through value.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

/**
 * State of a filter chip in the search bar: nothing chosen, something chosen, or opened (its panel
 * showing).
 */
public enum FilterStatus {
    STATUS_NOT_CHOOSE(0),
    STATUS_CHOOSE(1),
    STATUS_CLICK(2);
    final int value;

    FilterStatus(int value) {
        this.value = value;
    }
}
