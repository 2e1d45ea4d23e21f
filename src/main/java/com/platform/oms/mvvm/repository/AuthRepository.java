/*
 * Wraps each remote OAuth call as a LiveData of Resource that starts in the loading state and
 * settles on one answer. Every public method passes its request to the same AuthRemoteDataSource.
 * It then hands the returned LiveData of CoreResponse to toResource, which observes it through a
 * MediatorLiveData. That is the only path data takes from the data source to callers.
 */
package com.platform.oms.mvvm.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.platform.oms.bean.OMSOAuthRequest;
import com.platform.oms.bean.OMSOAuthResult;
import com.platform.oms.bean.request.OMSUserAuthInfoRequest;
import com.platform.oms.bean.request.OMSUserAuthRequest;
import com.platform.oms.bean.response.OMSUserAuthInfoResponse;
import com.platform.oms.bean.response.OMSUserAuthResponse;
import com.platform.oms.mvvm.datasource.AuthRemoteDataSource;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;

/**
 * Stand-in for the OAuth repository of the maker's OAuth service SDK (OMS), not to be had here: each
 * call goes to the tree's AuthRemoteDataSource, and its answer is published as loading, then
 * success or error.
 */
public class AuthRepository {
    /**
     * One data source serves every call made through this repository instance.
     */
    private final AuthRemoteDataSource mRemoteDataSource = new AuthRemoteDataSource();

    public LiveData<Resource<OMSOAuthResult>> askAuth(OMSOAuthRequest request) {
        return toResource(mRemoteDataSource.askAuth(request));
    }

    public LiveData<Resource<OMSOAuthResult>> askAuthNoToken(OMSOAuthRequest request) {
        return toResource(mRemoteDataSource.askAuthNoToken(request));
    }

    public LiveData<Resource<OMSUserAuthResponse>> auth(OMSUserAuthRequest request) {
        return toResource(mRemoteDataSource.auth(request));
    }

    public LiveData<Resource<OMSUserAuthResponse>> authFromH5(OMSUserAuthRequest request) {
        return toResource(mRemoteDataSource.authFromH5(request));
    }

    public LiveData<Resource<OMSUserAuthInfoResponse>> getUserAuthInfo(OMSUserAuthInfoRequest request) {
        return toResource(mRemoteDataSource.getUserAuthInfo(request));
    }

    /**
     * A null answer (neither data nor error) is published as an error without a code.
     */
    private static <T> LiveData<Resource<T>> toResource(LiveData<CoreResponse<T>> source) {
        // A MediatorLiveData observes its sources only while it has an active observer, so the
        // answer is forwarded only once someone observes the returned value.
        MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();
        // Observers see the loading state first, before any answer arrives.
        result.setValue(Resource.loading(null));
        result.addSource(source, response -> {
            // Removing the source before reading the answer makes the result settle on the first
            // emission; later values from the same source are not forwarded.
            result.removeSource(source);
            if (response != null && response.isSuccess()) {
                result.setValue(Resource.success(response.getData()));
            } else if (response != null && response.getError() != null) {
                // The error keeps the response data, so callers can still read any body next to
                // the code and message.
                result.setValue(Resource.error(response.getError().code, response.getError().message, response.getData()));
            } else {
                result.setValue(Resource.error(0, null, null));
            }
        });
        return result;
    }
}
