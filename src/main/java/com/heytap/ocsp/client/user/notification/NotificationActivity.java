/*
 * Shows a list of notification rows inside a pull-to-refresh layout, under a title bar whose right
 * icon opens a read dialog. onCreate sets the content view, binds the views, builds the title bar,
 * dialog, layout manager and adapter, and then calls setupListeners. That order matters because
 * setupListeners uses readDialog and adapter, which are null until onCreate creates them. Tapping
 * a row opens the notification detail screen.
 */
package com.heytap.ocsp.client.user.notification;

import android.content.Intent;
import com.heytap.ocsp.client.R;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.ReadDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.BaseRecyclerAdapter;
import titlebar.TitleBarStyle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.initialFeedbackIdLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ReadDialog readDialog;

    private NotificationAdapter adapter;

    /**
     * Must run only after readDialog, adapter and the bound smartRefreshLayout are set, because it
     * calls methods on all three.
     */
    private void setupListeners() {
        readDialog.setPermissionListener(new BaseDialog.PermissionDialogListener() {
            @Override
            public void onResult(boolean agree) {
            }
        });


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        // The adapter passes the clicked row's position here, but the intent carries no extras, so
        // the detail screen is told nothing about which row was tapped.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NotificationActivity.this, NotificationDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * readDialog is created in onCreate, so this click handler depends on onCreate having
     * finished.
     */
    @Override
    protected void onRightIconClick(View view) {
        super.onRightIconClick(view);
        readDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        // The inherited toolbar field is set before initTitleBar, which builds the title bar with
        // the RIGHT_ICON style.
        toolbar = findViewById(R.id.toolbar);
        initTitleBar("\u6d88\u606f\u4e2d\u5fc3", TitleBarStyle.RIGHT_ICON);
        readDialog = new ReadDialog(this);
        // This runs after initTitleBar, which is called with the RIGHT_ICON style.
        rightIcon.setImageResource(R.drawable.drawable_031f);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);
        // Called last so that the dialog and the adapter it wires up already exist.
        setupListeners();
    }
}
