/*
 * Hosts the academy screen. After setting the content view and binding annotated views, it takes
 * title_view as the title bar and sets its title from string_0597 in the NORMAL style. It then
 * adds a new AcademyFragment into the id_0052 container.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

@SuppressLint("NonConstantResourceId")
public class AcademyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academy);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_0597, TitleBarEnum.NORMAL);
        getSupportFragmentManager().beginTransaction().add(R.id.id_0052, AcademyFragment.newInstance()).commitAllowingStateLoss();
    }
}
