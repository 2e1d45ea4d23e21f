/*
 * Shows the audit status, option name and opinion text for one defect feedback item, fetched once
 * when the screen is created. onCreate binds the views and sets the title, then initData calls
 * loadAuditOpinion. That method reads the feedback id from the intent and enqueues an asynchronous
 * request. On success the callback fills the three text views; a server error shows its message as
 * a toast.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiClient;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.DefectAuditOpinionDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.util.ToastUtil;

import app.network.callback.ResponseCallback;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class DefectAuditOpinionActivity extends BaseActivity {

    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_option)
    TextView tvAuditOption;
    @BindView(R.id.tv_audit_detail)
    TextView tvAuditDetail;


    private void initData() {
        loadAuditOpinion();
    }

    private void loadAuditOpinion() {
        // getStringExtra returns null when the extra is missing, and the id is then passed on
        // unchanged.
        String feedbackId = getIntent().getStringExtra(Key.FEEDBACK_ID.name());
        ApiClient.getApiService()
                .getDefectAuditOpinion(feedbackId)
                .enqueue(new ResponseCallback<DefectAuditOpinionDO>(this) {
                    @Override
                    public void onServerError(int status, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<DefectAuditOpinionDO>> response,
                                             ResponseMsg<DefectAuditOpinionDO> body,
                                             DefectAuditOpinionDO data) {
                        tvAuditStatus.setText(data.getStatusName());
                        tvAuditOption.setText(data.getAuditOptionName());
                        tvAuditDetail.setText(data.getAuditOpinion());
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defect_audit_opinion);
        // Binding has to come before initData because the response callback writes into the bound
        // fields.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.root);

        getWindow().setSoftInputMode(512);

        setTitleRes(R.string.string_0283, TitleBarEnum.NORMAL);

        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}
