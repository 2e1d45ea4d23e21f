/*
 * Declares the Retrofit endpoints for account, card binding, captcha, points mall, sign-in, growth
 * value check-in and prototype phone return calls, and a Retrofit instance built elsewhere turns
 * it into a working client. Each method only builds a Call, so nothing is sent until the caller
 * runs execute() or enqueue(), and a given Call can run only once. Every response except the mall
 * item list comes wrapped in ResponseMsg, with the payload type set per method. Paths that start
 * with a slash resolve from the host root, while the others are appended to the base URL's path,
 * so the two forms reach the same place only when the base URL has no path.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReq;
import com.heytap.ocsp.client.network.domain.req.CardAuthReq;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.MailConfirmReq;
import com.heytap.ocsp.client.network.domain.req.MallItemListReq;
import com.heytap.ocsp.client.network.domain.req.PointsExchangeRecordReq;
import com.heytap.ocsp.client.network.domain.req.ReturnPrototypePhoneReq;
import com.heytap.ocsp.client.network.domain.req.UserPointsDetailListReq;
import com.heytap.ocsp.client.network.domain.resp.AccountResp;
import com.heytap.ocsp.client.network.domain.resp.AntiBean;
import com.heytap.ocsp.client.network.domain.resp.BindCardInfoResp;
import com.heytap.ocsp.client.network.domain.resp.BindCardResp;
import com.heytap.ocsp.client.network.domain.resp.CheckListResp;
import com.heytap.ocsp.client.network.domain.resp.ExchangeItemResp;
import com.heytap.ocsp.client.network.domain.resp.GrowthValueInfoResp;
import com.heytap.ocsp.client.network.domain.resp.MallExchangeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMallMsg;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.ReturnWayReasonResp;
import com.heytap.ocsp.client.network.domain.resp.SinglePointDetailResp;
import com.heytap.ocsp.client.network.domain.resp.TrailStatusResp;
import com.heytap.ocsp.client.network.domain.resp.UserSignResp;
import com.heytap.ocsp.client.network.domain.vo.PointsDetailListVo;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordListVo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

/**
 * 账户、积分商城、签约、成长值等相关接口
 */
public interface AccountPointsApi {

    @POST("api/app/user/account/bindCard")
    Call<ResponseMsg<BindCardResp>> bindCard(@Body DataReq request);

    @POST("api/app/user/account/captcha")
    Call<ResponseMsg<Object>> requestCaptcha(@Body DataReq request);

    @GET("api/app/user/account/infoPlus")
    Call<ResponseMsg<List<AccountResp>>> getAccountInfo();

    @GET("api/app/user/account/queryCards")
    Call<ResponseMsg<List<BindCardInfoResp>>> queryCards();

    /**
     * This is the only method here whose response is wrapped in ResponseMallMsg rather than
     * ResponseMsg, so its status and payload must be read through that type.
     */
    @POST("api/app/user/points/getExchangeItemsPlus")
    Call<ResponseMallMsg<List<ExchangeItemResp>>> getExchangeItems(@Body MallItemListReq request);

    /**
     * Both parameters are boxed, and Retrofit leaves a null query value out of the URL, so either
     * can be omitted. For example, a null bizId sends only pointPreCalculate.
     */
    @GET("api/app/user/points/pointPreCalculate")
    Call<ResponseMsg<String>> preCalculatePoints(@Query("pointPreCalculate") Integer pointPreCalculate, @Query("bizId") Long bizId);

    @POST("/api/app/user/account/returnPrototypePhone")
    Call<ResponseMsg<Object>> returnPrototypePhone(@Body ReturnPrototypePhoneReq request);

    @POST("/api/app/user/points/idCardAuth")
    Call<ResponseMsg<Object>> idCardAuth(@Body CardAuthReq request);

    @GET("/api/app/user/growthValueCheckIn/getCheckInfo")
    Call<ResponseMsg<GrowthValueInfoResp>> getGrowthValueInfo();

    @GET("/api/app/user/growthValueCheckIn/checkIn")
    Call<ResponseMsg<Object>> checkIn();

    @GET("api/app/user/account/getCaptchaUnbind")
    Call<ResponseMsg<Object>> getCaptchaUnbind();

    /**
     * The method is POST, but both values travel in the query string. activityId is a primitive,
     * so it is always sent, and continuityTime is dropped when null.
     */
    @POST("/api/app/user/user/info/userContinuitySign")
    Call<ResponseMsg<Object>> userContinuitySign(@Query("activityId") int activityId, @Query("continuityTime") String continuityTime);

    /**
     * Paged call: pageNum and pageSize are primitives and always appear in the query, while
     * orderBy is dropped when null.
     */
    @GET("/api/app/user/account/getModelHistory")
    Call<ResponseMsg<TrailStatusResp>> getModelHistory(@Query("orderBy") String orderBy, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("api/app/user/account/unbindCard")
    Call<ResponseMsg<Object>> unbindCard(@Body DataReq request);

    @GET("/api/app/user/user/info/getUserSignActivity")
    Call<ResponseMsg<UserSignResp>> getUserSignActivity(@Query("businessType") int businessType);

    @POST("/api/app/user/user/info/userSign")
    Call<ResponseMsg<Object>> userSign(@Query("activityId") int activityId);

    @GET("/api/app/user/growthValueCheckIn/checkList")
    Call<ResponseMsg<List<CheckListResp>>> getCheckList();

    @GET("api/app/user/points/getPointDetail")
    Call<ResponseMsg<SinglePointDetailResp>> getPointDetail(@Query("detailId") long detailId);

    @POST("api/app/user/points/pointsDetailList")
    Call<ResponseMsg<PointsDetailListVo>> listPointsDetails(@Body UserPointsDetailListReq request);

    @POST("api/app/user/points/pointsExchangeRecordListPlus")
    Call<ResponseMsg<PointsExchangeRecordListVo>> listExchangeRecords(@Body PointsExchangeRecordReq request);

    @POST("api/app/user/points/applyPointsExchangePlus")
    Call<ResponseMsg<MallExchangeResp>> applyPointsExchange(@Body ApplyPointsExchangeReq request);

    @POST("/api/app/user/account/confirmMail")
    Call<ResponseMsg<Object>> confirmMail(@Body MailConfirmReq request);

    /**
     * Both values are sent as single query strings, and a null one is left out of the URL.
     */
    @GET("api/app/user/account/status")
    Call<ResponseMsg<AntiBean>> getAccountStatus(@Query("userMenu") String userMenu, @Query("userBizList") String userBizList);

    @GET("api/app/user/points/pointsExchangeDetail")
    Call<ResponseMsg<PointsExchangeRecordListVo>> getExchangeDetail(@Query("applyId") int applyId);

    @GET("api/app/user/points/cancelPointsExchange")
    Call<ResponseMsg<String>> cancelPointsExchange(@Query("applyId") long applyId);

    @GET("/api/app/user/account/returnRequestInfo")
    Call<ResponseMsg<ReturnWayReasonResp>> getReturnRequestInfo();

    /**
     * signUrl goes into the query string, where Retrofit percent-encodes it, so callers pass the
     * raw value. The payload reuses the List<BindCardInfoResp> type that queryCards returns.
     */
    @GET("api/app/user/account/sendSignMsg")
    Call<ResponseMsg<List<BindCardInfoResp>>> sendSignMsg(@Query("signUrl") String signUrl);
}
