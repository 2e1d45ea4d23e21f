/*
 * Holds the one Retrofit instance used to create service interfaces such as AuthService. That
 * instance is built once, when getInstance first loads the holder class. The base URL is picked
 * from the current environment, and the OkHttp client gets fixed timeouts, a header interceptor
 * and the TLS settings from CertificationProvider. Every later create call reuses that Retrofit,
 * so changing the environment after first use does not change the base URL.
 */
package com.platform.oms.net;

import com.platform.usercenter.basic.core.mvvm.calladapter.LiveDataCallAdapterFactory;
import com.platform.usercenter.tools.env.EnvConstantManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitHelper {

    /**
     * Environment codes that getBaseUrl matches against EnvConstantManager's ENV().
     */
    private static final int RELEASE_ENV = 0;
    private static final int TEST1_ENV = 1;
    private static final int TEST3_ENV = 3;

    private Retrofit mRetrofit;
    private static final int READ_TIME = 10;
    private static final int CONNECT_TIME = 10;
    private static final int WRITE_TIME = 10;

    /**
     * Initialization-on-demand holder: the JVM initialises INSTANCE once, on first access, and
     * class initialisation is thread-safe.
     */
    private static class SingletonHolder {
        private static final RetrofitHelper INSTANCE = new RetrofitHelper();
    }

    private RetrofitHelper() {
        getRetrofit();
    }

    private static String getBaseUrl() {
        // For example, ENV() returning 3 selects the test3 URL, while 0, 2 or any other value
        // selects the release URL.
        switch (EnvConstantManager.getInstance().ENV()) {
            case TEST1_ENV:
                return BaseUrlProvider.getTest1();
            case TEST3_ENV:
                return BaseUrlProvider.getTest3();
            case RELEASE_ENV:
            default:
                return BaseUrlProvider.getRelease();
        }
    }

    public static RetrofitHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each timeout is 10 seconds. requireNonNull makes a failed TLS setup throw here, while the
     * singleton is being constructed, instead of building a client with no socket factory.
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME, TimeUnit.SECONDS)
                .readTimeout(READ_TIME, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .hostnameVerifier(CertificationProvider.provideHostnameVerifier())
                .sslSocketFactory(Objects.requireNonNull(CertificationProvider
                        .provideSslSocketFactory()), Objects.requireNonNull(CertificationProvider
                        .provideTrustManagerForCertificates()))
                .build();
    }

    private void getRetrofit() {
        // The null check keeps the Retrofit built only once; the constructor is its only caller.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
    }

    /**
     * Returns a proxy for the given service interface. It relies on mRetrofit, which the
     * constructor sets before getInstance can return the helper.
     */
    public  <T> T create(Class<T> requestServer) {
        return mRetrofit.create(requestServer);
    }
}
