package com.heytap.ocsp.client.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application Glide module with manifest parsing turned off.
 */
public class GeneratedAppGlideModule extends AppGlideModule {
    /**
     * Returning false makes Glide skip looking for GlideModule entries in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
