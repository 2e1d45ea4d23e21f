/*
 * Shows the OLC drafts waiting to be submitted and lets the user open or cancel them. Draft lists
 * arrive in two ways: an asynchronous content-resolver query through OlcUploadHelper, run on first
 * show, on pull-to-refresh and after a delete, and OlcSubmittingListEvent posts received on the
 * main thread through EventBus. Both paths end in setDrafts, which copies the list in reverse
 * order into the adapter. A long press asks for confirmation. It then deletes a draft that has no
 * task UUID at once. For a draft with a task UUID it asks the OLC process to remove the task and
 * deletes the draft in that callback.
 */
package com.heytap.ocsp.client.olc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.event.OlcSubmittingListEvent;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcProviderUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.activity.OlcSubmittingDetailActivity;
import com.heytap.ocsp.client.olc.adapter.OlcSubmittingAdapter;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.BaseListFragment;

public class OlcSubmittingFragment extends BaseListFragment
{
    /**
     * Taken from getContext() in onCreate and used for the dialog, the adapter, intents and the
     * content resolver, so it is null until onCreate has run.
     */
    Context context;
    OlcSubmittingAdapter adapter;
    /**
     * True only when an event brought an empty list while the adapter was also empty. In that case
     * setDrafts skips onLoadResult, and loadDrafts clears the flag again.
     */
    boolean empty;
    /**
     * The fragment's own list, handed to the adapter; setDrafts refills this same instance instead
     * of replacing it.
     */
    List<OlcDraft> drafts = new ArrayList<>();

    public static OlcSubmittingFragment newInstance()
    {
        return new OlcSubmittingFragment();
    }

    private void showDeleteDialog(OlcDraft draft)
    {
        CommonTipsDialog2 dialog = new CommonTipsDialog2(context);
        dialog
                .setTitle(getString(R.string.txt_sure_delete))
                .setCancelLabel(context.getString(R.string.dialog_cancel))
                .setSureText(context.getString(R.string.delete))
                .setCancelColorRes(R.color.text_gray)
                .setSureColorRes(R.color.text_blue_normal)
                .setResultListener(sure -> {
                    // Only a confirmed dialog cancels the draft; dismissing or cancelling leaves
                    // it untouched.
                    if (sure)
                    {
                        cancelSubmission(draft);
                    }
                });
        dialog.showSafely();
    }

    private void cancelSubmission(OlcDraft draft)
    {
        // A draft without a task UUID has no task in the OLC process, so only the local database
        // row is removed.
        if (TextUtils.isEmpty(draft.getTaskUUid()))
        {
            deleteDraft(draft);
        } else
        {
            // Two independent asynchronous requests: the log-state query may abort packing for
            // this task, while the removal callback is what deletes the draft.
            OlcProcessUtil.getLogState((requestId, resultCode, logState) -> onPackingStateChanged(draft, requestId, resultCode, logState));
            OlcProcessUtil.removeTask(draft.getTaskUUid(), (requestId, message, taskItemId) -> onTaskCancelled(draft, requestId, message, taskItemId));
        }
    }

    private void deleteDraft(OlcDraft draft)
    {
        DBManager.getDaoSession().getOlcDraftDao().delete(draft);
        // Posting the reload queues it on the view's message queue, so the list is re-queried only
        // after the delete call has returned.
        recyclerView.post(this::reloadDrafts);
    }

    private static void onPackingStateChanged(OlcDraft draft, int requestId, int resultCode, String logState)
    {
        //如果在取消时日志正在打包, 则取消打包
        if (resultCode == OlcResultCode.SUCCESS.value)
        {
            GetLogState state = JSON.parseObject(logState, GetLogState.class);
            // Packing is given up only when the reported state is PACKING and its task UUID equals
            // this draft's; another task's packing is left running.
            if (state.getStatus() == GetLogState.CatchStatus.PACKING.status)
            {
                if (state.getTaskUUID() != null && state.getTaskUUID().equals(draft.getTaskUUid()))
                {
                    OlcProcessUtil.giveUpCatchLog(null);
                }
            }
        }
    }

    private void onTaskCancelled(OlcDraft draft, int requestId, String message, String taskItemId)
    {
        // The draft is deleted locally whatever message or task item id the removal callback
        // reports.
        deleteDraft(draft);
    }

    /**
     * Synchronized with loadDrafts on the fragment instance. The incoming list is copied and then
     * reversed, e.g. [A, B, C] becomes [A, B, C] then [C, B, A], so the caller's list is not
     * changed.
     */
    private synchronized void setDrafts(List<OlcDraft> drafts)
    {
        this.drafts.clear();
        this.drafts.addAll(drafts);
        Collections.reverse(this.drafts);
        OlcLogger.logOlc(this.drafts.toString());

        adapter.setItems(this.drafts);
        // With empty set, the adapter still gets the list, but BaseListFragment.onLoadResult is
        // not called.
        if (!empty)
        {
            onLoadResult(true, null, this.drafts);
        }
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView)
    {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new OlcSubmittingAdapter(context);
        adapter.setListener(new OlcSubmittingAdapter.OnItemActionListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // Ignores positions past the end of the current items, e.g. position 3 with 3
                // items.
                if (position > adapter.getItems().size() - 1)
                {
                    return;
                }
                OlcLogger.logOlc("clickOlcSubmitting");
                Intent intent = new Intent(context, OlcSubmittingDetailActivity.class);
                // The draft travels as a Serializable extra under "olcDraft", so OlcDraft must
                // implement Serializable or this cast throws.
                intent.putExtra("olcDraft", (Serializable) adapter.getItems().get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position)
            {
                if (position > adapter.getItems().size() - 1)
                {
                    return;
                }
                OlcDraft olcDraft = adapter.getItems().get(position);
                showDeleteDialog(olcDraft);
            }
        });
        this.recyclerView.setAdapter(adapter);

        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                loadDrafts(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // There is no paging: load-more ends at once with the no-more-data state.
                OlcSubmittingFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        loadDrafts(true);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        context = getContext();

        // The check avoids registering twice, since EventBus throws if a subscriber registers
        // again.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy()
    {
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(OlcSubmittingListEvent event)
    {
        // Computed before setDrafts replaces the adapter items, so it compares against the
        // previous list; e.g. 2 old items and an empty event give false, and onLoadResult still
        // runs with the empty list.
        empty = event.getOlcDraftList().size() == 0 && adapter.getItems().size() == 0;
        setDrafts(event.getOlcDraftList());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The provider is notified only while the application reports its service as bound.
        if (OCSPApplication.getInstance().isServiceBound())
        {
            OlcProviderUtil.notifyDraftRefresh();
        }
    }

    protected synchronized void loadDrafts(boolean refresh)
    {
        // Clears empty so the query result always reaches onLoadResult; the refresh argument is
        // not read here.
        empty = false;
        OlcUploadHelper.queryDraftsAsync(context.getContentResolver(), this::onDraftsLoaded);
    }

    private void onDraftsLoaded(List<OlcDraft> drafts)
    {
        // The result is posted to the RecyclerView so that setDrafts and the adapter update run on
        // the view's thread.
        recyclerView.post(() -> updateDrafts(drafts));
    }

    private void updateDrafts(List<OlcDraft> drafts)
    {
        setDrafts(drafts);
    }

    private void reloadDrafts()
    {
        loadDrafts(true);
    }
}
