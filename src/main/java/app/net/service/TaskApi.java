/*
 * Declares Retrofit endpoints for tasks: listing and searching tasks and apps, joining and
 * executing tasks, surveys, rewards, evaluations, internal test tasks, subscriptions and red dots.
 * Each method yields an unsent Call whose response is a ResponseMsg holding the declared payload.
 * Every path is relative to the base URL except getNetTaskTypes, whose leading slash resolves it
 * from the host root. Some endpoints share request types: TaskListInputReq serves both
 * listAllTasks and listTasks, and SubmitRewardOrItemResultReq serves both submitting and updating
 * a result, so changing either class affects two calls.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.AppHistoryReq;
import com.heytap.ocsp.client.network.domain.req.ExecuteInputReq;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputReq;
import com.heytap.ocsp.client.network.domain.req.MyTaskListInputReq;
import com.heytap.ocsp.client.network.domain.req.QuestionnaireReq;
import com.heytap.ocsp.client.network.domain.req.RewardListReq;
import com.heytap.ocsp.client.network.domain.req.SearchAllTaskReq;
import com.heytap.ocsp.client.network.domain.req.SubmitRewardOrItemResultReq;
import com.heytap.ocsp.client.network.domain.req.TaskEvaluateSubmitReq;
import com.heytap.ocsp.client.network.domain.req.TaskFeedbackListReq;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.AppHistoryResp;
import com.heytap.ocsp.client.network.domain.resp.AppListBusiness;
import com.heytap.ocsp.client.network.domain.resp.AppListClassifyResp;
import com.heytap.ocsp.client.network.domain.resp.AppListHomeResp;
import com.heytap.ocsp.client.network.domain.resp.AppSearchResp;
import com.heytap.ocsp.client.network.domain.resp.ArtifactBasicInfoResp;
import com.heytap.ocsp.client.network.domain.resp.BusinessTaskHistoryResp;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;
import com.heytap.ocsp.client.network.domain.resp.CardRewardResp;
import com.heytap.ocsp.client.network.domain.resp.HotRecommendResp;
import com.heytap.ocsp.client.network.domain.resp.JoinPopUpsResp;
import com.heytap.ocsp.client.network.domain.resp.MyTaskListDO;
import com.heytap.ocsp.client.network.domain.resp.NetworkTaskTypeResp;
import com.heytap.ocsp.client.network.domain.resp.PersonnelResp;
import com.heytap.ocsp.client.network.domain.resp.QuestionnaireResp;
import com.heytap.ocsp.client.network.domain.resp.QuestionnaireResultBean;
import com.heytap.ocsp.client.network.domain.resp.RedDotResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.RewardListResp;
import com.heytap.ocsp.client.network.domain.resp.SearchAllTaskResp;
import com.heytap.ocsp.client.network.domain.resp.SubscribeResp;
import com.heytap.ocsp.client.network.domain.resp.TaskAnswerDetailResp;
import com.heytap.ocsp.client.network.domain.resp.TaskEvaluateResp;
import com.heytap.ocsp.client.network.domain.resp.TaskFeedbackListResp;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResultResp;
import com.heytap.ocsp.client.network.domain.resp.TaskListResp;
import com.heytap.ocsp.client.network.domain.resp.TaskUserEvaluateInfoResp;
import com.heytap.ocsp.client.network.domain.resp.TrailTaskChildrenResp;
import com.heytap.ocsp.client.network.domain.resp.UpdateResp;
import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

/**
 * 任务相关，含内测、红点与任务评价等接口
 */
public interface TaskApi {

    /**
     * apkId is placed into the {apkId} segment and percent-encoded by Retrofit, so a value
     * containing a slash stays within that single segment.
     */
    @GET("api/app/task/artifact/get-artifact-basic-info/{apkId}")
    Call<ResponseMsg<ArtifactBasicInfoResp>> getArtifactBasicInfo(@Path("apkId") String apkId);

    @POST("api/app/task/participate/rewardList")
    Call<ResponseMsg<RewardListResp>> getRewardList(@Body RewardListReq request);

