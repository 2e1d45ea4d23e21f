/*
 * Holds two static getters that forward to ApiFactory for the task and feedback services;
 * ApiClient.getApiService reaches the same feedback factory method.
 */
package api;

import app.api.ApiFactory;
import app.net.service.FeedbackApi;
import app.net.service.TaskApi;

/**
 * Services used with callback.BaseCallback.
 */
public class ApiManager {

    public static TaskApi getTaskService() {
        return ApiFactory.createTaskApi();
    }

    public static FeedbackApi getCommonService() {
        return ApiFactory.createFeedbackApi();
    }
}
