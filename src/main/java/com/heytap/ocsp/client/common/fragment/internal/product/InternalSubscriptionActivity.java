/*
 * Shows the user's subscriptions in a pull-to-refresh list. From it the user can change a
 * subscription's artifact status through a dialog, cancel a subscription, or open its detail
 * screen. subscribeList is the copy that the load, update and cancel paths all edit and then pass
 * to the adapter through setData. Successful status changes and cancellations set RESULT_OK for
 * the calling screen. onCreate creates the adapter before setting its listeners and before the
 * first load, whose reply chooses between the list, an empty message and an error state.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.SubscriptionDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.SubscribeResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.ResponseCallback;

import retrofit2.Response;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class InternalSubscriptionActivity extends BaseActivity {
    InternalSubscriptionAdapter subscriptionAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Item positions from the adapter callbacks index into this list, so every change to it is
     * followed by setData.
     */
    List<SubscribeResp> subscribeList = new ArrayList();

    private void showSubscriptionDialog(final int position) {
        // The item is captured before the dialog shows, so the chosen status is sent for that
        // business id.
        final SubscribeResp subscribeResp = this.subscribeList.get(position);
        SubscriptionDialog subscriptionDialog = new SubscriptionDialog(this);
        subscriptionDialog.setListener(artifactStatus -> onArtifactSelected(subscribeResp, artifactStatus));
        subscriptionDialog.showSafely();
        // Versions and layouts are filled from the item's text fields after the dialog is shown.
        subscriptionDialog.setVersionsFromText(this.subscribeList.get(position).getSubscribeArtifactStatus());
        subscriptionDialog.setLayoutsFromText(this.subscribeList.get(position).getVersionVisibility());
    }

    private void loadSubscriptions() {
        // HTTP and network errors go through showLoadResult with the code or throwable. Server
        // errors show their message through showResultState.
        ApiFactory.createTaskApi().listSubscribes(true).enqueue(new ResponseCallback<List<SubscribeResp>>(this) {
            @Override
            public void onHttpError(int code) {
                InternalSubscriptionActivity.this.showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                InternalSubscriptionActivity.this.showLoadResult(false, 0, throwable);
            }

            @Override
            public void onServerError(int code, String msg) {
                InternalSubscriptionActivity.this.showResultState(false, msg, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<SubscribeResp>>> response, ResponseMsg<List<SubscribeResp>> responseMsg, List<SubscribeResp> list) {
                // A non-null list replaces the local copy: an empty list shows an empty-state
                // message and a non-empty one shows the content. A null list shows a different
                // message and leaves subscribeList unchanged.
                if (list != null) {
                    InternalSubscriptionActivity.this.subscribeList.clear();
                    InternalSubscriptionActivity.this.subscribeList.addAll(list);
                    InternalSubscriptionActivity.this.subscriptionAdapter.setData(InternalSubscriptionActivity.this.subscribeList);
                    if (InternalSubscriptionActivity.this.subscribeList.size() > 0) {
                        InternalSubscriptionActivity.this.showLoadResult(true, 0, null);
                        return;
                    } else {
                        InternalSubscriptionActivity.this.showResultState(false, InternalSubscriptionActivity.this.getString(R.string.string_0547), null);
                        return;
                    }
                }
                InternalSubscriptionActivity.this.showResultState(false, InternalSubscriptionActivity.this.getString(R.string.string_0502), null);
            }
        });
    }

    private void setupAdapterListeners() {
        this.subscriptionAdapter.setListener(new InternalSubscriptionAdapter.OnItemActionListener() {
            @Override
            public void onEditClick(View view, int position) {
                InternalSubscriptionActivity.this.showSubscriptionDialog(position);
            }

            @Override
            public void onItemClick(View view, int position) {
                ActivityNavigator.startInternalDetail(InternalSubscriptionActivity.this, InternalSubscriptionActivity.this.subscriptionAdapter.getData().get(position).getBusinessId());
            }

            @Override
            public void onUnsubscribeClick(View view, int position) {
                InternalSubscriptionActivity.this.unsubscribeAt(position);
            }
        });
        this.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void initRecyclerView() {
        this.subscriptionAdapter = new InternalSubscriptionAdapter(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.subscriptionAdapter);
    }

    private void onArtifactSelected(SubscribeResp subscribeResp, String artifactStatus) {
        updateSubscribeStatus(artifactStatus, subscribeResp.getBusinessId());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator stops at once, before the reload starts, so it does not wait for
        // the reply.
        this.smartRefreshLayout.finishRefresh();
        loadSubscriptions();
    }

    // Last argument 0 updates the subscription status
    private void updateSubscribeStatus(final String artifactStatus, final int businessId) {
        // The loading dialog stays up until onFinish dismisses it.
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.string_0b2f));
        ApiFactory.createTaskApi().subscribeBusiness(businessId, artifactStatus, 0).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                ToastUtil.showShortToast(InternalSubscriptionActivity.this.getString(R.string.string_0b2e));
                // Every entry whose business id matches gets the new status, and setData runs once
                // per match. With no match, the list and the adapter stay as they were, but
                // RESULT_OK is still set.
                for (int index = 0; index < InternalSubscriptionActivity.this.subscribeList.size(); index++) {
                    if (InternalSubscriptionActivity.this.subscribeList.get(index).getBusinessId() == businessId) {
                        InternalSubscriptionActivity.this.subscribeList.get(index).setSubscribeArtifactStatus(artifactStatus);
                        InternalSubscriptionActivity.this.subscriptionAdapter.setData(InternalSubscriptionActivity.this.subscribeList);
                    }
                }
                // RESULT_OK tells the caller that subscriptions changed.
                InternalSubscriptionActivity.this.setResult(RESULT_OK);
            }
        });
    }

    // Last argument 1 cancels the subscription; the item is removed locally right away
    private void unsubscribeAt(int position) {
        // A position at or past the end is ignored. For example, position 3 is ignored when three
        // items remain (indices 0 to 2).
        if (position >= this.subscribeList.size()) {
            return;
        }
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.string_0b50));
        // The entry is read before it is removed, so its business id goes into the request.
        SubscribeResp subscribeResp = this.subscribeList.get(position);
        ApiFactory.createTaskApi().subscribeBusiness(subscribeResp.getBusinessId(), null, 1).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                ToastUtil.showShortToast(InternalSubscriptionActivity.this.getString(R.string.string_0b4f));
                InternalSubscriptionActivity.this.setResult(RESULT_OK);
            }
        });
        // The local removal does not wait for the reply. If the call fails, the item comes back
        // only when the list is loaded again.
        this.subscribeList.remove(position);
        this.subscriptionAdapter.setData(this.subscribeList);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_internal_subscription);
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.string_053f, TitleBarEnum.NORMAL);
        // Load-more is turned off, so the list is only reloaded whole by pulling to refresh.
        this.smartRefreshLayout.setEnableLoadMore(false);
        initRecyclerView();
        setupAdapterListeners();
        // The loading state shows until the first reply replaces it.
        showLoading();
        loadSubscriptions();
    }
}
