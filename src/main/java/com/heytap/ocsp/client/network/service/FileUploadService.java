/*
 * Declares one Retrofit POST that sends a GetUploadUrlReqVo body and returns a list of upload URL
 * entries inside ResponseMsg.
 */
package com.heytap.ocsp.client.network.service;

import com.heytap.ocsp.client.network.domain.req.GetUploadUrlReqVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.UploadUrlVo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FileUploadService {


    @POST("/api/app/file/getUploadUrl")
    Call<ResponseMsg<List<UploadUrlVo>>> getUploadUrl(@Body GetUploadUrlReqVo vo);
}
