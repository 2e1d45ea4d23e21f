/*
 * Declares the Retrofit calls behind defect feedback: lookups for business packages, feedback
 * types and categories, a paged feedback list filtered by status, submission of a new feedback,
 * and per-feedback detail, audit opinion and attachments. Each method returns an unexecuted Call
 * whose body is a ResponseMsg wrapper, so callers choose execute or enqueue and unwrap the data
 * themselves.
 */
package com.heytap.ocsp.client.network.service;

import com.heytap.ocsp.client.network.domain.req.RaiseFeedbackReqVo;
import com.heytap.ocsp.client.network.domain.resp.DefectAuditOpinionDO;
import com.heytap.ocsp.client.network.domain.resp.FeedbackIdVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.AttachmentInfoVo;
import com.heytap.ocsp.client.network.domain.vo.BusinessPackageVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackCategoryVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackListVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackTypeVo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DefectService {

    /**
     * 查询业务线包列表
     *
     * @return 业务线包列表
     */
    @GET("/api/app/feedback/packages")
    Call<ResponseMsg<List<BusinessPackageVo>>> packages();

    @GET("/api/app/feedback/feedbackTypes")
    Call<ResponseMsg<List<FeedbackTypeVo>>> feedbackTypeList();

    /**
     * Both ids are primitive longs, so both query parameters are present in every request,
     * whatever values the caller passes.
     */
    @GET("/api/app/feedback/feedbackCategories")
    Call<ResponseMsg<List<FeedbackCategoryVo>>> getFeedbackCategoryList(@Query("businessId") long businessId, @Query("feedbackTypeId") long feedbackTypeId);

    /**
     * 查询缺陷列表
     *
     * @param page 页码
     * @return 缺陷列表
     */
    @GET("/api/app/feedback/list/v2")
    Call<ResponseMsg<FeedbackListVo>> feedbackList(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Query("status") int status);

    /**
     * The first argument travels as the kkua request header, not as a query value, while the
     * request object is serialized as the body by the configured converter.
     */
    @POST("/api/app/feedback/raise")
    Call<ResponseMsg<FeedbackIdVo>> raiseFeedback(@Header("kkua") String userAgent, @Body RaiseFeedbackReqVo vo);

    /**
     * Detail and attachment lookups pass the id as a String under "id", whereas auditOpinion
     * passes a long under "feedbackId".
     */
    @GET("/api/app/feedback/detail")
    Call<ResponseMsg<FeedbackDetailVo>> getFeedbackDetail(@Query("id") String id);

    @GET("/api/app/feedback/auditOpinion")
    Call<ResponseMsg<DefectAuditOpinionDO>> auditOpinion(@Query("feedbackId") long feedbackId);

    @GET("/api/app/feedback/attachment")
    Call<ResponseMsg<List<AttachmentInfoVo>>> getAttachment(@Query("id") String id);
}
