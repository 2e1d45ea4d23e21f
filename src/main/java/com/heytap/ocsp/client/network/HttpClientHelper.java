/*
 * Builds Retrofit service proxies for the app's backend, each one on a newly made OkHttpClient
 * with a chain of interceptors. Most services go through getService, which first caches the
 * application object taken from the top activity and then uses the full chain, including
 * AuthInterceptor for attaching and refreshing the token. The auth and academy services use a
 * lighter client without AuthInterceptor, so their calls get no Authorization header from it and
 * never start a token refresh. Apart from the application, nothing is cached, so every getter call
 * builds a new Retrofit and client.
 */
package com.heytap.ocsp.client.network;

import android.net.TrafficStats;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.network.interceptor.AuthInterceptor;
import com.heytap.ocsp.client.network.interceptor.ExceptionInterceptor;
import com.heytap.ocsp.client.network.interceptor.HeaderInterceptor;
import com.heytap.ocsp.client.network.service.AcademyService;
import com.heytap.ocsp.client.network.service.AppConfigService;
import com.heytap.ocsp.client.network.service.DefectService;
import com.heytap.ocsp.client.network.service.FileUploadService;
import com.heytap.ocsp.client.network.service.TaskService;
import com.heytap.ocsp.client.network.service.UserAuthService;
import com.heytap.ocsp.client.network.service.UserPointsService;
import app.util.ActivityStack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientHelper {
    /**
     * Tag handed to TrafficStatInterceptor; only values above zero are applied to the thread's
     * traffic stats.
     */
    private static int TRAFFIC_TAG = 888;//流量统计的标签
    private static OCSPApplication application;

    /**
     * Runs only while application is null, and needs an activity on top of ActivityStack at that
     * moment; every AuthInterceptor built afterwards receives this cached instance.
     */
    private static void initApplication() {
        if (application == null) {
            application = (OCSPApplication) ActivityStack.getInstance().getTopActivity().getApplication();
        }
    }

    private static <T> T getService(Class<T> clazz) {
        // Must run before getOkHttpClient, which passes application into AuthInterceptor.
        initApplication();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.getBaseUrl()).client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(clazz);
    }

    public static UserAuthService getAuthService() {
        // Uses the client without AuthInterceptor, so the refresh and login calls that
        // AuthInterceptor makes through this service are not intercepted by it a second time.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.getBaseUrl()).client(getOkHttpClient(new TrafficStatInterceptor(TRAFFIC_TAG)))
                .addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(UserAuthService.class);
    }

    public static AcademyService getAcademyService() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.getBaseUrl())
                .client(getOkHttpClient(new TrafficStatInterceptor(TRAFFIC_TAG)))
                .addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(AcademyService.class);
    }

    public static DefectService getDefectService() {
        return getService(DefectService.class);
    }

    public static TaskService getTaskService() {
        return getService(TaskService.class);
    }

    public static AppConfigService getAppConfigService() {
        return getService(AppConfigService.class);
    }

    public static UserPointsService getUserPointsService() {
        return getService(UserPointsService.class);
    }

    public static FileUploadService getFileTransferService() {
        return getService(FileUploadService.class);
    }

    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);//NONE, BASIC, HEADERS, BODY
        //连接失败时自动重试
        httpClientBuilder.retryOnConnectionFailure(true).addInterceptor(logging)
                .addInterceptor(new TrafficStatInterceptor(TRAFFIC_TAG)) //流量统计
                .addInterceptor(new AuthInterceptor(application)).addInterceptor(new ExceptionInterceptor()).addInterceptor(new HeaderInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS);

        return httpClientBuilder.build();
    }

    private static OkHttpClient getOkHttpClient(Interceptor trafficStatInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);//NONE, BASIC, HEADERS, BODY
        //连接失败时自动重试
        builder.retryOnConnectionFailure(true).addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS);
        // A null interceptor just leaves traffic tagging out.
        if (trafficStatInterceptor != null) {
            builder.addInterceptor(trafficStatInterceptor);
        }
        builder.addInterceptor(new ExceptionInterceptor()).addInterceptor(new HeaderInterceptor());
        return builder.build();
    }


    /**
     * 流量统计Interceptor
     */
    private static class TrafficStatInterceptor implements Interceptor {
        int trafficTag = -1;

        TrafficStatInterceptor(int trafficTag) {
            this.trafficTag = trafficTag;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // With the default -1, or with zero, no tag is set.
            if (trafficTag > 0) {
                TrafficStats.setThreadStatsTag(trafficTag);
            }
            return chain.proceed(chain.request());
        }
    }

}
