/*
 * Resets the password for a phone number. The user requests a captcha, enters the new password
 * twice and types the code, then submitPasswordReset sends them to the service. Both requests
 * follow one path: fields are checked in order with a toast at the first failure, values are
 * Base64-encoded, and the request object is turned into JSON, encrypted with CryptoHelper and
 * wrapped in a DataReq. A successful captcha request starts a 60-second countdown that locks the
 * button. A successful reset either just finishes the screen or clears the session and returns to
 * login, depending on the isDirectFinish extra read in onCreate.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.ChangePasswordVo;

import crypto.CryptoHelper;
import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.ActivityStack;
import util.ValidationUtils;
import app.util.ToastUtil;
import app.util.UrlUtils;
import codec.Base64Util;

import retrofit2.Response;

/**
 * 重置密码Activity
 *
 */
@SuppressLint({"NonConstantResourceId"})
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.accountEditText)
    AppCompatEditText accountEditText;
    @BindView(R.id.passwordEditText)
    AppCompatEditText passwordEditText;
    @BindView(R.id.confirmPasswordEditText)
    AppCompatEditText confirmPasswordEditText;
    @BindView(R.id.codeEditText)
    AppCompatEditText codeEditText;

    @BindView(R.id.accountDelete)
    AppCompatImageView accountDelete;
    @BindView(R.id.passwordDelete)
    AppCompatImageView passwordDelete;
    @BindView(R.id.confirmPasswordDelete)
    AppCompatImageView confirmPasswordDelete;
    @BindView(R.id.codeDelete)
    AppCompatImageView codeDelete;

    @BindView(R.id.btnCaptcha)
    ShapeTextView captcha;
    @BindView(R.id.finish)
    ShapeTextView finish;


    // 标志是后退还是结束当前Activity
    boolean directFinish;

    // Created in onCreate and started by the success callback of requestCaptcha, so it exists
    // before any captcha request can be made.
    private ResetCaptchaTimer captchaTimer;

    /**
     * 重置密码
     */
    private void submitPasswordReset() {
        // Fields are checked in on-screen order and the method stops at the first problem, so each
        // press shows only one toast.
        String accountNumber = this.accountEditText.getText().toString().trim();
        if (UrlUtils.isEmpty(accountNumber)) {
            ToastUtil.showShortToast(getString(R.string.login_phone_cannot_null));
            return;
        }
        if (!ValidationUtils.isValidPhone(accountNumber)) {
            ToastUtil.showShortToast(getString(R.string.login_phone_form_error));
            return;
        }

        // Both passwords are trimmed before checking and before sending, so leading or trailing
        // spaces never become part of the new password.
        String password = this.passwordEditText.getText().toString().trim();
        String confirmPassword = this.confirmPasswordEditText.getText().toString()
            .trim();
        if (UrlUtils.isEmpty(password)) {
            ToastUtil.showShortToast(getString(R.string.login_password_cannot_null));
            return;
        }
        if (!ValidationUtils.isValidPassword(password)) {
            ToastUtil.showShortToast(getString(R.string.login_password_form_error));
            return;
        }
        // An empty confirmation and a mismatch share one message; the password is read from the
        // field again and trimmed the same way, so it matches the value checked above.
        if (UrlUtils.isEmpty(confirmPassword) || !confirmPassword.equals(
            this.passwordEditText.getText().toString().trim())) {
            ToastUtil.showShortToast(getString(R.string.login_confirm_password_not_match));
            return;
        }
        // The captcha is checked last, after the account and both passwords.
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
        String encodedPassword;
        try {
            // Both values are encoded from default-charset bytes; if either encoding throws,
            // nothing is sent and loading_failed is shown.
            username = Base64Util.encode(accountNumber.getBytes());
            encodedPassword = Base64Util.encode(password.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getString(R.string.loading_failed));
            return;
        }
        ChangePasswordVo changePasswordVo = new ChangePasswordVo();
        changePasswordVo.setPhoneNumber(username);
        changePasswordVo.setPassword(encodedPassword);
        // The captcha is sent as typed, only trimmed, while the phone number and password go in
        // Base64-encoded.
        changePasswordVo.setCaptcha(captcha);
        String data = JSON.toJSONString(changePasswordVo);
        // Only the encrypted JSON travels, inside DataReq.data.
        String encryptData = CryptoHelper.encrypt(data);

        DataReq dataReq = new DataReq();
        dataReq.setData(encryptData);
        // The dialog opened here is closed in every callback below, on success and on each kind of
        // error.
        LoadingDialog.showLoadingWithText(this, getString(R.string.reset_Password_loading));
        ApiFactory.createTaggedServiceApi().changePassword(dataReq)
            .enqueue(new ResponseCallback<Object>(this) {

                @Override
                public void onHttpError(final int errorCode) {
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
                    // A server rejection keeps the screen and the typed values, so the user can
                    // correct them and retry.
                    ToastUtil.showShortToast(errorMsg);
                    LoadingDialog.dismissLoading();
                }

                @Override
                public void onSuccess(
                    final Response<ResponseMsg<Object>> response,
                    final ResponseMsg<Object> responseMsg, final Object responseObject) {
                    LoadingDialog.dismissLoading();
                    ToastUtil.showShortToast(getString(R.string.reset_Password_succeed));
                    // If directFinish is true, this screen just closes; if false, the session is
                    // cleared and the user is sent back to login.
                    if (directFinish) {
                        finish();
                    } else {
                        returnToLogin();
                    }
                }



            });
    }

    /**
     * 输入框删除按钮显示监听
     */
    private void setupTextWatchers() {
        // Each of the four fields toggles its own delete icon: INVISIBLE when the text is empty,
        // VISIBLE otherwise; INVISIBLE keeps layout space so the rows do not shift.
        accountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    accountDelete.setVisibility(View.INVISIBLE);
                } else {
                    accountDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    passwordDelete.setVisibility(View.INVISIBLE);
                } else {
                    passwordDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    confirmPasswordDelete.setVisibility(View.INVISIBLE);
                } else {
                    confirmPasswordDelete.setVisibility(View.VISIBLE);
                }
            }
        });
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


    // Order matters: logout runs first, then login is started with clear-top, then the stack is
    // popped down to LoginActivity so no screen stays above it.
    private void returnToLogin() {
        ActivityNavigator.logout();
        ActivityNavigator.startLoginClearTop(this);
        ActivityStack.getInstance().popUntil(LoginActivity.class);
    }

    /**
     * 获取验证码
     */
    public void requestCaptcha() {
        // Same empty and format checks as the submit path, but a format failure shows the
        // reset-specific error string.
        String phoneNumber = this.accountEditText.getText().toString().trim();
        if (UrlUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.login_phone_cannot_null));
            return;
        }
        if (!ValidationUtils.isValidPhone(phoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.login_phone_form_error_reset));
            return;
        }
        String username;
        try {
            username = Base64Util.encode(phoneNumber.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getString(R.string.loading_failed));
            return;
        }

        GetCaptchaInputDO getCaptchaInputDO = new GetCaptchaInputDO();
        getCaptchaInputDO.setPhoneNumber(username);
        // This screen sends type 2 to sendCaptcha; the bind screen sends 1.
        getCaptchaInputDO.setType(2);
        String data = JSON.toJSONString(getCaptchaInputDO);
        String encryptData = CryptoHelper.encrypt(data);
        DataReq dataReq = new DataReq();
        dataReq.setData(encryptData);
        ApiFactory.createTaggedServiceApi().sendCaptcha(dataReq)
            .enqueue(new ResponseCallback<Object>(this) {

                @Override
                public void onServerError(final int errorCode, final String errorMsg) {
                    // Only the server's message is shown; the timer is not started, so the button
                    // stays usable.
                    ToastUtil.showShortToast(errorMsg);
                }

                @Override
                public void onSuccess(
                    final Response<ResponseMsg<Object>> response,
                    final ResponseMsg<Object> responseMsg, final Object object) {
                    // The countdown starts only after the server accepts the request.
                    captchaTimer.start();
                }
            });

    }

    @Override
    @OnClick
    public void onClick(
        final View view) {
        // Routes six views by id: the four delete icons clear their own field, btnCaptcha requests
        // a code and finish submits the reset.
        switch (view.getId()) {
            case R.id.accountDelete:
                accountEditText.setText("");
                break;
            case R.id.passwordDelete:
                passwordEditText.setText("");
                break;
            case R.id.confirmPasswordDelete:
                confirmPasswordEditText.setText("");
                break;
            case R.id.codeDelete:
                codeEditText.setText("");
                break;
            case R.id.btnCaptcha:
                requestCaptcha();
                break;
            case R.id.finish:
                submitPasswordReset();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(
        final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏布局，状态栏使用深色文字
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_bar);
        this.setTitleRes(R.string.reset_Password_button_text, TitleBarEnum.NORMAL);

        // The watchers are attached before the account field is filled, so a supplied number makes
        // accountDelete visible at once.
        setupTextWatchers();
        Intent intent = getIntent();
        // When the extra is absent the value is false, so by default a successful reset goes back
        // to login.
        directFinish = intent.getBooleanExtra("isDirectFinish", false);
        // The extra is read as a Serializable and cast to String; when it is absent, null leaves
        // the field empty.
        accountEditText.setText((String) intent
            .getSerializableExtra(Key.RESET_PASSWORD_PHONE_NUMBER.name()));
        // 60 000 ms in 1 000 ms steps gives about one button update per second for a minute.
        captchaTimer = new ResetCaptchaTimer(60000, 1000);

    }

    // Inner class, not static, so its callbacks can reach the captcha button and getColor of the
    // activity.
    class ResetCaptchaTimer extends CountDownTimer {

        public ResetCaptchaTimer(
            final long millisInFuture,
            final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(
            final long millisUntilFinished) {
            // The button is disabled on every tick, so it stays locked for the whole countdown.
            captcha.setClickable(false);
            captcha.setActivated(false);
            // Seconds left, truncated: 42500 ms shows 42 followed by the minute string.
            captcha.setText((millisUntilFinished / 1000) + getString(R.string.minute));
            captcha.setSolidColor(getColor(R.color.color_28B7A1_80));
            captcha.refreshShape();
        }

        @Override
        public void onFinish() {
            // Restores the original label, clickability and full color; refreshShape then redraws
            // with the new solid color.
            captcha.setText(R.string.register_btn_text);
            captcha.setClickable(true);
            captcha.setActivated(true);
            captcha.setSolidColor(getColor(R.color.color_28B7A1));
            captcha.refreshShape();
        }
    }
}
