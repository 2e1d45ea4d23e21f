/*
 * Declares the Retrofit endpoints for account authentication: register, login, password change,
 * captcha request, token refresh and logout. Each method returns an unexecuted Call that the
 * caller must execute or enqueue to send the request. Request bodies are serialized by the
 * converter the Retrofit instance was built with. Login and refreshToken both yield an AuthTokenDO
 * wrapped in ResponseMsg.
 */
package com.heytap.ocsp.client.network.service;

import com.heytap.ocsp.client.network.domain.req.ChangePasswordReqVo;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.req.LoginReqVo;
import com.heytap.ocsp.client.network.domain.req.RefreshTokenReqVo;
import com.heytap.ocsp.client.network.domain.req.RegisterReqVo;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path in it. Logout alone passes the token in the Authorization header instead of a
 * body.
 */
public interface AuthService {

    /**
     * 注册
     *
     * @param registerReqVo 注册传入参数对象
     */
    @POST("/api/app/user/auth/register")
    Call<ResponseMsg> register(@Body RegisterReqVo registerReqVo);

    /**
     * 登录
     *
     * @param loginReqVo 登录传入参数对象
     */
    @Headers("Accept:application/json")
    @POST("/api/app/user/auth/login")
    Call<ResponseMsg<AuthTokenDO>> login(@Body LoginReqVo loginReqVo);

    /**
     * 修改密码
     *
     * @param changePasswordReqVo 修改密码传入参数对象
     */
    @POST("/api/app/user/auth/changePassword")
    Call<ResponseMsg> changePassword(@Body ChangePasswordReqVo changePasswordReqVo);

    /**
     * 获取验证码
     *
     * @param getCaptchaInputDO 获取验证码传入参数对象
     */
    @POST("/api/app/user/auth/captcha")
    Call<ResponseMsg> getCaptcha(@Body GetCaptchaInputDO getCaptchaInputDO);

    /**
     * 刷新Token
     */
    @POST("/api/app/user/auth/refreshToken")
    Call<ResponseMsg<AuthTokenDO>> refreshToken(@Body RefreshTokenReqVo refreshTokenReqVo);

    /**
     * 登出
     */
    @GET("/api/app/user/auth/logout")
    Call<ResponseMsg<Result>> logout(@Header("Authorization") String authorization);


}
