package com.heytap.ocsp.client.olc;

import com.heytap.ocsp.client.bean.event.OlcCompressProgressEvent;
import com.heytap.ocsp.client.bean.event.OlcDraftEvent;
import com.heytap.ocsp.client.bean.event.OlcRefreshEvent;
import com.heytap.ocsp.client.bean.event.OlcUploadProgressEvent;
import com.heytap.ocsp.client.dao.entity.OlcDraft;

import zd.c_2;

/**
 * Every event goes through the same c_2.c().l call. postDraft wraps type and draft in an
 * OlcDraftEvent; the draft may be null, as notifyDraftRefresh sends.
 */
public class OlcEventPoster
{
    public static void postCompressProgress(OlcCompressProgressEvent event) {
        c_2.c().l(event);
    }

    public static void postRefresh(OlcRefreshEvent refreshEvent) {
        c_2.c().l(refreshEvent);
    }

    public static void postDraft(int type, OlcDraft olcDraft) {
        c_2.c().l(new OlcDraftEvent(type, olcDraft));
    }

    public static void postUploadProgress(OlcUploadProgressEvent uploadProgressEvent) {
        c_2.c().l(uploadProgressEvent);
    }
}
