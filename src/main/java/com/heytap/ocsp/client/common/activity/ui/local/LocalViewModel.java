/*
 * Holds one LiveData string that starts as a fixed status label and is handed out read-only
 * through getText.
 */
package com.heytap.ocsp.client.common.activity.ui.local;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LocalViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public LocalViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("未提交");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
