/*
 * Shows a list of shipping records in an expandable list and lets the user confirm one of them.
 * The records come from TrailStatusFragment's static list, which onCreate copies once. A confirm
 * click on a row stores selectedIndex and opens the confirm dialog. The dialog's listener calls
 * submitConfirm with a status and a message. On success, submitConfirm updates that same list
 * entry and redraws its group, so selectedIndex must still point at the record when the response
 * arrives.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.NearLinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.LogisticsConfirmDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.req.MailConfirmReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.SFLogisticsBean;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class LogisticsInformationActivity extends BaseActivity {
    @BindView(R.id.expandable_recycler_view)
    NearExpandableRecyclerView nearExpandableRecyclerView;

    /**
     * Built over logisticsList itself, so entries changed in place are picked up when refreshGroup
     * redraws a group.
     */
    LogisticsExpandableAdapter adapter;
    /**
     * Filled once in onCreate from the fragment's static list; all index lookups in this class go
     * through this copy, not the static one.
     */
    List<SFLogisticsBean> logisticsList = new ArrayList<>();
    /**
     * Set by the confirm click before the dialog opens, and read twice: when the request is built
     * and again when the success callback updates the local entry.
     */
    private int selectedIndex;
    LogisticsConfirmDialog confirmDialog;


    /**
     * Sends the user's confirmation for the record at selectedIndex; the status and message come
     * straight from LogisticsConfirmDialog's listener.
     */
    private void submitConfirm(int status, String msg) {
        // The loading dialog opened here is closed in onFinish below.
        CancelableLoadingDialog.showLoading(this);
        MailConfirmReq req = new MailConfirmReq();
        req.setId(logisticsList.get(selectedIndex).getId());
        req.setConfirmUserStatus(status);
        req.setConfirmMsg(msg);

        Call<ResponseMsg<Object>> call = ApiFactory.createAccountPointsApi().confirmMail(req);

        ResponseCallback<Object> freeCallback = new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object data) {
                ToastUtil.showShortToast(getString(R.string.string_0591));
                // Mirrors the accepted confirmation locally, so the list changes without reloading
                // from the server.
                updateLocalConfirmState();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }

            // Copies the submitted status and message into the record and sets canConfirm to 0.
            // Only that group is redrawn, through refreshGroup(selectedIndex).
            private void updateLocalConfirmState() {
                logisticsList.get(selectedIndex).setConfirmUserStatus(status);
                logisticsList.get(selectedIndex).setConfirmMsg(msg);
                logisticsList.get(selectedIndex).setCanConfirm(0);
                adapter.refreshGroup(selectedIndex);
            }
        };

        call.enqueue(freeCallback);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_information);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_layout);
        bindViews(findViewById(R.id.ll_root));

        setTitleRes(R.string.mine_delivery_information, TitleBarEnum.NORMAL);
        confirmDialog = new LogisticsConfirmDialog(this);

        //设置数据
        logisticsList.addAll(TrailStatusFragment.logisticsList);
        // An empty copy shows the empty state, but the list and adapter are still set up below.
        if (logisticsList.size() > 0) {
            showLoadResult(true, 0, null);
        } else {
            showEmptyState(getString(R.string.string_0532));
        }
        //初始化物流列表
        nearExpandableRecyclerView.setLayoutManager(new NearLinearLayoutManager(this));
        adapter = new LogisticsExpandableAdapter(this, logisticsList);
        nearExpandableRecyclerView.setAdapter(adapter);
        // The method reference fits because the dialog listener takes the same (status, message)
        // pair that submitConfirm expects.
        confirmDialog.setListener(this::submitConfirm);
        adapter.setOnConfirmClickListener(new LogisticsExpandableAdapter.ConfirmClickListener() {
            @Override
            public void onConfirmClick(int index) {
                // Stored before the dialog shows, because submitConfirm has no index parameter and
                // reads this field.
                selectedIndex = index;
                confirmDialog.showSafely();
            }

        });
        nearExpandableRecyclerView.setOnGroupClickListener(this::onGroupClick);
    }


    /**
     * Returning false leaves the click unhandled, so the list's own expand and collapse behaviour
     * still runs; the toast is only an extra hint.
     */
    private boolean onGroupClick(NearExpandableRecyclerView parent, View v, int groupPosition, long id) {
        // A null tracking list and an empty one are treated alike.
        if (logisticsList.get(groupPosition).getSfinfo() == null || logisticsList.get(groupPosition).getSfinfo().size() == 0) {
            ToastUtil.showShortToast(getString(R.string.mine_no_order_logistics_information));
        }
        return false;
    }
}
