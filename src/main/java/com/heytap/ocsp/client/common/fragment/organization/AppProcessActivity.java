/*
 * Shows a paged list of versions for one business id and lets the user open QR codes or APK lists
 * for them. loadData drives paging: it sets pageNum, sends a request through ApiFactory and, in
 * the callback, merges the results into versionList, which the adapter displays. Pull to refresh,
 * load more, onCreate and onNewIntent all go through loadData. Item actions go through
 * ApkActionCallback, which reads businessId, qrCodeLayout, qrcodeAdapter and qrcodeDialog from
 * this activity.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.AppQrcodeDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.req.BizVersionListReq;
import com.heytap.ocsp.client.network.domain.resp.BizVersionListResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class AppProcessActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.qrcode_recycler)
    RecyclerView qrcodeRecyclerView;
    @BindView(R.id.close_image)
    AppCompatImageView closeImage;
    @BindView(R.id.qrcode_layout)
    FrameLayout qrCodeLayout;

    /**
     * These package-private fields are read and written by ApkActionCallback, ApkListTarget and
     * QrcodeTarget, so they must stay visible within the package.
     */
    AppProcessAdapter adapter;
    OrganizationQrcodeAdapter qrcodeAdapter;
    int businessId;
    private int pageNum = 1;
    private BizVersionListReq request;
    /**
     * Accumulates all loaded pages. The same instance is passed to the adapter on every success.
     */
    private final List<BizVersionListResp> versionList = new ArrayList<>();
    AppQrcodeDialog qrcodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_process);
        // These calls come after setContentView because each one looks up views in the layout just
        // inflated.
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.main_layout));
        ButterKnife.bind(this);
        setTitleText("历史制品", TitleBarEnum.NORMAL);
        // A missing businessId extra yields 0, which is then sent as-is in the request.
        businessId = getIntent().getIntExtra("businessId", 0);
        adapter = new AppProcessAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        qrcodeAdapter = new OrganizationQrcodeAdapter(this);
        qrcodeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qrcodeRecyclerView.setAdapter(qrcodeAdapter);

        adapter.setListener(new ApkActionCallback(this));
        closeImage.setOnClickListener(this::hideQrcodeLayout);
        // Pull to refresh reloads the first page, loading more fetches the next one
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears a no-more-data flag left over from an earlier empty page, so load more
                // works again after a refresh.
                refreshLayout.setNoMoreData(false);
                loadData(true);
                // finishRefresh runs right after the request is queued, so the indicator stops
                // before the response arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
                refreshLayout.finishLoadMore();
            }
        });

        showLoading();
        loadData(true);

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can switch businessId. The list is emptied and redrawn at once so items
        // from the previous business are not shown while page 1 loads.
        businessId = intent.getIntExtra("businessId", 0);
        smartRefreshLayout.setNoMoreData(false);
        versionList.clear();
        adapter.notifyDataSetChanged();
        showLoading();
        loadData(true);
    }

    private void hideQrcodeLayout(View v) {
        qrCodeLayout.setVisibility(View.GONE);
    }

    private void loadMore() {
        loadData(false);
    }

    /**
     * pageNum is set before the request is sent: refresh resets it to 1, and load-more advances it
     * by one. A failed load-more steps it back by one, so the same page is requested again.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }
        // One request object is created lazily and reused, with every field rewritten before each
        // call.
        if (request == null) {
            request = new BizVersionListReq();
        }
        request.setBusinessId(businessId);
        request.setPageNum(pageNum);
        // Each page holds up to 31 items.
        request.setPageSize(31);

        ApiFactory.createActiveApi()
                .listBizVersions(request)
                .enqueue(new ResponseCallback<List<BizVersionListResp>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<BizVersionListResp>>> response, ResponseMsg<List<BizVersionListResp>> body, List<BizVersionListResp> data) {
                        // On refresh the old items are cleared only when the response arrives.
                        // They stay visible while it loads and remain if it fails.
                        if (refresh) {
                            versionList.clear();
                        }
                        // Only an empty page stops further loading. A short non-empty page still
                        // allows another request, which then comes back empty.
                        if (data.size() == 0) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                        versionList.addAll(data);
                        adapter.setData(versionList);
                        showListResult(refresh, true,
                                versionList, 0, null, null);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        // Example: page 2 is shown and load more sets pageNum to 3. If the call
                        // fails, pageNum drops back to 2, so the next attempt asks for 3 again.
                        if (!refresh) pageNum -= 1;
                        showListResult(refresh, false,
                                versionList, 0, null, throwable);
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        if (!refresh) pageNum -= 1;
                        showListResult(refresh, false,
                                versionList, 0, errorMsg, null);
                    }

                    @Override
                    public void onHttpError(int httpCode) {
                        if (!refresh) pageNum -= 1;
                        showListResult(refresh, false,
                                versionList, httpCode, null, null);
                    }
                });
    }
}
