/*
 * Lets a user who arrives with a phone number and an optional account name ask the server for a
 * captcha, then bind that number by sending the captcha to the auth service. onCreate fills the
 * views from intent extras and seeds the phoneNumber field. onClick routes taps to requestCaptcha
 * or bindAccount. A successful captcha request replaces phoneNumber and starts a 60-second
 * countdown that locks the captcha button. Both requests turn a request object into JSON, encrypt
 * it with CryptoHelper and wrap the ciphertext in a DataReq before enqueueing it.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.req.RegisterBindReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import crypto.CryptoHelper;
import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import util.ValidationUtils;
import app.util.ToastUtil;
import app.util.UrlUtils;
import codec.Base64Util;

import retrofit2.Response;

/**
 * 注册绑定Activity
 *
 */
@SuppressLint({"NonConstantResourceId"})
public class RegisterBindActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.accountEditText)
    EditText accountEditText;
    @BindView(R.id.accountName)
    AppCompatTextView accountName;
    @BindView(R.id.codeEditText)
    EditText codeEditText;
    @BindView(R.id.codeDelete)
    AppCompatImageView codeDelete;
    @BindView(R.id.btnCaptcha)
    ShapeTextView btnCaptcha;
    @BindView(R.id.bindRegister)
    ShapeTextView bindRegister;
    // Countdown that locks the captcha button between requests; it is created in setupCodeWatcher
    // during onCreate and started by the captcha success callback.
    private RegisterCaptchaTimer captchaTimer;
    // Holds the phoneNumber extra, then the number of the last accepted captcha request.
    // bindAccount sends this value, not the current text of accountEditText.
    private String phoneNumber;

    // Builds the 60 s timer that ticks every 1 s and keeps the code delete icon in step with the
    // code field: INVISIBLE while the field is empty, VISIBLE otherwise; INVISIBLE keeps its
    // layout space so the row does not shift.
    private void setupCodeWatcher() {
        // 验证码输入框 对应删除工具
        captchaTimer = new RegisterCaptchaTimer(60000, 1000);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    codeDelete.setVisibility(View.INVISIBLE);
                } else {
                    codeDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void requestCaptcha() {
        // The field text is only trimmed here; no local format check runs before it is encoded and
        // sent.
        String phoneNumber = this.accountEditText.getText().toString().trim();
        String username;
        try {
            // The number is Base64-encoded from its default-charset bytes; if this throws, the
            // method stops with the loading_failed toast and nothing is sent.
            username = Base64Util.encode(phoneNumber.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getString(R.string.loading_failed));
            return;
        }
        GetCaptchaInputDO getCaptchaInputDO = new GetCaptchaInputDO();
        getCaptchaInputDO.setPhoneNumber(username);
        // This screen sends type 1 to sendCaptcha; the reset-password screen sends 2 to the same
        // endpoint.
        getCaptchaInputDO.setType(1);
        String data = JSON.toJSONString(getCaptchaInputDO);
        // The whole JSON body is encrypted, and only the ciphertext travels, inside DataReq.data.
        String encryptData = CryptoHelper.encrypt(data);
        DataReq dataReq = new DataReq();
        dataReq.setData(encryptData);
        ApiFactory.createTaggedServiceApi().sendCaptcha(dataReq)
            .enqueue(new ResponseCallback<Object>(this) {

                @Override
                public void onServerError(final int errorCode, final String errorMsg) {
                    // A server rejection only shows the server's message; phoneNumber and the
                    // timer are left as they were, so the button stays usable for a retry.
                    ToastUtil.showShortToast(errorMsg);
                }

                @Override
                public void onSuccess(
                    final Response<ResponseMsg<Object>> response,
                    final ResponseMsg<Object> responseMsg, final Object object) {
                    // Uses the value read when the button was pressed, even if the field was
                    // edited while the request was in flight.
                    RegisterBindActivity.this.phoneNumber = phoneNumber;
                    // The first tick disables the button; it becomes clickable again only in
                    // onFinish, about 60 s later.
                    captchaTimer.start();
                }

            });
    }

    /**
     * 绑定账号
     */
    public void bindAccount() {
        // Checks run in order, empty then format, each stopping with its own toast, so an empty
        // code never reaches isValidCode.
        String captcha = this.codeEditText.getText().toString().trim();
        if (UrlUtils.isEmpty(captcha)) {
            ToastUtil.showShortToast(getString(R.string.verification_code_cannot_null));
            return;
        }
        if (!ValidationUtils.isValidCode(captcha)) {
            ToastUtil.showShortToast(getString(R.string.verification_code_form_error));
            return;
        }
        String username;
        try {
            // phoneNumber comes from the intent extra or the last accepted captcha request. If
            // neither set it, the exception is caught below and the loading_failed toast shows.
            username = Base64Util.encode(phoneNumber.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getString(R.string.loading_failed));
            return;
        }

        RegisterBindReq registerBindReq = new RegisterBindReq();
        registerBindReq.setUsername(username);
        registerBindReq.setCaptcha(captcha);
        String data = JSON.toJSONString(registerBindReq);
        String encryptData = CryptoHelper.encrypt(data);

        DataReq dataReq = new DataReq();
        dataReq.setData(encryptData);
        // The dialog opened here must be closed on every outcome, so each callback override below
        // calls dismissLoading.
        LoadingDialog.showLoadingWithText(this, getString(R.string.bind_loading));
        ApiFactory.createAuthApi().register(dataReq)
            .enqueue(new ResponseCallback<Object>(this) {

                @Override
                public void onHttpError(final int errorCode) {
                    // The base error handling runs first, then the dialog is closed.
                    super.onHttpError(errorCode);
                    LoadingDialog.dismissLoading();
                }

                @Override
                public void onNetworkError(final Throwable throwable) {
                    super.onNetworkError(throwable);
                    LoadingDialog.dismissLoading();
                }

                @Override
                public void onServerError(final int errorCode, final String errorMsg) {
                    // Server errors close the dialog and show the server's message; the screen
                    // stays open for another attempt.
                    LoadingDialog.dismissLoading();
                    ToastUtil.showShortToast(errorMsg);
                }

                @Override
                public void onSuccess(
                    final Response<ResponseMsg<Object>> response,
                    final ResponseMsg<Object> responseMsg, final Object responseObject) {
                    LoadingDialog.dismissLoading();
                    ToastUtil.showShortToast(getString(R.string.bind_success));
                    // After the success toast the screen closes, returning the user to whichever
                    // screen opened it.
                    finish();
                }
            });
    }

    @Override
    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void onClick(
        final View view) {
        // Four ids are dispatched here; accountDelete has no field in this class, so it only
        // clears the account text.
        switch (view.getId()) {
            case R.id.bindRegister:
                bindAccount();
                break;
            case R.id.btnCaptcha:
                requestCaptcha();
                break;
            case R.id.accountDelete:
                accountEditText.setText("");
                break;
            case R.id.codeDelete:
                codeEditText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(
        final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_bind);
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_bar);
        this.setTitleRes(R.string.register_bind_title, TitleBarEnum.NORMAL);

        // Either extra may be absent: a null or empty name hides the label with GONE, and a null
        // phone leaves the field empty and phoneNumber null until a captcha request succeeds.
        String name = getIntent().getStringExtra("accountName");
        String phone = getIntent().getStringExtra("phoneNumber");

        this.phoneNumber = phone;
        accountEditText.setText(phone);
        accountName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        accountName.setText(name);

        // Runs after ButterKnife.bind, because it uses the bound codeEditText and codeDelete.
        setupCodeWatcher();
    }

    // Inner class, not static, so its callbacks can reach btnCaptcha and getColor of the enclosing
    // activity.
    class RegisterCaptchaTimer extends CountDownTimer {

        public RegisterCaptchaTimer(
            final long millisInFuture,
            final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(
            final long millisUntilFinished) {
            // The button is disabled on every tick, not just once at start, so it stays locked for
            // the whole countdown.
            btnCaptcha.setClickable(false);
            btnCaptcha.setActivated(false);
            // Seconds left, truncated: 42500 ms shows 42 followed by the minute string.
            btnCaptcha.setText((millisUntilFinished / 1000) + getString(R.string.minute));
            btnCaptcha.setSolidColor(getColor(R.color.color_28B7A1_80));
            btnCaptcha.refreshShape();
        }

        @Override
        public void onFinish() {
            // Restores the original label, clickability and full color; refreshShape then redraws
            // the shape with the new solid color.
            btnCaptcha.setText(R.string.register_btn_text);
            btnCaptcha.setClickable(true);
            btnCaptcha.setActivated(true);
            btnCaptcha.setSolidColor(getColor(R.color.color_28B7A1));
            btnCaptcha.refreshShape();
        }
    }
}