    @POST("api/app/task/participate/submitRewardOrItemResult")
    Call<ResponseMsg<Object>> submitRewardOrItemResult(@Body SubmitRewardOrItemResultReq request);

    /**
     * isMore is a primitive boolean, so it is always sent as true or false.
     */
    @GET("api/app/task/app-list/business/subscribeList")
    Call<ResponseMsg<List<SubscribeResp>>> listSubscribes(@Query("isMore") boolean isMore);

    @GET("api/app/task/app-list/business/search")
    Call<ResponseMsg<List<AppSearchResp>>> searchApps(@Query("query") String query);

    @GET("api/app/task/activityTask/joinPopUps")
    Call<ResponseMsg<List<JoinPopUpsResp>>> listJoinPopUps();

    @GET("api/app/task/app-list/home")
    Call<ResponseMsg<AppListHomeResp>> getAppListHome();

    /**
     * businessId is boxed and left out of the query when null, while channel is a primitive and
     * always sent.
     */
    @GET("api/app/task/runningTaskList")
    Call<ResponseMsg<List<RunningTaskInfoVo>>> listRunningTasks(@Query("businessId") Long businessId, @Query("channel") int channel);

    @GET("api/app/task/internalTestTask/taskInfo")
    Call<ResponseMsg<BusinessTypeResp>> getInternalTestTaskInfo(@Query("taskId") String taskId);

    @GET("api/app/task/getCardReward")
    Call<ResponseMsg<CardRewardResp>> getCardReward(@Query("id") String id);

    @GET("api/app/task/taskItemList")
    Call<ResponseMsg<List<TaskItemDO>>> listTaskItems(@Query("taskId") String taskId);

    @GET("api/app/task/artifact/appListClassifyPlus")
    Call<ResponseMsg<List<AppListClassifyResp>>> listAppClassifyPlus(@Query("classifyId") int classifyId);

    @GET("api/app/task/artifact/appListClassifyTab")
    Call<ResponseMsg<List<AppListClassifyResp>>> listAppClassifyTabs();

    @POST("api/app/task/participate/taskFeedbackList")
    Call<ResponseMsg<TaskFeedbackListResp>> getTaskFeedbackList(@Body TaskFeedbackListReq request);

    @POST("api/app/task/app-list/business/history")
    Call<ResponseMsg<List<AppHistoryResp>>> listAppHistory(@Body AppHistoryReq request);

    /**
     * Unlike listRunningTasks, this version takes a primitive businessId that is always sent and
     * has no channel. Its list elements are typed only as Object.
     */
    @GET("api/app/task/runningTaskListV2")
    Call<ResponseMsg<List<Object>>> listRunningTasksV2(@Query("businessId") long businessId);

    @GET("api/app/task/internalTestTask/list")
    Call<ResponseMsg<List<BusinessTypeResp>>> listInternalTestTasks(@Query("orderType") long orderType);

    @GET("api/app/task/app-list/business/updateList")
    Call<ResponseMsg<List<UpdateResp>>> listAppUpdates(@Query("isMore") boolean isMore);

    @GET("api/app/task/childrenList")
    Call<ResponseMsg<List<TrailTaskChildrenResp>>> getChildrenList(@Query("taskId") String taskId);

    @POST("api/app/task/survey/answer")
    Call<ResponseMsg<QuestionnaireResultBean>> submitQuestionnaireAnswer(@Body QuestionnaireReq request);

    /**
     * Both ids are strings, and a null one is dropped from the query instead of being sent empty.
     */
    @GET("api/app/task/participate/taskItemExecutionResult")
    Call<ResponseMsg<TaskItemExecuteResultResp>> getTaskItemExecutionResult(@Query("taskId") String taskId, @Query("taskItemId") String taskItemId);

    @GET("api/app/task/survey/info")
    Call<ResponseMsg<QuestionnaireResp>> getSurveyInfo(@Query("surveyId") String surveyId);

    @GET("api/app/task/participate/taskAnswerDetail")
    Call<ResponseMsg<TaskAnswerDetailResp>> getTaskAnswerDetail(@Query("rewardId") String rewardId, @Query("taskItemId") String taskItemId);

