package com.heytap.ocsp.client.bean.event;

import com.heytap.ocsp.client.dao.entity.OlcDraft;
import java.util.List;

/**
 * The current list of OLC drafts being submitted.
 */
public class OlcSubmittingListEvent {

    private List<OlcDraft> olcDraftList;

    public OlcSubmittingListEvent(List<OlcDraft> olcDraftList) {
        this.olcDraftList = olcDraftList;
    }

    public List<OlcDraft> getOlcDraftList() {
        return olcDraftList;
    }
}
