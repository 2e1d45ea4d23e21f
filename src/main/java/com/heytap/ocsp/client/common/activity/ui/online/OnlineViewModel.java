/*
 * Holds one LiveData string that starts as a fixed status label and is handed out read-only
 * through getText.
 */
package com.heytap.ocsp.client.common.activity.ui.online;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OnlineViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public OnlineViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("已提交");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
