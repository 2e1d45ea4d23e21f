/*
 * Shows the user's points balance, total and frozen points, hosts the exchange-record list
 * fragment, and lets the user apply to turn points into cash. Network calls run synchronously on
 * one HandlerThread started in the constructor and stopped in onDestroy, and results reach the
 * views through runOnUiThread. refreshPoints fills pointsBalance and frozenPoints, the apply
 * dialog's text watcher checks input against them, and a successful submission refreshes both the
 * points and the record fragment.
 */
package com.heytap.ocsp.client.points.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReqVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.AccountPointsVo;
import com.heytap.ocsp.client.network.service.UserPointsService;
import com.heytap.ocsp.client.points.fragment.PointsExchangeRecordFragment;
import com.heytap.ocsp.client.utils.CommonUtil;

import app.util.ActivityStack;

import retrofit2.Call;
import retrofit2.Response;

public class PointsExchangeRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Accepts a whole number of at least 100 ending in 0: three digits as [1-9], any digit, 0, or
     * four or more digits ending in 0. For example 100 and 1230 match, while 90, 105 and 0100 do
     * not.
     */
    private static final String pointsRegex = "^(?:[1-9]\\d0|[1-9]\\d{2,}0)$";

    private static final String TAG = PointsExchangeRecordActivity.class.getSimpleName();

    private UserPointsService userPointsService;

    @BindView(R.id.tv_points_balance)
    TextView tvPointsBalance;

    @BindView(R.id.tv_points_total)
    TextView tvPointsTotal;

    @BindView(R.id.tv_frozen_points)
    TextView tvFrozenPoints;

    @BindView(R.id.tv_points_exchange)
    TextView tvPointsExchange;

    @BindView(R.id.tv_exchange_hint)
    TextView tvExchangeHint;

    /**
     * Balance from the last accountPoints response, written on the UI thread; it stays 0 until the
     * first response arrives.
     */
    long pointsBalance;

    /**
     * Points held back from exchange; the most a user may apply for is pointsBalance minus this
     * value.
     */
    long frozenPoints;

    /**
     * Both dialog views are looked up again on every showApplyDialog call, so they always refer to
     * the most recently built dialog.
     */
    EditText etApplyExchangePoints;

    TextView tvPointInputError;

    private AlertDialog applyDialog;

    /**
     * Single worker thread for every request this screen makes, so posted requests run one at a
     * time in the order they were posted.
     */
    private HandlerThread handlerThread = new HandlerThread("NetworkRequestThread");

    protected Handler asyncHandler;

    /**
     * The thread must be started before getLooper, which waits until the looper exists, so
     * asyncHandler can accept posts as soon as construction ends.
     */
    public PointsExchangeRecordActivity() {
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
        userPointsService = HttpClientHelper.getUserPointsService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_exchang_record);
        titleView = findViewById(R.id.titleView);
        ButterKnife.bind(this);
        // Registered with ActivityStack. onDestroy removes it again.
        ActivityStack.getInstance().addActivity(this);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.points_exchange_actionbar_title, TitleBarEnum.NORMAL);
        initComponents();
    }

    private void initComponents() {
        // This is the only fragment the activity adds, which is what lets
        // submitPointsExchangeApplication later fetch it by index 0.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.my_points_detail_fragment, new PointsExchangeRecordFragment())
                .commit();
        refreshPoints();
        // refreshPoints only posts the request, so pointsBalance still holds its earlier value
        // here, 0 on first creation, and this branch shows the low-balance hint until the response
        // callback overwrites the hint and button.
        if (pointsBalance < 100) {
            tvExchangeHint.setText("您的积分余额不足100,不如先去报名赚取积分吧");
            tvPointsExchange.setVisibility(View.INVISIBLE);
        } else {
            // Converts at 10 points per yuan with integer division, so 1255 points shows 125;
            // unlike the callback, this text ignores frozen points.
            tvExchangeHint.setText(String.format("您的积分可兑换现金%s元", pointsBalance / 10));
            tvPointsExchange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick(R.id.tv_points_exchange)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_points_exchange:
                showApplyDialog();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets requests already posted run to completion and then ends the worker
        // thread so it does not keep running after the activity is gone.
        handlerThread.quitSafely();
        ActivityStack.getInstance().removeActivity(this);
    }

    private void showApplyDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dialogLayout = layoutInflater.inflate(R.layout.points_exchange_apply_dialog, null);
        // The positive button is given a null listener here and a real one after show, so the
        // dialog stays open when input is rejected.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("提交", null);

        // The screen width read here sizes the dialog after show.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        etApplyExchangePoints = dialogLayout.findViewById(R.id.et_apply_exchange_points);
        tvPointInputError = dialogLayout.findViewById(R.id.tv_points_input_error);
        etApplyExchangePoints.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputPoints = etApplyExchangePoints.getText().toString();
                // Empty input returns without touching the error label, so its last state stays;
                // the submit handler rejects empty text on its own.
                if (TextUtils.isEmpty(inputPoints)) {
                    return;
                }
                if (!inputPoints.matches(pointsRegex)) {
                    tvPointInputError.setVisibility(View.VISIBLE);
                    tvPointInputError.setText(String.format("请输入有效的积分(至少100且为10的倍数)"));
                    return;
                }
                // The limit is balance minus frozen: with 500 and 120, input 380 passes while 390
                // shows a maximum of 380. The regex above has already guaranteed a digit string.
                if (Long.parseLong(inputPoints) > pointsBalance - frozenPoints) {
                    tvPointInputError.setVisibility(View.VISIBLE);
                    tvPointInputError.setText(String.format("你最多只能申请兑换%s积分", pointsBalance - frozenPoints));
                    return;
                } else {
                    // Hiding the label is the only way input becomes valid, and the submit handler
                    // checks for exactly this INVISIBLE state.
                    tvPointInputError.setVisibility(View.INVISIBLE);
                }
            }
        });
        alertDialogBuilder.setView(dialogLayout);

        // Created rather than shown directly so the custom title and rounded background can be
        // applied before display.
        applyDialog = alertDialogBuilder.create();
        TextView title = new TextView(this);
        title.setText(R.string.points_exchange_dialog_title);
        title.setPadding(10, 40, 10, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20F);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        applyDialog.setCustomTitle(title);
        applyDialog.getWindow().setBackgroundDrawableResource(R.drawable.drawable_round_edge);
        // getButton returns the buttons only once the dialog is showing, so the colour and the
        // positive listener below must come after this call.
        applyDialog.show();
        applyDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                getResources().getColor(R.color.colorPrimary, null));

        // 设置Dialog宽度
        WindowManager.LayoutParams layoutParams = applyDialog.getWindow().getAttributes();
        // For example a 1080-pixel-wide screen gives a dialog 972 pixels wide.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
        applyDialog.getWindow().setAttributes(layoutParams);

        // this is positive button's onClickListener function
        applyDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only with non-empty text and the error label INVISIBLE, the state
                // afterTextChanged reaches for a valid amount within the limit; because this
                // listener replaces the button's own, a rejected tap leaves the dialog open.
                if (TextUtils.isEmpty(etApplyExchangePoints.getText().toString()) ||
                        tvPointInputError.getVisibility() != View.INVISIBLE) {
                    return;
                }
                // Dismissal does not wait for the result; the request runs later on the worker
                // thread and reads the amount from the field at that time.
                submitPointsExchangeApplication();
                applyDialog.dismiss();
            }
        });
    }

    public void refreshPoints() {
        // The network call runs on the worker thread, and the UI-thread callback updates the shown
        // numbers, the limit fields and the exchange button together.
        this.asyncHandler.post(new Runnable() {
            @Override
            public void run() {
                Call<ResponseMsg<AccountPointsVo>> accountPointsCall = userPointsService.accountPoints();
                try {
                    Response<ResponseMsg<AccountPointsVo>> response = accountPointsCall.execute();
                    // A null body throws here inside the try, so the exception is only printed and
                    // the screen keeps its previous values.
                    AccountPointsVo vo = response.body().getData();
                    PointsExchangeRecordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A response without data leaves every field and view as it was.
                            if (vo == null) {
                                return;
                            }
                            tvPointsBalance.setText(vo.getPointBalance() + "");
                            tvPointsTotal.setText(vo.getTotalPoint() + "");
                            pointsBalance = vo.getPointBalance();
                            frozenPoints = vo.getFrozenPoints();
                            // This is the only place the frozen label's visibility changes, and it
                            // is only ever set visible.
                            if (frozenPoints > 0) {
                                tvFrozenPoints.setVisibility(View.VISIBLE);
                                tvFrozenPoints.setText(String.format("(冻结:%s)", frozenPoints));
                            }
                            // Available points are balance minus frozen: 1000 and 300 give 700,
                            // shown as 70 yuan, while 150 and 60 give 90, which hides the button.
                            if (pointsBalance - frozenPoints < 100) {
                                tvExchangeHint.setText("您的可兑换积分余额不足100,不如先去赚取积分吧");
                                tvPointsExchange.setVisibility(View.GONE);
                            } else {
                                tvExchangeHint.setText(String.format("您的积分余额可兑换现金%s元", (pointsBalance - frozenPoints) / 10));
                                tvPointsExchange.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void submitPointsExchangeApplication() {
        // Queued behind any request already on the worker thread; it parses the entered amount,
        // posts it, and on success queues another refreshPoints and reloads the record fragment.
        this.asyncHandler.post(new Runnable() {
            @Override
            public void run() {
                ApplyPointsExchangeReqVo reqVo = new ApplyPointsExchangeReqVo();
                reqVo.setPoints(Long.parseLong(etApplyExchangePoints.getText().toString()));
                Call<ResponseMsg> applyPointsExchangeCall = userPointsService.applyPointsExchange(reqVo);
                try {
                    Response<ResponseMsg> response = applyPointsExchangeCall.execute();
                    // Only status code 10000 counts as success; any other code, a missing body or
                    // an exception ends without feedback beyond the printed stack trace.
                    if (response != null && response.body() != null && response.body().getStatus().getCode() == 10000) {
                        refreshPoints();
                        // Index 0 is the record fragment added in initComponents; calling onResume
                        // directly reruns its resume logic so the new application can appear
                        // there.
                        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
                        fragment.onResume();
                        CommonUtil.showToast(PointsExchangeRecordActivity.this, "积分兑换申请已成功提交!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
