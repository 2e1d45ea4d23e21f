/*
 * Extends TaskInfo with an innerTask flag and a single InternalTestTaskBean, so one search hit
 * carries the inherited fields plus one attached internal-test entry.
 */
package com.heytap.ocsp.client.network.domain.resp;

public class SearchTaskInfo extends TaskInfo {
    private boolean innerTask;
    private InternalTestTaskBean internalTestTask;

    public boolean isInnerTask() {
        return innerTask;
    }

    public void setInnerTask(boolean innerTask) {
        this.innerTask = innerTask;
    }

    public InternalTestTaskBean getInternalTestTask() {
        return internalTestTask;
    }

    public void setInternalTestTask(InternalTestTaskBean internalTestTask) {
        this.internalTestTask = internalTestTask;
    }
}
