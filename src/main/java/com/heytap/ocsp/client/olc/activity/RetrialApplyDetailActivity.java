/*
 * Shows the retrial complaint history for one application and lets the user apply again. onCreate
 * reads the application id from the "id" extra, sets up the list and its adapter, and then calls
 * loadDetail, which fetches the complaint record through the feedback API. A successful response
 * fills the adapter and decides whether the apply-again button appears. Each kind of failure is
 * reported through the base activity's result views instead.
 */
package com.heytap.ocsp.client.olc.activity;

import com.platform.oms.oauth.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserFdComplaintResp;
import com.heytap.ocsp.client.olc.adapter.RetrialApplyDetailAdapter;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class RetrialApplyDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.apply_again)
    ShapeTextView applyAgain;

    /**
     * Created in onCreate before loadDetail runs, so the response from loadDetail finds it set.
     */
    RetrialApplyDetailAdapter adapter;
    String applyId;

    private void bindListeners() {
        applyAgain.setOnClickListener(this::onApplyAgainClick);
    }

    /**
     * Opens RetrialApplyActivity for the same application id, passed under the same "id" key this
     * activity was started with.
     */
    private void onApplyAgainClick(View view) {
        Intent intent = new Intent(this, RetrialApplyActivity.class);
        intent.putExtra("id", applyId);
        startActivity(intent);
    }

    public void showDetail(UserFdComplaintResp complaintResp) {
        adapter.setData(complaintResp.getComplaintList());
        // The button shows only when the response carries no retrial sign message; a null message
        // and an empty one both count as none.
        applyAgain.setVisibility(TextUtils.isEmpty(complaintResp.getRetrialSignMsg()) ? View.VISIBLE : View.GONE);
    }

    public void loadDetail() {
        showLoading();
        ApiFactory.createFeedbackApi().getUserFdComplaint(applyId)
                .enqueue(new ResponseCallback<UserFdComplaintResp>(this) {
                    @Override
                    public void onHttpError(int httpCode) {
                        showLoadResult(false, httpCode, null);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        showLoadResult(false, 0, throwable);
                    }

                    @Override
                    public void onServerError(int responseCode, String message) {
                        showResultState(false, message, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<UserFdComplaintResp>> rawResp,
                                          ResponseMsg<UserFdComplaintResp> body,
                                          UserFdComplaintResp resp) {
                        showDetail(resp);
                        showLoadResult(true, 0, null);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrial_apply_detail);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.string_0334, TitleBarEnum.NORMAL);
        // Read before loadDetail, which sends it as the request parameter.
        applyId = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RetrialApplyDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        bindListeners();
        loadDetail();
    }
}
