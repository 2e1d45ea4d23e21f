/*
 * Declares a single Retrofit GET that fetches the user's app settings configuration, wrapped in
 * the usual ResponseMsg envelope.
 */
package com.heytap.ocsp.client.network.service;

import com.heytap.ocsp.client.network.domain.vo.AppConfigVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppConfigService {

    /**
     * The response data maps straight onto AppConfigVo.
     */
    @GET("/api/app/user/setting/config")
    Call<ResponseMsg<AppConfigVo>> config();

}
