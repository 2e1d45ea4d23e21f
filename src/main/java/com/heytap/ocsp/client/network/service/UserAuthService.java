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
 * 用户鉴权认证接口
 */
public interface UserAuthService {

    /**
     * 用户登录，并返回鉴权token
     *
     * @param vo 登录信息
     */
    @Headers("Accept:application/json")
    @POST("/api/app/user/auth/login")
    Call<ResponseMsg<AuthTokenDO>> login(@Body LoginReqVo vo);

    /**
     * 退出登录，清除鉴权token
     */
    @GET("/api/app/user/auth/logout")
    Call<ResponseMsg<Result>> logout(@Header("Authorization") String token);

    /**
     * 获取验证码
     *
     * @param getCaptchaInputDO 验证码请求信息
     */
    @POST("/api/app/user/auth/captcha")
    Call<ResponseMsg> getCaptcha(@Body GetCaptchaInputDO getCaptchaInputDO);

    /**
     * 修改密码并返回修改结果
     */
    @POST("/api/app/user/auth/changePassword")
    Call<ResponseMsg> changePassword(@Body ChangePasswordReqVo vo);


    /**
     * 注册账号接口
     *
     * @param registerAccountInputDO 注册账号的信息
     */
    @POST("/api/app/user/auth/register")
    Call<ResponseMsg> register(@Body RegisterReqVo registerAccountInputDO);

    /**
     * 续签鉴权token
     *
     * @param refreshTokenInputDO 续签信息
     */
    @POST("/api/app/user/auth/refreshToken")
    Call<ResponseMsg<AuthTokenDO>> refreshToken(@Body RefreshTokenReqVo refreshTokenInputDO);

}
