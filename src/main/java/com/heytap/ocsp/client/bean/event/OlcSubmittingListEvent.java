/*
 * An event that hands a list of drafts to its subscribers.
 */
package com.heytap.ocsp.client.bean.event;

import com.heytap.ocsp.client.dao.entity.OlcDraft;
import java.util.List;

/**
 * 提交中的 OLC 草稿列表
 */
public class OlcSubmittingListEvent {

    private List<OlcDraft> olcDraftList;

    /**
     * The list is kept as passed, not copied, so later changes to it show through getOlcDraftList.
     */
    public OlcSubmittingListEvent(List<OlcDraft> olcDraftList) {
        this.olcDraftList = olcDraftList;
    }

    public List<OlcDraft> getOlcDraftList() {
        return olcDraftList;
    }
}
