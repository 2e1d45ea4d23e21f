/*
 * Account-cancellation screen: it shows the signed-in user's name and phone from the auth token,
 * sends an SMS captcha to that phone, lets the user pick a channel and type a reason, then posts
 * an encrypted unregister request. Tapping the captcha button calls sendCaptcha, and only a
 * successful reply starts the countdown that locks the button. Tapping unregister runs
 * checkAndConfirm, which opens CancelDialog; a positive result runs submitUnregister, and success
 * ends in exitToLogin. onCreate must bind views and build cancelDialog before initUserInfo,
 * because initUserInfo builds the timer and registers listeners on them.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelDialog;
import com.heytap.ocsp.client.common.view.dialog.ChannelDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.UserType;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.req.UnregisterReq;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import crypto.CryptoHelper;
import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.ToastUtil;
import codec.Base64Util;
import channel.ChannelLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * (账号注销)账号注销页
 */
@SuppressLint("NonConstantResourceId")
public class AccountCancelActivity extends BaseActivity {
    /**
     * Holds the most recently loaded channel names; the same list instance is handed to the
     * channel dialog on every show.
     */
    List<String> channels = new ArrayList<>();
    private CancelDialog cancelDialog;
    private ChannelDialog channelDialog;
    /**
     * Built in initUserInfo and started only after the server accepts a captcha request, so a
     * failed request leaves the button usable.
     */
    private CaptchaCountDownTimer captchaTimer;
    @BindView(R.id.ocsp_activity_account_cancel_reason)
    EditText reason;
    @BindView(R.id.ocsp_activity_account_cancel_nick_name)
    TextView nickName;
    @BindView(R.id.ocsp_activity_account_cancel_phone_number)
    TextView phoneNumber;
    @BindView(R.id.ocsp_activity_account_cancel_captcha_edit_text)
    EditText codeEditText;
    @BindView(R.id.ocsp_activity_account_cancel_captcha_delete)
    ImageView codeDelete;
    @BindView(R.id.ocsp_activity_account_cancel_captcha)
    ShapeTextView captcha;
    @BindView(R.id.ocsp_activity_account_cancel_channel_select)
    TextView channelSelect;
    @BindView(R.id.ocsp_activity_account_cancel_unregister)
    ShapeTextView unRegister;

