package com.heytap.ocsp.client.user.active;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.ActiveDetailResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ToastUtil;

import retrofit2.Response;

/**
 * The check-in activity page (ActivityNavigator.startSignIn): loads the current activity detail and
 * shows its rules (SignInfoFragment), the last round (SignLastFragment) and the tasks that count for
 * it (SignTaskFragment); the join button signs the user up for the activity.
 */
@SuppressLint("NonConstantResourceId")
public class SignInActivity extends BaseActivity {

    @BindView(R.id.sign_join)
    Button signJoin;

    private ActiveDetailResp detail;

    @OnClick(value = {R.id.sign_join, R.id.sign_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_join:
                join();
                break;
            case R.id.sign_record:
                startActivity(new android.content.Intent(this, SignInRecordActivity.class));
                break;
        }
    }

    private void loadDetail() {
        showLoading();
        ApiFactory.createActiveApi().getActiveDetail().enqueue(new ResponseCallback<ActiveDetailResp>(this) {
            @Override
            public void onHttpError(int code) {
                showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                showLoadResult(false, 0, t);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<ActiveDetailResp>> httpResponse, ResponseMsg<ActiveDetailResp> response, ActiveDetailResp result) {
                showLoadResult(true, 0, null);
                showDetail(result);
            }
        });
    }

    private void showDetail(ActiveDetailResp result) {
        detail = result;
        signJoin.setVisibility(result == null ? View.GONE : View.VISIBLE);
        if (result == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sign_info_container, SignInfoFragment.newInstance(result))
                .replace(R.id.sign_last_container, SignLastFragment.newInstance(result))
                .replace(R.id.sign_task_container, SignTaskFragment.newInstance())
                .commitAllowingStateLoss();
    }

    private void join() {
        if (detail == null) {
            return;
        }
        ApiFactory.createActiveApi().joinActive(detail.getId()).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> httpResponse, ResponseMsg<Object> response, Object result) {
                ToastUtil.showShortToastRes(R.string.sign_in_joined);
                loadDetail();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        bindViews(findViewById(R.id.empty_layout));
        setTitleRes(R.string.sign_in, TitleBarEnum.NORMAL);
        loadDetail();
    }
}
