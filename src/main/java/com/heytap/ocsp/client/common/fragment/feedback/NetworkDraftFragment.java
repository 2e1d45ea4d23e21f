/*
 * Shows the current user's locally stored bug drafts in a list, read from the BugInfo database
 * table. loadDrafts queries drafts by the logged-in username, sorts them and hands them to both
 * the adapter and the base list fragment; it runs on every resume and after a confirmed delete. A
 * tap stores the draft as the current bug in BugReportManager and opens the submit screen, while a
 * long press asks for confirmation and then deletes the row by id. Drafts are loaded all at once,
 * so load-more only closes the footer.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.dao.base.BugInfoDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.BaseListFragment;

/**
 * 缺陷列表 —— 草稿
 */
public class NetworkDraftFragment extends BaseListFragment{

    NetworkDraftAdapter adapter;

    /**
     * loadDrafts replaces this list rather than refilling it; the click listeners read the field
     * on each event, so they index into the same list last handed to the adapter.
     */
    private List<BugInfo> bugInfoList = new ArrayList<>();

    /**
     * Captured in onCreate and used to build the layout manager and the delete dialog.
     */
    Context context;

    public static NetworkDraftFragment newInstance(){
        return new NetworkDraftFragment();
    }

    @Override
    protected void initList(SmartRefreshLayout layout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager);
        adapter = new NetworkDraftAdapter(bugInfoList);
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NetworkDraftAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(View v, int position) {
                // The position comes from the adapter, which was last given this same list, so the
                // index matches the row shown.
                BugInfo bugInfo = bugInfoList.get(position);
                if (bugInfo == null) {
                    return;
                }
                CommonTipsDialog2 commonTipsDialog = new CommonTipsDialog2(context);
                        commonTipsDialog.setTitle(context.getString(R.string.del_draft))
                                .setCancelLabel(context.getString(R.string.dialog_cancel))
                                .setSureText(context.getString(R.string.dialog_del))
                                .setCancelColorRes(R.color.c_333333)
                                .setSureColorRes(R.color.c_d43724)
                                .setResultListener(sure -> {
                                    if (sure) {
                                        // Deletes by primary key, then reloads as a refresh so the
                                        // list and the base fragment's state reflect the removal.
                                        DBManager.getDaoSession().getBugInfoDao().deleteByKey(bugInfo.getId());
                                        loadDrafts(true);
                                    }
                                });
                        commonTipsDialog.showSafely();
            }

            @Override
            public void onClick(View v, int position) {
                BugInfo bugInfo = bugInfoList.get(position);
                openBugInfo(bugInfo);
            }
        });
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDrafts(true);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Drafts are not paged, so load-more only ends the footer animation.
                layout.finishLoadMore();
            }
        });
    }
    public void openBugInfo(BugInfo bugInfo){
        // Set before navigating so the current bug is already in place when the submit screen
        // opens with the same id.
        BugReportManager.getInstance().setCurrentBugInfo(bugInfo);
        ActivityNavigator.startSubmitBug(getActivity(), bugInfo.getId(), false);
    }

    @SuppressLint("NotifyDataSetChanged")
    protected void loadDrafts(boolean isRefresh) {
        // Tourists get no drafts; the list is left as it was and onLoadResult is not called.
        if (GlobalVariable.isTourist()) {
            return;
        }
        bugInfoList.clear();
        try {
            // Filters by the username in the app's auth token; a failure in the query or in
            // reading the token falls to the catch and shows an empty list.
            bugInfoList = DBManager.getDaoSession().getBugInfoDao()
                    .queryBuilder()
                    .where(BugInfoDao.Properties.UserName.eq(OCSPApplication.getInstance().getAuthToken().getUsername()))
                    .list();
            Log.e("NetworkDraftFragment", ""+bugInfoList.size());
        } catch (Exception e) {
            Log.e("NetworkDraftFragment", ""+e);
            bugInfoList = new ArrayList<>();
        }
        // Ordered by BugInfo's own Comparable implementation.
        Collections.sort(bugInfoList);
        adapter.updateBugInfos(bugInfoList);
        onLoadResult(isRefresh, null, bugInfoList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up drafts saved or removed while another screen was
        // showing, such as the submit screen.
        loadDrafts(true);
    }

}
