/*
 * Shows a ranking list of business entries, with two toggle texts that switch between ranking by
 * joined users and ranking by feedback. onCreateView inflates the layout, binds the views,
 * attaches a BusinessListAdapter and turns off refresh and load more. onViewCreated wires the
 * toggles and sends a single request through ApiFactory. The response fills two lists held by the
 * fragment, so toggling only changes which list and sortType the adapter gets, and no further
 * request is made.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.BusinessSortResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.ResponseCallback;

import retrofit2.Response;

/**
 * 客列表fragment
 */
public class BusinessListFragment extends Fragment {

    ViewHolder viewHolder;
    BusinessListAdapter adapter;
    /**
     * Both lists live as long as the fragment and are refilled in place on each successful
     * response. The toggles pass one of them to the adapter.
     */
    List<BusinessSortResp.SortListBean> joinUserSortList = new ArrayList<>();
    List<BusinessSortResp.SortListBean> fdNumSortList = new ArrayList<>();

    public static BusinessListFragment newInstance() {
        return new BusinessListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_bind_card_agreement, container, false);
        viewHolder = new ViewHolder(view);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BusinessListAdapter(getContext());
        viewHolder.recyclerView.setAdapter(adapter);
        //锁定下拉刷新功能
        viewHolder.smartRefreshLayout.setEnableRefresh(false);
        // Load more is turned off as well, since getBusinessSort takes no page arguments and one
        // response carries the whole ranking.
        viewHolder.smartRefreshLayout.setEnableLoadMore(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are wired before the request is sent. Both steps rely on the viewHolder that
        // onCreateView created.
        setupClickListeners();
        requestBusinessList();
    }


    private void requestBusinessList() {
        ApiFactory.createDayBuildReportApi().getBusinessSort().enqueue(
                        new ResponseCallback<BusinessSortResp>(getContext()) {
                            @Override public void onSuccess(Response<ResponseMsg<BusinessSortResp>> response, ResponseMsg<BusinessSortResp> msg, BusinessSortResp code) {
                                // On success both lists are replaced, and then the view goes back
                                // to the joined-user ranking. sortType 0 is set before setItems so
                                // that rows bind in that mode.
                                joinUserSortList.clear();
                                joinUserSortList.addAll(code.getJoinUserSortList());
                                fdNumSortList.clear();
                                fdNumSortList.addAll(code.getFdNumSortList());
                                adapter.setSortType(0);
                                adapter.setItems(joinUserSortList);
                            }

                            @Override public void onServerError(int code, String msg) {

                            }
                        });
    }

    /**
     * Each toggle restyles both texts, then sets sortType, then the matching list. sortType goes
     * first because the adapter reads it when it binds the new rows.
     */
    private void setupClickListeners() {
        viewHolder.joinText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                switchTab(viewHolder.joinText, viewHolder.feedbackText);
                adapter.setSortType(0);
                adapter.setItems(joinUserSortList);
            }
        });

        viewHolder.feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                switchTab(viewHolder.feedbackText, viewHolder.joinText);
                adapter.setSortType(1);
                adapter.setItems(fdNumSortList);
            }
        });
    }

    /**
     * Does nothing when ActivityUtils.isAvailable rejects the context, since getContext is used
     * for every colour lookup. On each tab, refreshShape is called after both colour setters.
     */
    public void switchTab(ShapeTextView activeTab, ShapeTextView inactiveTab) {
        if (!ActivityUtils.isAvailable(getContext())) return;
        activeTab.setSolidColor(getContext().getColor(R.color.theme_green));
        activeTab.setTextColor(getContext().getColor(R.color.theme_white));
        activeTab.refreshShape();

        inactiveTab.setSolidColor(getContext().getColor(R.color.color_052e));
        inactiveTab.setTextColor(getContext().getColor(R.color.theme_gray));
        inactiveTab.refreshShape();
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.smart_refresh_layout)        SmartRefreshLayout smartRefreshLayout;
        @BindView(R.id.recyclerView)         RecyclerView recyclerView;//客户榜
        @BindView(R.id.id_042e)         ShapeTextView joinText;//接入量
        @BindView(R.id.feedback_text)         ShapeTextView feedbackText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
