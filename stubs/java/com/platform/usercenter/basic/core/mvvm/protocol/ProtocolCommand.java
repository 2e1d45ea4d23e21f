package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;

/**
 * Stand-in for the command contract of the account SDK's MVVM core library (the maker's account SDK, not to be had here): handle starts the work, asLiveData reports it.
 */
public interface ProtocolCommand<T> {
    LiveData<Resource<T>> asLiveData();

    void handle();
}
