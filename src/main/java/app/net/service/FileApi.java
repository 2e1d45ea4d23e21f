/*
 * Declares Retrofit endpoints that return upload URLs for files and for app logs. getUploadUrl and
 * getUploadUrls post to the same path with different request and response types, so each one
 * converts the reply into its own element type.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.GetUploadUrlReq;
import com.heytap.ocsp.client.network.domain.req.UploadUrlReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;
import com.heytap.ocsp.client.network.domain.vo.UploadUrlVo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface FileApi {

    @POST("api/app/file/getUploadUrl")
    Call<ResponseMsg<List<UploadUrlVo>>> getUploadUrl(@Body GetUploadUrlReq reqVo);

    @POST("api/app/file/getAppLogUploadUrl")
    Call<ResponseMsg<List<UploadUrlVo>>> getAppLogUploadUrl(@Body GetUploadUrlReq reqVo);

    @POST("api/app/file/getUploadUrl")
    Call<ResponseMsg<List<UploadUrlResp>>> getUploadUrls(@Body UploadUrlReq uploadUrlReq);
}
