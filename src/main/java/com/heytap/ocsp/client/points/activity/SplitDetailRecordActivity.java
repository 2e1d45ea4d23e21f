/*
 * Hosts one SplitDetailRecordFragment, built for the "applyId" in the launching intent, under a
 * title bar showing the exchange record string.
 */
package com.heytap.ocsp.client.points.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.points.fragment.SplitDetailRecordFragment;

public class SplitDetailRecordActivity extends BaseActivity {
    SplitDetailRecordFragment fragment;
    int applyId;

    private void addFragment() {
        // Without an intent applyId keeps its default of 0, which is then passed to the fragment.
        if (null != getIntent()) {
            applyId = getIntent().getIntExtra("applyId", 0);
        }
        fragment = SplitDetailRecordFragment.newInstance(applyId);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // that the transaction may not survive a restore.
        getSupportFragmentManager().beginTransaction().add(R.id.id_07d8, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_detail_record);
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.mine_mall_exchange_record, TitleBarEnum.NORMAL);
        addFragment();
    }
}
