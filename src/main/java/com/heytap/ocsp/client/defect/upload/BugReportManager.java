package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.dao.entity.BugInfo;

/**
 * Holds the defect report being worked on: the draft the user opened (or the collector started)
 * until the submit screen takes it.
 */
public class BugReportManager {

    private static final BugReportManager INSTANCE = new BugReportManager();

    private BugInfo currentBugInfo;

    public static BugReportManager getInstance() {
        return INSTANCE;
    }

    public BugInfo getCurrentBugInfo() {
        return currentBugInfo;
    }

    public void setCurrentBugInfo(BugInfo bugInfo) {
        this.currentBugInfo = bugInfo;
    }
}
