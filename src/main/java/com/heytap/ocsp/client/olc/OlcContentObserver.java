/*
 * Watches content changes and, for the single-Uri notification, logs the Uri and asks
 * OlcProviderUtil to refresh drafts; the other overloads only call super.
 */
package com.heytap.ocsp.client.olc;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Collection;

public class OlcContentObserver extends ContentObserver {
    public OlcContentObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // The other overloads defer to super, and the platform's default implementations forward
        // to this two-argument form, so multi-Uri and flagged notifications also end up here.
        OlcLogger.logOlc("Listening to OlcContentObserver onChange=" + uri);
        OlcProviderUtil.notifyDraftRefresh();
    }

    @Override
    public void onChange(boolean selfChange, Uri uri, int flags) {
        super.onChange(selfChange, uri, flags);
    }

    @Override
    public void onChange(boolean selfChange, Collection<Uri> uris, int flags) {
        super.onChange(selfChange, uris, flags);
    }
}
