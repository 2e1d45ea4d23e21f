/*
 * Defines six filter categories. Each pairs a number from 0 to 5, matching its declaration order,
 * with a label read from string resources. Labels are resolved once, when the enum is first
 * loaded, through OCSPApplication's instance, so that instance must be available by then, and a
 * later locale change is not picked up.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;

public enum NetworkFilterType {
    TYPE_SEARCH_BUSINESS(0, OCSPApplication.getInstance().getString(R.string.string_0578)),
    TYPE_SEARCH_TYPE(1, OCSPApplication.getInstance().getString(R.string.string_0587)),
    TYPE_SEARCH_TASK(2, OCSPApplication.getInstance().getString(R.string.string_0586)),
    TYPE_SEARCH_STATUS(3, OCSPApplication.getInstance().getString(R.string.string_0297)),
    TYPE_SEARCH_START_TIME(4, OCSPApplication.getInstance().getString(R.string.string_0585)),
    TYPE_SEARCH_END_TIME(5, OCSPApplication.getInstance().getString(R.string.string_057a));;
    final int value;
    final String name;
    NetworkFilterType(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
