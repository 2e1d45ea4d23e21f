package com.heytap.ocsp.client.olc;

import com.heytap.ocsp.client.bean.event.OlcCompressProgressEvent;
import com.heytap.ocsp.client.bean.event.OlcDraftEvent;
import com.heytap.ocsp.client.bean.event.OlcRefreshEvent;
import com.heytap.ocsp.client.bean.event.OlcUploadProgressEvent;
import com.heytap.ocsp.client.dao.entity.OlcDraft;

import org.greenrobot.eventbus.EventBus;

/**
 * Every event goes through the same EventBus.getDefault().post call. postDraft wraps type and draft in an
 * OlcDraftEvent; the draft may be null, as notifyDraftRefresh sends.
 */
public class OlcEventPoster
{
    public static void postCompressProgress(OlcCompressProgressEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void postRefresh(OlcRefreshEvent refreshEvent) {
        EventBus.getDefault().post(refreshEvent);
    }

    public static void postDraft(int type, OlcDraft olcDraft) {
        EventBus.getDefault().post(new OlcDraftEvent(type, olcDraft));
    }

    public static void postUploadProgress(OlcUploadProgressEvent uploadProgressEvent) {
        EventBus.getDefault().post(uploadProgressEvent);
    }
}