    @GET("/api/app/task/getNetTaskTypeList")
    Call<ResponseMsg<List<NetworkTaskTypeResp>>> getNetTaskTypes();

    /**
     * The payload is typed as Object, so callers get no structured result from executing a task.
     */
    @POST("api/app/task/participate/execute")
    Call<ResponseMsg<Object>> executeTask(@Body ExecuteInputReq request);

    @POST("api/app/task/participate/joinTask")
    Call<ResponseMsg<Object>> joinTask(@Body JoinTaskInputReq request);

    @POST("api/app/task/getAllTaskList")
    Call<ResponseMsg<TaskListResp>> listAllTasks(@Body TaskListInputReq request);

    @GET("api/app/task/internalTestTask/collect")
    Call<ResponseMsg<Object>> collectInternalTestTask(@Query("businessId") long businessId);

    /**
     * client is a primitive and always sent as a number, while taskId is dropped when null.
     */
    @GET("api/app/task/taskEvaluateList")
    Call<ResponseMsg<List<TaskEvaluateResp>>> listTaskEvaluates(@Query("taskId") String taskId, @Query("client") int client);

    @GET("api/app/task/taskInfo/v2")
    Call<ResponseMsg<TaskInfo>> getTaskInfo(@Query("taskId") String taskId);

    @POST("api/app/task/myTaskList")
    Call<ResponseMsg<MyTaskListDO>> getMyTaskList(@Body MyTaskListInputReq request);

    @GET("api/app/task/internalTestTask/personnel")
    Call<ResponseMsg<PersonnelResp>> getInternalTestPersonnel(@Query("taskId") String taskId);

    @POST("api/app/task/taskEvaluateSubmit")
    Call<ResponseMsg<Object>> submitTaskEvaluate(@Body TaskEvaluateSubmitReq request);

    @GET("api/app/task/app-list/hotRecommend")
    Call<ResponseMsg<HotRecommendResp>> getHotRecommend();

    @GET("api/app/task/app-list/business")
    Call<ResponseMsg<AppListBusiness>> getAppListBusiness(@Query("businessId") int businessId);

    @GET("api/app/task/taskUserEvaluateInfo")
    Call<ResponseMsg<TaskUserEvaluateInfoResp>> getTaskUserEvaluateInfo(@Query("taskId") String taskId, @Query("userVersion") String userVersion);

    /**
     * The Java name status maps to the artifactStatus query key, so renaming the parameter does
     * not change the request. Both int values are always sent.
     */
    @GET("api/app/task/app-list/business/subscribe")
    Call<ResponseMsg<Object>> subscribeBusiness(@Query("businessId") int businessId, @Query("artifactStatus") String status, @Query("subscribeStatus") int subscribeStatus);

    @GET("api/app/task/participate/finish")
    Call<ResponseMsg<Object>> finishTaskParticipation(@Query("taskId") String taskId);

    @GET("api/app/task/redDotList")
    Call<ResponseMsg<List<RedDotResp>>> listRedDots();

    @POST("api/app/task/internalTestTask/searchAllTask")
    Call<ResponseMsg<SearchAllTaskResp>> searchAllInternalTestTasks(@Body SearchAllTaskReq request);

    /**
     * Takes the same request type as submitRewardOrItemResult but posts to the update path.
     */
    @POST("api/app/task/participate/updateRewardOrItemResult")
    Call<ResponseMsg<Object>> updateRewardOrItemResult(@Body SubmitRewardOrItemResultReq request);

    /**
     * Uses the same request and response types as listAllTasks; only the path differs.
     */
    @POST("api/app/task/list")
    Call<ResponseMsg<TaskListResp>> listTasks(@Body TaskListInputReq request);

    /**
     * Paged history: channel is boxed and omitted when null, while businessId, pageNum and
     * pageSize are primitives and always sent.
     */
    @GET("api/app/task/internalTestTask/businessTaskHistory")
    Call<ResponseMsg<List<BusinessTaskHistoryResp>>> listBusinessTaskHistory(
            @Query("businessId") int businessId,
            @Query("channel") Integer channel,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);
}
