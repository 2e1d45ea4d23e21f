/*
 * Builds Retrofit service proxies for the app's backend APIs. Every public create method calls
 * either createService or createServiceWithTag. Each of those builds a fresh OkHttpClient and
 * Retrofit instance on the base URL from Constants.getBaseUrl(), using the ApiConverterFactory
 * converter, so nothing is cached between calls. The two paths differ in interceptor order and
 * timeouts: newClient places TrafficTagInterceptor in the middle of its chain, while
 * newClientWithInterceptor adds the interceptor it receives last. TrafficTagInterceptor marks the
 * executing thread with a TrafficStats tag before a request proceeds.
 */
package app.api;

import android.net.TrafficStats;

import com.heytap.ocsp.client.constants.Constants;

import app.net.converter.ApiConverterFactory;
import app.net.interceptor.BaseInterceptor;
import app.net.interceptor.CommonInterceptor;
import app.net.interceptor.DefaultClientInterceptor;
import app.net.service.ActiveApi;
import app.net.service.AccountApi;
import app.net.service.AccountPointsApi;
import app.net.service.ArticleApi;
import app.net.service.AuthApi;
import app.net.service.CommunityApi;
import app.net.service.DayBuildReportApi;
import app.net.service.FeedbackApi;
import app.net.service.FileApi;
import app.net.service.TaggedServiceApi;
import app.net.service.SettingApi;
import app.net.service.TaskApi;
import app.net.service.UserProfileApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiFactory {

    public static ArticleApi createArticleApi() {
        return createService(ArticleApi.class);
    }

    public static ActiveApi createActiveApi() {
        return createService(ActiveApi.class);
    }

    public static SettingApi createSettingApi() {
        return createService(SettingApi.class);
    }

    public static DayBuildReportApi createDayBuildReportApi() {
        return createService(DayBuildReportApi.class);
    }

    public static CommunityApi createCommunityApi() {
        return createService(CommunityApi.class);
    }

    public static FeedbackApi createFeedbackApi() {
        return createService(FeedbackApi.class);
    }

    public static FileApi createFileApi() {
        return createService(FileApi.class);
    }

    /**
     * Uses the tagged client path, which has 60-second release timeouts instead of 30.
     */
    public static TaggedServiceApi createTaggedServiceApi() {
        return createServiceWithTag(TaggedServiceApi.class);
    }


    /**
     * Client for createService. OkHttp runs application interceptors in the order they were added,
     * so a request passes logging, CommonInterceptor, the traffic tag, DefaultClientInterceptor
     * and then BaseInterceptor.
     */
    private static OkHttpClient newClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass requests through without printing
        // anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // When Constants.IS_RELEASE is 1, both the read and connect timeouts are 30 seconds; any
        // other value gives 300 seconds.
        builder.retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(new TrafficTagInterceptor(888))
                .addInterceptor(new DefaultClientInterceptor())
                .addInterceptor(new BaseInterceptor())
                .readTimeout(Constants.IS_RELEASE == 1 ? 30 : 300, TimeUnit.SECONDS)
                .connectTimeout(Constants.IS_RELEASE == 1 ? 30 : 300, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Client for createServiceWithTag. BaseInterceptor and CommonInterceptor run first, then
     * logging, and the given interceptor, if non-null, runs last. Timeouts are 60 seconds when
     * IS_RELEASE is 1, otherwise 300.
     */
    private static OkHttpClient newClientWithInterceptor(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new BaseInterceptor())
                .addInterceptor(new CommonInterceptor());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .readTimeout(Constants.IS_RELEASE == 1 ? 60 : 300, TimeUnit.SECONDS)
                .connectTimeout(Constants.IS_RELEASE == 1 ? 60 : 300, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    public static AccountApi createAccountApi() {
        return createService(AccountApi.class);
    }

    /**
     * Builds a new client and Retrofit on every call, so callers that want to reuse a service must
     * keep the returned proxy.
     */
    private static <T> T createService(Class<T> clazz) {
        return new Retrofit.Builder()
                .baseUrl(Constants.getBaseUrl()).client(newClient()).addConverterFactory(ApiConverterFactory.create()).build().create(clazz);
    }

    private static <T> T createServiceWithTag(Class<T> clazz) {
        return new Retrofit.Builder()
                .baseUrl(Constants.getBaseUrl())
                .client(newClientWithInterceptor(new TrafficTagInterceptor(888)))
                .addConverterFactory(ApiConverterFactory.create())
                .build()
                .create(clazz);
    }

    /**
     * 为当前线程的网络流量打上统计标签
     */
    private static class TrafficTagInterceptor implements Interceptor {
        /**
         * Tag value passed to TrafficStats; a value of zero or below turns tagging off.
         */
        int tag;

        TrafficTagInterceptor(int tag) {
            this.tag = tag;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // setThreadStatsTag tags the current thread, which here is the one executing the
            // interceptor chain; the tag is set before proceed so the request's socket traffic on
            // that thread carries it.
            if (tag > 0) {
                TrafficStats.setThreadStatsTag(tag);
            }
            return chain.proceed(chain.request());
        }
    }

    public static TaskApi createTaskApi() {
        return createService(TaskApi.class);
    }

    public static UserProfileApi createUserProfileApi() {
        return createService(UserProfileApi.class);
    }

    /**
     * AuthApi, like TaggedServiceApi, goes through the tagged client; every other factory method
     * here uses createService.
     */
    public static AuthApi createAuthApi() {
        return createServiceWithTag(AuthApi.class);
    }

    public static AccountPointsApi createAccountPointsApi() {
        return createService(AccountPointsApi.class);
    }

}
