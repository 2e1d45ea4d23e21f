package com.heytap.ocsp.client.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the generated Glide API; GlideRequests stores its options as this
 * type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
