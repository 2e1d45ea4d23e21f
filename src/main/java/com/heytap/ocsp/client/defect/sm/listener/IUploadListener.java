/*
 * Callback pair for an upload: success receives two Long ids, failure receives an error string.
 */
package com.heytap.ocsp.client.defect.sm.listener;

public interface IUploadListener {
    void onSuccess(Long bugId, Long bugUserId);
    void onFailure(String error);
}
