/*
 * Lists up to five tasks in a RecyclerView and opens one when it is tapped. onViewCreated binds
 * the view and creates the adapter with its click listener, then calls loadTasks. loadTasks sends
 * one request and hands the returned list to the adapter. A tap reads the task's type and id from
 * the adapter's items and passes them to JumpRouter. The adapter must exist before loadTasks,
 * since onSuccess writes into it.
 */
package com.heytap.ocsp.client.user.active;

import crypto.CryptoHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.JumpRouter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.TaskOrderType;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskListResp;
import com.heytap.ocsp.client.olc.OlcInfoUtil;

import retrofit2.Response;

public class SignTaskFragment extends Fragment {
    Context context;

    static class ContentViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private SignInAdapter adapter;

    private void loadTasks() {
        // Asks only for the first page of five tasks, ordered by remaining time, with showInner
        // off and the OTA version encrypted by CryptoHelper.
        TaskListInputReq req = new TaskListInputReq();
        req.setPageNum(1);
        req.setPageSize(5);
        req.setOrderType(TaskOrderType.REMAINING_TIME.value);
        req.setShowInner(false);
        req.setOtaVersion(CryptoHelper.encrypt(OlcInfoUtil.getOtaVersion()));
        ApiFactory.createTaskApi().listTasks(req).enqueue(new ResponseCallback<TaskListResp>(context) {
            // Returns false, so the callback's shouldShowError check is answered no for this
            // request.
            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onServerError(int code, String message) {
                // Server errors are ignored for this list.
            }

            @Override
            public void onSuccess(Response<ResponseMsg<TaskListResp>> httpResponse, ResponseMsg<TaskListResp> response, TaskListResp result) {
                // A fresh list replaces the adapter's items. There is no paging; later pages are
                // never requested.
                adapter.setItems(result.getList());
            }
        });
    }

    /**
     * The type and id of the tapped item pick the destination; the clicked view itself is not
     * used.
     */
    private void openTask(View view, final int position) {
        JumpRouter.routeByCode(context,
                adapter.getItems().get(position).getType(),
                adapter.getItems().get(position).getId(),
                false
        );
    }

    ContentViewHolder contentHolder;

    public static SignTaskFragment newInstance() {
        return new SignTaskFragment();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_sign_task, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentHolder = new ContentViewHolder(view);
        // The adapter is created and attached before loadTasks, because onSuccess writes into it.
        adapter = new SignInAdapter(context);
        contentHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        contentHolder.recyclerView.setAdapter(adapter);
        // The listener receives the adapter position, which openTask uses to index the adapter's
        // current items.
        adapter.setOnItemClickListener((itemView, position) -> openTask(itemView, position));
        loadTasks();
    }
}
