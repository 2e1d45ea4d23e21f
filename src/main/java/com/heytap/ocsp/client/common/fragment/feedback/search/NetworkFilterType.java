package com.heytap.ocsp.client.common.fragment.feedback.search;

import com.heytap.ocsp.client.OCSPApplication;

/**
 * Labels are read from the application while the enum initialises. The application instance must
 * already exist at first use, and labels keep the locale of that moment.
 */
public enum NetworkFilterType {
    TYPE_SEARCH_BUSINESS(0, OCSPApplication.getInstance().getString(2131821944)),
    TYPE_SEARCH_TYPE(1, OCSPApplication.getInstance().getString(2131821959)),
    TYPE_SEARCH_TASK(2, OCSPApplication.getInstance().getString(2131821958)),
    TYPE_SEARCH_STATUS(3, OCSPApplication.getInstance().getString(2131821207)),
    TYPE_SEARCH_START_TIME(4, OCSPApplication.getInstance().getString(2131821957)),
    TYPE_SEARCH_END_TIME(5, OCSPApplication.getInstance().getString(2131821946));;
    final int value;
    final String name;
    NetworkFilterType(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
