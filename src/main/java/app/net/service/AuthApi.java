package app.net.service;

import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.InviteCodeReq;
import com.heytap.ocsp.client.network.domain.req.LoginReqVo;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

public interface AuthApi {

    @POST("api/app/user/auth/captcha")
    Call<ResponseMsg<Object>> sendCaptcha(@Body DataReq dataReq);

    /**
     * Asks for a JSON reply explicitly, as login does below.
     */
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
     * The caller supplies the Authorization header value directly for this call.
     */
    @POST("api/app/user/auth/unRegister")
    Call<ResponseMsg<Object>> unregister(@Header("Authorization") String token, @Body DataReq dataReq);
}
