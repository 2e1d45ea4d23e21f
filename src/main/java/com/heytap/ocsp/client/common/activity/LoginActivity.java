/*
 * Runs the sign-in screen for three ways of logging in: password, SMS code, and a vendor account
 * authorised through OAuthHelper. For each way the payload is serialised to JSON, encrypted with
 * CryptoHelper, and sent through Retrofit, and every success ends in onLoginSuccess.
 * onLoginSuccess stores the token, then either opens MainActivity or loads channels and lets the
 * user pick one in ChannelDialog. onCreate first checks any stored token and opens MainActivity at
 * once if it has not expired. The click handlers, validateInput and the request methods share the
 * fields account, password, captchaToken and loginMode, so validateInput must fill account and
 * password before loginByPassword or loginByVerifyCode reads them.
 */
package com.heytap.ocsp.client.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.OppoLoginBean;
import com.heytap.ocsp.client.bean.other.UserLoginAccount;
import com.heytap.ocsp.client.common.view.dialog.ChannelDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.OppoLoginDialog;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.LoginWayEnum;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.req.LoginReqVo;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.LoginUserVo;
import com.heytap.ocsp.client.user.activity.RegisterBindActivity;
import com.heytap.ocsp.client.user.setting.EnvironmentActivity;
import com.heytap.ocsp.client.utils.KeystoreCipher;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import channel.ChannelLoader;
import codec.Base64Util;
import crypto.CryptoHelper;
import device.DeviceInfo;
import login.oauth.OAuthHelper;
import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.ActivityUtils;
import app.util.FeedbackHelper;
import app.util.ImmersiveStatusBar;
import app.util.NetworkUtils;
import app.util.OcspLog;
import util.ValidationUtils;
import app.util.PreferenceStore;
import app.util.SpUtil;
import app.util.SpanStyler;
import app.util.ToastUtil;
import app.util.UrlUtils;
import app.util.UserAgreeLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Response;

import captcha.NearButtonStyle;

