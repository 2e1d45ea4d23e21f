package com.heytap.ocsp.client.common.fragment.feedback.search;

import com.heytap.ocsp.client.OCSPApplication;

/**
 * 描述：筛选类型
 */
public enum OlcFilterType {
    /**
     * Labels are read once, when the enum class initializes, so the application instance must
     * exist by first use.
     */
    TYPE_SEARCH_PROJECT(0, OCSPApplication.getInstance().getString(2131821952)),
    TYPE_SEARCH_MODULE(1, OCSPApplication.getInstance().getString(2131821949)),
    TYPE_SEARCH_START_TIME(2, OCSPApplication.getInstance().getString(2131821957)),
    TYPE_SEARCH_END_TIME(3, OCSPApplication.getInstance().getString(2131821946));

    OlcFilterType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    final int value;
    final String name;
}
