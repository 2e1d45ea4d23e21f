/*
 * Hosts the points exchange record list for the currently selected account. onCreate binds the
 * views, sets the title, and adds a PointsExchangeRecordFragment built with
 * GlobalVariable.accountInfoIndex into the id_04d7 container. The fragment owns the list display.
 */
package com.heytap.ocsp.client.user.mall;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.points.fragment.PointsExchangeRecordFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallRecordActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.initialFeedbackIdLayout)
    SmartRefreshLayout smartRefreshLayout;

    private void showRecordFragment() {
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, at the cost of the transaction possibly not being restored.
        getSupportFragmentManager().beginTransaction().add(R.id.id_04d7, PointsExchangeRecordFragment.newInstance(GlobalVariable.accountInfoIndex)).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_record);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.mine_mall_exchange_record, TitleBarEnum.NORMAL);
        showRecordFragment();
    }
}
