/*
 * Lists the filter categories of the feedback search, each pairing a numeric value with a display
 * name read from application string resources.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;

/**
 * 描述：筛选类型
 */
public enum OlcFilterType {
    /**
     * Names are resolved once when the enum is first loaded, so the application instance must
     * already exist then, and a later locale change leaves them as they were.
     */
    TYPE_SEARCH_PROJECT(0, OCSPApplication.getInstance().getString(R.string.string_0580)),
    TYPE_SEARCH_MODULE(1, OCSPApplication.getInstance().getString(R.string.string_057d)),
    TYPE_SEARCH_START_TIME(2, OCSPApplication.getInstance().getString(R.string.string_0585)),
    TYPE_SEARCH_END_TIME(3, OCSPApplication.getInstance().getString(R.string.string_057a));

    OlcFilterType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    final int value;
    final String name;
}
