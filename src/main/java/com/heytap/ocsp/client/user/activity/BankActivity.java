/*
 * Drives a screen that shows one of three layouts inside a shared container according to
 * bindStatus: a form for binding a bank card, a summary of a bound card, or a not-bound prompt.
 * onCreate picks the start state from an intent extra and GlobalVariable.bindCard, and every state
 * change runs initData, which swaps the layout and wires the new holder. The form validates input,
 * requests a code for the phone number, confirms through a dialog, then sends an encrypted
 * request; success switches to the summary and reloads card details. cardBean is the one record
 * that the form, server replies, dialogs and summary all read and write.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.other.CardBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.dialog.BindBankCardDialog;
import com.heytap.ocsp.client.common.view.dialog.UnBindDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.BindCardReq;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.GetCaptchaInputDO;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.BindCardInfoResp;
import com.heytap.ocsp.client.network.domain.resp.BindCardResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.FeedbackHelper;
import app.util.KeyboardHeightWatcher;
import app.util.NetworkUtils;
import app.util.NumberFormatUtils;
import app.util.SpanStyler;
import app.util.ToastUtil;
import app.util.UrlUtils;
import app.util.UserAgreeLog;
import util.ValidationUtils;

import crypto.CryptoHelper;
import codec.Base64Util;

import com.platform.oms.oauth.R;

import holder.ViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class BankActivity extends BaseActivity {

    /**
     * Parent that receives each state's inflated layout; initData clears it first, so it must be
     * set before the first initData call.
     */
    private LinearLayout container;
    /**
     * Current screen state, holding one BindCardEnum value; initData reads it to choose a layout,
     * so set it before calling initData or refreshData.
     */
    private int bindStatus;
    /**
     * Scroll view of the form layout; initData assigns it before setupKeyboardInset(true) reads
     * its layout params.
     */
    private ScrollView scrollView;
    /**
     * Holder for the layout now in container; replaced on every initData, and setupViewHolder
     * chooses its wiring by the holder's class.
     */
    ViewHolder holder;
    /**
     * Countdown for the code button, created anew each time the form layout is wired and started
     * only after a code request succeeds.
     */
    private CaptchaTimer captchaTimer;
    /**
     * Single card record shared by the form, the server replies and both dialogs; being one final
     * object, dialogs and click handlers that read it later see fields updated after the summary
     * was drawn.
     */
    private final CardBean cardBean = new CardBean();
    /**
     * Matches characters from the listed ranges, two spans of supplementary code points written as
     * surrogate pairs plus U+2600 to U+27FF; filterEmoji uses it to reject typed or pasted input.
     */
    final Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * Built on the first summary view and reused across later rebuilds, so its unbind listener is
     * registered only once.
     */
    UnBindDialog unBindDialog;
    /**
     * Filled from the server's card info or bind reply and passed to the ID card screen as the
     * "freelancerId" extra.
     */
    private int freelancerId;

    /**
     * 验证码倒计时
     */
    class CaptchaTimer extends CountDownTimer {
        /**
         * Form holder whose code button this timer updates; fixed at construction, so each timer
         * only ever touches the holder it was built with.
         */
        BindingViewHolder holder;

        public CaptchaTimer(long millisInFuture, long countDownInterval, BindingViewHolder holder) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
        }

        @Override
        public void onFinish() {
            // Once the countdown ends the button becomes clickable, activated and green again with
            // its idle label; the null check skips all of this when the field is unset.
            if (holder.captcha != null) {
                holder.captcha.setClickable(true);
                holder.captcha.setActivated(true);
                holder.captcha.setSolidColor(getColor(R.color.theme_green));
                holder.captcha.refreshShape();
                holder.captcha.setText(R.string.string_0bcd);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled and grey while counting and shows whole seconds left:
            // integer division turns 59400 ms into 59, followed by the suffix string.
            if (holder.captcha != null) {
                holder.captcha.setClickable(false);
                holder.captcha.setActivated(false);
                holder.captcha.setText(millisUntilFinished / 1000 + getString(R.string.string_0b16));
                holder.captcha.setSolidColor(getColor(R.color.theme_gray));
                holder.captcha.refreshShape();
            }
        }
    }

    /**
     * 重新发送验证码
     */
    private void onCaptchaClick(BindingViewHolder holder, View v) {
        // The button stays clickable until a request succeeds and the timer's ticks disable it.
        requestCaptcha(holder);
    }

    /**
     * Views of the bound-card summary layout, filled by the generated binding class.
     */
    @SuppressLint("NonConstantResourceId")
    static class BindedViewHolder extends ViewHolder {
        @BindView(R.id.authenticationLayout)
        LinearLayout authenticationLayout;
        @BindView(R.id.authentication)
        AppCompatTextView authentication;
        @BindView(R.id.cardNumber)
        AppCompatTextView cardNumber;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.idCardNumber)
        AppCompatTextView idCardNumber;
        @BindView(R.id.authText)
        AppCompatTextView authText;
        @BindView(R.id.signText)
        AppCompatTextView signText;
        @BindView(R.id.unBindCard)
        AppCompatTextView unBindCard;
        public BindedViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 过滤输入中的emoji表情
     */
    private CharSequence filterEmoji(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Works as an InputFilter: returning "" drops the whole inserted chunk, so pasting text
        // that holds one matching character discards all of it, while null keeps the input as
        // typed. Only source is scanned; the other arguments are not read.
        Matcher emojiMatcher = emojiPattern.matcher(source);
        if (emojiMatcher.find()) {
            return "";
        }
        return null;
    }


    /**
     * 执行绑卡操作
     */
    private void onSureBindClick(BindingViewHolder holder, View v) {
        // Only starts validation; nothing is sent until the confirmation dialog reports a confirm.
        onBindCardSubmit(holder);
    }

    /**
     * 清理name输入内容
     */
    private static void clearNameInput(BindingViewHolder holder, View v) {
        // Setting empty text fires the field's watcher, which then hides this clear icon; the
        // other clear methods below work the same way on their own fields.
        holder.nameEdit.setText("");
    }

    /**
     * 清理id输入内容
     */
    private static void clearIdCardInput(BindingViewHolder holder, View v) {
        holder.idCardNumberEdit.setText("");
    }

    /**
     * 清理card输入内容
     */
    private static void clearBankCardInput(BindingViewHolder holder, View v) {
        holder.bankCardNumberEdit.setText("");
    }

    /**
     * 清理手机号码输入内容
     */
    private static void clearPhoneInput(BindingViewHolder holder, View v) {
        holder.phoneEdit.setText("");
    }

    /**
     * 清理验证码输入内容
     */
    private static void clearCodeInput(BindingViewHolder holder, View v) {
        holder.codeEdit.setText("");
    }


    /**
     * Views of the not-bound prompt layout, which the unknown state also uses.
     */
    @SuppressLint({"NonConstantResourceId"})
    static class NoBindViewHolder extends ViewHolder {

        @BindView(R.id.tips)
        AppCompatTextView tips;
        @BindView(R.id.goBinding)
        AppCompatTextView goBinding;

        public NoBindViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 切换到绑卡界面
     */
    private void onGoBindingClick(View v) {
        // Switches to the form state and rebuilds the container in place; nothing is fetched from
        // the server.
        bindStatus = BindCardEnum.BINDING.value;
        initData();
    }

    private void onAuthenticationClick(View v) {
        startIdCardActivity();
    }

    private void onUnBindClick(View v) {
        // The dialog is shown first and then given cardBean, so it reads the record as it stands
        // at tap time, including fields reloaded after the summary was drawn.
        unBindDialog.showSafely();
        unBindDialog.setCardInfo(cardBean);
    }

    /**
     * 初始化视图
     */
    private void setupViewHolder() {
        // Dispatches on the class of the holder that initData just created, so it must run after
        // holder is replaced and its view added.
        if (holder instanceof NoBindViewHolder) {
            ((NoBindViewHolder) holder).goBinding.setOnClickListener(this::onGoBindingClick);
        } else if (holder instanceof BindingViewHolder) {
            BindingViewHolder bindingHolder = (BindingViewHolder) holder;
            // 60 s countdown ticking once per second, bound to this form's holder; assigning it
            // here replaces the earlier timer reference.
            captchaTimer = new CaptchaTimer(60 * 1000, 1000, bindingHolder);
            setupAgreementText(bindingHolder);
            setupBindingListeners(bindingHolder);
        } else if (holder instanceof BindedViewHolder) {
            bindBindedView((BindedViewHolder) holder);
        }
    }

    private void signContract(CardBean bankInfo) {
        // The loading dialog is cancelable; the callback's onFinish dismisses it.
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.string_0589));
        // Sends the sign-message request with the card record's sign URL; the returned list is not
        // read and success only shows a toast.
        ApiFactory.createAccountPointsApi().sendSignMsg(bankInfo.getSignUrl())
                .enqueue(new ResponseCallback<List<BindCardInfoResp>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        CancelableLoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onServerError(int code, String errorMsg) {
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<BindCardInfoResp>>> response, ResponseMsg<List<BindCardInfoResp>> bankResponseMsg, List<BindCardInfoResp> bankCardInfoList) {
                        ToastUtil.showShortToast(getString(R.string.string_052f));
                    }
                });
    }

    /**
     * 设置协议文本
     */
    private void setupAgreementText(BindingViewHolder holder) {
        // Joins four string resources into one text and passes the second and fourth with click
        // spans, each green without underline and opening a bundled asset page. The trailing empty
        // text and null span fill the helper's third slot.
        SpannableStringBuilder agreementText = SpanStyler.styleThreeTexts(
                getString(R.string.string_0bcc) + getString(R.string.mine_sensitive_personal_information_statement) + getString(R.string.string_0bca) + getString(R.string.mine_up_privacy),
                getColor(R.color.theme_green),
                getString(R.string.mine_sensitive_personal_information_statement), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.startAgreementPage(BankActivity.this, getString(R.string.mine_sensitive_personal_information_statement), "file:///android_asset/web/sensitive_personal_information_handling_statement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getColor(R.color.theme_green));
                        ds.setUnderlineText(false);
                    }
                },
                getString(R.string.mine_up_privacy), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.startAgreementPage(BankActivity.this, getString(R.string.string_05d8), "file:///android_asset/web/share-economy-cooperation-agreement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getColor(R.color.theme_green));
                        ds.setUnderlineText(false);
                    }
                }, "", null);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach onClick; without it the
        // text would only be styled.
        holder.agreement.setMovementMethod(new LinkMovementMethod());
        holder.agreement.setText(agreementText);
    }

    /**
     * 展示已绑定的银行卡信息
     *
     * @param holder view holder
     */
    private void bindBindedView(BindedViewHolder holder) {
        holder.authentication.setOnClickListener(this::onAuthenticationClick);
        // On unbind the dialog's callback sets the not-bound state and rebuilds the container.
        if (unBindDialog == null) {
            unBindDialog = new UnBindDialog(this);
            unBindDialog.setUnbindListener(new UnBindDialog.UnbindListener() {
                @Override
                public void onUnbind() {
                    bindStatus = BindCardEnum.BIND_NEGATIVE.value;
                    initData();
                }
            });
        }
        // The card number is masked with 4 and 4 and grouped in blocks of 4 separated by spaces;
        // the ID number below uses 6 and 4 and passes true for the helper's last flag.
        String cardNumber = NumberFormatUtils.maskString(cardBean.getBankCard(), 4, 4, "*");
        holder.cardNumber.setText(NumberFormatUtils.insertSeparators(cardNumber, 4, " ", false));
        holder.name.setText(cardBean.getName());
        String idCardNumber = NumberFormatUtils.maskString(cardBean.getIdCard(), 6, 4, "*");
        holder.idCardNumber.setText(NumberFormatUtils.insertSeparators(idCardNumber, 4, " ", true));
        holder.authenticationLayout.setVisibility(cardBean.isIdCardPhoto() ? View.GONE : View.VISIBLE);
        holder.authText.setText(getString(cardBean.isIdCardPhoto() ? R.string.string_052e : R.string.string_0544));
        // Sign status 1 shows a plain white label with no link; 2, 3 and any other value pick a
        // status prefix, then append a fixed string, two spaces and the link text.
        if (cardBean.getSignStatus() == 1) {
            holder.signText.setText(R.string.string_058c);
            holder.signText.setTextColor(getColor(R.color.theme_white));
        } else {
            StringBuilder signStringBuilder = new StringBuilder();
            if (cardBean.getSignStatus() == 2) {
                signStringBuilder.append(getString(R.string.string_058d));
            } else if (cardBean.getSignStatus() == 3) {
                signStringBuilder.append(getString(R.string.string_058e));
            } else {
                signStringBuilder.append(getString(R.string.string_058b));
            }
            signStringBuilder.append(getString(R.string.string_058f)).append("  ").append(getString(R.string.string_0575));
            // Only the appended link text gets a click span; a tap calls signContract with
            // cardBean as it is at tap time.
            SpannableStringBuilder signText = SpanStyler.styleThreeTexts(signStringBuilder.toString(), getColor(R.color.theme_white),
                    getString(R.string.string_0575), new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            signContract(cardBean);
                        }
                    }, "", null, "", null);
            holder.signText.setMovementMethod(new LinkMovementMethod());
            holder.signText.setText(signText);
        }
        holder.authText.setTextColor(getColor(!cardBean.isIdCardPhoto() ? R.color.theme_red : R.color.theme_white));
        holder.unBindCard.setOnClickListener(this::onUnBindClick);
    }

    private void startIdCardActivity() {
        // Launches the ID card screen for result with request code 100 and the current
        // freelancerId; onActivityResult checks only the result code.
        Intent intent = new Intent(this, IDCardActivity.class);
        intent.putExtra("freelancerId", freelancerId);
        startActivityForResult(intent, 100);
    }

    /**
     * 根据类型加载不同布局
     */
    private void initData() {
        // Drops the previous state's views first, so one layout sits in the container after each
        // call.
        container.removeAllViews();
        View view;
        if (bindStatus == BindCardEnum.BINDING.value) {
            setTitleRes(R.string.string_05d6, TitleBarEnum.NORMAL);
            view = LayoutInflater.from(this).inflate(R.layout.activity_bank_3, container, false);
            holder = new BindingViewHolder(view);
            // scrollView must be set before setupKeyboardInset(true), which reads its layout
            // params.
            scrollView = ((BindingViewHolder) holder).scrollView;
            setupKeyboardInset(true);
            ((BindingViewHolder) holder).bankCardNumberEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Strips spaces and caps the text at 20 characters. Example: typing a space
                    // after "1234" gives "1234 ", whose lengths 5 and 4 differ, so it is replaced
                    // with "1234"; a 21st digit is cut back to 20. The replace re-enters this
                    // method, but then the lengths match and the length is at most 20, so no
                    // further replace happens.
                    String content = editable.toString().replace(" ", "");
                    if (content.length() != editable.length()) {
                        if (content.length() > 20) {
                            content = content.substring(0, 20);
                        }
                        editable.replace(0, editable.length(), content);
                    } else if (content.length() > 20) {
                        content = content.substring(0, 20);
                        editable.replace(0, editable.length(), content);
                    }
                }
            });
        } else if (bindStatus == BindCardEnum.BIND_POSITIVE.value) {
            setTitleRes(R.string.string_05d2, TitleBarEnum.NORMAL);
            view = LayoutInflater.from(this).inflate(R.layout.activity_bank_2, container, false);
            holder = new BindedViewHolder(view);
        } else {
            setTitleRes(R.string.string_05d2, TitleBarEnum.NORMAL);
            view = LayoutInflater.from(this).inflate(R.layout.activity_bank_4, container, false);
            holder = new NoBindViewHolder(view);
            setupKeyboardInset(false);
            // The unknown state reuses the not-bound layout but hides the go-binding button
            // (INVISIBLE keeps its space) and shows the network failure text.
            if (bindStatus == BindCardEnum.UN_KNOW.value) {
                ((NoBindViewHolder) holder).goBinding.setVisibility(View.INVISIBLE);
                ((NoBindViewHolder) holder).tips.setText(R.string.network_fail_try);
            }
        }
        // The view is attached before setupViewHolder wires listeners on it.
        container.addView(view);
        setupViewHolder();
    }

    /**
     * bank 提交验证
     */
    private void onBindCardSubmit(BindingViewHolder holder) {
        // 检查协议是否打钩
        if (!holder.agreementCheckBox.isChecked()) {
            ToastUtil.showShortToast(getString(R.string.string_05d7));
            // 提示打钩
            shakeViews(holder.agreementCheckBox, holder.agreement);
            return;
        }
        // Checks run in a fixed order, each on trimmed text, and the first failure shows its toast
        // and stops; the name only needs one non-space character, while ID, card and phone go
        // through ValidationUtils.
        if (holder.nameEdit.getText().toString().trim().length() == 0) {
            ToastUtil.showShortToast(getString(R.string.mine_enter_card_name_toast));
            return;
        }
        if (!ValidationUtils.isValidIdCard(holder.idCardNumberEdit.getText().toString().trim())) {
            ToastUtil.showShortToast(getString(R.string.mine_enter_id_card_toast));
            return;
        }
        if (!ValidationUtils.isValidBankCard(holder.bankCardNumberEdit.getText().toString().trim())) {
            ToastUtil.showShortToast(getString(R.string.mine_enter_bank_card_toast));
            return;
        }
        if (!ValidationUtils.isValidPhone(holder.phoneEdit.getText().toString().trim())) {
            ToastUtil.showShortToast(getString(R.string.mine_enter_phone_toast));
            return;
        }
        if (holder.codeEdit.getText().toString().trim().length() == 0) {
            ToastUtil.showShortToast(getString(R.string.string_04b8));
            return;
        }
        // Example: code "12345" passes the empty check above but fails here with a different
        // toast.
        if (holder.codeEdit.getText().toString().trim().length() != 6) {
            ToastUtil.showShortToast(getString(R.string.mine_code_error_toast));
            return;
        }
        // The record is filled before confirmation, so it keeps these values even when the dialog
        // ends without a confirm.
        cardBean.setName(holder.nameEdit.getText().toString().trim());
        cardBean.setIdCard(holder.idCardNumberEdit.getText().toString().trim());
        cardBean.setBankCard(holder.bankCardNumberEdit.getText().toString().trim());
        cardBean.setPhone(holder.phoneEdit.getText().toString().trim());
        cardBean.setCode(holder.codeEdit.getText().toString().trim());
        // 弹窗确认银行卡信息
        BindBankCardDialog dialog = new BindBankCardDialog(this);
        // The dialog is shown, then filled; only a confirmed result reaches bindCard through
        // onBindConfirmed.
        dialog.showSafely();
        dialog.fillCardInfo(cardBean);
        dialog.setResultListener(confirmed -> onBindConfirmed(confirmed));
    }


    /**
     * 获取绑卡信息
     */
    private void loadBindCardInfo(boolean onlyGetInfo) {
        // With onlyGetInfo false a success also switches to the summary layout; with true it only
        // refreshes cardBean and freelancerId.
        ApiFactory.createAccountPointsApi().queryCards()
                .enqueue(new ResponseCallback<List<BindCardInfoResp>>(this) {
                    @Override
                    public void onHttpError(int httpStatus) {
                        // HTTP errors report the failure but leave the state and layout as they
                        // are.
                        showLoadResult(false, httpStatus, null);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        // A network failure moves to the unknown state, which shows the not-bound
                        // layout with a retry message and no bind button.
                        showLoadResult(false, 0, throwable);
                        bindStatus = BindCardEnum.UN_KNOW.value;
                        initData();
                    }

                    @Override
                    public void onServerError(int code, String errorMsg) {
                        // Server errors show their message through showResultState, with no layout
                        // change.
                        showResultState(false, errorMsg, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<BindCardInfoResp>>> response, ResponseMsg<List<BindCardInfoResp>> bankResponseMsg, List<BindCardInfoResp> bankCardInfoList) {
                        showLoadResult(true, 0, null);
                        // An empty list still reports success but leaves the record and the layout
                        // unchanged.
                        if (bankCardInfoList.isEmpty()) return;
                        // Only the first card in the list is used.
                        BindCardInfoResp info = bankCardInfoList.get(0);
                        freelancerId = info.getFreelancerId();
                        cardBean.setName(info.getFreelancerName());
                        cardBean.setPhone(info.getMobilePhone());
                        cardBean.setBankCard(info.getBankCardNo());
                        cardBean.setIdCard(info.getIdCardNo());
                        cardBean.setId(info.getId());
                        cardBean.setIdCardPhoto(info.isIdCardPhoto());
                        cardBean.setSignStatus(info.getSignStatus());
                        cardBean.setSignUrl(info.getSignUrl());
                        if (!onlyGetInfo) {
                            bindStatus = BindCardEnum.BIND_POSITIVE.value;
                            initData();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; only result code 200100 sets the ID photo flag and
        // redraws the summary.
        if (resultCode == 200100) {
            // 身份证认证成功
            cardBean.setIdCardPhoto(true);
            bindStatus = BindCardEnum.BIND_POSITIVE.value;
            refreshData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        titleView = findViewById(R.id.fl_title);
        // container must be set before any initData call, which clears and fills it.
        container = findViewById(R.id.layout_content);
        bindViews(findViewById(R.id.ll_bank_root));
        Intent intent = getIntent();
        // A missing extra defaults to the not-bound value; only an explicit form state skips the
        // global check below.
        bindStatus = intent.getIntExtra("status", BindCardEnum.BIND_NEGATIVE.value);
        if (bindStatus != BindCardEnum.BINDING.value) {
            // Compares enum names, so GlobalVariable.bindCard decides the state; the bound case
            // waits for the server reply and builds its layout from the success callback, hence
            // the early return.
            if (GlobalVariable.bindCard.name().equals(BindCardEnum.BIND_POSITIVE.name())) {
                bindStatus = BindCardEnum.BIND_POSITIVE.value;
                setTitleRes(R.string.string_05d2, TitleBarEnum.NORMAL);
                showLoading();
                loadBindCardInfo(false);
                return;
            } else if (GlobalVariable.bindCard.name().equals(BindCardEnum.UN_KNOW.name())) {
                bindStatus = BindCardEnum.UN_KNOW.value;
            } else {
                bindStatus = BindCardEnum.BIND_NEGATIVE.value;
            }
        }
        // The form, not-bound and unknown states build their layout right away.
        setTitleRes(R.string.string_05d6, TitleBarEnum.NORMAL);
        refreshData();
    }

    /**
     * 刷新界面
     */
    private void refreshData() {
        initData();
    }

    private void bindCard() {
        // Runs with the loading dialog already shown by onBindConfirmed, so every exit path
        // dismisses it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            LoadingDialog.dismissLoading();
            ToastUtil.showShortToast(getString(R.string.network_unavailable));
            return;
        }
        DataReq request = new DataReq();
        BindCardReq bindCardEntity = new BindCardReq();
        try {
            bindCardEntity.setName(cardBean.getName());
            // Phone, ID and card numbers are Base64 encoded, the name and code go as they are, and
            // the whole JSON body is then encrypted into the request's data field.
            bindCardEntity.setMobilePhone(Base64Util.encode(cardBean.getPhone().getBytes()));
            bindCardEntity.setIdCardNo(Base64Util.encode(cardBean.getIdCard().getBytes()));
            bindCardEntity.setBankCardNo(Base64Util.encode(cardBean.getBankCard().getBytes()));
            bindCardEntity.setCaptcha(cardBean.getCode());
            request.setData(CryptoHelper.encrypt(JSON.toJSONString(bindCardEntity)));
        } catch (Exception e) {
            // Any failure while encoding or encrypting, such as a null phone, ID or card field in
            // the record, ends here with a toast and no request.
            LoadingDialog.dismissLoading();
            ToastUtil.showShortToast(getString(R.string.string_04b2));
            return;
        }
        ApiFactory.createAccountPointsApi().bindCard(request)
                .enqueue(new ResponseCallback<BindCardResp>(this) {
                    @Override
                    public void onHttpError(int httpStatus) {
                        // super handles the error report; this override only adds dismissing the
                        // dialog.
                        super.onHttpError(httpStatus);
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        super.onNetworkError(throwable);
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onServerError(int code, String errorMsg) {
                        LoadingDialog.dismissLoading();
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<BindCardResp>> response, ResponseMsg<BindCardResp> bankResponseMsg, BindCardResp bankCardInfoList) {
                        LoadingDialog.dismissLoading();
                        setTitleRes(R.string.string_05d2, TitleBarEnum.NORMAL);
                        ToastUtil.showShortToast(getString(R.string.string_05db));
                        // Marks the user as bound globally, so a later onCreate takes the bound
                        // path.
                        GlobalVariable.bindCard = BindCardEnum.BIND_POSITIVE;
                        freelancerId = bankCardInfoList.getFreelancerId();
                        cardBean.setIdCardPhoto(bankCardInfoList.isIdCardPhoto());
                        // Without an ID photo the ID screen is launched at once; the summary below
                        // is still rebuilt behind it.
                        if (!bankCardInfoList.isIdCardPhoto()) {
                            // 跳转到实名认证页面
                            startIdCardActivity();
                        }
                        bindStatus = GlobalVariable.bindCard.value;
                        // The summary is drawn from the form values already in cardBean, then a
                        // reload with onlyGetInfo true fills in the server id, sign status and
                        // sign URL without switching layout.
                        refreshData();
                        loadBindCardInfo(true);
                        UserAgreeLog.logUserAgree(BankActivity.this, 5, 1, 1, FeedbackHelper.getAppVersionName(BankActivity.this));
                    }
                });
    }

    /**
     * 设置绑卡界面事件监听
     */
    private void setupBindingListeners(BindingViewHolder holder) {
        AuthTokenDO atdo = getAuthToken();
        // 如果有手机号就自动填充
        if (atdo != null && ValidationUtils.isValidPhone(atdo.getUsername())) {
            holder.phoneEdit.setText(atdo.getUsername());
        }
        // setFilters replaces any filters the field already had, so the emoji filter is the only
        // one left on the name field.
        holder.nameEdit.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterEmoji(source, start, end, dest, dstart, dend)});
        holder.sureBind.setOnClickListener(v -> onSureBindClick(holder, v));
        holder.nameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each of the five watchers in this method only toggles its clear icon: INVISIBLE
                // when the text is empty, VISIBLE otherwise.
                if (TextUtils.isEmpty(editable.toString())) {
                    holder.nameClear.setVisibility(View.INVISIBLE);
                } else {
                    holder.nameClear.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.idCardNumberEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    holder.idCardNumberClear.setVisibility(View.INVISIBLE);
                } else {
                    holder.idCardNumberClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // The card field also carries the space-stripping watcher added in initData, which was
        // registered before this one.
        holder.bankCardNumberEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    holder.bankCardNumberClear.setVisibility(View.INVISIBLE);
                } else {
                    holder.bankCardNumberClear.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    holder.phoneClear.setVisibility(View.INVISIBLE);
                } else {
                    holder.phoneClear.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    holder.codeClear.setVisibility(View.INVISIBLE);
                } else {
                    holder.codeClear.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.nameClear.setOnClickListener(v -> clearNameInput(holder, v));
        holder.idCardNumberClear.setOnClickListener(v -> clearIdCardInput(holder, v));
        holder.bankCardNumberClear.setOnClickListener(v -> clearBankCardInput(holder, v));
        holder.phoneClear.setOnClickListener(v -> clearPhoneInput(holder, v));
        holder.codeClear.setOnClickListener(v -> clearCodeInput(holder, v));
        // Code requests go through requestCaptcha, which checks the phone number before sending
        // anything.
        holder.captcha.setOnClickListener(v -> onCaptchaClick(holder, v));
    }

    /**
     * Views of the bind form layout, filled by the generated binding class.
     */
    @SuppressLint({"NonConstantResourceId"})
    static class BindingViewHolder extends ViewHolder {
        @BindView(R.id.scrollView)
        ScrollView scrollView;
        @BindView(R.id.nameEdit)
        AppCompatEditText nameEdit;
        @BindView(R.id.nameClear)
        AppCompatImageView nameClear;
        @BindView(R.id.idCardNumberEdit)
        AppCompatEditText idCardNumberEdit;
        @BindView(R.id.idCardNumberClear)
        AppCompatImageView idCardNumberClear;

        @BindView(R.id.bankCardNumberEdit)
        AppCompatEditText bankCardNumberEdit;
        @BindView(R.id.bankCardNumberClear)
        AppCompatImageView bankCardNumberClear;

        @BindView(R.id.phoneLayout)
        LinearLayout phoneLayout;
        @BindView(R.id.phoneEdit)
        AppCompatEditText phoneEdit;
        @BindView(R.id.phoneClear)
        AppCompatImageView phoneClear;

        @BindView(R.id.codeEdit)
        AppCompatEditText codeEdit;
        @BindView(R.id.codeClear)
        AppCompatImageView codeClear;

        @BindView(R.id.captcha)
        ShapeTextView captcha;

        @BindView(R.id.agreementCheckBox)
        CheckBox agreementCheckBox;
        @BindView(R.id.agreement)
        AppCompatTextView agreement;
        @BindView(R.id.sureBind)
        ShapeTextView sureBind;

        public BindingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 重新请求验证码
     */
    public void requestCaptcha(BindingViewHolder holder) {
        // 请求之前做一次校验
        String phone = holder.phoneEdit.getText().toString().trim();
        // An empty number and a malformed one get different toasts; neither sends a request.
        if (UrlUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(getString(R.string.string_04c1));
            return;
        }
        if (!ValidationUtils.isValidPhone(phone)) {
            ToastUtil.showShortToast(getString(R.string.string_04cf));
            return;
        }
        String encode;
        try {
            // The phone is Base64 encoded, placed in the JSON with type 3, and the JSON is then
            // encrypted as a whole.
            encode = Base64Util.encode(phone.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getString(R.string.string_04b2));
            return;
        }
        GetCaptchaInputDO inputDO = new GetCaptchaInputDO();
        inputDO.setPhoneNumber(encode);
        inputDO.setType(3);
        String encrypt = CryptoHelper.encrypt(JSON.toJSONString(inputDO));
        DataReq dataReq = new DataReq();
        dataReq.setData(encrypt);
        ApiFactory.createAccountPointsApi().requestCaptcha(dataReq)
                .enqueue(new ResponseCallback<Object>(this) {
                    @Override
                    public void onServerError(int code, String errorMsg) {
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> objectResponseMsg, Object o) {
                        // The countdown starts only on success, so a failed request leaves the
                        // button clickable for another try.
                        captchaTimer.start();
                    }
                });
    }

    /**
     * 设置键盘显示和隐藏，ScrollView的margin bottom跟随调整
     */
    private void setupKeyboardInset(boolean isShow) {
        if (isShow) {
            // The same LayoutParams object is captured once and reused: when the keyboard shows
            // every margin becomes 0, when it hides the bottom margin becomes the reported height.
            // Other states attach with a null listener.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
                @Override
                public void onKeyboardShown(int height) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    scrollView.setLayoutParams(layoutParams);
                }

                @Override
                public void onKeyboardHidden(int height) {
                    layoutParams.setMargins(0, 0, 0, height);
                    scrollView.setLayoutParams(layoutParams);
                }
            });
        } else {
            KeyboardHeightWatcher.attach(this, null);
        }
    }

    private void onBindConfirmed(boolean confirmed) {
        // A cancel does nothing; a confirm shows the loading dialog that bindCard later dismisses
        // on each path.
        if (confirmed) {
            LoadingDialog.showLoadingWithText(this, getString(R.string.string_0b2c));
            bindCard();
        }
    }
}
