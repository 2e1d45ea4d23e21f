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

/**
 * Lists the user's subscriptions. Edit, unsubscribe and item clicks arrive through the adapter's
 * listener.
 */
@SuppressLint("NonConstantResourceId")
public class InternalSubscriptionActivity extends BaseActivity {
    InternalSubscriptionAdapter subscriptionAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    List<SubscribeResp> subscribeList = new ArrayList();

    private void showSubscriptionDialog(final int i) {
        // The dialog listener holds the item read here. A choice therefore applies to that
        // businessId even if the list is replaced while the dialog is open.
        final SubscribeResp subscribeResp = this.subscribeList.get(i);
        SubscriptionDialog subscriptionDialog = new SubscriptionDialog(this);
        subscriptionDialog.setListener(str -> onArtifactSelected(subscribeResp, str));
        subscriptionDialog.showSafely();
        subscriptionDialog.setVersionsFromText(this.subscribeList.get(i).getSubscribeArtifactStatus());
        subscriptionDialog.setLayoutsFromText(this.subscribeList.get(i).getVersionVisibility());
    }

    /**
     * On success the whole list is replaced. Errors go to the load-result or result-state views.
     */
    private void loadSubscriptions() {
        ApiFactory.createTaskApi().listSubscribes(true).enqueue(new ResponseCallback<List<SubscribeResp>>(this) {
            @Override
            public void onHttpError(int i) {
                InternalSubscriptionActivity.this.showLoadResult(false, i, null);
            }

            @Override
            public void onNetworkError(Throwable th) {
                InternalSubscriptionActivity.this.showLoadResult(false, 0, th);
            }

            @Override
            public void onServerError(int i, String str) {
                InternalSubscriptionActivity.this.showResultState(false, str, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<SubscribeResp>>> response, ResponseMsg<List<SubscribeResp>> responseMsg, List<SubscribeResp> list) {
                // A null list and an empty list both show a failure state, each with its own
                // message. A null list keeps the previous list and adapter data.
                if (list != null) {
                    InternalSubscriptionActivity.this.subscribeList.clear();
                    InternalSubscriptionActivity.this.subscribeList.addAll(list);
                    InternalSubscriptionActivity internalSubscriptionActivity = InternalSubscriptionActivity.this;
                    internalSubscriptionActivity.subscriptionAdapter.setData(internalSubscriptionActivity.subscribeList);
                    if (InternalSubscriptionActivity.this.subscribeList.size() > 0) {
                        InternalSubscriptionActivity.this.showLoadResult(true, 0, null);
                        return;
                    } else {
                        InternalSubscriptionActivity.this.showResultState(false, InternalSubscriptionActivity.this.getString(2131821895), null);
                        return;
                    }
                }
                InternalSubscriptionActivity.this.showResultState(false, InternalSubscriptionActivity.this.getString(2131821826), null);
            }
        });
    }

    private void setupAdapterListeners() {
        this.subscriptionAdapter.setListener(new InternalSubscriptionAdapter.OnItemActionListener() {
            @Override
            public void onEditClick(View view, int i) {
                InternalSubscriptionActivity.this.showSubscriptionDialog(i);
            }

            @Override
            public void onItemClick(View view, int i) {
                InternalSubscriptionActivity internalSubscriptionActivity = InternalSubscriptionActivity.this;
                // Reads from the adapter's data, which this class always sets from subscribeList.
                ActivityNavigator.startInternalDetail(internalSubscriptionActivity, internalSubscriptionActivity.subscriptionAdapter.getData().get(i).getBusinessId());
            }

            @Override
            public void onUnsubscribeClick(View view, int i) {
                InternalSubscriptionActivity.this.unsubscribeAt(i);
            }
        });
        this.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void initRecyclerView() {
        this.subscriptionAdapter = new InternalSubscriptionAdapter(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.subscriptionAdapter);
    }

    private void onArtifactSelected(SubscribeResp subscribeResp, String str) {
        updateSubscribeStatus(str, subscribeResp.getBusinessId());
    }

    /**
     * A refresh fetches the whole list from the server again.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        this.smartRefreshLayout.finishRefresh();
        loadSubscriptions();
    }

    // Last argument 0 updates the subscription status
    private void updateSubscribeStatus(final String str, final int i) {
        CancelableLoadingDialog.showLoadingWithText(this, getString(2131823407));
        ApiFactory.createTaskApi().subscribeBusiness(i, str, 0).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int i2, String str2) {
                ToastUtil.showShortToast(str2);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object obj) {
                ToastUtil.showShortToast(InternalSubscriptionActivity.this.getString(2131823406));
                // Every entry with the matching businessId gets the new status, and the adapter is
                // reset on each match.
                for (int i2 = 0; i2 < InternalSubscriptionActivity.this.subscribeList.size(); i2++) {
                    if (InternalSubscriptionActivity.this.subscribeList.get(i2).getBusinessId() == i) {
                        InternalSubscriptionActivity.this.subscribeList.get(i2).setSubscribeArtifactStatus(str);
                        InternalSubscriptionActivity internalSubscriptionActivity = InternalSubscriptionActivity.this;
                        internalSubscriptionActivity.subscriptionAdapter.setData(internalSubscriptionActivity.subscribeList);
                    }
                }
                // RESULT_OK (-1) tells the caller that subscriptions changed.
                InternalSubscriptionActivity.this.setResult(-1);
            }
        });
    }

    // Last argument 1 cancels the subscription; the item is removed locally right away
    private void unsubscribeAt(int i) {
        // Positions past the end of the list are ignored, and nothing is sent for them.
        if (i >= this.subscribeList.size()) {
            return;
        }
        CancelableLoadingDialog.showLoadingWithText(this, getString(2131823440));
        // The entry is read before the removal below, so the request carries its business id.
        SubscribeResp subscribeResp = this.subscribeList.get(i);
        ApiFactory.createTaskApi().subscribeBusiness(subscribeResp.getBusinessId(), null, 1).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int i2, String str) {
                ToastUtil.showShortToast(str);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object obj) {
                ToastUtil.showShortToast(InternalSubscriptionActivity.this.getString(2131823439));
                InternalSubscriptionActivity.this.setResult(-1);
            }
        });
        // This runs right after enqueue, before any response arrives. A success response only adds
        // a toast and the result code.
        this.subscribeList.remove(i);
        this.subscriptionAdapter.setData(this.subscribeList);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The adapter is created before its listeners are attached, and the first load starts
        // after the loading state is shown.
        super.onCreate(bundle);
        setContentView(2131492929);
        ButterKnife.bind(this);
        this.titleView = findViewById(2131298482);
        bindViews(findViewById(2131297434));
        setTitleRes(2131821887, TitleBarEnum.NORMAL);
        this.smartRefreshLayout.setEnableLoadMore(false);
        initRecyclerView();
        setupAdapterListeners();
        showLoading();
        loadSubscriptions();
    }
}
