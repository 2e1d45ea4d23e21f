/*
 * Lets the user enter a number of points to exchange from one cached account, checks the input on
 * every edit, shows a tax estimate from the server, and submits the exchange. onCreate picks the
 * account from GlobalVariable.accountInfo by the "index" extra, derives availablePoints and
 * accountType, then wires the listeners. The TextWatcher is the gate: it enables the apply button
 * and requests the tax preview only for input that passes every check, and onApplyClick checks the
 * text and the error label again before submitting. On success the cached balance is reduced and
 * the screen closes.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReq;
import com.heytap.ocsp.client.network.domain.resp.MallExchangeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class
ExchangeCrashActivity extends BaseActivity {

    @BindView(R.id.et_apply_exchange_points)
    EditText etApplyExchangePoints;

    @BindView(R.id.personal_income_tax)
    AppCompatTextView personalIncomeTax;

    @BindView(R.id.surplus_exchange)
    AppCompatTextView surplusExchange;

    @BindView(R.id.apply)
    ShapeTextView apply;

    @BindView(R.id.clear)
    AppCompatImageView clear;

    @BindView(R.id.tv_points_input_error)
    AppCompatTextView tvPointsInputError;

    /**
     * Spendable points, the balance minus frozen points, set once in onCreate; it is the upper
     * bound for input and the value the surplus button fills in.
     */
    long availablePoints;
    /**
     * Value 0 turns on the rule that input must be at least 100 and end in 0, and hides the
     * surplus button; other values skip that rule.
     */
    int accountType;//账户类型
    /**
     * Position in GlobalVariable.accountInfo taken from the "index" extra, default 0; every
     * account read and the balance update after success use it.
     */
    int accountIndex;

    @SuppressLint("SetTextI18n")
    private void initListeners() {
        etApplyExchangePoints.addTextChangedListener(new TextWatcher() {
            @SuppressLint("StringFormatMatches")
            private void dealString(Editable s) {
                // The clear icon follows the raw text and is shown whenever there is anything to
                // clear.
                if (TextUtils.isEmpty(s.toString())) {
                    clear.setVisibility(View.INVISIBLE);
                } else {
                    clear.setVisibility(View.VISIBLE);

                }
                // Each pass starts with apply disabled and the tax label hidden, and only the
                // fully valid branch below turns them back on, so a previous valid state does not
                // carry over to new text.
                apply.setClickable(false);
                personalIncomeTax.setVisibility(View.INVISIBLE);
                String input = etApplyExchangePoints.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                // 检查输入是否为不小于100且以0结尾的整数
                String regex = "^(?:[1-9]\\d0|[1-9]\\d{2,}0)$";
                // The pattern is only enforced for account type 0; for other types any non-empty
                // input goes on to the checks below.
                if (!input.matches(regex) && accountType == 0) {
                    tvPointsInputError.setVisibility(View.VISIBLE);
                    String content = tvPointsInputError.getContext().getString(R.string.points_input_hundredfold_error);
                    tvPointsInputError.setText(String.format(content));
                } else {
                    // Reached only for non-zero account types or for input that matched the
                    // pattern, which cannot start with 0; returning here keeps the apply button
                    // disabled.
                    if (input.startsWith("0")) {
                        tvPointsInputError.setVisibility(View.VISIBLE);
                        String content = tvPointsInputError.getContext().getString(R.string.points_input_start_zero_error);
                        tvPointsInputError.setText(content);
                        return;
                    }
                    long value = Long.parseLong(input);
                    //检查输入积分数量是否大于可兑数量
                    if (value > availablePoints) {
                        tvPointsInputError.setVisibility(View.VISIBLE);
                        String content = tvPointsInputError.getContext().getString(R.string.points_input_large_error);
                        tvPointsInputError.setText(String.format(content, availablePoints));
                    } else {
                        tvPointsInputError.setVisibility(View.INVISIBLE);
                        apply.setClickable(true);
                        personalIncomeTax.setVisibility(View.VISIBLE);
                        personalIncomeTax.setText(R.string.loading);
                        // Each valid edit starts one tax request, and the label shows the loading
                        // text until the callback overwrites it.
                        loadIncomeTax(getInputPoints());
                    }

                }

            }

            @Override
            @SuppressLint("StringFormatMatches")
            public void afterTextChanged(Editable s) {
                dealString(s);
                // Reads the clickable flag that dealString just set to pick the enabled or
                // disabled fill, then redraws the shape.
                apply.setSolidColor(apply.isClickable() ? getColor(R.color.ppc_bt_bg_enabled) : getColor(R.color.ppc_bt_bg_disabled));
                apply.refreshShape();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        apply.setOnClickListener(this::onApplyClick);
        clear.setOnClickListener(this::onClearClick);
        surplusExchange.setOnClickListener(this::onSurplusExchangeClick);
    }

    private void onApplyClick(View v) {
        // Submits only when the field has text and the error label is INVISIBLE, so input that the
        // watcher flagged with an error is not sent.
        if (TextUtils.isEmpty(etApplyExchangePoints.getText().toString()) || tvPointsInputError.getVisibility() != View.INVISIBLE) {
            return;
        }
        int applyExchangePoints = getInputPoints();
        submitExchange(applyExchangePoints);
    }

    private void onClearClick(View v) {
        // Setting empty text fires the TextWatcher, which also disables apply and hides the tax
        // label.
        etApplyExchangePoints.setText("");
        clear.setVisibility(View.INVISIBLE);
    }

    private void onSurplusExchangeClick(View v) {
        // setText fires the TextWatcher, so the full balance is checked and a tax estimate
        // requested just as for typed input; the cursor is then moved to the end.
        etApplyExchangePoints.setText(availablePoints + "");
        etApplyExchangePoints.setSelection((availablePoints + "").length());
    }


    private void loadIncomeTax(int points) {
        // The account type is read again from the cached account list and widened to long for the
        // preview call.
        ApiFactory.createAccountPointsApi().preCalculatePoints(points, (long) GlobalVariable.accountInfo.get(accountIndex).getAccountType()).enqueue(new ResponseCallback<String>(this) {
            @Override
            public void onServerError(int errorCode, String errorMsg) {
                // The server's error message is shown inside the tax label's failure template
                // instead of in a toast.
                personalIncomeTax.setText(String.format(getString(R.string.title_personal_income_tax_failed), errorMsg));
            }

            @Override
            public void onSuccess(Response<ResponseMsg<String>> response, ResponseMsg<String> responseMsg, String data) {
                personalIncomeTax.setText(String.format(getString(R.string.title_personal_income_tax), data));
            }

        });
    }


    private void submitExchange(final int points) {
        // The dialog is dismissed in onFinish of the callback below.
        CancelableLoadingDialog.showCancelableLoading(this, false);
        ApplyPointsExchangeReq applyPointsExchangeReq = new ApplyPointsExchangeReq();
        applyPointsExchangeReq.setPoints(points);
        applyPointsExchangeReq.setExchangeType(1);
        applyPointsExchangeReq.setAccountType(GlobalVariable.accountInfo.get(accountIndex).getAccountType());
        ApiFactory.createAccountPointsApi().applyPointsExchange(applyPointsExchangeReq).enqueue(new ResponseCallback<MallExchangeResp>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerErrorData(int errorCode, String errorMsg, MallExchangeResp data) {
                // Three codes get their own handling: a fixed failure toast, a redirect to bank
                // card binding that closes this screen, or a retry dialog; any other code toasts
                // the server message.
                if (errorCode == 21006) {
                    ToastUtil.showShortToast(getString(R.string.home_exchange_points_fail));
                } else if (errorCode == 21037) {
                    ToastUtil.showShortToast(getString(R.string.exchange_bank_toast_point));
                    ActivityNavigator.startBank(context, BindCardEnum.BIND_POSITIVE.value);
                    finish();
                } else if (errorCode == 31101) {
                    CommonTipsDialog2 dialog = new CommonTipsDialog2(ExchangeCrashActivity.this);
                    dialog.setTitleRes(R.string.auth_artificial_fail).setSureTextRes(R.string.auth_again).setCancelText(R.string.dialog_cancel).setResultListener(sure -> handleSignUrl(data, errorMsg, sure));
                    dialog.showSafely();
                } else {
                    ToastUtil.showShortToast(errorMsg);
                }


            }

            // Acts only on the confirm button; it opens the signing URL from the error payload in
            // a browser, or toasts the original error when there is no payload or the URL is
            // empty.
            private void handleSignUrl(MallExchangeResp mallExchangeResp, String error, boolean sure) {
                if (!sure) {
                    return;
                }
                if (mallExchangeResp == null || mallExchangeResp.getSignUrl().isEmpty()) {
                    ToastUtil.showShortToast(error);
                } else {
                    ActivityNavigator.openBrowser(ExchangeCrashActivity.this, mallExchangeResp.getSignUrl());
                }

            }

            @Override
            public void onSuccess(Response<ResponseMsg<MallExchangeResp>> response, ResponseMsg<MallExchangeResp> responseMsg, MallExchangeResp data) {
                // Subtracts the exchanged points from the cached balance so screens reading
                // GlobalVariable see the new total without reloading. Example: balance 1000 and an
                // exchange of 300 leave a cached balance of 700.
                GlobalVariable.accountInfo.get(accountIndex).setPointBalance(GlobalVariable.accountInfo.get(accountIndex).getPointBalance() - points);
                // The batch suffix is appended only when the response count is above 1.
                ToastUtil.showShortToast(getString(R.string.exchange_points_success) + (data.getCount() > 1 ? String.format(getString(R.string.exchange_points_success_batch), data.getCount()) : ""));
                finish();
            }
        });
    }


    public int getInputPoints() {
        // Empty text yields 0; otherwise the text is parsed as an int.
        return TextUtils.isEmpty(etApplyExchangePoints.getText().toString()) ? 0 : Integer.parseInt(etApplyExchangePoints.getText().toString());
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
        // Account type 0 hides the fill-all shortcut with GONE, so it takes no layout space.
        surplusExchange.setVisibility(accountType == 0 ? View.GONE : View.VISIBLE);
    }

    public void setAvailablePoints(long availablePoints) {
        this.availablePoints = availablePoints;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Views must be bound before setAccountType, which touches surplusExchange.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.fragment_title);
        setTitleRes(R.string.exchange_title, TitleBarEnum.NORMAL);
        accountIndex = getIntent().getIntExtra("index", 0);
        // Example: a balance of 1000 with 200 frozen gives 800 available.
        setAvailablePoints(GlobalVariable.accountInfo.get(accountIndex).getPointBalance() - GlobalVariable.accountInfo.get(accountIndex).getFrozenPoints());
        setAccountType(GlobalVariable.accountInfo.get(accountIndex).getAccountType());
        initListeners();
    }

}
