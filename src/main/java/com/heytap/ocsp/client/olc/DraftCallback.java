/*
 * Callback that reports a draft operation's outcome with its task UUID and the draft.
 */
package com.heytap.ocsp.client.olc;

import com.heytap.ocsp.client.dao.entity.OlcDraft;

/**
 * 回调
 */
public interface DraftCallback
{
    void onDraftResult(boolean result, String taskUUID, OlcDraft olcDraft);
}
