/*
 * Declares Retrofit endpoints for system avatars, addresses, profile, consent logging, channel
 * marking, push messages, collected user info and tracking reports. Each method returns an unsent
 * Call with a ResponseMsg payload. Paths with a leading slash resolve from the host root, and the
 * rest resolve from the base URL's path.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.BuryingReq;
import com.heytap.ocsp.client.network.domain.req.CrowdPortraitReq;
import com.heytap.ocsp.client.network.domain.req.ProfileEditReq;
import com.heytap.ocsp.client.network.domain.req.UserAgreeLogReq;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.network.domain.resp.CollectInfoResp;
import com.heytap.ocsp.client.network.domain.resp.CollectRecordResp;
import com.heytap.ocsp.client.network.domain.resp.MessageCenterResp;
import com.heytap.ocsp.client.network.domain.resp.MessageResp;
import com.heytap.ocsp.client.network.domain.resp.ProfileInfoResp;
import com.heytap.ocsp.client.network.domain.resp.QueryUserSignResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserAccountRoleResp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

/**
 * 用户中心、埋点、消息、地址、资料等相关接口
 */
public interface UserProfileApi {

    @GET("/api/app/user/account/getSystemAvatar")
    Call<ResponseMsg<List<String>>> getSystemAvatars();

    @GET("/api/app/user/addresses/delete")
    Call<ResponseMsg<Object>> deleteAddress(@Query("id") long id);

    @GET("api/app/user/collectUserInfo/getCollectRecord")
    Call<ResponseMsg<List<CollectRecordResp>>> getCollectRecords();

    @GET("api/app/user/profile/info")
    Call<ResponseMsg<List<ProfileInfoResp>>> getProfileInfo();

    @POST("api/app/user/auth/userAgreeLog")
    Call<ResponseMsg<Object>> logUserAgree(@Body UserAgreeLogReq request);

    @POST("api/app/user/auth/insertCrowdPortrait")
    Call<ResponseMsg<Object>> insertCrowdPortrait(@Body CrowdPortraitReq request);

    /**
     * pushId is sent as an HTTP header, not as a query value, and Retrofit omits the header when
     * the value is null.
     */
    @GET("/api/app/user/push/getMessageCenter")
    Call<ResponseMsg<List<MessageCenterResp>>> getMessageCenter(@Header("pushId") String pushId);

    @GET("/api/app/user/addresses/list")
    Call<ResponseMsg<List<AddressResp>>> getAddresses();

    /**
     * The Java name channel maps to the chn query key.
     */
    @GET("api/app/user/auth/setInChannel")
    Call<ResponseMsg<Object>> setInChannel(@Query("chn") String channel);

    /**
     * classification is boxed, so a null value leaves it out of the query, as it also does in
     * getMessages.
     */
    @GET("/api/app/user/push/read")
    Call<ResponseMsg<Object>> markMessagesRead(@Query("classification") Integer classification);

    @GET("api/app/user/collectUserInfo/getCollectInfo")
    Call<ResponseMsg<CollectInfoResp>> getCollectInfo(@Query("collectId") int collectId, @Query("countDays") int countDays);

    /**
     * The request body is an AddressResp, the same type that getAddresses returns, so one class
     * carries address data in both directions.
     */
    @POST("/api/app/user/addresses/addOrEdit")
    Call<ResponseMsg<Object>> saveAddress(@Body AddressResp request);

    @POST("api/app/user/profile/edit")
    Call<ResponseMsg<Object>> editProfile(@Body ProfileEditReq request);

    @GET("api/app/user/auth/getUserAccount")
    Call<ResponseMsg<UserAccountRoleResp>> getUserAccount();

    @POST("/api/app/user/account/setSystemAvatarUrl")
    Call<ResponseMsg<Object>> setSystemAvatarUrl(@Query("systemAvatarUrl") String systemAvatarUrl);

    @GET("/api/app/user/push/getMessage")
    Call<ResponseMsg<List<MessageResp>>> getMessages(@Query("classification") Integer classification);

    /**
     * This method mixes both parameter kinds: clickId and msg go into the query string and are
     * dropped when null, while the BuryingReq becomes the request body.
     */
    @POST("api/app/user/burying/up")
    Call<ResponseMsg<Object>> reportBuryingUp(@Query("clickId") Long clickId, @Query("msg") String msg, @Body BuryingReq request);

    /**
     * signIdArr is a single string value, and Retrofit percent-encodes it into the query.
     */
    @GET("api/app/user/auth/queryUserSignForTrial")
    Call<ResponseMsg<List<QueryUserSignResp>>> queryUserSignForTrial(@Query("signIdArr") String signIdArr);
}