    /**
     * Base64-encodes the trimmed phone text, puts it in a request with type 5, serializes it to
     * JSON, encrypts the whole JSON and sends it as the single data field of DataReq.
     */
    public void sendCaptcha() {
        String username = phoneNumber.getText().toString().trim();
        String encode;
        try {
            // An encoding failure stops here with a toast, before any network call.
            encode = Base64Util.encode(username.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getString(R.string.ocsp_operation_failure));
            return;
        }
        GetCaptchaInputDO inputDO = new GetCaptchaInputDO();
        inputDO.setPhoneNumber(encode);
        inputDO.setType(5);
        String text = JSON.toJSONString(inputDO);
        String data=CryptoHelper.encrypt(text);
        DataReq dataReq=new DataReq();
        dataReq.setData(data);
        ApiFactory.createTaggedServiceApi().sendCaptcha(dataReq).
                enqueue(new ResponseCallback<Object>(this) {
                    @Override
                    public void onServerError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response,
                                          ResponseMsg<Object> resp, Object object) {
                        // Server errors only toast the message, so the countdown runs only on this
                        // path.
                        captchaTimer.start();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocsp_activity_account_cancel);
        titleView = findViewById(R.id.ocsp_activity_account_cancel_titlebar);
        ButterKnife.bind(this);
        setTitleRes(R.string.ocsp_account_cancel, TitleBarEnum.NORMAL);
        // Must exist before initUserInfo, since bindListeners registers the dialog's result
        // listener.
        cancelDialog = new CancelDialog(this);
        initUserInfo();
    }

    private void initUserInfo() {
        // 60 000 ms total with 1 000 ms ticks; for example a tick at 45 300 ms left shows 45
        // followed by the seconds label.
        captchaTimer = new CaptchaCountDownTimer(60 * 1000, 1000, captcha);
        bindListeners();
        // With no token, the name and phone views keep their layout text.
        AuthTokenDO authTokenDO = getAuthToken();
        if (authTokenDO != null) {
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the plain name.
            nickName.setText(TextUtils.isEmpty(authTokenDO.getNickname()) ? authTokenDO.getName() : authTokenDO.getNickname());
            phoneNumber.setText(authTokenDO.getUsername());
        }
    }

    private void bindListeners() {
        captcha.setOnClickListener(this::onCaptchaClick);
        codeDelete.setOnClickListener(this::onCodeDeleteClick);
        unRegister.setOnClickListener(this::onUnregisterClick);
        cancelDialog.setResultListener(this::onCancelConfirmed);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space, so the input does not shift
                // as text appears.
                if (TextUtils.isEmpty(editable.toString())) {
                    codeDelete.setVisibility(View.INVISIBLE);
                } else {
                    codeDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        channelSelect.setOnClickListener(this::onChannelSelectClick);
    }

    private void checkAndConfirm() {
        // Inner and cooperation user types cannot cancel here; they only get a tip toast and never
        // reach the code checks.
        if (OCSPApplication.getInstance().getAuthToken().getUserType() == UserType.USER_TYPE_INNER.getValue() ||
                OCSPApplication.getInstance().getAuthToken().getUserType() == UserType.USER_TYPE_COOPERATION.getValue()) {
            ToastUtil.showShortToast(getString(R.string.ocsp_email_address_cancel_tips));
        } else {
            String phoneCode = codeEditText.getText().toString().trim();
            // Empty and wrong-length codes get different messages; the trimmed code must be
            // exactly 6 characters, so "12345" gets the second message.
            if (phoneCode.length() == 0) {
                ToastUtil.showShortToast(getString(R.string.ocsp_verify_code_toast));
            } else if (phoneCode.length() != 6) {
                ToastUtil.showShortToast(getString(R.string.ocsp_verify_code));
            } else {
                // The unregister request is sent only from this dialog's result callback.
                cancelDialog.showSafely();
            }
        }
    }

    private void onChannelsLoaded(List<String> channels) {
        // Clearing and refilling instead of reassigning keeps the list instance the dialog already
        // holds.
        this.channels.clear();
        this.channels.addAll(channels);
        showChannelDialog();
    }

    private void onCaptchaClick(View view) {
        // The shown phone text must be exactly 11 characters; anything else, for example a
        // 10-digit value, gets the same tip that inner users get and no request is sent.
        if (phoneNumber.getText().toString().length() != 11) {
            ToastUtil.showShortToast(getString(R.string.ocsp_email_address_cancel_tips));
        } else {
            sendCaptcha();
        }
    }

    private void onCodeDeleteClick(View view) {
        codeDelete.setVisibility(View.INVISIBLE);
        codeEditText.setText("");
    }

    private void onUnregisterClick(View view) {
        checkAndConfirm();
    }

    private void onCancelConfirmed(boolean reconfirm) {
        // A negative result does nothing; the loading dialog appears before the request and is
        // dismissed in the callbacks below.
        if (reconfirm) {
            // 取消注册
            LoadingDialog.showLoadingWithText(AccountCancelActivity.this, getString(R.string.ocsp_canceling_registration));
            submitUnregister();
        }
    }

    private void submitUnregister() {
        UnregisterReq resgisterBo = new UnregisterReq();
        try {
            resgisterBo.setUsername(Base64Util.encode(phoneNumber.getText().toString().getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialog.dismissLoading();
            ToastUtil.showShortToast(getString(R.string.ocsp_operation_failure));
            return;
        }
        resgisterBo.setUnRegReason(reason.getText().toString());
        // Sends whatever the selector shows: the last non-empty channel chosen, or the layout's
        // initial text if none was picked.
        resgisterBo.setInChannel(channelSelect.getText().toString());
        resgisterBo.setCaptcha(codeEditText.getText().toString());
        resgisterBo.setNickname(nickName.getText().toString());
        String json = JSON.toJSONString(resgisterBo);
        String data=CryptoHelper.encrypt(json);
        DataReq dataReq=new DataReq();
        dataReq.setData(data);
        AuthTokenDO authTokenDO = getAuthToken();
        if (authTokenDO == null) {
            return;
        }
        // The token travels as a separate argument, outside the encrypted body.
        Call<ResponseMsg<Object>> call = ApiFactory.createTaggedServiceApi().unregister(authTokenDO.getToken(), dataReq);
        call.enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onServerError(int code, String message) {
                LoadingDialog.dismissLoading();
                // Server messages go in an alert dialog, not a toast, so the user must dismiss
                // them.
                showAlertDialog(message);
            }

            @Override
            public void onHttpError(int code) {
                // The base handling runs first; the override only adds dismissing the loading
                // dialog.
                super.onHttpError(code);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> resp, Object object) {
                LoadingDialog.dismissLoading();
                ToastUtil.showShortToast(getString(R.string.ocsp_unregister_success));
                exitToLogin();
            }
        });
    }

    private void exitToLogin() {
        // Resets the bind-card state and drops the token, then opens login with clear-top,
        // finishes every stacked activity except LoginActivity, and finally finishes this one.
        GlobalVariable.bindCard = BindCardEnum.UN_KNOW;
        OCSPApplication.getInstance().clearAuthToken();
        ActivityNavigator.startLoginClearTop(AccountCancelActivity.this);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
        finish();
    }

    private void onChannelSelectClick(View view) {
        requestChannels();
    }

    private void requestChannels() {
        ChannelLoader.loadChannels(this, this::onChannelsLoaded);
    }

    private void onChannelSelected(String channel, int position) {
        // An empty selection keeps the previous text.
        if (!TextUtils.isEmpty(channel)) {
            channelSelect.setText(channel);
        }
    }

    private void showChannelDialog() {
        // Created once and reused; the listener is attached only at creation.
        if (channelDialog == null) {
            channelDialog = new ChannelDialog(this);
            channelDialog.setChannelListener(this::onChannelSelected);
        }
        // The dialog is shown first and then given the shared channels list.
        channelDialog.showSafely();
        channelDialog.setChannels(channels);
    }

    /**
     * Non-static inner class, so its callbacks can use the activity's getString and getColor.
     */
    class CaptchaCountDownTimer extends CountDownTimer {
        ShapeTextView button;

        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval,
                                     ShapeTextView button) {
            super(millisInFuture, countDownInterval);
            this.button = button;
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable and grey while it shows the seconds left.
            if (null != button) {
                button.setClickable(false);
                button.setActivated(false);
                // Integer division drops the fraction: 59 999 ms shows 59.
                button.setText((millisUntilFinished / 1000) + getString(R.string.ocsp_second));
                button.setSolidColor(getColor(R.color.ocsp_color_E3E3E3));
                button.refreshShape();
            }
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // Restores clickability, the active state and the highlight colour, and swaps the
            // label back to the retrieve-code text.
            if (null != button) {
                button.setClickable(true);
                button.setActivated(true);
                button.setSolidColor(getColor(R.color.ocsp_color_FFC000));
                button.refreshShape();
                button.setText(R.string.ocsp_retrieve_code);
            }
        }
    }
}
