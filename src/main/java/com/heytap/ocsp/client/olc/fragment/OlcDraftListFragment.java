/*
 * Lists the locally saved OlcDraft rows whose status is DRAFT and lets the user open or delete
 * them. loadDrafts runs on every resume and every pull-to-refresh, and load-more is disabled
 * because one query returns the whole list. Both tapping and deleting a draft first ask
 * OlcProcessUtil for the current log-capture state. The asynchronous reply decides whether to give
 * up a capture, show the upload choice dialog, or start AutoCatchActivity with the draft.
 */
package com.heytap.ocsp.client.olc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.OlcDraftDao;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.heytap.ocsp.client.olc.OlcStatus;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.activity.AutoCatchActivity;
import com.heytap.ocsp.client.olc.adapter.OlcDraftAdapter;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.BaseListFragment;
import app.util.ToastUtil;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class OlcDraftListFragment extends BaseListFragment {
    /**
     * Taken from getContext in onCreate; the adapter, dialogs and intents built below all use it.
     */
    Context context;

    OlcDraftAdapter adapter;

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        // All drafts come from a single database query, so load-more is switched off, and
        // onLoadMore only closes the footer with no more data.
        refreshLayout.setEnableLoadMore(false);
        //初始化recycleview布局
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 初始化adapter列表 形成列表
        adapter = new OlcDraftAdapter(context);
        adapter.setListener(new OlcDraftAdapter.DraftItemListener() {

            @Override
            public void onItemClick(View view, int position) {
                onDraftClick(position);
            }

            @Override
            public void onItemLongClick(View v, int position) {
                // A long press asks for confirmation, and only a confirmed result deletes the
                // draft at the pressed position.
                CommonTipsDialog2 dialog = new CommonTipsDialog2(context);
                dialog.setTitleRes(R.string.string_08dd)
                        .setCancelLabel(context.getString(R.string.dialog_cancel))
                        .setSureText(context.getString(R.string.string_0293))
                        .setCancelColorRes(R.color.theme_black)
                        .setSureColorRes(R.color.theme_red)
                        .setResultListener(confirmed -> confirmDelete(position, confirmed));
                dialog.showSafely();

            }

            private void confirmDelete(int position, boolean confirmed) {
                if (confirmed) {
                    deleteDraft(adapter.getData().get(position));
                }
            }
        });
        this.recyclerView.setAdapter(adapter);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDrafts(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                OlcDraftListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getContext();
    }

    @Override
    public void onResume() {
        // Reloads on every resume so that drafts saved or removed while another screen was in
        // front are shown.
        super.onResume();
        loadDrafts(true);
    }


    private void deleteDraft(OlcDraft draft) {
        // A null local path becomes an empty string, so the equals check in the log-state callback
        // cannot throw.
        String localPath = draft.getLocalPath() == null ? "" : draft.getLocalPath();
        // The state query is asynchronous. The row is deleted and the list reloaded right away,
        // while the check for a capture packing this draft's path runs whenever the callback
        // arrives.
        OlcProcessUtil.getLogState(((requestCode, resultCode, result) ->
                onDeleteLogStateResult(localPath, requestCode, resultCode, result)));
        DBManager.getDaoSession().getOlcDraftDao().delete(draft);
        loadDrafts(true);
    }

    private void onDraftClick(int position) {
        OlcLogger.logOlc("clickDraft");
        OlcProcessUtil.getLogState(((requestCode, resultCode, result) -> onLogStateResult(position, requestCode, resultCode, result)));
    }

    /**
     * If the capture is in PACKING state and its log file path equals the draft's path, the
     * capture is given up. A failed query or any other state does nothing.
     */
    private static void onDeleteLogStateResult(String localPath, int requestCode, int resultCode, String message) {
        if (resultCode == OlcResultCode.SUCCESS.value) {
            GetLogState logState = JSON.parseObject(message, GetLogState.class);
            if (GetLogState.CatchStatus.PACKING.status == logState.getStatus() && localPath.equals(logState.getLogFilePath())) {
                //正在packlog，打包的路径就是草稿的路径，就放弃打包
                OlcProcessUtil.giveUpCatchLog(null);
            }
        }
    }

    /**
     * On success, a LOGGED capture with an empty requester or this app's package name is given up
     * and the draft opens normally. A LOGGED capture requested by another package shows the upload
     * choice dialog instead, and the draft is not opened. Any other state goes straight to the
     * draft.
     */
    private void onLogStateResult(int position, int requestCode, int resultCode, String message) {
        if (resultCode == OlcResultCode.SUCCESS.value) {
            GetLogState logState = JSON.parseObject(message, GetLogState.class);
            if (GetLogState.CatchStatus.LOGGED.status == logState.getStatus()) {
                //已经打好log了，可能打包的request不是打开草稿链接的调用方，需要判断是否允许进入页面提交
                if (TextUtils.isEmpty(logState.getRequester()) || context.getPackageName().equals(logState.getRequester())) {
                    OlcProcessUtil.giveUpCatchLog(null);
                } else {
                    // Posted to the RecyclerView, so the dialog opens from the main thread's
                    // message queue and not inside the callback.
                    recyclerView.post(this::openOlcPage);
                    return;
                }
            }
            OlcDraft draft = adapter.getData().get(position);
            // A draft with no uuid cannot be opened, so its row is deleted and the list is
            // reloaded through a post to the RecyclerView.
            if (TextUtils.isEmpty(draft.getUuid())) {
                //uuid是空的，走不了下一步，大概率数据是错的
                DBManager.getDaoSession().getOlcDraftDao().delete(draft);
                recyclerView.post(this::reloadDrafts);
                return;
            }
            OlcLogger.logOlc("draft go page,uuid is " + draft.getUuid());
            Intent intent = new Intent(context, AutoCatchActivity.class);
            Bundle bundle = new Bundle();
            // AutoCatchActivity receives the whole draft as a Serializable extra under the key
            // olcDraft.
            bundle.putSerializable("olcDraft", draft);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            // Any result that is not SUCCESS is logged with both codes and the message, and a
            // toast is shown; no page is opened.
            OlcLogger.logOlc("clickDraft get_log_state requestCode=" + requestCode
                    + "  resultCode=" + resultCode
                    + "  message=" + message);
            ToastUtil.showShortToast(getString(R.string.string_092b));
        }
    }

    private void openOlcPage() {
        OlcUploadHelper.showUploadChoiceDialog(context);
    }

    private void reloadDrafts() {
        loadDrafts(true);
    }


    protected void loadDrafts(final boolean refresh) {
        // A tourist gets no reload, and the adapter keeps whatever data it already has. The
        // refresh flag is only passed on to onLoadResult, and every caller here passes true.
        if (GlobalVariable.isTourist()) {
            return;
        }
        List<OlcDraft> draftList = DBManager.getDaoSession().getOlcDraftDao()
                .queryBuilder().where(OlcDraftDao.Properties.OlcStatus.eq(OlcStatus.DRAFT.value))
                .list();
        // The query result is reversed before display, so the last row the query returns is shown
        // first.
        Collections.reverse(draftList);
        OlcLogger.logOlc(draftList.toString());
        adapter.setData(draftList);
        onLoadResult(refresh, null, draftList);
    }

    public static OlcDraftListFragment newInstance() {
        return new OlcDraftListFragment();
    }

}
