package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Stand-in for the network-only resource with error data of the account SDK's MVVM core library (the
 * maker's account SDK, not to be had here): starts the call of {@link #createCall} and publishes
 * what {@link #parseCoreResponse} makes of its body, or an error response when the call failed.
 */
public abstract class BaseApiResponseAndErrorData<T, E> {
    private final MediatorLiveData<CoreResponse<T>> result = new MediatorLiveData<>();

    protected abstract LiveData<ApiResponse<CoreResponseAndError<T, E>>> createCall();

    protected abstract CoreResponse<T> parseCoreResponse(CoreResponseAndError<T, E> response);

    public LiveData<CoreResponse<T>> asLiveData() {
        LiveData<ApiResponse<CoreResponseAndError<T, E>>> call = createCall();
        result.addSource(call, response -> {
            result.removeSource(call);
            CoreResponse<T> parsed = response.isSuccessful() ? parseCoreResponse(response.body) : null;
            result.setValue(parsed != null ? parsed : CoreResponse.error(response.code, response.errorMessage, null));
        });
        return result;
    }
}
