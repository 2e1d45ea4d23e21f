/*
 * Builds LiveData-backed network calls for the authorization endpoints. Each public method wraps
 * an anonymous BaseApiResponse or BaseApiResponseAndErrorData whose createCall converts the
 * request object into a flat string map and hands it to the matching AuthService method.
 * asLiveData then exposes the outcome. The two ask-auth calls also override parseCoreResponse to
 * turn the success or error envelope into a CoreResponse. Several createCall bodies change fields
 * on the caller's request object before serializing it, so those changes remain visible to the
 * caller afterwards.
 */
package com.platform.oms.mvvm.datasource;

import androidx.lifecycle.LiveData;

import com.platform.oms.bean.OMSOAuthRequest;
import com.platform.oms.bean.OMSOAuthResult;
import com.platform.oms.bean.request.OMSUserAuthInfoRequest;
import com.platform.oms.bean.request.OMSUserAuthRequest;
import com.platform.oms.bean.response.OMSUserAuthInfoResponse;
import com.platform.oms.bean.response.OMSUserAuthResponse;
import com.platform.oms.net.AuthService;
import com.platform.oms.net.RetrofitHelper;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AuthRemoteDataSource {
    private static final String TAG = "AuthRemoteDataSource";
    private static final String UTF_EIGHT = "utf-8";

    private final AuthService mAuthService;

    public AuthRemoteDataSource() {
        // The service proxy is created once here and shared by every call made through this
        // instance.
        mAuthService = RetrofitHelper.getInstance().create(AuthService.class);
    }

    /**
     * 请求授权
     */
    public LiveData<CoreResponse<OMSOAuthResult>> askAuth(final OMSOAuthRequest request) {
        return new BaseApiResponseAndErrorData<OMSOAuthResult, OMSOAuthResult.OMSOAuthError>() {
            @Override
            protected LiveData<ApiResponse<CoreResponseAndError<OMSOAuthResult, OMSOAuthResult.OMSOAuthError>>> createCall() {
                // These values are written onto the passed request itself, not a copy, so the
                // caller's object keeps them after the call.
                request.showProtocol = "true";
                request.appTrusted = "false";
                try {
                    // Encoding runs before serialization, so the map carries the encoded values.
                    // UTF-8 is a charset every Java runtime must support, so in practice the catch
                    // is not reached.
                    request.scope = URLEncoder.encode(request.scope, UTF_EIGHT);
                    request.authenticationToken = URLEncoder.encode(request.authenticationToken, UTF_EIGHT);
                } catch (UnsupportedEncodingException e) {
                    UCLogUtil.e(TAG,e);
                }
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // The round trip serializes the request to JSON and reads it back as a string map.
                // Gson skips null fields by default, so unset fields are absent from the map.
                // Boolean and number fields come back as text, for example true becomes "true".
                Map<String, String> map = gson.fromJson(gson.toJson(request), new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
                }.getType());
                UCLogUtil.d(TAG,"OMSOAuthRequest:" + request);
                return mAuthService.askAuth(map);
            }

            @Override
            protected CoreResponse<OMSOAuthResult> parseCoreResponse(CoreResponseAndError<OMSOAuthResult, OMSOAuthResult.OMSOAuthError> response) {
                // Success needs both the success flag and non-null data. A success flag with null
                // data falls through to the error checks below.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    CoreResponse<OMSOAuthResult> coreResponse = CoreResponse.success(response.getData());
                    coreResponse.setSuccess(response.isSuccess());
                    return coreResponse;
                }
                if (response != null && response.getError() != null) {
                    int code = response.getError().code;
                    String error = response.getError().message;
                    OMSOAuthResult.OMSOAuthError errorData = null;
                    // When error details exist, they are wrapped in a fresh OMSOAuthResult so
                    // observers can read them through its omsoAuthError field. Without details,
                    // the error carries no data.
                    if (response.getError().errorData != null) {
                        errorData = response.getError().errorData;
                        OMSOAuthResult omsoAuthResult = new OMSOAuthResult();
                        omsoAuthResult.omsoAuthError = errorData;
                        return CoreResponse.error(code, error, omsoAuthResult);
                    }
                    return CoreResponse.error(code, error, null);
                }
                // Reached when the response is null, or when it neither succeeded with data nor
                // carried an error.
                return null;
            }
        }.asLiveData();
    }

    /**
     * 第三方产品没有token情况下请求授权
     */
    public LiveData<CoreResponse<OMSOAuthResult>> askAuthNoToken(final OMSOAuthRequest request) {
        return new BaseApiResponseAndErrorData<OMSOAuthResult, OMSOAuthResult.OMSOAuthError>() {
            @Override
            protected LiveData<ApiResponse<CoreResponseAndError<OMSOAuthResult, OMSOAuthResult.OMSOAuthError>>> createCall() {
                // Unlike askAuth, only scope is encoded here, and showProtocol and appTrusted are
                // left as the caller set them.
                try {
                    request.scope = URLEncoder.encode(request.scope, UTF_EIGHT);
                } catch (UnsupportedEncodingException e) {
                    UCLogUtil.e(TAG,e);
                }
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Map<String, String> map = gson.fromJson(gson.toJson(request), new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
                }.getType());
                return mAuthService.askAuthNoToken(map);
            }

            @Override
            protected CoreResponse<OMSOAuthResult> parseCoreResponse(CoreResponseAndError<OMSOAuthResult, OMSOAuthResult.OMSOAuthError> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    CoreResponse<OMSOAuthResult> coreResponse = CoreResponse.success(response.getData());
                    coreResponse.setSuccess(response.isSuccess());
                    return coreResponse;
                }
                // Any errorData on the error is discarded here; observers get only the code and
                // message.
                if (response != null && response.getError() != null) {
                    return CoreResponse.error(response.getError().code, response.getError().message, null);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * 授权调用
     */
    public LiveData<CoreResponse<OMSUserAuthResponse>> auth(OMSUserAuthRequest request) {
        // No parseCoreResponse override, so the base class's own handling of the CoreResponse
        // envelope applies.
        return new BaseApiResponse<OMSUserAuthResponse>() {
            @Override
            protected LiveData<ApiResponse<CoreResponse<OMSUserAuthResponse>>> createCall() {
                UCLogUtil.d(TAG,"OMSUserAuthRequest:" + request);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Map<String, String> map = gson.fromJson(gson.toJson(request), new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
                }.getType());
                return mAuthService.auth(map);
            }

        }.asLiveData();
    }

    /**
     * 授权调用
     */
    public LiveData<CoreResponse<OMSUserAuthResponse>> authFromH5(OMSUserAuthRequest request) {
        // Same map conversion as auth, but it targets the authFromH5 endpoint.
        return new BaseApiResponse<OMSUserAuthResponse>() {
            @Override
            protected LiveData<ApiResponse<CoreResponse<OMSUserAuthResponse>>> createCall() {
                UCLogUtil.d(TAG,"OMSUserAuthRequest:" + request);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Map<String, String> map = gson.fromJson(gson.toJson(request), new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
                }.getType());
                return mAuthService.authFromH5(map);
            }

        }.asLiveData();
    }



    /**
     * 获取授权信息
     */
    public LiveData<CoreResponse<OMSUserAuthInfoResponse>> getUserAuthInfo(OMSUserAuthInfoRequest request) {
        return new BaseApiResponse<OMSUserAuthInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<CoreResponse<OMSUserAuthInfoResponse>>> createCall() {
                UCLogUtil.d(TAG,"OMSUserAuthInfoRequest:" + request);
                // The log line above runs before this assignment, so it shows the caller's earlier
                // value. The map then always contains isFromSdk as "true".
                request.isFromSdk = true;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Map<String, String> map = gson.fromJson(gson.toJson(request), new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
                }.getType());
                return mAuthService.getUserAuthInfo(map);
            }
        }.asLiveData();
    }

}
