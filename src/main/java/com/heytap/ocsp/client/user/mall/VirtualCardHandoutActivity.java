/*
 * Fetches one reward card by the "id" intent extra and shows it, with the card number and card key
 * masked until the eye icon is tapped. onCreate binds the views and sets the title, then
 * loadCardReward enqueues the request. On a non-null result, showCardInfo fills the text views and
 * passes the two secret fields through CardDataUtils.decrypt. It then wires the eye toggle and the
 * tap-to-copy listeners. The plain values live only in the listener lambdas, and the views show
 * either those values or the masked form from setMaskedText.
 */
package com.heytap.ocsp.client.user.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.CardRewardResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import util.ClipboardUtils;
import crypto.CardDataUtils;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class VirtualCardHandoutActivity extends BaseActivity {
    @BindView(R.id.tips_text)
    AppCompatTextView tipsText;
    @BindView(R.id.eye)
    AppCompatImageView eye;
    @BindView(R.id.card_number)
    AppCompatTextView cardNumber;
    @BindView(R.id.password_number)
    AppCompatTextView passwordNumber;
    @BindView(R.id.tips_time)
    AppCompatTextView tipsTime;


    /**
     * Shows the loading state, then requests the reward for the id passed by the launching intent.
     * Each outcome calls back into the activity's result-state methods.
     */
    private void loadCardReward() {
        showLoading();
        ApiFactory.createTaskApi().getCardReward(getIntent().getStringExtra("id"))
                .enqueue(new ResponseCallback<CardRewardResp>(this) {
                    @Override
                    public void onNetworkError(Throwable t) {
                        showLoadResult(false, 0, t);
                    }

                    @Override
                    public void onHttpError(int code) {
                        showLoadResult(false, code, null);
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        // Server-side failures carry a message, so they go through showResultState
                        // with that text instead of a status code.
                        showResultState(false, message, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<CardRewardResp>> response, ResponseMsg<CardRewardResp> body,
                                          CardRewardResp result) {
                        // A successful call with no payload is reported as a failed load rather
                        // than left on the loading state.
                        if (result == null) {
                            showLoadResult(false, R.string.msg_error_message, null);
                            return;
                        }
                        // Clears the loading state before the views are filled.
                        showResultState(true, null, null);
                        showCardInfo(result);
                    }
                });
    }


    private void showCardInfo(CardRewardResp result) {
        tipsText.setText(result.getAppShowWord());
        tipsTime.setText(result.getAuditTime());

        // 卡号
        String cardNum = CardDataUtils.decrypt(result.getCardNumber());
        // 卡密
        String copyPassword = CardDataUtils.decrypt(result.getCardKey());

        setMaskedText(cardNumber, cardNum);
        setMaskedText(passwordNumber, copyPassword);
        // The tag holds the visible/masked flag, and false means masked. It is set before the
        // listener is attached, so the cast in the listener never sees a null tag.
        eye.setTag(false);
        eye.setOnClickListener(view -> {
            // Each tap flips the flag, re-renders both fields in the new mode and swaps the icon,
            // so the number and the key always change together.
            if ((boolean) eye.getTag()) {
                eye.setTag(false);
                setMaskedText(cardNumber, cardNum);
                setMaskedText(passwordNumber, copyPassword);
                eye.setImageResource(R.drawable.ic_eye_close);
            } else {
                eye.setTag(true);
                cardNumber.setText(cardNum);
                passwordNumber.setText(copyPassword);
                eye.setImageResource(R.drawable.ic_eye_open);
            }
        });
        // Taps copy the decrypted value, not the text on screen, so the copy is complete even
        // while the field is masked.
        cardNumber.setOnClickListener(view -> copyCardNumber(cardNum, view));
        passwordNumber.setOnClickListener(view -> copyPassword(copyPassword, view));
    }

    // 只显示首尾各三分之一，中间用 * 遮挡
    @SuppressLint("SetTextI18n")
    private void setMaskedText(TextView cardNumberView, String text) {
        // Worked example for length 16: 16/3 = 5, so the result is 5 leading chars, 16 - 10 = 6
        // stars and 5 trailing chars, 16 chars in all. For length 4 it is 1 char, 2 stars and 1
        // char. Null, empty and strings of up to 3 chars are shown as they are.
        if (!TextUtils.isEmpty(text) && text.length() > 3) {
            StringBuilder replaceText = new StringBuilder();
            for (int i = 0; i < text.length() - (text.length() / 3 * 2); i++) {
                replaceText.append("*");
            }
            cardNumberView.setText(text.substring(0, text.length() / 3) + replaceText + text.substring(text.length() - (text.length() / 3)));
        } else {
            cardNumberView.setText(text);
        }
    }

    /**
     * 复制卡号
     */
    private void copyCardNumber(String text, View view) {
        // Puts the full card number on the clipboard through ClipboardUtils.
        ClipboardUtils.copyText(this, text);
    }

    /**
     * Same as copyCardNumber, but for the card key.
     */
    private void copyPassword(String text, View view) {
        ClipboardUtils.copyText(this, text);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the findViewById calls, because they
        // look the views up in it.
        setContentView(R.layout.activity_virtual_card_handout);

        ButterKnife.bind(this);
        titleView = findViewById(R.id.include_title_bar);
        bindViews(findViewById(R.id.status_bar_view));
        setTitleRes(R.string.virtual_card_score_handout, TitleBarEnum.NORMAL);

        // Runs last, after the views are bound, because the callbacks write into those views.
        loadCardReward();
    }
}
