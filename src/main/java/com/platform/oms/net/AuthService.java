/*
 * Retrofit declaration of the authorization endpoints, with paths resolved against the base URL
 * chosen in RetrofitHelper. All methods except profilePicture return LiveData of ApiResponse,
 * which relies on the LiveData call adapter registered there. The two authorize calls wrap results
 * in CoreResponseAndError so that a typed error body can be read; the others use CoreResponse.
 */
package com.platform.oms.net;

import androidx.lifecycle.LiveData;

import com.platform.oms.bean.OMSOAuthResult;
import com.platform.oms.bean.response.OMSUserAuthInfoResponse;
import com.platform.oms.bean.response.OMSUserAuthResponse;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface AuthService {
    /**
     * encoded = true tells Retrofit that the map's keys and values are already URL-encoded, so
     * they are sent as given.
     */
    @GET("api/oauth2/mobile/app/v1.3/authorize")
    LiveData<ApiResponse<CoreResponseAndError<OMSOAuthResult, OMSOAuthResult.OMSOAuthError>>>
    askAuth(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api/oauth2/mobile/app/v1.4/authorize")
    LiveData<ApiResponse<CoreResponseAndError<OMSOAuthResult,
            OMSOAuthResult.OMSOAuthError>>>
    askAuthNoToken(@QueryMap(encoded = true) Map<String, String> params);

    @POST("api/oauth2/mobile/app/v1.3/authorize/decision")
    LiveData<ApiResponse<CoreResponse<OMSUserAuthResponse>>>
    auth(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Unlike the other query maps, this one is not marked encoded, so Retrofit percent-encodes its
     * values itself.
     */
    @POST("api/oauth2/mobile/app/v1.4/authorize/decision")
    LiveData<ApiResponse<CoreResponse<OMSUserAuthResponse>>>
    authFromH5(@QueryMap Map<String, String> params);


    @GET("api/oauth2/mobile/app/v1.3/authorize/challenge")
    LiveData<ApiResponse<CoreResponse<OMSUserAuthInfoResponse>>>
    getUserAuthInfo(@QueryMap(encoded = true) Map<String, String> userAuthInfoRequest);

    /**
     * Takes a full URL that replaces the base URL and returns a plain Call with the raw body,
     * outside the LiveData adapter.
     */
    @GET
    Call<ResponseBody> profilePicture(@Url String url);
}
