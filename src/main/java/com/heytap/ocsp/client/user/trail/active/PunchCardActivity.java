/*
 * Shows a sign-in activity with total points, remaining repair cards, the streak, a seven-column
 * grid of days and a ladder of steps, each step with a day count and points. onCreate sets up the
 * grid and the adapter listener. loadSignInfo then fetches UserSignResp, stores it in signResp and
 * redraws everything through refreshUi and buildLadder. A tap on a day either signs in, or repairs
 * a missed day after a confirm dialog. Both requests show a loading dialog and reload the whole
 * state when they finish.
 */
package com.heytap.ocsp.client.user.trail.active;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CornerView;
import com.heytap.ocsp.client.common.view.custom.layoutmanager.ScrollGridLayoutManager;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserSignResp;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.SpanStyler;
import app.util.ToastUtil;

import retrofit2.Response;

/**
 * 打卡
 *
 */
@SuppressLint("NonConstantResourceId")
public class PunchCardActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ladderLayout)
    LinearLayout ladderLayout;
    @BindView(R.id.notStarted)
    AppCompatTextView notStarted;
    @BindView(R.id.point)
    AppCompatTextView point;
    @BindView(R.id.times)
    AppCompatTextView times;
    @BindView(R.id.continuous)
    AppCompatTextView continuous;
    @BindView(R.id.ruleInfo)
    AppCompatTextView ruleInfo;

    /**
     * Grid adapter for the day items; setItems receives data from signResp on every refresh.
     */
    private PunchCardAdapter adapter;
    /**
     * Latest reply from loadSignInfo, null until the first success, and read by the click handlers
     * and each refresh.
     */
    private UserSignResp signResp;

    /**
     * Fetches the current state. On success it replaces signResp and redraws; on a server error it
     * only shows the message and leaves the screen unchanged.
     */
    private void loadSignInfo() {
        ApiFactory.createAccountPointsApi().getUserSignActivity(1)
                .enqueue(new ResponseCallback<UserSignResp>(this) {

                    @Override
                    public void onServerError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<UserSignResp>> response, ResponseMsg<UserSignResp> responseData, UserSignResp data) {
                        signResp = data;
                        refreshUi();
                    }


                });
    }

    @SuppressLint("SetTextI18n")
    private void setupAdapterListener() {
        adapter.setOnPunchCardClickListener(new PunchCardAdapter.PunchCardClickListener() {

            @Override
            public void onSignClick(View view, int position) {
                signIn();
            }

            @Override
            public void onRepairClick(View view, int position) {
                // With no repair cards left, the tap only shows a toast and no dialog opens.
                if (signResp.getRepairCard() <= 0) {
                    ToastUtil.showShortToastRes(R.string.string_09b7);
                    return;
                }
                CommonTipsDialog2 dialog = new CommonTipsDialog2(PunchCardActivity.this);
                dialog.setTitle(getString(R.string.string_09c6));
                // Confirming passes the tapped position to repairSign; cancelling does nothing.
                dialog.setResultListener((result) -> onRepairConfirmed(position, result));
                // The dialog text includes the repair cost taken from signResp.
                dialog.setInfo(String.format(getString(R.string.string_09c0), signResp.getRepairPoints()));
                dialog.showSafely();
            }

            private void onRepairConfirmed(int position, boolean result) {
                if (result) {
                    repairSign(position);
                }
            }
        });
    }

    private void refreshUi() {
        // Zero points means the not-started state: the message replaces the grid and the streak
        // line. Points, cards and rules below are still filled in.
        if (signResp.getPoints() == 0) {
            notStarted.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            continuous.setVisibility(View.GONE);
            notStarted.setText(R.string.string_09cc);
        } else {
            notStarted.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            continuous.setVisibility(View.VISIBLE);
            String streakText = String.format(getString(R.string.string_09ba), signResp.getContinuitySign());
            // The streak count is formatted into the text, and its string form, such as "5" for a
            // five-day streak, is passed so that part is colored theme yellow.
            final CharSequence text = SpanStyler.colorAllTexts(streakText, getColor(R.color.theme_yellow), String.valueOf(signResp.getContinuitySign()));
            continuous.setText(text);
        }
        point.setText(String.valueOf(signResp.getPoints()));
        times.setText(String.valueOf(signResp.getRepairCard()));
        // The rule text takes three values in order: points per sign-in, the repair cost and
        // repairNum.
        ruleInfo.setText(String.format(getString(R.string.string_09c8), signResp.getSignPoint(), signResp.getRepairPoints(), signResp.getRepairNum()));
        adapter.setItems(signResp.getSignInfoList());
        buildLadder();
    }

    private void buildLadder() {
        // Missing or empty ladder data hides the row entirely instead of drawing an empty strip.
        if (signResp.getProgressBarList() == null || signResp.getProgressBarList().size() == 0) {
            ladderLayout.setVisibility(View.GONE);
            return;
        }
        ladderLayout.setVisibility(View.VISIBLE);
        // Clears the rows from the previous refresh, since refreshUi runs again after every
        // sign-in or repair.
        ladderLayout.removeAllViews();
        for (int i = 0; i < signResp.getProgressBarList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_punch_card_2, null, false);
            ladderLayout.addView(view);
            ShapeTextView progress = view.findViewById(R.id.progress);
            CornerView upProgress = view.findViewById(R.id.upProgress);
            AppCompatImageView icon = view.findViewById(R.id.icon);
            TextView time = view.findViewById(R.id.time);
            View left = view.findViewById(R.id.left);
            View right = view.findViewById(R.id.right);
            UserSignResp.ProgressBarListBean bean = signResp.getProgressBarList().get(i);
            time.setText(String.format(getString(R.string.string_09b8), bean.getLadderDay()));
            progress.setText(String.format(getString(R.string.string_09c3), bean.getSignPoint()));

            // Connector colors follow completion. Example with steps complete = 1, 0, 0: step 0
            // has no left line and a gray-alpha right line. Step 1's left line is gray-alpha
            // because step 0 is done, and its right line is yellow. Step 2's left line is yellow
            // and it has no right line.
            if (i == 0) { //第一个阶梯
                left.setVisibility(View.INVISIBLE);
            } else { //非第一个阶梯
                left.setVisibility(View.VISIBLE);
                if (signResp.getProgressBarList().get(i - 1).getIsComplete() == 1) { //上一个阶梯已完成
                    left.setBackgroundColor(getColor(R.color.theme_gray_alpha));
                } else { //上一个阶梯未完成
                    left.setBackgroundColor(getColor(R.color.theme_yellow));
                }
            }

            if (i == signResp.getProgressBarList().size() - 1) { //最后一个阶梯
                right.setVisibility(View.INVISIBLE);
            } else {
                right.setVisibility(View.VISIBLE);
            }

            // A completed step uses gray for its label, marker and day text, plus the first icon;
            // an open step uses orange and yellow, plus the second icon.
            if (bean.getIsComplete() == 1) { //完成阶梯
                progress.setSolidColor(getColor(R.color.theme_gray));
                progress.refreshShape();
                upProgress.setColor(getColor(R.color.theme_gray));
                icon.setImageResource(R.drawable.drawable_0aab);
                time.setTextColor(getColor(R.color.theme_gray));
                right.setBackgroundColor(getColor(R.color.theme_gray_alpha));
            } else { //未完成阶梯
                progress.setSolidColor(getColor(R.color.theme_orange));
                progress.refreshShape();
                upProgress.setColor(getColor(R.color.theme_orange));
                icon.setImageResource(R.drawable.drawable_0aac);
                time.setTextColor(getColor(R.color.theme_yellow));
                right.setBackgroundColor(getColor(R.color.theme_yellow));
            }
        }
    }

    /**
     * position indexes signInfoList, so it must match the adapter's item order from the last
     * refresh.
     */
    private void repairSign(int position) {
        CancelableLoadingDialog.showLoading(this);
        // Sends the activity id and the sign time of the tapped day.
        ApiFactory.createAccountPointsApi().userContinuitySign(signResp.getActivityId(), signResp.getSignInfoList().get(position).getSignTime())
                .enqueue(new ResponseCallback<Object>(this) {

                    @Override
                    public void onFinish() {
                        // Whatever the outcome, the loading dialog closes and state is reloaded;
                        // once the reload succeeds, it overwrites the local card count set in
                        // onSuccess.
                        super.onFinish();
                        CancelableLoadingDialog.dismissLoading();
                        loadSignInfo();
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseData, Object data) {
                        ToastUtil.showShortToastRes(R.string.string_09c5);
                        // Lowers the local count at once, so it stays lower until the reload
                        // replaces signResp.
                        signResp.setRepairCard(signResp.getRepairCard() - 1);
                    }
                });
    }

    private void signIn() {
        CancelableLoadingDialog.showLoading(this);
        // Sends only the activity id; no day or position is passed.
        ApiFactory.createAccountPointsApi().userSign(signResp.getActivityId())
                .enqueue(new ResponseCallback<Object>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Like repairSign, this closes the loading dialog and reloads state on any
                        // outcome, so the grid and streak update after a sign-in.
                        CancelableLoadingDialog.dismissLoading();
                        loadSignInfo();
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseData, Object data) {
                        ToastUtil.showShortToastRes(R.string.string_09c9);
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_card);
        ButterKnife.bind(this);
        titleView = this.findViewById(R.id.titleContainer);
        setTitleRes(R.string.string_09bd, TitleBarEnum.NORMAL);
        // The adapter must exist before setupAdapterListener, which registers on it.
        adapter = new PunchCardAdapter(this);

        // Days fill seven columns per row, and the grid does not scroll on its own.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(this, 7);
        layoutManager.setScrollable(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setupAdapterListener();

        // The first fetch runs last, after the listener is in place; until it returns, signResp is
        // null.
        loadSignInfo();
    }
}
