/*
 * Declares the Retrofit calls for the user's points account: the balance summary, detail and
 * exchange-record lists queried with posted request objects, and the exchange application itself.
 * PointsExchangeRecordActivity executes accountPoints and applyPointsExchange synchronously on a
 * background thread.
 */
package com.heytap.ocsp.client.network.service;

import com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReqVo;
import com.heytap.ocsp.client.network.domain.req.PointsExchangeRecordReqVo;
import com.heytap.ocsp.client.network.domain.req.UserPointsDetailListReqVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.AccountPointsVo;
import com.heytap.ocsp.client.network.domain.vo.PointsDetailListVo;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordListVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserPointsService {

    @GET("/api/app/user/points/accountPoints")
    Call<ResponseMsg<AccountPointsVo>> accountPoints();

    @POST("/api/app/user/points/pointsDetailList")
    Call<ResponseMsg<PointsDetailListVo>> pointsDetailList(@Body UserPointsDetailListReqVo vo);

    /**
     * Declares a raw ResponseMsg; PointsExchangeRecordActivity reads only its status code,
     * treating 10000 as success before refreshing through accountPoints.
     */
    @POST("/api/app/user/points/applyPointsExchange")
    Call<ResponseMsg> applyPointsExchange(@Body ApplyPointsExchangeReqVo vo);

    @POST("/api/app/user/points/pointsExchangeRecordList")
    Call<ResponseMsg<PointsExchangeRecordListVo>> pointsExchangeRecordList(@Body PointsExchangeRecordReqVo vo);

}
