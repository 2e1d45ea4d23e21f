/*
 * Shows the apps of one classification in a pull-to-refresh list with load-more turned off.
 * newInstance stores the classification id in the arguments, and onCreate reads it back. initList
 * then builds the adapter, hooks up refresh and item clicks, and fires the first request. Each
 * load fetches the classification's whole list and refills businessList, which both the adapter
 * and click handling use, so a row position maps straight to an entry in that list.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.resp.AppListClassifyResp;
import com.heytap.ocsp.client.network.domain.resp.AppListResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

public class ClassifyAppListFragment extends BaseListFragment {

    /**
     * Read from the arguments in onCreate; it stays 0 when no arguments are set, and is sent as is
     * in every request.
     */
    int classifyId;
    private final List<AppListResp> businessList = new ArrayList<>();
    InternalOtherAdapter adapter;

    public static ClassifyAppListFragment newInstance(final int classifyId) {
        final ClassifyAppListFragment fragment = new ClassifyAppListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindListeners() {
        // A pull to refresh reloads the whole list, since there is no paging.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void initRecyclerView() {
        adapter = new InternalOtherAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onItemClick(View view, int position) {
        // Position indexes businessList, which holds the entries last given to the adapter, so a
        // tapped row opens the detail page for that row's business id.
        ActivityNavigator.startInternalDetail(getContext(), businessList.get(position).getBusinessId());
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        containerLayout.setBackgroundColor(containerLayout.getContext().getColor(R.color.color_052e));
        refreshLayout.setEnableLoadMore(false);
        // The adapter must exist before bindListeners runs, because that method registers the
        // click listener on it.
        initRecyclerView();
        bindListeners();
        loadData(true);
    }

    protected void loadData(boolean refresh) {
        // Every error path hands back the current list unchanged, so rows already shown stay on
        // screen after a failed reload.
        ApiFactory.createTaskApi().listAppClassifyPlus(classifyId).enqueue(new ResponseCallback<List<AppListClassifyResp>>(getContext()) {
            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                // No response is passed, so the load ends without new data.
                onLoadResult(refresh, null, businessList);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                onLoadFailed(refresh, businessList, throwable);
            }

            @Override
            public void onServerError(int code, String message) {
                onLoadResult(refresh, null, businessList);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<AppListClassifyResp>>> response, ResponseMsg<List<AppListClassifyResp>> body, List<AppListClassifyResp> data) {
                // Clearing first makes a refresh replace the rows rather than append to them, and
                // an empty result leaves the page empty. Only the first classification entry's
                // business list is kept: if two entries come back, the second is ignored.
                businessList.clear();
                if (!data.isEmpty()) {
                    businessList.addAll(data.get(0).getBusinessList());
                }
                onLoadResult(refresh, response, businessList);
                adapter.setData(businessList);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            classifyId = bundle.getInt("classifyId", 0) ;
        }
    }
}
