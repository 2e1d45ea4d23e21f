/*
 * Declares Retrofit endpoints for the feedback workflow: raising, listing, searching, viewing,
 * supplementing, closing, deleting and complaining about feedback. It also covers the OLC variants
 * and lookup lists for businesses, types, categories, regions and modules. Paths with a leading
 * slash resolve against the host root of the base URL, while the others are appended to the base
 * URL's path, so the two kinds only differ when the base URL carries a path. getOlcAttachImage
 * returns a raw ResponseBody, while every other call wraps its payload in ResponseMsg.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.ComplainReq;
import com.heytap.ocsp.client.network.domain.req.ComplaintReq;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.EarSubmitReq;
import com.heytap.ocsp.client.network.domain.req.FeedbackSearchReq;
import com.heytap.ocsp.client.network.domain.req.OlcImageReq;
import com.heytap.ocsp.client.network.domain.req.OlcSupplementReq;
import com.heytap.ocsp.client.network.domain.req.SupplementSubmitReq;
import com.heytap.ocsp.client.network.domain.req.UserFdTaskReq;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;
import com.heytap.ocsp.client.network.domain.resp.BusinessInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ComplainResp;
import com.heytap.ocsp.client.network.domain.resp.DefectAuditOpinionDO;
import com.heytap.ocsp.client.network.domain.resp.DetailLiteResp;
import com.heytap.ocsp.client.network.domain.resp.DetailStaticInfoResp;
import com.heytap.ocsp.client.network.domain.resp.EarFeedBackDetailResp;
import com.heytap.ocsp.client.network.domain.resp.FdTaskInfoResp;
import com.heytap.ocsp.client.network.domain.resp.FeedbackIdVo;
import com.heytap.ocsp.client.network.domain.resp.FeedbackSearchResp;
import com.heytap.ocsp.client.network.domain.resp.OlcFeedbackDetailResp;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;
import com.heytap.ocsp.client.network.domain.resp.RegionResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TrialFeedbackDetailResp;
import com.heytap.ocsp.client.network.domain.resp.TrialFeedbackListResp;
import com.heytap.ocsp.client.network.domain.resp.UserFdComplaintResp;
import com.heytap.ocsp.client.network.domain.resp.UserFdTaskResp;
import com.heytap.ocsp.client.network.domain.vo.BusinessPackageVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackCategoryVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackListVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackTypeVo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface FeedbackApi {

    @POST("api/app/feedback/complain")
    Call<ResponseMsg<Object>> postComplain(@Body ComplainReq dataReq);

    /**
     * The leading slash resolves this path from the host root, unlike the relative path of
     * getFeedbackDetail.
     */
    @GET("/api/app/feedback/h5/trialFeedbackDetail")
    Call<ResponseMsg<EarFeedBackDetailResp>> getEarFeedbackDetail(@Query("feedbackId") String feedbackId);

    @POST("/api/app/feedback/feedbackSearch")
    Call<ResponseMsg<List<FeedbackSearchResp>>> searchFeedback(@Body FeedbackSearchReq feedbackSearchReq);

    /**
     * pageNum and pageSize are primitives and always sent, while the boxed Integers and the
     * strings may be null, and Retrofit omits any query parameter whose value is null. For
     * example, listFeedbacks(1, 20, null, null, null, null, null) sends only
     * pageNum=1&pageSize=20.
     */
    @GET("api/app/feedback/list/v2")
    Call<ResponseMsg<FeedbackListVo>> listFeedbacks(@Query("pageNum") int pageNum,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("status") Integer status,
                                                    @Query("taskType") Integer taskType,
                                                    @Query("taskId") String taskId,
                                                    @Query("cloudStatus") String cloudStatus,
                                                    @Query("accountStr") String accountStr);

    @GET("/api/app/feedback/getAllBusinessInfo")
    Call<ResponseMsg<List<BusinessInfoResp>>> getAllBusinessInfo();

    @POST("/api/app/feedback/submitEarFeedback")
    Call<ResponseMsg<Object>> submitEarFeedback(@Body DataReq dataReq);

    @POST("/api/app/feedback/excludeTrialFeedbackSearch")
    Call<ResponseMsg<List<FeedbackSearchResp>>> searchExcludedTrialFeedback(@Body FeedbackSearchReq feedbackSearchReq);

    /**
     * kkua is sent as a request header on each call, and a null value leaves that header out.
     */
    @POST("api/app/feedback/raise")
    Call<ResponseMsg<FeedbackIdVo>> raiseFeedback(@Header("kkua") String kkua, @Body DataReq dataReq);

    @GET("api/app/feedback/detail")
    Call<ResponseMsg<FeedbackDetailVo>> getFeedbackDetail(@Query("id") String id);

    @GET("/api/app/feedback/OLCFeedback/feedbackDetail")
    Call<ResponseMsg<OlcFeedbackDetailResp>> getOlcFeedbackDetail(@Query("feedbackId") String feedbackId);

    /**
     * Takes the same id query as getFeedbackDetail, but uses a different path and returns the
     * smaller DetailLiteResp type.
     */
    @GET("api/app/feedback/detail-lite")
    Call<ResponseMsg<DetailLiteResp>> getFeedbackDetailLite(@Query("id") String id);

    @GET("api/app/feedback/feedbackTypes")
    Call<ResponseMsg<List<FeedbackTypeVo>>> getFeedbackTypes();

    @POST("/api/app/feedback/h5/submitEditFileOrDesc")
    Call<ResponseMsg<Object>> submitEarEdit(@Body EarSubmitReq earSubmitReq);

    /**
     * The response is not converted into ResponseMsg; the caller gets the raw ResponseBody and
     * must read and close it.
     */
    @POST("/api/app/feedback/OLCFeedback/getOlcAttachImg")
    Call<ResponseBody> getOlcAttachImage(@Body OlcImageReq req);

    /**
     * Three endpoints end in submitEditFileOrDesc, this relative one, the h5 one and the
     * OLCFeedback one, and each takes its own request type. Only this one returns a String
     * payload.
     */
    @POST("api/app/feedback/submitEditFileOrDesc")
    Call<ResponseMsg<String>> submitSupplement(@Body SupplementSubmitReq request);

    @GET("/api/app/feedback/OLCFeedback/getApplicationInfo")
    Call<ResponseMsg<String>> getApplicationInfo(@Query("packageName") String packageName);

    @POST("/api/app/feedback/OLCFeedback/submitEditFileOrDesc")
    Call<ResponseMsg<Object>> submitOlcSupplement(@Body OlcSupplementReq req);

    @POST("api/app/feedback/complainList")
    Call<ResponseMsg<ComplainResp>> listComplaints(@Body ComplainReq reqVo);

    /**
     * The Java parameter named lite is sent under the query name type.
     */
    @GET("api/app/feedback/getTrialFeedbackList")
    Call<ResponseMsg<TrialFeedbackListResp>> listTrialFeedbacks(@Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("type") int lite,
                                                                @Query("taskId") String taskId);

    @POST("/api/app/feedback/getUserFdTask")
    Call<ResponseMsg<List<UserFdTaskResp>>> listUserFdTasks(@Body UserFdTaskReq reqVo);

    @GET("api/app/feedback/getFeedbackDetail")
    Call<ResponseMsg<TrialFeedbackDetailResp>> getTrialFeedbackDetail(@Query("feedbackId") String feedbackId);

    @GET("/api/app/feedback/OLCFeedback/getApplicationConfig")
    Call<ResponseMsg<List<AppInfoResp>>> getApplicationConfig(@Query("packageName") String packageName);

    @GET("api/app/feedback/detailStaticInfo")
    Call<ResponseMsg<DetailStaticInfoResp>> getDetailStaticInfo(@Query("bugId") String bugId);

    /**
     * Deletion is a GET carrying only the id as a query parameter.
     */
    @GET("api/app/feedback/delFeedback")
    Call<ResponseMsg<Object>> deleteFeedback(@Query("id") String id);

    @GET("api/app/feedback/getFeedBackRegionList")
    Call<ResponseMsg<List<RegionResp>>> getFeedbackRegions();

    @GET("/api/app/feedback/getModuleList")
    Call<ResponseMsg<List<String>>> getModuleList();

    /**
     * olcVersionCode travels as a header, and the boolean is sent as the query value true or
     * false.
     */
    @GET("/api/app/feedback/OLCFeedback/getModelV2")
    Call<ResponseMsg<OlcModuleResp>> getOlcModel(@Header("olcVersionCode") String olcVersionCode,
                                                 @Query("supportModem") boolean modem);

    /**
     * Like deleteFeedback, closing a bug is a GET identified only by the id query parameter.
     */
    @GET("api/app/feedback/closeBug")
    Call<ResponseMsg<Object>> closeBug(@Query("id") String id);

    @GET("api/app/feedback/userFdComplaint")
    Call<ResponseMsg<UserFdComplaintResp>> getUserFdComplaint(@Query("bugId") String bugId);

    @POST("api/app/feedback/subComplaint")
    Call<ResponseMsg<Object>> submitComplaint(@Body ComplaintReq reqVo);

    @GET("api/app/feedback/packages")
    Call<ResponseMsg<List<BusinessPackageVo>>> getBusinessPackages();

    /**
     * Both ids are primitive longs and always sent, so categories are fetched for one business and
     * feedback type pair at a time.
     */
    @GET("api/app/feedback/feedbackCategories")
    Call<ResponseMsg<List<FeedbackCategoryVo>>> getFeedbackCategories(@Query("businessId") long businessId,
                                                                       @Query("feedbackTypeId") long feedbackTypeId);

    @GET("/api/app/feedback/getFdTaskInfo")
    Call<ResponseMsg<List<FdTaskInfoResp>>> getFdTaskInfo();

    /**
     * Uses the same kkua header as raiseFeedback, but the path is under OLCFeedback and the result
     * is untyped instead of FeedbackIdVo.
     */
    @POST("/api/app/feedback/OLCFeedback/raise")
    Call<ResponseMsg<Object>> raiseOlcFeedback(@Header("kkua") String kkua, @Body DataReq dataReq);

    @GET("api/app/feedback/auditOpinion")
    Call<ResponseMsg<DefectAuditOpinionDO>> getDefectAuditOpinion(@Query("feedbackId") String feedbackId);
}
