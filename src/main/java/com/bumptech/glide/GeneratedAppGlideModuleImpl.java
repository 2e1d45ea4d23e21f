/*
 * Routes Glide's startup hooks to one instance of the app's own module, which the constructor
 * creates and this object keeps for its lifetime. applyOptions, registerComponents and
 * isManifestParsingEnabled only pass through, so all the real settings live in that module. The
 * nested factory makes every request manager Glide creates a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.ocsp.client.utils.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor writes for the app's AppGlideModule (Glide looks it up by
 * this name): it hands the module's settings on and makes Glide build GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Written fully qualified because the app's module has the same simple name as the base class
     * extended here.
     */
    private final com.heytap.ocsp.client.utils.GeneratedAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new com.heytap.ocsp.client.utils.GeneratedAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no state, so separate instances behave the same.
        return new GeneratedRequestManagerFactory();
    }

    /**
     * Builds GlideRequests in place of plain RequestManagers.
     */
    static final class GeneratedRequestManagerFactory implements com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory {
        @NonNull
        @Override
        public RequestManager build(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                                    @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
            // The declared type is RequestManager, but the object is always a GlideRequests, so
            // callers may cast to it.
            return new GlideRequests(glide, lifecycle, treeNode, context);
        }
    }
}
