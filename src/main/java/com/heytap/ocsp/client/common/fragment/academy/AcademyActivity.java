package com.heytap.ocsp.client.common.fragment.academy;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

@SuppressLint("NonConstantResourceId")
public class AcademyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        // This must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        titleView = findViewById(2131298482);
        setTitleRes(2131821975, TitleBarEnum.NORMAL);
        getSupportFragmentManager().beginTransaction().add(2131296338, AcademyFragment.newInstance()).commitAllowingStateLoss();
    }
}
