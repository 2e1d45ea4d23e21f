/*
 * Declares Retrofit endpoints for account actions. Each method returns an unexecuted Call, and the
 * configured converter serializes its request object as the POST body.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.NickNameReq;
import com.heytap.ocsp.client.network.domain.req.PushReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface AccountApi {
    @POST("api/app/user/push/register")
    Call<ResponseMsg<Object>> registerPush(@Body PushReq reqVo);

    @POST("api/app/user/account/nickname")
    Call<ResponseMsg<Object>> updateNickname(@Body NickNameReq reqVo);
}
