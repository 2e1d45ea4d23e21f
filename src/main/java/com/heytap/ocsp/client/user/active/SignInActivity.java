/*
 * onCreate starts two independent loads. The first is the activity detail, which fills the three
 * fragment containers and shows the check-in button. The second is the user's sign state, which
 * fills the day strip and the points line. Check-in needs the activity id from the sign state, so
 * it does nothing until that load has succeeded. After a successful check-in, only the sign state
 * is reloaded.
 */
package com.heytap.ocsp.client.user.active;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.SignInLinearLayoutView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.ActiveDetailResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserSignResp;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The check-in activity page (ActivityNavigator.startSignIn): loads the current activity detail and
 * shows its rules (SignInfoFragment), the last round (SignLastFragment) and the tasks that count for
 * it (SignTaskFragment); the check-in button signs today in through the sign calls, and the week's days
 * show which are signed, with their points.
 */
@SuppressLint("NonConstantResourceId")
public class SignInActivity extends BaseActivity {

    @BindView(R.id.sign_join)
    Button signJoin;

    private ActiveDetailResp detail;
    private UserSignResp sign;

    /**
     * The record button opens SignInRecordActivity directly and does not depend on either load.
     */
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
        // Each handled outcome below ends the loading state through showLoadResult; server errors
        // are not overridden and go to ResponseCallback's own handling.
        showLoading();
        ApiFactory.createActiveApi().getActiveDetail().enqueue(new ResponseCallback<ActiveDetailResp>(this) {
            @Override
            public void onHttpError(int code) {
                showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                // Network failures pass the Throwable and code 0; HTTP failures pass their code
                // and no Throwable.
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
        // A null detail hides the check-in button and leaves the containers as they were.
        signJoin.setVisibility(result == null ? View.GONE : View.VISIBLE);
        if (result == null) {
            return;
        }
        // The three fragments are replaced in one transaction; commitAllowingStateLoss lets this
        // run from a network callback even after the activity has saved its state, where commit
        // would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sign_info_container, SignInfoFragment.newInstance(result))
                .replace(R.id.sign_last_container, SignLastFragment.newInstance(result))
                .replace(R.id.sign_task_container, SignTaskFragment.newInstance())
                .commitAllowingStateLoss();
    }

    private void loadSign() {
        ApiFactory.createAccountPointsApi().getUserSignActivity(1).enqueue(new ResponseCallback<UserSignResp>(this) {
            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<UserSignResp>> httpResponse, ResponseMsg<UserSignResp> response, UserSignResp result) {
                // Stored for join, which reads the activity id from it; after the day strip is
                // filled, the total points and the continuity count go into the sign_in_points
                // string.
                sign = result;
                // Status 2 shows a signed day, 1 today still open, 0 a day not signed.
                List<SignInLinearLayoutView.SignInItem> days = new ArrayList<>();
                for (UserSignResp.SignInfoListBean day : result.getSignInfoList()) {
                    // Example: a day with isSign 1 and signPoint 5 gets status 2 and its signTime
                    // followed by "  +5", while an unsigned day keeps its isToday value and shows
                    // only the bare signTime.
                    days.add(new SignInLinearLayoutView.SignInItem(day.getIsSign() == 1 ? 2 : day.getIsToday(),
                            day.getSignTime() + (day.getIsSign() == 1 ? "  +" + day.getSignPoint() : "")));
                }
                ((SignInLinearLayoutView) findViewById(R.id.sign_days)).setStatusItems(days);
                ((TextView) findViewById(R.id.sign_points)).setText(getString(R.string.sign_in_points, result.getPoints(), result.getContinuitySign()));
            }
        });
    }

    private void join() {
        // Before loadSign succeeds, or after it has failed, sign is null and the tap is ignored
        // with no feedback.
        if (sign == null) {
            return;
        }
        ApiFactory.createAccountPointsApi().userSign(sign.getActivityId()).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> httpResponse, ResponseMsg<Object> response, Object result) {
                ToastUtil.showShortToastRes(R.string.sign_in_signed);
                // Reloads only the sign state, so the day strip and points show today's new
                // check-in; the detail fragments are left alone.
                loadSign();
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
        // The two loads run in parallel and may finish in either order; neither one reads the
        // other's result.
        loadDetail();
        loadSign();
    }
}
