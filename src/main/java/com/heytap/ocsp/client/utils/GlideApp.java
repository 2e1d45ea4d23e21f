/*
 * Static entry points that call Glide.with and return the result typed as GlideRequests. The
 * private constructor keeps the class from being instantiated.
 */
package com.heytap.ocsp.client.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the generated Glide API: the request managers it hands out are GlideRequests,
 * built by the factory that GeneratedAppGlideModuleImpl gives Glide.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only because the app's Glide module makes every request manager a
        // GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // With an activity, Glide ties the requests to that activity's lifecycle.
        return (GlideRequests) Glide.with(activity);
    }
}
