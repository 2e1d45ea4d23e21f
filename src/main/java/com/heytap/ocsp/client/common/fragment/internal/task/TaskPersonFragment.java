/*
 * Shows a fixed, non-paginated list of personnel entries passed in when the fragment is created.
 * newInstance stores the list in the arguments bundle, onCreate reads it back into personList, and
 * the base list fragment later calls initList, which wires an adapter to that same list. The list
 * therefore has to come through newInstance before onCreate runs.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.resp.PersonnelResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.BaseListFragment;

/**
 * @Description: 内测招募人员展示
 */
public class TaskPersonFragment extends BaseListFragment {

    InternalTaskPersonAdapter personAdapter;
    /**
     * Starts as an empty list, so initList still has a list to show when the fragment was created
     * without arguments.
     */
    List<PersonnelResp.ListBean> personList = new ArrayList<>();

    public static TaskPersonFragment newInstance(List<PersonnelResp.ListBean> listBeans) {
        TaskPersonFragment fragment = new TaskPersonFragment();
        Bundle args = new Bundle();
        // The cast requires the given list to implement Serializable (ArrayList does); any other
        // List type throws ClassCastException here.
        args.putSerializable("listBeans", (Serializable) listBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            personList = (List<PersonnelResp.ListBean>) args.getSerializable("listBeans");
        }
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        // Pull-to-refresh and load-more are both off because the rows come only from the arguments
        // and are never fetched again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(personAdapter = new InternalTaskPersonAdapter(getContext()));
        personAdapter.setItems(personList);
        // Hands the same list to the base class's result handling with a true flag and a null
        // second argument.
        onLoadResult(true, null, personList);
    }


}
