/*
 * Screen that puts TrailStatusFragment into fl_content under a normal title bar.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.os.Bundle;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

public class TrailStatusActivity extends BaseActivity {

    private void showTrailFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, TrailStatusFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_status_2);
        titleView = findViewById(R.id.title_layout);
        setTitleRes(R.string.mine_lending_list, TitleBarEnum.NORMAL);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a duplicate.
        if (savedInstanceState == null) {
            showTrailFragment();
        }
    }

}
