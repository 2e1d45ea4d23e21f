/*
 * Shows one level of a module tree. The ModuleDataResp passed under the "NewModule" extra gives
 * the title and the list of children. Tapping a child that has children of its own starts another
 * FaultTreeActivity for that child, so deeper levels stack up as separate activities. Tapping a
 * leaf only shows a short toast. Pull-to-refresh and load-more are switched off, and the list is
 * filled once from the intent.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.ModuleDataResp;
import com.heytap.ocsp.client.olc.adapter.FaultTreeAdapter;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;

import app.adapter.BaseRecyclerAdapter;

@SuppressLint("NonConstantResourceId")
public class FaultTreeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set in onCreate before initData runs. initData and openChildModule both read its child list,
     * so it is non-null once onCreate passes its checks.
     */
    ModuleDataResp module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        if (getIntent() == null) {
            finish();
            return;
        }
        // The cast assumes the extra is a ModuleDataResp. A missing extra gives null, and the
        // activity then closes.
        module = (ModuleDataResp) getIntent().getSerializableExtra("NewModule");
        if (module == null) {
            finish();
            return;
        }
        setTitleText(module.getName(), TitleBarEnum.NORMAL);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        initData();
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(FaultTreeActivity.this));
        BaseRecyclerAdapter childAdapter = new FaultTreeAdapter(FaultTreeActivity.this);
        recyclerView.setAdapter(childAdapter);
        // The adapter gets the same list that openChildModule indexes, so a click position maps
        // straight to a child.
        childAdapter.setDataList(module.getChildList());
        childAdapter.setOnItemClickListener(this::openChildModule);
    }

    private void openChildModule(View view, int position) {
        ModuleDataResp child = module.getChildList().get(position);
        if (child.hasChild()) {//进入子模块管理树
            Intent intent = new Intent(FaultTreeActivity.this, FaultTreeActivity.class);
            intent.putExtra("NewModule", child);
            startActivity(intent);
        } else {
            ToastUtil.showShortToast("需要进入模块");
        }
    }

}
