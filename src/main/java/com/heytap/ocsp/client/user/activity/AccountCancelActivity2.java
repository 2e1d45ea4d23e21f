/*
 * Lets a user request a verification code and then unregister their account. onCreate binds the
 * views, creates the confirm dialog and calls initData, which fills the name and phone from the
 * auth token and wires the listeners. The code button calls requestCaptcha, and a successful reply
 * starts a 60-second countdown that disables the button. The unregister button runs
 * checkAndUnregister, and every check must pass before the confirm dialog opens. Confirming shows
 * a loading dialog and calls unregister, whose success path clears the user's state and returns to
 * the login screen.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CancelDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.CaptReq;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.req.RegisterOrUnregisterReqVo;
import com.heytap.ocsp.client.network.domain.req.UnregisterReq;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.util.ActivityStack;
import app.util.ActivityUtils;
import util.ErrorMessageUtils;
import utils.LogUtils;
import util.LoginUtils;
import app.util.ToastUtils;
import util.UserCacheUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClient;

import service.AccountApi;

import enums.BindCardState;
import titlebar.TitleBarStyle;

public class AccountCancelActivity2 extends BaseActivity {
    @BindView(R.id.apply_time)
    ShapeTextView captcha;
    private CaptchaCountDownTimer captchaTimer;
    private CancelDialog cancelDialog;
    @BindView(R.id.code_delete)
    ImageView codeDelete;
    @BindView(R.id.code_edit_text)
    EditText codeEditText;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.other_text)
    EditText otherText;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.un_register)
    ShapeTextView unRegister;
    /**
     * Set only by the radio group listener. It stays null until an option is checked, which makes
     * checkAndUnregister reject the request.
     */
    private String unregisterReason;

    /**
     * Counts down on the button it is given, which initData sets to the captcha view; the null
     * checks let it run without a button.
     */
    class CaptchaCountDownTimer extends CountDownTimer {
        ShapeTextView button;

        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval, ShapeTextView button) {
            super(millisInFuture, countDownInterval);
            this.button = button;
        }

        /**
         * Makes the button clickable and activated again and restores its normal text and fill
         * color.
         */
        @Override  // android.os.CountDownTimer
        public void onFinish() {
            if(this.button != null) {
                this.button.setClickable(true);
                this.button.setActivated(true);
                this.button.setSolidColor(AccountCancelActivity2.this.getColor(R.color.color_05dd));
                this.button.updateShape();
                this.button.setText(R.string.mine_main_tab_setting);
            }
        }

        /**
         * Integer division drops the fraction, so 59,400 ms left shows 59 followed by the suffix
         * string. Each tick reapplies the disabled look, which keeps the button locked for the
         * whole run.
         */
        @Override  // android.os.CountDownTimer
        @SuppressLint(value = {"SetTextI18n"})
        public void onTick(long millisUntilFinished) {
            if(this.button != null) {
                this.button.setClickable(false);
                this.button.setActivated(false);
                this.button.setText(millisUntilFinished / 1000L + AccountCancelActivity2.this.getString(R.string.mine_clear_cache_over));
                this.button.setSolidColor(AccountCancelActivity2.this.getColor(R.color.color_03d9));
                this.button.updateShape();
            }
        }
    }

    private void initData() {
        // A 60000 ms total with a 1000 ms step gives about one tick per second for a minute.
        this.captchaTimer = new CaptchaCountDownTimer(60000L, 0x3E8L, this.captcha);
        this.setListeners();
        AuthTokenDO authToken = this.getAuthToken();
        if(authToken != null) {
            TextView nameView = this.nickName;
            // An empty nickname falls back to getName(). phoneNumber shows getUsername(), and that
            // text is what the later checks validate and encrypt.
            String name = TextUtils.isEmpty(authToken.getNickname()) ? authToken.getName() : authToken.getNickname();
            nameView.setText(name);
            this.phoneNumber.setText(authToken.getUsername());
        }
    }

    /**
     * Resets the bind-card state and drops the application's user info, the user cache and the
     * login data. It then closes the other activities except LoginActivity and finishes itself.
     */
    private void onUnregisterSuccess() {
        GlobalVariable.bindCard = BindCardState.UN_KNOW;
        ((OCSPApplication)this.getApplication()).clearUserInfo();
        UserCacheUtils.clear(this);
        LoginUtils.clearLogin(this);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
        this.finish();
    }

    /**
     * Encrypts the trimmed phone text and puts it, with type 5, in a GetCaptchaInputDO. That
     * object is turned into JSON, then into the encoded data field of a CaptReq, and sent
     * asynchronously. An encryption failure shows a toast and sends nothing.
     */
    public void requestCaptcha() {
        String phone = this.phoneNumber.getText().toString().trim();
        String encryptedPhone;
        try {
            encryptedPhone = crypto.Encryptor.encrypt(phone.getBytes());
        }
        catch(Exception e) {
            e.printStackTrace();
            ToastUtils.show(this.getString(R.string.string_031d));
            return;
        }

        AccountApi accountApi = ApiClient.getAccountApi();
        GetCaptchaInputDO captchaInput = new GetCaptchaInputDO();
        captchaInput.setPhoneNumber(encryptedPhone);
        captchaInput.setType(5);
        String data = codec.DataEncoder.encode(json.JsonUtils.toJson(captchaInput));
        CaptReq captReq = new CaptReq();
        captReq.setData(data);
        accountApi.getCaptcha(captReq).enqueue(new Callback<ResponseMsg>() {
            @Override  // retrofit2.Callback
            public void onFailure(Call<ResponseMsg> call, Throwable throwable) {
                Log.e("BankActivity", "get " + throwable.getMessage() + "," + throwable.toString());
                // Callbacks can arrive after the screen has closed, so isAlive gates every UI
                // change and no toast is shown for a dead activity.
                if(!ActivityUtils.isAlive(AccountCancelActivity2.this)) {
                    return;
                }
                ToastUtils.show(ErrorMessageUtils.getMessage(throwable));
            }

            @Override  // retrofit2.Callback
            public void onResponse(Call<ResponseMsg> call, Response<ResponseMsg> response) {
                if(!ActivityUtils.isAlive(AccountCancelActivity2.this)) {
                    return;
                }
                ResponseMsg responseMsg = response.body();
                // Success needs HTTP 200, a body, a status and status code 10000. Only then does
                // the countdown start, so a failed request leaves the button clickable.
                if(response.code() == 200 && responseMsg != null && responseMsg.getStatus() != null && responseMsg.getStatus().getCode() == 10000) {
                    AccountCancelActivity2.this.captchaTimer.start();
                    return;
                }
                // Other failures show the server's description when one exists and stay silent
                // when the body or status is null.
                if(responseMsg != null && responseMsg.getStatus() != null) {
                    ToastUtils.show(responseMsg.getStatus().getDescription());
                }
            }
        });
    }

    private void setListeners() {
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override  // android.widget.RadioGroup$OnCheckedChangeListener
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For the option with id_0376, the reason is a fixed string, a space, and
                // otherText as it reads at the moment of checking; text typed later does not
                // change unregisterReason.
                if(checkedId == R.id.id_0376) {
                    AccountCancelActivity2.this.unregisterReason = AccountCancelActivity2.this.getString(R.string.mine_growth_point_range) + " " + AccountCancelActivity2.this.otherText.getText().toString();
                    return;
                }
                // Any other option uses its own label as the reason.
                RadioButton radioButton = group.findViewById(checkedId);
                AccountCancelActivity2.this.unregisterReason = radioButton.getText().toString();
            }
        });
        this.captcha.setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public void onClick(View view) {
                // Length is counted on the untrimmed text and must be exactly 11; shorter or
                // longer input shows a toast and no request is made.
                if(AccountCancelActivity2.this.phoneNumber.getText().toString().length() != 11) {
                    LogUtils.showToast(AccountCancelActivity2.this.getString(R.string.mine_finish_check_in));
                    return;
                }
                AccountCancelActivity2.this.requestCaptcha();
            }
        });
        this.codeDelete.setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public void onClick(View view) {
                AccountCancelActivity2.this.codeDelete.setVisibility(View.INVISIBLE);
                // Clearing the text also fires afterTextChanged, which hides the icon again for
                // the empty string.
                AccountCancelActivity2.this.codeEditText.setText("");
            }
        });
        this.unRegister.setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public void onClick(View view) {
                AccountCancelActivity2.this.checkAndUnregister();
            }
        });
        this.cancelDialog.setListener(new BaseDialog.PermissionDialogListener() {
            @Override  // com.heytap.ocsp.client.common.view.dialog.BaseDialog$PermissionDialogListener
            public void onResult(boolean confirmed) {
                // Only a confirmed dialog goes on to unregister, which dismisses the loading
                // dialog shown here on encryption failure and in its callbacks.
                if(confirmed) {
                    com.heytap.ocsp.client.common.view.dialog.LoadingDialogUtils.show(AccountCancelActivity2.this, AccountCancelActivity2.this.getString(R.string.mine_give_up_modify));
                    AccountCancelActivity2.this.unregister();
                }
            }
        });
        this.codeEditText.addTextChangedListener(new TextWatcher() {
            @Override  // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible exactly while the code field is not empty.
                if(TextUtils.isEmpty(editable.toString())) {
                    AccountCancelActivity2.this.codeDelete.setVisibility(View.INVISIBLE);
                    return;
                }
                AccountCancelActivity2.this.codeDelete.setVisibility(View.VISIBLE);
            }

            @Override  // android.text.TextWatcher
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override  // android.text.TextWatcher
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. They require a
     * phone length of 11, a chosen reason, a non-blank code, and then a code of exactly 6
     * characters after trimming. For example, " 12345 " passes the blank check but trims to 5
     * characters and fails the last one. The confirm dialog opens only when all checks pass.
     */
    private void checkAndUnregister() {
        if(this.phoneNumber.getText().toString().length() != 11) {
            LogUtils.showToast(this.getString(R.string.mine_finish_check_in));
            return;
        }
        if(TextUtils.isEmpty(this.unregisterReason)) {
            LogUtils.showToast(this.getString(R.string.mine_get_account_info_fail));
            return;
        }
        if(this.codeEditText.getText().toString().trim().length() == 0) {
            ToastUtils.show(this.getString(R.string.string_0321));
            return;
        }
        if(this.codeEditText.getText().toString().trim().length() != 6) {
            ToastUtils.show(this.getString(R.string.string_0385));
            return;
        }
        this.cancelDialog.showDialog();
    }

    /**
     * Builds an UnregisterReq from the encrypted phone, the radio choice in setInChannel, the
     * free-text reason, the code and the shown name. It then JSON-encodes the request into a
     * RegisterOrUnregisterReqVo and sends it with the auth token.
     */
    private void unregister() {
        String encryptedPhone;
        AccountApi accountApi = ApiClient.getAccountApi();
        UnregisterReq unregisterReq = new UnregisterReq();
        try {
            encryptedPhone = crypto.Encryptor.encrypt(this.phoneNumber.getText().toString().getBytes());
            unregisterReq.setUsername(encryptedPhone);
        }
        catch(Exception e) {
            e.printStackTrace();
            // The loading dialog from the confirm step is closed before the error toast.
            com.heytap.ocsp.client.common.view.dialog.LoadingDialogUtils.dismiss();
            ToastUtils.show(this.getString(R.string.string_031d));
            return;
        }
        unregisterReq.setInChannel(this.unregisterReason);
        unregisterReq.setUnRegReason(this.reason.getText().toString());
        unregisterReq.setCaptcha(this.codeEditText.getText().toString());
        unregisterReq.setNickname(this.nickName.getText().toString());
        RegisterOrUnregisterReqVo requestVo = new RegisterOrUnregisterReqVo();
        requestVo.setData(codec.DataEncoder.encode(json.JsonUtils.toJson(unregisterReq)));
        AuthTokenDO authToken = this.getAuthToken();
        if(authToken == null) {
            return;
        }
        accountApi.unregister(authToken.getToken(), requestVo).enqueue(new Callback<ResponseMsg>() {
            @Override  // retrofit2.Callback
            public void onFailure(Call<ResponseMsg> call, Throwable throwable) {
                if(!ActivityUtils.isAlive(AccountCancelActivity2.this)) {
                    return;
                }
                com.heytap.ocsp.client.common.view.dialog.LoadingDialogUtils.dismiss();
                ToastUtils.show(ErrorMessageUtils.getMessage(throwable));
            }

            @Override  // retrofit2.Callback
            public void onResponse(Call<ResponseMsg> call, Response<ResponseMsg> response) {
                if(!ActivityUtils.isAlive(AccountCancelActivity2.this)) {
                    return;
                }
                // Dismissed before any check, so every response on a live screen closes the
                // loading dialog.
                com.heytap.ocsp.client.common.view.dialog.LoadingDialogUtils.dismiss();
                ResponseMsg responseMsg = response.body();
                // A missing body or status ends silently. Only the status code in the body decides
                // success; the HTTP code is not read.
                if(responseMsg == null || responseMsg.getStatus() == null) {
                    return;
                }
                if(responseMsg.getStatus().getCode() == 10000) {
                    LogUtils.showToast(AccountCancelActivity2.this.getString(R.string.string_032c));
                    AccountCancelActivity2.this.onUnregisterSuccess();
                    return;
                }
                // Any other status code shows the server's description through showErrorTip and
                // leaves the user on this screen.
                AccountCancelActivity2.this.showErrorTip(responseMsg.getStatus().getDescription());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_account_cancel2);
        this.toolbar = this.findViewById(R.id.toolbar);
        // Bound after setContentView so the ids resolve in this layout.
        ButterKnife.bind(this);
        this.initTitleBar(R.string.string_0366, TitleBarStyle.NORMAL);
        // The dialog must exist before initData, because setListeners attaches a listener to it
        // and would throw NullPointerException otherwise.
        this.cancelDialog = new CancelDialog(this);
        this.initData();
    }
}
