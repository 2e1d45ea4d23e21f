/*
 * Shows a pull-to-refresh list of app updates fetched with listAppUpdates(true), and opens the
 * internal detail screen for a tapped row by its business id. onCreate binds views and sets the
 * title. initViews then creates the adapter and starts the first load behind a loading state, and
 * bindListeners wires refresh and item taps. Each refresh replaces the whole list.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UpdateResp;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ActivityNavigator;

import retrofit2.Response;

@SuppressLint({"NonConstantResourceId"})
public class InternalRecentUpdateActivity extends BaseActivity {
	@BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	private InternalRecentUpdateAdapter adapter;

	// Every outcome calls smartRefreshLayout.finishRefresh(); any new branch has to do the same.
	private void loadRecentUpdates() {
		ApiFactory.createTaskApi()
				.listAppUpdates(true)
				.enqueue(new ResponseCallback<List<UpdateResp>>(this) {
					@Override
					public void onSuccess(Response<ResponseMsg<List<UpdateResp>>> response,
										  ResponseMsg<List<UpdateResp>> body,
										  List<UpdateResp> data) {
						// A null list shows a fixed message as a failure state and leaves the
						// adapter's rows as they were.
						if(data==null){
							showResultState(false,"后端数据返回为空",null);
							smartRefreshLayout.finishRefresh();
							return ;
						}
						// Any non-null list, empty included, is reported as success with code 0
						// before the rows are replaced.
						showLoadResult(true, 0, null);
						smartRefreshLayout.finishRefresh();
						adapter.setData(data);
					}

					@Override
					public void onNetworkError(Throwable tr) {
						showLoadResult(false, 0, tr);
						smartRefreshLayout.finishRefresh();
					}

					@Override
					public void onServerError(int code, String errorMsg) {
						showResultState(false, errorMsg, null);
						smartRefreshLayout.finishRefresh();
					}

					@Override
					public void onHttpError(int errorCode) {
						// Unlike the other failure paths, this one passes the HTTP status code to
						// showLoadResult.
						showLoadResult(false, errorCode, null);
						smartRefreshLayout.finishRefresh();
					}
				});
	}

	private void bindListeners() {
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				loadRecentUpdates();
			}
		});
		// The whole list arrives in one request, so load-more is off.
		smartRefreshLayout.setEnableLoadMore(false);
		adapter.setOnItemClickListener((view, position) -> openDetail(view, position));
	}

	private void initViews() {
		adapter = new InternalRecentUpdateAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		// The loading state is shown before the first request, whose callbacks then report the
		// result.
		showLoading();
		loadRecentUpdates();
	}

	private void openDetail(View view, int position) {
		// Started with startInternalDetail, not for a result, so nothing reloads on return.
		ActivityNavigator.startInternalDetail(this, adapter.getData().get(position).getBusinessId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_internal_recent_update);
		// setContentView must come first, because bind(this) looks the fields up in the window's
		// decor view.
		ButterKnife.bind(this);
		titleView = findViewById(R.id.topAppBarSmall);
		bindViews(findViewById(R.id.content));
		setTitleRes(R.string.string_0573, TitleBarEnum.NORMAL);
		// initViews creates the adapter that bindListeners uses, so it must run first.
		initViews();
		bindListeners();
	}
}