/**
 * One onClick switch handles the buttons by view id, while setupListeners attaches lambdas for the
 * environment label, the auto-login box and the show-password icon.
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends ResultBaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate injects these views, so every method that touches them must run
     * after that call.
     */
    @BindView(R.id.login_tips)
    View loginTips;
    @BindView(R.id.login_title)
    AppCompatTextView loginTitle;
    @BindView(R.id.login_phone)
    AppCompatTextView phoneLogin;
    @BindView(R.id.account_title)
    AppCompatTextView accountTitle;
    @BindView(R.id.password_title)
    AppCompatTextView passwordTitle;
    @BindView(R.id.account_edit_text)
    AppCompatEditText accountEditText;
    @BindView(R.id.password_edit_text)
    AppCompatEditText passwordEditText;
    @BindView(R.id.ac_login_env_tv)
    AppCompatTextView environment;
    @BindView(R.id.account_edit_layout)
    LinearLayout accountEditLayout;
    @BindView(R.id.iv_login_phone_clean)
    ImageView accountDelete;
    @BindView(R.id.iv_password_clean)
    ImageView passwordDelete;
    @BindView(R.id.iv_show_pwd)
    ImageView passwordVisible;
    @BindView(R.id.bt_login_submit)
    ShapeTextView mBtLoginSubmit;
    @BindView(R.id.bt_login_register)
    AppCompatTextView register;
    @BindView(R.id.bt_login_forgetpwd)
    AppCompatTextView forgetPasswords;
    @BindView(R.id.cb_agreecheck)
    CheckBox agreeCheckBox;
    @BindView(R.id.cb_agreecheck_text)
    AppCompatTextView agreeCheckBoxText;
    @BindView(R.id.cb_auto_login)
    CheckBox cbAutoLogin;
    @BindView(R.id.oppo_account_login)
    LinearLayout oppAccountLogin;

    /**
     * Created once in setupListeners; it is shown only when quickLogin returns no auth code, and
     * its result arrives in handleOppoDialogResult.
     */
    private OppoLoginDialog oppoLoginDialog;
    /**
     * Holds the state returned by quickLogin until the dialog is confirmed, when it is passed to
     * requestDirectAuthCode.
     */
    private String oppoAuthState;
    //0 密码登录 1 手机号验证码登录
    private int loginMode = 0;
    /**
     * Taken from the launching intent's "touristLogin" extra, defaulting to false; while false,
     * the back key exits the whole app.
     */
    boolean touristLogin = false;

    //密码显示或隐藏
    boolean passwordShown = false;

    /**
     * Replaced by a new timer on each code request in startCountdown and cancelled in onDestroy,
     * so no tick touches the views after the screen is gone.
     */
    private CountDownTimer captchaTimer;
    /**
     * Disabled from the moment a code is requested until the countdown finishes.
     */
    @BindView(R.id.bt_login_getverifycode)
    ShapeTextView mBtGetToken;

    /**
     * Last token from captcha verification, written by storeCaptchaToken before the follow-up
     * callback runs; it stays null until the first verification and is sent with the password
     * login request.
     */
    private String captchaToken;
    /**
     * Created lazily on the first channel fetch and reused for later ones.
     */
    private ChannelDialog channelDialog;

    /**
     * Filled by validateInput with trimmed field text; the login methods overwrite them with their
     * Base64 form, and onLoginSuccess saves whatever they hold at that point.
     */
    private String account;
    private String password;

    /**
     * Refilled in place on every channel fetch and handed to channelDialog through setChannels.
     */
    List<String> channelList = new ArrayList<>();

    /**
     * Consumes a pending push recorded in GlobalVariable: type 27 clears the flag and opens
     * registration with the push's invite code, type 28 only clears the flag, and any other type
     * leaves isPush set. onCreate calls it only when there is no valid token.
     */
    private void handlePendingPush() {
        // isPush is tested first, so pushBean is read only when a push is pending.
        if (GlobalVariable.isPush && GlobalVariable.pushBean.getType() == 27) {
            GlobalVariable.isPush = false;
            ActivityNavigator.startRegister(this, GlobalVariable.pushBean.getInvitecode());
        }
        if (GlobalVariable.isPush && GlobalVariable.pushBean.getType() == 28) {
            GlobalVariable.isPush = false;
        }
    }


    /**
     * 提交登录
     */
    private void submitLogin(LoginWayEnum lwe) {
        // The agreement gate applies to every way, the vendor account button included, and is
        // checked before network state; the box and its label are passed to shakeViews.
        if (!this.agreeCheckBox.isChecked()) {
            ToastUtil.showShortToast(getString(R.string.alert_sure));
            shakeViews(agreeCheckBox, agreeCheckBoxText);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showShortToastRes(R.string.net_error);
            return;
        }

        // PHONE is the password way; validateInput returns true after it has already shown a
        // toast, so a true result just stops here.
        if (lwe == LoginWayEnum.PHONE) {
            if (validateInput()) {
                return;
            }

            // Only when IS_RELEASE is 1 does password login pass captcha first; storeCaptchaToken
            // puts the token in captchaToken before continueLogin runs, and loginByPassword then
            // attaches it. Other builds log in straight away.
            if (Constants.IS_RELEASE == 1) {
                startCaptchaVerification(captchaToken -> continueLogin(lwe, captchaToken));
            } else {
                loginByWay(lwe);
            }
        } else if (lwe == LoginWayEnum.OPPO_ACCOUNT) {
            // The vendor account way reads no typed input, so validation is skipped.
            loginByWay(lwe);
        } else if (lwe == LoginWayEnum.PHONE_VERIFY_CODE) {
            // No captcha step happens at this point; the captcha for this way was run in
            // requestVerifyCode before the code was sent.
            if (validateInput()) {
                return;
            }

            loginByWay(lwe);
        }
    }

    /**
     * Returns true when input is missing, so true means stop. As a side effect it copies the
     * trimmed texts into account and password, which the request methods depend on. The toast
     * wording follows loginMode: 0 asks for account and password, any other value for phone and
     * code. Example: " 138 " becomes "138". The password is not checked if the account check
     * already failed.
     */
    private boolean validateInput() {
        account = accountEditText.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();

        if (UrlUtils.isEmpty(account)) {
            if (loginMode == 0) {
                ToastUtil.showShortToast(getString(R.string.input_user_account_tip));
            } else {
                ToastUtil.showShortToast(getString(R.string.phone_empty_tip));
            }
            return true;
        }
        if (UrlUtils.isEmpty(password)) {
            if (loginMode == 0) {
                ToastUtil.showShortToast(getString(R.string.password_empty_tip));
            } else {
                ToastUtil.showShortToast(getString(R.string.verify_code_empty_tip));
            }
            return true;
        }
        return false;
    }

    /**
     * Any way other than PHONE and OPPO_ACCOUNT falls through to the SMS-code login.
     */
    private void loginByWay(LoginWayEnum lwe) {
        if (lwe == LoginWayEnum.PHONE) {
            loginByPassword();
        } else if (lwe == LoginWayEnum.OPPO_ACCOUNT) {
            startOppoAccountLogin();
        } else {
            loginByVerifyCode();
        }

    }

    /**
     * 更新环境显示
     */
    private void updateEnvironmentLabel() {
        // The label joins three words, one from each build constant; IS_RELEASE gives one word for
        // 1, another for 2, and a third for any other value.
        environment.setVisibility(DeviceInfo.isEnvironmentVisible() ? View.VISIBLE : View.GONE);
        environment.setText(String.format("%s%s%s",
                Constants.IS_OVERSEA ? "海外" : "国内",
                Constants.IS_TRIAL ? "整机" : "商店",
                Constants.IS_RELEASE == 1 ? "正式" : Constants.IS_RELEASE == 2 ? "开发" : "测试"));
    }

    /**
     * 设置各种监听器
     */
    private void setupListeners() {
        // Runs at the end of onCreate, after binding, and also restores the auto-login and
        // agreement box states from preferences.
        environment.setOnClickListener(this::openEnvironment);

        // The stored state is applied before the listener is attached, so restoring it does not
        // write the preference back.
        cbAutoLogin.setChecked(PreferenceStore.isAutoLogin(this));
        cbAutoLogin.setOnCheckedChangeListener(this::saveAutoLogin);

        // Builds the clickable agreement sentence and restores the agreement box.
        setupAgreementText();

        accountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The account clear icon shows only while there is text; INVISIBLE keeps its space
                // in the layout.
                if (TextUtils.isEmpty(s.toString())) {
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
                // In code mode (loginMode not 0) the clear and show-password icons stay hidden
                // even with text, in line with showPhoneVerifyMode hiding them.
                if (TextUtils.isEmpty(editable.toString()) || loginMode != 0) {
                    passwordDelete.setVisibility(View.INVISIBLE);
                    passwordVisible.setVisibility(View.INVISIBLE);
                } else {
                    passwordDelete.setVisibility(View.VISIBLE);
                    passwordVisible.setVisibility(View.VISIBLE);
                }

            }
        });
        passwordVisible.setOnClickListener(this::togglePasswordVisibility);

        // The dialog is built once here and only shown later when quickLogin asks for
        // confirmation.
        oppoLoginDialog = new OppoLoginDialog(this);
        oppoLoginDialog.setResultListener(this::handleOppoDialogResult);
    }

    /**
     * 更新登录界面状态
     */
    private void updateLoginLayout() {
        // Trial builds hide the vendor login and register entries whatever the phone-login
        // outcome.
        if (Constants.IS_TRIAL){
            oppAccountLogin.setVisibility(View.INVISIBLE);
            register.setVisibility(View.GONE);
        }
        // With phone login enabled, the auto-login box hides and the mode toggle shows; devices
        // flagged phone-only or phone-default switch straight into code mode. The early return
        // skips the password-mode visibility below.
        if (isPhoneLoginEnabled()) {
            cbAutoLogin.setVisibility(View.GONE);
            phoneLogin.setVisibility(View.VISIBLE);
            loginTips.setVisibility(View.VISIBLE);
            if (DeviceInfo.isPhoneLoginOnly() || DeviceInfo.isPhoneLoginDefault()) {
                showPhoneVerifyMode();
            }
            return;
        }
        cbAutoLogin.setVisibility(View.VISIBLE);
        loginTips.setVisibility(View.INVISIBLE);
        phoneLogin.setVisibility(View.GONE);
    }

    /**
     * 是否启用手机号登录
     */
    private boolean isPhoneLoginEnabled() {
        // Requires a trial build that is not overseas, then any one of four DeviceInfo flags.
        // Example: a trial, domestic build where only isEnvironmentVisible is true still enables
        // phone login. setupAgreementText also calls this to decide whether to add the extra
        // agreement sentence.
        if (!Constants.IS_TRIAL) {
            return false;
        }
        if (Constants.IS_OVERSEA) {
            return false;
        }
        if (DeviceInfo.isPhoneLoginSupported() || DeviceInfo.isPhoneLoginAllowed() || DeviceInfo.isPhoneLoginOnly() || DeviceInfo.isEnvironmentVisible()) {
            return true;
        }
        return false;
    }

    @Override
    @OnClick()
    public void onClick(View view) {
        // Dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.register:
                ActivityNavigator.startRegister(this, "");
                break;
            case R.id.forget_passwords:
                // Only text that passes isValidPhone is forwarded to the reset screen; anything
                // else becomes an empty string.
                boolean isAccountPhone = ValidationUtils.isValidPhone(accountEditText.getText().toString());
                String accountStr = isAccountPhone ? accountEditText.getText().toString() : "";
                ActivityNavigator.startResetPassword(this, true, accountStr);
                break;
            case R.id.login_bt_submit:
                // loginMode 1 sends the code login; any other value sends the password login.
                submitLogin(loginMode == 1 ?
                        LoginWayEnum.PHONE_VERIFY_CODE : LoginWayEnum.PHONE);
                break;
            case R.id.agree_check_box_text:
                // Tapping the label toggles the box and saves the new state under the key
                // setupAgreementText reads, so the choice is restored on the next visit.
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
                SpUtil.putValues(this, new SpUtil.KeyValue("login_agreement_select_status", agreeCheckBox.isChecked()));
                break;
            case R.id.account_delete:
                accountEditText.setText("");
                break;
            case R.id.password_delete:
                passwordEditText.setText("");
                break;
            case R.id.get_token_ok:
                // Checks the phone number, runs captcha, then sends the code.
                requestVerifyCode();
                break;
            case R.id.opp_account_login:
                submitLogin(LoginWayEnum.OPPO_ACCOUNT);
                break;
            case R.id.phone_login:
                // Toggles between the two modes; both mode methods also clear both fields.
                if (loginMode == 0) {
                    showPhoneVerifyMode();
                } else {
                    resetToPasswordLogin();
                }
                break;
            default:
        }
    }

    /**
     * Clears every registered activity, this one included, before opening MainActivity with the
     * chosen channel. The task is cleared too, so the one MainActivity (singleTask) is made afresh
     * for the signed-in user, a tourist's included, and reads the channel in onCreate.
     */
    private void openMainActivity(String channel) {
        ActivityStack.getInstance().clearActivities();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // An empty string is passed when the token already names a channel, and the chosen channel
        // otherwise.
        intent.putExtra("channel", channel);
        startActivity(intent);
    }

    /**
     * Runs once captcha verification has stored its token in captchaToken, the field
     * loginByPassword reads.
     */
    private void continueLogin(LoginWayEnum lwe, String captchaToken) {
        loginByWay(lwe);
    }

    private void openEnvironment(View v) {
        startActivity(new Intent(LoginActivity.this, EnvironmentActivity.class));
    }

    /**
     * onLoginSuccess checks this preference to decide whether to keep the account and encrypted
     * password.
     */
    private void saveAutoLogin(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.setAutoLogin(this, isChecked);
    }

    /**
     * Swaps the transformation method and icon according to passwordShown, then places the cursor
     * after the last character so typing continues at the end.
     */
    private void togglePasswordVisibility(View v) {
        if (!passwordShown) {
            passwordShown = true;
            passwordVisible.setImageResource(R.drawable.icon_pswd_showed);
            passwordEditText.setTransformationMethod(new HideReturnsTransformationMethod());
        } else {
            passwordShown = false;
            passwordVisible.setImageResource(R.drawable.icon_pswd_hidden);
            passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        }
        passwordEditText.setSelection(passwordEditText.getText().toString().length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveStatusBar.applyImmersiveLayout(this);
        setContentView(R.layout.ac_login);

        // Keeps the field's default of false when the extra is absent.
        touristLogin = getIntent().getBooleanExtra("touristLogin", touristLogin);

        // Registered so that ActivityStack.clearActivities and exitApp can finish this screen as
        // well.
        ActivityStack.getInstance().register(this);
        // Must come before any view access; the two layout updates and setupListeners below rely
        // on it.
        ButterKnife.bind(this);

        updateEnvironmentLabel();
        updateLoginLayout();

        // The account SDKs are initialised before any vendor login can be started from this
        // screen.
        OAuthHelper.initAccountSdk(OCSPApplication.getInstance());
        OAuthHelper.initSdks(OCSPApplication.getInstance());
        AuthTokenDO authTokenDO = OCSPApplication.getInstance().getAuthToken();
        if (authTokenDO != null) {
            // Expire is an absolute time in milliseconds; the time left is divided into whole
            // seconds with truncation. Example: 500 ms left gives 0, which is not below 0, so the
            // token counts as valid, while 1500 ms past gives -1 and the token is cleared with a
            // toast.
            long expire = (authTokenDO.getExpire() - System.currentTimeMillis()) / 1000;
            if (expire < 0) {
                OCSPApplication.getInstance().clearAuthToken();
                ToastUtil.showShortToast(getString(R.string.login_invalid));
                handlePendingPush();
            } else {
                // A valid token opens MainActivity without clearing the stack, and the rest of
                // onCreate, setupListeners included, still runs.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
        } else {
            handlePendingPush();
        }
        setupListeners();
    }

    //OPPO登录弹框结果监听
    private void handleOppoDialogResult(boolean result) {
        // Only a confirmed dialog continues. The loading dialog shows, then a direct auth code is
        // requested with the state saved from quickLogin. On success the activity is checked to be
        // alive before logging in, and the login request's onFinish dismisses the loading; on
        // failure it is dismissed at once.
        if (result) {
            CancelableLoadingDialog.showLoading(this);
            OAuthHelper.requestDirectAuthCode(oppoAuthState, new OAuthHelper.DirectCodeCallback() {
                @Override
                public void onSuccess(String authCode) {
                    if (ActivityUtils.isAlive(LoginActivity.this)) {
                        loginWithOppoAccount(authCode, oppoLoginDialog.getAccount());
                    }
                }

                @Override
                public void onFailure() {
                    CancelableLoadingDialog.dismissLoading();
                }
            });
        }
    }

    //查询渠道结果监听
    private void onChannelListReceived(List result) {
        // Clearing before addAll keeps repeated fetches from piling up duplicates in the shared
        // list.
        channelList.clear();
        channelList.addAll(result);
        showChannelDialog();
    }

    /**
     * Confirming passes the raw text of the account field as the phone number; that field still
     * holds what was typed, unlike the encoded account field.
     */
    private void openRegisterBind(boolean result) {
        if (result) {
            Intent intent = new Intent(LoginActivity.this, RegisterBindActivity.class);
            intent.putExtra("accountName", "");
            intent.putExtra("phoneNumber", accountEditText.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Only a non-tourist screen exits the app on back, and returning true consumes the
            // key; a tourist screen falls to default handling.
            if (!touristLogin) {
                //释放所有activity，并且退出应用
                ActivityStack.getInstance().exitApp();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after captcha has passed. It disables the code button in the disabled colour, moves
     * focus to the code field, starts the 60-second countdown that re-enables the button, and
     * sends the request. The toast appears right away, before any server result. refreshShape is
     * called after changing the colour, as the countdown's onFinish also does.
     */
    private void onCaptchaVerified(String phoneNumber, String generatedToken) {
        mBtGetToken.setEnabled(false);
        passwordEditText.requestFocus();
        mBtGetToken.setSolidColor(getColor(R.color.nx_customer_disabled_color));
        mBtGetToken.refreshShape();
        startCountdown();
        sendVerifyCode(phoneNumber, generatedToken);
        Toast.makeText(this, getString(R.string.code_action), Toast.LENGTH_SHORT).show();
    }

    /**
     * Storing the token before calling onToken lets the callback, and anything it starts, read
     * captchaToken.
     */
    private void storeCaptchaToken(Consumer<String> onToken, String token) {
        this.captchaToken = token;
        onToken.accept(token);
    }

    /**
     * Builds OppoLoginBean from account.userInfo, Base64-decoding five of its fields first; a
     * decode failure shows a toast and sends no request. The bean goes as Gson JSON inside a
     * LoginUserVo whose username is the decoded ssoid, and fastjson then serialises that object
     * before it is encrypted.
     */
    private void loginWithOppoAccount(String authCode, SignInAccount account) {
            /*account解密*/
        BasicUserInfo osMap = account.userInfo;
        // Returns without any request or toast when the account carries no user info.
        if (osMap == null) {
            return;
        }
        String accountName = osMap.accountName;
        String headPhoto = osMap.avatarUrl;
        String userName = osMap.userName;
        String phoneNumber = osMap.countryCallingCode;

        String associatedMobilePhone = osMap.boundPhone;
        String associatedMailbox = osMap.boundEmail;

        String country = osMap.country;
        String ssoid = osMap.ssoid;
        boolean isUserNameModify = osMap.userNameNeedModify;
        long validTime = osMap.validTime;

        OcspLog.logDebug("=====" + accountName + "  " + userName + "   " + associatedMobilePhone + "  " + associatedMailbox + "   " + ssoid + "  ");

        try {
            // Avatar URL, country and calling code are passed on as received, without decoding.
            accountName = Base64Util.decode(accountName);
            userName = Base64Util.decode(userName);
            associatedMobilePhone = Base64Util.decode(associatedMobilePhone);
            associatedMailbox = Base64Util.decode(associatedMailbox);
            ssoid = Base64Util.decode(ssoid);
        } catch (Exception e) {
            OcspLog.logDebug("=====" + accountName + "  " + userName + "   " + associatedMobilePhone + "  " + associatedMailbox + "   " + ssoid + "  " + e);
            ToastUtil.showShortToast(getString(R.string.decode_fail));
            return;
        }

        OppoLoginBean oppoLoginBean = new OppoLoginBean();
        oppoLoginBean.setAccountName(accountName);
        oppoLoginBean.setAvatarUrl(headPhoto);
        oppoLoginBean.setUserName(userName);
        oppoLoginBean.setCountryCallingCode(phoneNumber);
        oppoLoginBean.setBoundPhone(associatedMobilePhone);
        oppoLoginBean.setBoundEmail(associatedMailbox);
        oppoLoginBean.setCountry(country);
        oppoLoginBean.setSsoid(ssoid);
        oppoLoginBean.setValidTime(validTime);
        oppoLoginBean.setUserNameNeedModify(isUserNameModify);
        String json = new Gson().toJson(oppoLoginBean);
        OcspLog.logDebug("OppoLoginBean=" + json);
        LoginUserVo loginUserVo = new LoginUserVo();
        loginUserVo.setUsername(ssoid);
        loginUserVo.setOppoAccountAuthCode(authCode);
        loginUserVo.setOppoAccountJson(json);
        String data = CryptoHelper.encrypt(JSON.toJSONString(loginUserVo));
        LoginReqVo loginReqVo = new LoginReqVo();
        loginReqVo.setData(data);
        Call<ResponseMsg<AuthTokenDO>> tokenCall = ApiFactory.createAuthApi().loginWithOppoAccount(loginReqVo);
        // The loading dialog is dismissed in onFinish instead of in each outcome; success goes to
        // onLoginSuccess and server errors show their message.
        tokenCall.enqueue(new ResponseCallback<AuthTokenDO>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<AuthTokenDO>> response, ResponseMsg<AuthTokenDO> responseMsg, AuthTokenDO data) {
                onLoginSuccess(data);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * All three ways end here. With auto-login on, it saves account and a KeystoreCipher-encrypted
     * password as "user_login_account". It then saves the avatar, user type, show-org flag and
     * token, logs agreement, and routes on the channel.
     */
    private void onLoginSuccess(AuthTokenDO data) {
        if (PreferenceStore.isAutoLogin(LoginActivity.this)) {
            UserLoginAccount userLoginAccount = new UserLoginAccount();
            userLoginAccount.setUsername(account);
            userLoginAccount.setPassword(KeystoreCipher.encrypt(password));
            SpUtil.putObject(LoginActivity.this, "user_login_account", userLoginAccount);
        }
        GlobalVariable.avatar = data.getAvatar();
        SpUtil.putValues(LoginActivity.this, new SpUtil.KeyValue("user_type", data.getUserType()),
                new SpUtil.KeyValue("show_org", data.getShowOrg()));
        OCSPApplication.getInstance().saveAuthToken(data);
        UserAgreeLog.logUserAgree(this, 1, 1,
                1, FeedbackHelper.getAppVersionName(this));
        // TextUtils.isEmpty treats both null and "" as empty; either case fetches the channel list
        // and opens the picker, while any other value opens MainActivity directly.
        if (TextUtils.isEmpty(data.getInChannel())) {
            ChannelLoader.loadChannels(this, this::onChannelListReceived);
        } else {
            openMainActivity("");
        }
    }

    /**
     * The server message becomes the dialog title, and confirming opens RegisterBindActivity
     * through openRegisterBind.
     */
    private void showAccountConflictDialog(String msg) {
        CommonTipsDialog2 accountConflictDialog = new CommonTipsDialog2(this);
        accountConflictDialog.showSafely();
        accountConflictDialog.setTitle(msg).setSureText(getString(R.string.register_submit_bind)).setCancelText(com.platform.oms.oauth.R.string.dialog_cancel);
        accountConflictDialog.setResultListener(this::openRegisterBind);
    }


    /**
     * Build.BRAND must match one of three brand names, ignoring case; any other brand gets a toast
     * and no login attempt. On success quickLogin either returns an auth code, which logs in at
     * once, or none. In that case the state is kept and the confirmation dialog shows the account,
     * with the token as its agreement text.
     */
    private void startOppoAccountLogin() {
        String currentManufacturer = Build.BRAND;
        if (!"oppo".equalsIgnoreCase(currentManufacturer) && !"realme".equalsIgnoreCase(currentManufacturer) && !"oneplus".equalsIgnoreCase(currentManufacturer)) {
            ToastUtil.showShortToast(getString(R.string.oppo_login_unsupported));
            return;
        }
        CancelableLoadingDialog.showLoading(this);
        OAuthHelper.quickLogin(this, "YOUR_OAUTH_APP_ID", new OAuthHelper.QuickLoginCallback() {
            @Override
            public void onSuccess(String authCode, String state, String token, SignInAccount account) {
                OcspLog.logDebug("requestOauth-- oppoLogin " + state + "  " + token);
                // Results that arrive after the screen has been closed are dropped, so no dialog
                // is shown on a finished activity.
                if (ActivityUtils.isAlive(LoginActivity.this)) {
                    if (TextUtils.isEmpty(authCode)) {
                        CancelableLoadingDialog.dismissLoading();
                        oppoAuthState = state;
                        oppoLoginDialog.showSafely();
                        oppoLoginDialog.setAccount(account);
                        oppoLoginDialog.setAgreementText(token);
                    } else {
                        loginWithOppoAccount(authCode, account);
                    }
                }
            }

            @Override
            public void onFailure() {
                CancelableLoadingDialog.dismissLoading();
            }
        });
    }


    @SuppressLint("ResourceAsColor")
    private void requestVerifyCode() {
        String phoneNumber = accountEditText.getText().toString().trim();
        if (UrlUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_num_tip));
            return;
        }
        if (!ValidationUtils.isValidPhone(phoneNumber)) {
            ToastUtil.showShortToast(getString(R.string.phone_invalid));
            return;
        }

        startCaptchaVerification(token -> onCaptchaVerified(phoneNumber, token));

    }


    /**
     * The phone number goes Base64-encoded inside the encrypted data, with type 7 as given, while
     * the captcha token travels on DataReq outside the encryption. getBytes uses the platform
     * default charset, UTF-8 on Android. Results are only logged; onCaptchaVerified has already
     * updated the UI.
     */
    private void sendVerifyCode(String phone, String captchaToken) {
        String email;
        try {
            email = Base64Util.encode(phone.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getString(R.string.decode_fail));
            return;
        }
        GetCaptchaInputDO inputDO = new GetCaptchaInputDO();
        inputDO.setPhoneNumber(email);
        inputDO.setType(7);
        String data = CryptoHelper.encrypt(JSON.toJSONString(inputDO));
        DataReq dataReq = new DataReq();
        dataReq.setData(data);
        dataReq.setCaptchaToken(captchaToken);
        Call<ResponseMsg<Object>> tokenCall = ApiFactory.createTaggedServiceApi().sendCaptcha(dataReq);
        tokenCall.enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                OcspLog.logDebug("sendVerifyCode, result = " + data);
            }

            @Override
            public void onServerError(int code, String msg) {
                OcspLog.logDebug("sendVerifyCode, code = " + code + ";description = " + msg);
            }
        });
    }

    /**
     * Joins the prefix, user-terms text, joiner and privacy text, and appends an extra sentence
     * when phone login is enabled. SpanStyler.styleThreeTexts then receives the two linked texts
     * with click handlers and an empty third text with a null span. Finally the agreement box is
     * restored from its preference, defaulting to unchecked.
     */
    private void setupAgreementText() {
        String agreePrefix = getString(R.string.agree_check_box_text);
        String userTermsText = getString(R.string.user_terms);
        String termsJoiner = getString(R.string.user_terms_1);
        String privacyPolicyText = getString(R.string.user_privacy_policy);

        String agreementText = agreePrefix +
                userTermsText +
                termsJoiner +
                privacyPolicyText;

        if (isPhoneLoginEnabled()) {
            agreementText += getString(R.string.agree_check_box_text_ext);
        }

        SpannableStringBuilder style = SpanStyler.styleThreeTexts(
                agreementText, getColor(R.color.nx_customer_focus_color),
                userTermsText,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.startUserAgreement(LoginActivity.this);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getColor(R.color.nx_customer_focus_color)); // 设置文本颜色
                        ds.setUnderlineText(false); // 设置取消下划线
                    }
                },
                privacyPolicyText, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.startPrivacyPolicy(LoginActivity.this);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getColor(R.color.nx_customer_focus_color)); // 设置文本颜色
                        ds.setUnderlineText(false); // 设置取消下划线
                    }
                },
                "", null);
        // Without LinkMovementMethod the ClickableSpans would not respond to taps.
        agreeCheckBoxText.setMovementMethod(new LinkMovementMethod());
        agreeCheckBoxText.setText(style);
        // This is the same key the label tap in onClick writes.
        boolean agreementSelect = SpUtil.getBoolean(this, "login_agreement_select_status", Boolean.FALSE);
        agreeCheckBox.setChecked(agreementSelect);
    }

    /**
     * The chosen channel string reaches MainActivity through openMainActivity, which clears every
     * registered activity first.
     */
    private void onChannelSelected(String channels, int postion) {
        Log.e("setChannel=", channels);
        openMainActivity(channels);
    }


    private void startCaptchaVerification(Consumer<String> onToken) {
        // Wraps the caller's callback so the token is stored first; password login and the code
        // request both go through here.
        NearButtonStyle.verify(this, token -> storeCaptchaToken(onToken, token));
    }


    private void showChannelDialog() {
        // Created once and bound to onChannelSelected; each later fetch reuses it.
        if (channelDialog == null) {
            channelDialog = new ChannelDialog(this);
            channelDialog.setChannelListener(this::onChannelSelected);
        }
        channelDialog.showSafely();
        // The list is set after showing, every time, so the dialog reflects the latest fetch.
        channelDialog.setChannels(channelList);
    }

    private void startCountdown() {
        // 60 000 ms in total, ticking every 1000 ms. The label shows whole seconds through integer
        // division, so 42 300 ms left reads "42s". onFinish restores the text, enables the button
        // and sets the focus colour.
        captchaTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                mBtGetToken.setText(millisUntilFinished / 1000 + "s");
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                mBtGetToken.setText(R.string.get_token);
                mBtGetToken.setEnabled(true);
                mBtGetToken.setSolidColor(getColor(R.color.nx_customer_focus_color));
                mBtGetToken.refreshShape();
            }
        };
        captchaTimer.start();
    }

    /**
     * Restores password mode: titles, hints and input types, both fields cleared, code button
     * hidden, and loginMode set to 0 last. Clearing the fields fires the TextWatchers, which hide
     * the clear icons while the text is empty.
     */
    private void resetToPasswordLogin() {
        loginTitle.setText(R.string.login_title);
        accountTitle.setText(R.string.account_name);
        accountEditText.setHint(R.string.input_user_account_tip);
        accountEditText.setText("");
        accountEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        passwordTitle.setText(R.string.password);
        passwordEditText.setHint(R.string.input_password_tip);
        passwordEditText.setText("");
        mBtLoginSubmit.setText(R.string.login);
        // TYPE_TEXT_VARIATION_PASSWORD masks the characters again after code mode used number
        // input.
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        phoneLogin.setText(R.string.phone_login);
        accountEditLayout.setVisibility(View.VISIBLE);
        loginTips.setVisibility(View.VISIBLE);
        mBtGetToken.setVisibility(View.INVISIBLE);
        loginMode = 0;
    }

    /**
     * Switches both fields to number input. Phone-only devices hide the toggle back to account
     * login; others relabel it. The account edit layout and both password icons are hidden, and
     * loginMode becomes 1 only after setText("") has already run the watchers.
     */
    private void showPhoneVerifyMode() {
        loginTitle.setText(R.string.phone_login);
        accountTitle.setText(R.string.enter_phone);
        accountEditText.setHint(R.string.phone_enter_input);
        accountEditText.setText("");
        accountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordTitle.setText(R.string.verify);
        passwordEditText.setHint(R.string.verify_enter_input);
        passwordEditText.setText("");
        passwordEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (DeviceInfo.isPhoneLoginOnly()) {
            phoneLogin.setVisibility(View.GONE);
        } else {
            phoneLogin.setVisibility(View.VISIBLE);
            phoneLogin.setText(R.string.account_login);
        }
        mBtLoginSubmit.setText(R.string.login);
        mBtGetToken.setVisibility(View.VISIBLE);
        loginTips.setVisibility(View.VISIBLE);
        accountEditLayout.setVisibility(View.INVISIBLE);
        passwordVisible.setVisibility(View.INVISIBLE);
        passwordDelete.setVisibility(View.INVISIBLE);
        loginMode = 1;
    }


    /**
     * 验证码登陆
     */
    private void loginByVerifyCode() {
        // The code is read again from the field and trimmed. account is then replaced by its
        // Base64 form, so after this the field holds the encoded value, not the typed text.
        String verify = passwordEditText.getText().toString().trim();
        try {
            account = Base64Util.encode(account.getBytes());
        } catch (Exception e) {
            Log.e("LoginActivity", "login exception is " + e);
            ToastUtil.showShortToast(getString(R.string.decode_fail));
            return;
        }
        CancelableLoadingDialog.showLoading(this);
        LoginUserVo dataBean = new LoginUserVo();
        dataBean.setUsername(account);
        dataBean.setCaptcha(verify);
        String data = CryptoHelper.encrypt(JSON.toJSONString(dataBean));
        LoginReqVo loginReqVo = new LoginReqVo();
        loginReqVo.setData(data);
        // The device type from DeviceInfo is passed to the request as a decimal string.
        int feature = DeviceInfo.getTempDeviceType();
        Call<ResponseMsg<AuthTokenDO>> tokenCall = ApiFactory.createTaggedServiceApi().loginWithCaptcha(feature + "", loginReqVo);
        tokenCall.enqueue(new ResponseCallback<AuthTokenDO>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<AuthTokenDO>> response, ResponseMsg<AuthTokenDO> responseMsg, AuthTokenDO data) {
                onLoginSuccess(data);
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 密码登陆
     */
    public void loginByPassword() {
        // Replaces both account and password with their Base64 forms; a failure shows a toast and
        // sends no request.
        try {
            account = Base64Util.encode(account.getBytes());
            password = Base64Util.encode(password.getBytes());
        } catch (Exception e) {
            Log.e("LoginActivity", "login exception is " + e);
            ToastUtil.showShortToast(getString(R.string.decode_fail));
            return;
        }
        CancelableLoadingDialog.showLoading(this);
        LoginUserVo dataBean = new LoginUserVo();
        dataBean.setUsername(account);
        dataBean.setPassword(password);
        String data = CryptoHelper.encrypt(JSON.toJSONString(dataBean));
        LoginReqVo loginReqVo = new LoginReqVo();
        loginReqVo.setData(data);
        // captchaToken travels outside the encrypted data and holds the last verified token, or
        // null if no verification has run yet.
        loginReqVo.setCaptchaToken(captchaToken);
        Call<ResponseMsg<AuthTokenDO>> tokenCall = ApiFactory.createTaggedServiceApi().login(loginReqVo);
        tokenCall.enqueue(new ResponseCallback<AuthTokenDO>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<AuthTokenDO>> response, ResponseMsg<AuthTokenDO> responseMsg, AuthTokenDO data) {
                onLoginSuccess(data);
            }

            @Override
            public void onServerError(int code, String msg) {
                // 账号已被其他账号绑定时提示去注册绑定
                if (code == 20018) {
                    // The server message is reused as the dialog title.
                    showAccountConflictDialog(msg);
                } else {
                    ToastUtil.showShortToast(msg);
                }
            }
        });
    }


}
