package com.heytap.ocsp.client.user.mall;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.points.fragment.PointsExchangeRecordFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shows the exchange record list for the account selected in GlobalVariable.
 */
public class MallRecordActivity extends BaseActivity {

    @BindView(2131297194)
    EmptyRecyclerView recyclerView;
    @BindView(2131297283)
    SmartRefreshLayout smartRefreshLayout;

    private void showRecordFragment() {
        // Reads accountInfoIndex at this moment. A later account switch does not update the
        // fragment.
        getSupportFragmentManager().beginTransaction().add(2131297495, PointsExchangeRecordFragment.newInstance(GlobalVariable.accountInfoIndex)).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492941);
        ButterKnife.bind(this);
        // titleView must be set before setTitleRes.
        titleView = findViewById(2131298482);
        setTitleRes(2131822160, TitleBarEnum.NORMAL);
        showRecordFragment();
    }
}
