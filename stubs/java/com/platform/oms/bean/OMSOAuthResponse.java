package com.platform.oms.bean;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.platform.oms.bean.response.OMSUserAuthInfoResponse;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.Serializable;

/**
 * Stand-in for the result message of the maker's OAuth service SDK (OMS), not to be had here: success
 * or an error code and message, the result object and the request tag, sent to the caller's handler
 * in a Message under {@link #KEY_RESULT}.
 */
public class OMSOAuthResponse implements Parcelable {
    public static final String KEY_RESULT = "OAUTH_RESULT_DATA";
    private static final Gson GSON = new Gson();

    public boolean success;
    public String errorCode;
    public String errorMsg;
    public Object authResult;
    public String reuquestTag;

    public static class OMSAuthCodeResult implements Serializable {
        public String code;
        public String redirect_uri;

        public static OMSAuthCodeResult fromJson(String json) {
            return GSON.fromJson(json, OMSAuthCodeResult.class);
        }
    }

    public static class OMSAuthTokenResult implements Serializable {
        public String access_token;
        public long expires_in;
        public String id_token;
        public String redirect_uri;
        public String scope;
        public String token_type;

        public static OMSAuthTokenResult fromJson(String json) {
            return GSON.fromJson(json, OMSAuthTokenResult.class);
        }
    }

    public OMSOAuthResponse() {
    }

    protected OMSOAuthResponse(Parcel in) {
        success = in.readInt() != 0;
        errorCode = in.readString();
        errorMsg = in.readString();
        authResult = in.readValue(OMSOAuthResponse.class.getClassLoader());
        reuquestTag = in.readString();
    }

    public static void sendAuthSuccessCallback(Object result, String requestTag, Messenger messenger) {
        OMSOAuthResponse response = new OMSOAuthResponse();
        response.success = true;
        response.authResult = result;
        response.reuquestTag = requestTag;
        send(response, messenger);
    }

    public static void sendAuthFailCallback(String errorCode, String errorMsg, String requestTag, Messenger messenger) {
        OMSOAuthResponse response = new OMSOAuthResponse();
        response.success = false;
        response.errorCode = errorCode;
        response.errorMsg = errorMsg;
        response.reuquestTag = requestTag;
        send(response, messenger);
    }

    public static void sendUserAuthInfo(OMSUserAuthInfoResponse info, Messenger messenger) {
        OMSOAuthResponse response = new OMSOAuthResponse();
        response.success = true;
        response.authResult = info;
        send(response, messenger);
    }

    private static void send(OMSOAuthResponse response, Messenger messenger) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_RESULT, response);
        msg.setData(bundle);
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            UCLogUtil.e("OMSOAuthResponse", e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(success ? 1 : 0);
        dest.writeString(errorCode);
        dest.writeString(errorMsg);
        dest.writeValue(authResult);
        dest.writeString(reuquestTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OMSOAuthResponse> CREATOR = new Creator<OMSOAuthResponse>() {
        @Override
        public OMSOAuthResponse createFromParcel(Parcel in) {
            return new OMSOAuthResponse(in);
        }

        @Override
        public OMSOAuthResponse[] newArray(int size) {
            return new OMSOAuthResponse[size];
        }
    };
}
