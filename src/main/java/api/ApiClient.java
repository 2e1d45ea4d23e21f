/*
 * Hands out service instances through static getters that only forward: two come from ApiFactory
 * and two from HttpClientHelper. Nothing is kept between calls. Callers pick a getter by the
 * service type they need, and the calls can come in any order.
 */
package api;

import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.service.TaskService;
import com.heytap.ocsp.client.network.service.UserPointsService;

import app.api.ApiFactory;
import app.net.service.FeedbackApi;
import app.net.service.UserProfileApi;

/**
 * Short names for the services that screens use directly. Each call builds a new service, as
 * ApiFactory and HttpClientHelper do.
 */
public class ApiClient {

    public static UserProfileApi getService() {
        return ApiFactory.createUserProfileApi();
    }

    public static TaskService getTaskApi() {
        return HttpClientHelper.getTaskService();
    }

    public static FeedbackApi getApiService() {
        return ApiFactory.createFeedbackApi();
    }

    public static UserPointsService getPointsService() {
        return HttpClientHelper.getUserPointsService();
    }
}
