/*
 * Declares Retrofit endpoints for captcha, login, registration, password change, token refresh,
 * logout and channel lookup. The three login calls and refreshToken all return
 * ResponseMsg<AuthTokenDO>, so every way of getting a token yields the same type. Logout and
 * unregister take the Authorization value as an explicit argument.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.InviteCodeReq;
import com.heytap.ocsp.client.network.domain.req.LoginReqVo;
import com.heytap.ocsp.client.network.domain.req.RefreshTokenReq;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.Result;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

/**
 * 认证相关接口，含登录、注册、Token 刷新与渠道等
 */
public interface AuthApi {

    @POST("api/app/user/auth/captcha")
    Call<ResponseMsg<Object>> sendCaptcha(@Body DataReq dataReq);

    @Headers("Accept:application/json")
    @POST("api/app/user/auth/loginCaptcha")
    Call<ResponseMsg<AuthTokenDO>> loginWithCaptcha(@Header("tempDeviceType") String deviceType,
                                                    @Body LoginReqVo reqVo);

    @POST("api/app/user/auth/getCaptchaByGraphics")
    Call<ResponseMsg<Object>> getCaptchaByGraphics(@Body DataReq dataReq);

    @Headers("Accept:application/json")
    @POST("api/app/user/auth/login")
    Call<ResponseMsg<AuthTokenDO>> login(@Body LoginReqVo reqVo);

    @POST("api/app/user/auth/changePassword")
    Call<ResponseMsg<Object>> changePassword(@Body DataReq dataReq);

    @POST("api/app/user/auth/getNewUserInviteCode")
    Call<ResponseMsg<String>> getNewUserInviteCode(@Body InviteCodeReq reqVo);

    /**
     * The token string is sent unchanged as the Authorization header, so any scheme prefix must
     * already be part of it.
     */
    @POST("api/app/user/auth/unRegister")
    Call<ResponseMsg<Object>> unregister(@Header("Authorization") String token, @Body DataReq dataReq);

    @GET("api/app/user/auth/getInChannels")
    Call<ResponseMsg<List<String>>> getInChannels();

    @POST("api/app/user/auth/refreshToken")
    Call<ResponseMsg<AuthTokenDO>> refreshToken(@Body RefreshTokenReq request);

    @POST("api/app/user/auth/registerNetUser")
    Call<ResponseMsg<Object>> registerNetUser(@Body DataReq request);

    @POST("api/app/user/auth/register")
    Call<ResponseMsg<Object>> register(@Body DataReq request);

    /**
     * A GET with no body, where the caller supplies the full Authorization value, as for
     * unregister.
     */
    @GET("api/app/user/auth/logout")
    Call<ResponseMsg<Result>> logout(@Header("Authorization") String authorization);

    /**
     * Accept: application/json is declared statically, so every OPPO account login request has it.
     */
    @Headers("Accept:application/json")
    @POST("api/app/user/auth/loginoppo")
    Call<ResponseMsg<AuthTokenDO>> loginWithOppoAccount(@Body LoginReqVo request);
}
