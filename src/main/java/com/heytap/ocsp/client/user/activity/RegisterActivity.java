/*
 * Runs the account registration screen: text fields with clear icons, a captcha button with a
 * 60-second cooldown, a channel picker dialog and an agreement checkbox with two clickable links.
 * Taps on the bound views all reach onClick, which, by view id, sends a captcha, registers, clears
 * a field, toggles the checkbox or loads channels. Both requests serialize a request object to
 * JSON with fastjson, encrypt that string through CryptoHelper and wrap it in a DataReq; the
 * account, and for registration the password, are Base64-encoded first. Typing a valid account
 * also fetches a suggested invite code into the invitation field. onCreate binds the views before
 * setupListeners runs, because setupListeners creates captchaTimer and reads the bound fields.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.ChannelDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.req.InviteCodeReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.RegisterInfoVo;

import crypto.CryptoHelper;
import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.UrlUtils;
import app.util.UserAgreeLog;
import app.util.FeedbackHelper;
import util.ValidationUtils;
import app.util.ToastUtils;
import codec.Base64Util;
import channel.ChannelLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注册
 *
 */
@SuppressLint("NonConstantResourceId")
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.code_et)
    AppCompatEditText codeEditText;
    @BindView(R.id.account_et)
    AppCompatEditText accountEditText;
    @BindView(R.id.password_et)
    AppCompatEditText passwordEditText;
    @BindView(R.id.reconfirm_password_et)
    AppCompatEditText reconfirmPasswordEditText;
    @BindView(R.id.nick_name_et)
    AppCompatEditText nickNameEditText;
    @BindView(R.id.invitation_et)
    AppCompatEditText invitationEditText;
    @BindView(R.id.account_delete)
    AppCompatImageView accountDelete;
    @BindView(R.id.password_delete)
    AppCompatImageView passwordDelete;
    @BindView(R.id.reconfirm_password_delete)
    AppCompatImageView reconfirmPasswordDelete;
    @BindView(R.id.nick_name_delete)
    AppCompatImageView nickNameDelete;
    @BindView(R.id.invitation_layout)
    LinearLayout invitationLayout;
    @BindView(R.id.invitation_delete)
    AppCompatImageView invitationDelete;
    @BindView(R.id.code_delete)
    AppCompatImageView codeDelete;
    @BindView(R.id.agreement_and_policy)
    AppCompatTextView agreementAndPolicy;
    @BindView(R.id.btn_captcha)
    ShapeTextView btnCaptcha;
    @BindView(R.id.btn_register)
    ShapeTextView btnRegister;
    @BindView(R.id.agreement)
    CheckBox agreement;
    @BindView(R.id.policy_layout)
    LinearLayout policyLayout;

    /**
     * Created in setupListeners and started only once the server accepts a captcha request, so
     * sendCaptcha depends on setupListeners having run.
     */
    private CaptchaTimer captchaTimer;

    /**
     * Filled in place by loadChannels on every load, so the same list instance is what
     * showChannelDialog hands to the dialog.
     */
    List<String> channels = new ArrayList<>();
    @BindView(R.id.channel_select)
    AppCompatTextView channelSelect;

    /**
     * Created on first use in showChannelDialog and reused on later opens, so its selection
     * listener is attached only once.
     */
    private ChannelDialog channelDialog;

    /**
     * 加载渠道
     */
    private void loadChannels() {
        // Each tap on the channel field fetches the list again. The callback clears the old
        // entries before adding the new ones, so repeated loads never stack duplicates, and it
        // opens the dialog only after the list is filled.
        ChannelLoader.loadChannels(this, channelList -> {
            channels.clear();
            channels.addAll(channelList);
            showChannelDialog();
        });

    }

    /**
     * 获取推荐邀请码
     */
    private void fetchInviteCode(String username) {
        // The username goes out in plain JSON before encryption, unlike sendCaptcha and register,
        // which Base64-encode the account.
        InviteCodeReq.InviteCode inviteCode = new InviteCodeReq.InviteCode();
        inviteCode.setUserName(username);
        String inviteCodeJsonData = CryptoHelper.encrypt(JSON.toJSONString(inviteCode));

        InviteCodeReq req = new InviteCodeReq();
        req.setData(inviteCodeJsonData);

        Call<ResponseMsg<String>> call = ApiFactory.createTaggedServiceApi().getNewUserInviteCode(req);
        call.enqueue(new ResponseCallback<String>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<String>> response, ResponseMsg<String> responseMsg, String inviteCode) {
                // The code is written only into an empty field, so a code the user typed or one
                // passed in the launch intent is kept. Of several lookups started while typing,
                // only the first reply that arrives fills the field.
                if (TextUtils.isEmpty(invitationEditText.getText().toString())) {
                    invitationEditText.setText(inviteCode);
                }
            }

            // Server, network and HTTP failures do nothing here, so the invitation field just
            // stays as it was.
            @Override
            public void onServerError(int errorCode, String errorMsg) {
            }

            @Override
            public void onNetworkError(Throwable throwable) {
            }

            @Override
            public void onHttpError(int errorCode) {
            }
        });
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        // 60 000 ms in total with a tick every 1 000 ms, so the captcha button counts down from
        // about 59 to 0 before onFinish re-enables it.
        captchaTimer = new CaptchaTimer(60 * 1000, 1000);
        accountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the six watchers shows its clear icon only while its field holds text.
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                if (TextUtils.isEmpty(s.toString())) {
                    accountDelete.setVisibility(View.INVISIBLE);
                } else {
                    accountDelete.setVisibility(View.VISIBLE);
                }
                // This runs after every edit that leaves a valid account, so typing past the first
                // valid value can send several invite-code requests.
                if (ValidationUtils.isValidAccount(s.toString())) {
                    fetchInviteCode(s.toString());
                }
            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    passwordDelete.setVisibility(View.INVISIBLE);
                } else {
                    passwordDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        reconfirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    reconfirmPasswordDelete.setVisibility(View.INVISIBLE);
                } else {
                    reconfirmPasswordDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        nickNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    nickNameDelete.setVisibility(View.INVISIBLE);
                } else {
                    nickNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        invitationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    invitationDelete.setVisibility(View.INVISIBLE);
                } else {
                    invitationDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    codeDelete.setVisibility(View.INVISIBLE);
                } else {
                    codeDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        setupAgreementText();
    }

    /**
     * 设置协议文本
     */
    private void setupAgreementText() {
        // The four strings are concatenated in this order, and the span offsets below are computed
        // from their lengths.
        String previousText = getString(R.string.read_and_agree);
        String userAgreement = getString(R.string.user_agreements);
        String and = getString(R.string.and);
        String privacyPolicy = getString(R.string.privacy_policy);
        String fullMessage = previousText + userAgreement + and + privacyPolicy;

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullMessage);
        // Spans [p, p+u), where p is the length of previousText and u of userAgreement. With p = 4
        // and u = 6, characters 4 to 9 open the user agreement.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.startUserAgreement(RegisterActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint drawPS) {
                // The link colour is set and the underline turned off for this span only, while
                // the rest of the message keeps the view's own style.
                drawPS.setColor(getColor(R.color.nx_customer_focus_color));
                drawPS.setUnderlineText(false);
            }

        }, previousText.length(), previousText.length() + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Spans from p+u+a to the end of the message, where a is the length of the joining word.
        // With p = 4, u = 6 and a = 1, the privacy-policy link starts at index 11.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.startPrivacyPolicy(RegisterActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.nx_customer_focus_color));
                ds.setUnderlineText(false);
            }
        }, previousText.length() + userAgreement.length() + and.length(), fullMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        agreementAndPolicy.setMovementMethod(new LinkMovementMethod());
        agreementAndPolicy.setText(spannable);
    }

    /**
     * 获取验证码
     */
    public void sendCaptcha() {
        // The trimmed account must be non-empty and pass isValidAccount. Each failure shows its
        // own toast and sends nothing.
        String account = accountEditText.getText().toString().trim();
        if (UrlUtils.isEmpty(account)) {
            ToastUtils.showShortToast(getString(R.string.user_input_toast_phone));
            return;
        }
        if (!ValidationUtils.isValidAccount(account)) {
            ToastUtils.showShortToast(getString(R.string.user_account_error));
            return;
        }
        String base64Account;

        try {
            // The bytes come from the platform default charset. If encoding throws, the user sees
            // an error toast and no request is made.
            base64Account = Base64Util.encode(account.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getString(R.string.user_encrypt_error));
            return;
        }
        GetCaptchaInputDO getCaptchaInputDO = new GetCaptchaInputDO();
        getCaptchaInputDO.setPhoneNumber(base64Account);
        // The type code is sent as is. The same JSON, encrypt and DataReq steps are used in
        // register.
        getCaptchaInputDO.setType(1);
        String jsonData = CryptoHelper.encrypt(JSON.toJSONString(getCaptchaInputDO));

        DataReq loginDataReq = new DataReq();
        loginDataReq.setData(jsonData);

        Call<ResponseMsg<Object>> call = ApiFactory.createTaggedServiceApi().sendCaptcha(loginDataReq);
        call.enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object o) {
                // The cooldown starts only on success, so after a server error the button stays
                // tappable for a retry.
                captchaTimer.start();
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }
        });
    }


    /**
     * 注册
     */
    public void register() {
        // Every field is trimmed before checking, so surrounding spaces in passwords are dropped
        // too. The checks run in a fixed order and stop at the first failure: for example, an
        // empty confirm field gives the password-required toast before any mismatch is tested, and
        // a mismatch is reported before the password rule is checked.
        String account = accountEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        String reconfirmPassword = reconfirmPasswordEditText.getText().toString().trim();
        String nickName = nickNameEditText.getText().toString().trim();
        String captcha = codeEditText.getText().toString().trim();
        String channel = channelSelect.getText().toString().trim();
        String inviteCode = invitationEditText.getText().toString().trim();
        if (UrlUtils.isEmpty(account)) {
            ToastUtils.showShortToast(getString(R.string.user_input_toast_phone));
            return;
        }
        if (!ValidationUtils.isValidAccount(account)) {
            ToastUtils.showShortToast(getString(R.string.user_account_error_et));
            return;
        }
        if (UrlUtils.isEmpty(password)) {
            ToastUtils.showShortToast(getString(R.string.user_input_toast_password));
            return;
        }
        if (UrlUtils.isEmpty(reconfirmPassword)) {
            ToastUtils.showShortToast(getString(R.string.user_input_toast_password));
            return;
        }
        if (!password.equals(reconfirmPassword)) {
            ToastUtils.showShortToast(getString(R.string.user_password_inconsistent));
            return;
        }
        if (!ValidationUtils.isValidPassword(password)) {
            ToastUtils.showShortToast(getString(R.string.user_password_error));
            return;
        }
        if (UrlUtils.isEmpty(nickName)) {
            ToastUtils.showShortToast(getString(R.string.user_input_toast_nickname));
            return;
        }
        if (!ValidationUtils.isValidNickname(nickName)) {
            ToastUtils.showShortToast(getString(R.string.user_nickname_error));
            return;
        }
        if (UrlUtils.isEmpty(captcha)) {
            ToastUtils.showShortToast(getString(R.string.user_input_toast_code));
            return;
        }
        if (!ValidationUtils.isValidCode(captcha)) {
            ToastUtils.showShortToast(getString(R.string.user_code_error));
            return;
        }
        // The channel text is set only from the channel dialog's selection, so the user must open
        // the picker before registering. The invite code is optional and has no check.
        if (TextUtils.isEmpty(channel)) {
            ToastUtils.showShortToast(getString(R.string.user_select_toast_channel));
            return;
        }
        // This comes last, so the shake animation points at the checkbox only once every field is
        // valid.
        if (!agreement.isChecked()) {
            ToastUtils.showShortToast(getString(R.string.select_agreements_register_tips));
            shakeViews(agreement, agreementAndPolicy);
            return;
        }
        String base64Account;
        String base64Password;
        try {
            base64Account = Base64Util.encode(account.getBytes());
            base64Password = Base64Util.encode(password.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getString(R.string.user_encrypt_error));
            return;
        }

        // Only the username and password are Base64-encoded. The captcha, nickname, channel and
        // invite code go in as typed, inside the encrypted JSON.
        RegisterInfoVo registerInfoVo = new RegisterInfoVo();
        registerInfoVo.setUsername(base64Account);
        registerInfoVo.setPassword(base64Password);
        registerInfoVo.setCaptcha(captcha);
        registerInfoVo.setNickname(nickName);
        registerInfoVo.setInChannel(channel);
        registerInfoVo.setInviteCode(inviteCode);

        String jsonData = CryptoHelper.encrypt(JSON.toJSONString(registerInfoVo));

        DataReq registerDataReq = new DataReq();
        registerDataReq.setData(jsonData);
        // The loading dialog is shown before the call is enqueued, and each of the four callbacks
        // below dismisses it, so no outcome leaves it on screen.
        LoadingDialog.showLoadingWithText(this, getString(R.string.user_login_loading));
        Call<ResponseMsg<Object>> registerCall = ApiFactory.createAuthApi().register(registerDataReq);
        registerCall.enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object userInfo) {
                LoadingDialog.dismissLoading();
                ToastUtils.showShortToast(getString(R.string.user_register_success));
                // Records the agreement acceptance along with the app version name, after the
                // success toast and before leaving the screen.
                UserAgreeLog.logUserAgree(RegisterActivity.this, 2, 1, 1
                        , FeedbackHelper.getAppVersionName(RegisterActivity.this));
                // Goes to the login screen with a clear-top start, so this screen is not left
                // below it.
                ActivityNavigator.startLoginClearTop(RegisterActivity.this);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                LoadingDialog.dismissLoading();
                // Server rejections are shown in an alert dialog instead of a toast, so a longer
                // message stays readable.
                showAlertDialog(errorMsg);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                // The base handler runs first for its default reporting, and then the loading
                // dialog is closed.
                super.onNetworkError(throwable);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onHttpError(int errorCode) {
                super.onHttpError(errorCode);
                LoadingDialog.dismissLoading();
            }
        });
    }


    @OnClick
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Every click on a bound view arrives here and is told apart by id. An id with no case is
        // ignored.
        switch (view.getId()) {
            case R.id.btn_captcha:
                sendCaptcha();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.code_delete:
                // Clearing a field fires its watcher, which hides the matching clear icon.
                // Clearing the account does not start an invite-code request, because an empty
                // account fails isValidAccount.
                codeEditText.setText("");
                break;
            case R.id.account_delete:
                accountEditText.setText("");
                break;
            case R.id.password_delete:
                passwordEditText.setText("");
                break;
            case R.id.reconfirm_password_delete:
                reconfirmPasswordEditText.setText("");
                break;
            case R.id.nick_name_delete:
                nickNameEditText.setText("");
                break;
            case R.id.invitation_delete:
                invitationEditText.setText("");
                break;
            case R.id.agreement_and_policy:
                // A tap on the agreement text also flips the checkbox, so the user need not hit
                // the small box itself.
                agreement.setChecked(!agreement.isChecked());
                break;
            case R.id.channel_select:
                loadChannels();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // titleView is assigned before setTitleRes is called.
        titleView = findViewById(R.id.tv_title_bar);
        setTitleRes(R.string.user_title_register, TitleBarEnum.NORMAL);

        // 设置监听
        setupListeners();

        // 获取邀请码
        String inviteCode = getIntent().getStringExtra("invitecode");
        // The intent extra "invitecode" pre-fills the field. The watchers are already attached, so
        // this also shows the invitation clear icon, and a later invite-code lookup will not
        // replace it because the field is no longer empty.
        if (!TextUtils.isEmpty(inviteCode)) {
            invitationEditText.setText(inviteCode);
        }
    }

    /**
     * 显示渠道
     */
    private void showChannelDialog() {
        if (channelDialog == null) {
            channelDialog = new ChannelDialog(this);
            // The chosen channel name is written into channelSelect, which register reads and
            // requires to be non-empty.
            channelDialog.setChannelListener((channel, position) -> {
                channelSelect.setText(channel);
            });
        }
        // The dialog is shown first and given the current list afterwards, so it shows the freshly
        // loaded channels each time it opens.
        channelDialog.showSafely();
        channelDialog.setChannels(channels);
    }


    /**
     * An inner, non-static class, so its callbacks can reach btnCaptcha and the activity's
     * getString and getColor.
     */
    class CaptchaTimer extends CountDownTimer {
        public CaptchaTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Click and activated state are set again on every tick, so the button stays disabled
            // for the whole countdown.
            btnCaptcha.setClickable(false);
            btnCaptcha.setActivated(false);
            // Integer division drops the fraction: 45 999 ms left gives 45, and that number is
            // placed before the seconds-to-resend text.
            btnCaptcha.setText(millisUntilFinished / 1000 + getString(R.string.user_secondSend));
            btnCaptcha.setSolidColor(getColor(R.color.regat_pb_solid_un));
            btnCaptcha.refreshShape();
        }

        @Override
        public void onFinish() {
            // Restores the send label, makes the button tappable again and resets its colour.
            // refreshShape is needed after setSolidColor so the new colour is drawn.
            btnCaptcha.setText(R.string.user_send_verification);
            btnCaptcha.setClickable(true);
            btnCaptcha.setActivated(true);
            btnCaptcha.setSolidColor(getColor(R.color.regat_splash_line));
            btnCaptcha.refreshShape();
        }
    }
}
