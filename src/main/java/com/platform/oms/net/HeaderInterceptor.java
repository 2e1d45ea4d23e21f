/*
 * Sets an Accept header on every request passing through the OkHttp chain before it goes on.
 */
package com.platform.oms.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks the authorization server for JSON, which the Gson converter reads.
 */
class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any Accept value set earlier instead of adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
