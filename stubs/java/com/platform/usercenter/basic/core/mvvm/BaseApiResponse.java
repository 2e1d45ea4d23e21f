package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Stand-in for the network-only resource of the account SDK's MVVM core library (the maker's account
 * SDK, not to be had here): starts the call of {@link #createCall} and publishes its body, or an
 * error response when the call failed.
 */
public abstract class BaseApiResponse<T> {
    private final MediatorLiveData<CoreResponse<T>> result = new MediatorLiveData<>();

    protected abstract LiveData<ApiResponse<CoreResponse<T>>> createCall();

    protected CoreResponse<T> parseCoreResponse(CoreResponse<T> response) {
        return response;
    }

    public LiveData<CoreResponse<T>> asLiveData() {
        LiveData<ApiResponse<CoreResponse<T>>> call = createCall();
        result.addSource(call, response -> {
            result.removeSource(call);
            if (response.isSuccessful() && response.body != null) {
                result.setValue(parseCoreResponse(response.body));
            } else {
                result.setValue(CoreResponse.error(response.code, response.errorMessage, null));
            }
        });
        return result;
    }
}
