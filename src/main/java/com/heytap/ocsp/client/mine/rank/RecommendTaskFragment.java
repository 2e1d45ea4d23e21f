/*
 * Shows a short list of recommended tasks in a fragment and opens a task when one is tapped.
 * onCreate stores the context, and onCreateView inflates the layout and binds its list.
 * onViewCreated then attaches a CommunityTaskAdapter and its click listener before starting one
 * network request, whose successful result replaces the adapter's items. A tap looks up the task
 * by position and hands its type and id to the router.
 */
package com.heytap.ocsp.client.mine.rank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.community.CommunityTaskAdapter;
import com.heytap.ocsp.client.fenum.TaskOrderType;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskListResp;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.heytap.ocsp.client.task.fragment.TaskBaseFragment;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.JumpRouter;

import crypto.CryptoHelper;

import retrofit2.Response;

public class RecommendTaskFragment extends TaskBaseFragment {
    CommunityTaskAdapter adapter;
    Context context;
    ContentViewHolder holder;

    /**
     * Asks for the first page of five tasks, ordered by remaining time, without inner tasks, with
     * the OTA version passed through CryptoHelper.encode before it is sent.
     */
    private void loadTasks() {
        TaskListInputReq input = new TaskListInputReq();
        input.setPageNum(1);
        input.setPageSize(5);
        input.setOrderType(TaskOrderType.REMAINING_TIME.value);
        input.setShowInner(false);
        input.setOtaVersion(CryptoHelper.encode(OlcInfoUtil.getOtaVersion()));
        // The request runs asynchronously and only a successful response changes the list; HTTP,
        // network and server errors are ignored, so the list stays as it was, which is empty on
        // first load.
        ApiFactory.createTaskApi().listTasks(input).enqueue(new ResponseCallback<TaskListResp>(this.context) {
            @Override
            public void onSuccess(Response<ResponseMsg<TaskListResp>> response, ResponseMsg<TaskListResp> responseMsg, TaskListResp data) {
                RecommendTaskFragment.this.showTasks(data);
            }

            @Override
            public void onHttpError(int httpCode) {
            }

            @Override
            public void onNetworkError(Throwable t) {
            }

            @Override
            public void onServerError(int statusCode, String errorMessage) {
            }
        });
    }

    public static RecommendTaskFragment newInstance() {
        return new RecommendTaskFragment();
    }

    @SuppressLint("SetTextI18n")
    private void showTasks(TaskListResp response) {
        // Replaces the adapter's whole item list with the tasks of this response rather than
        // appending them.
        this.adapter.replaceData(response.getList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because onCreateView and onViewCreated inflate and build with this context
        // rather than the inflater's.
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment returns the view and the
        // framework adds it.
        View layout = LayoutInflater.from(this.context).inflate(R.layout.fragment_sign_info_2, container, false);
        this.holder = new ContentViewHolder(layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        this.holder.simpleRv.setLayoutManager(manager);
        this.adapter = new CommunityTaskAdapter(this.context);
        this.holder.simpleRv.setAdapter(this.adapter);
        bindItemClickListener();
        // Loading starts last, after the adapter and its listener are in place, because the
        // success callback writes straight into the adapter.
        loadTasks();
    }

    private void bindItemClickListener() {
        // Forwards the adapter's click, with its position and annotation flag, to onTaskItemClick.
        this.adapter.setOnTaskClickListener((view, position, needAnnotation) ->
                RecommendTaskFragment.this.onTaskItemClick(view, position, needAnnotation));
    }

    private void onTaskItemClick(View v, int position, boolean needAnnotation) {
        // The position indexes the adapter's current data, so a click after a reload refers to the
        // new list.
        int code = this.adapter.getData().get(position).getType();
        String taskId = this.adapter.getData().get(position).getId();
        // Passes the task's type code, its id and the annotation flag to the router with this
        // fragment's context.
        JumpRouter.routeByCode(this.context, code, taskId, needAnnotation);
    }

    /**
     * Wraps the fragment's root layout only so that ButterKnife can bind its single list view.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_07a8)
        RecyclerView simpleRv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
