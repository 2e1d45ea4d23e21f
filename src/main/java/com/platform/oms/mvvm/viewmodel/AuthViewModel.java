/*
 * Thin pass-through layer: each method forwards its request unchanged to the AuthRepository owned
 * by this view model and returns that repository's LiveData as is. Network calls and the wrapping
 * into Resource happen in the repository, not here.
 */
package com.platform.oms.mvvm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.oms.bean.OMSOAuthRequest;
import com.platform.oms.bean.OMSOAuthResult;
import com.platform.oms.bean.request.OMSUserAuthInfoRequest;
import com.platform.oms.bean.request.OMSUserAuthRequest;
import com.platform.oms.bean.response.OMSUserAuthInfoResponse;
import com.platform.oms.bean.response.OMSUserAuthResponse;
import com.platform.oms.mvvm.repository.AuthRepository;
import com.platform.usercenter.basic.core.mvvm.Resource;

public class AuthViewModel extends ViewModel {

    /**
     * Each view model instance creates its own repository at construction, so two AuthViewModel
     * objects do not share one.
     */
    private final AuthRepository mAuthRepository = new AuthRepository();

    public LiveData<Resource<OMSOAuthResult>> askAuth(OMSOAuthRequest request) {
        return mAuthRepository.askAuth(request);
    }

    public LiveData<Resource<OMSOAuthResult>> askAuthNoToken(OMSOAuthRequest request) {
        return mAuthRepository.askAuthNoToken(request);
    }

    public LiveData<Resource<OMSUserAuthResponse>> auth(OMSUserAuthRequest request) {
        return mAuthRepository.auth(request);
    }

    public LiveData<Resource<OMSUserAuthResponse>> authFromH5(OMSUserAuthRequest request) {
        return mAuthRepository.authFromH5(request);
    }

    public LiveData<Resource<OMSUserAuthInfoResponse>> getUserAuthInfo(OMSUserAuthInfoRequest request) {
        return  mAuthRepository.getUserAuthInfo(request);
    }
}
