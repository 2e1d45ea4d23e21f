/*
 * Dialog that asks for a verification code and then sends an encrypted unbind request for one
 * card. createHolder builds the ViewHolder, then bindListeners makes a 60-second CaptchaTimer and
 * wires the three buttons. setCardInfo stores the card and fills the masked summary text. The code
 * button calls sendCaptcha, whose success starts the timer that locks the button, and the confirm
 * button validates the code, closes the dialog and calls unbindCard. The UnbindListener is told
 * only after a successful unbind.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.CardBean;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.UnbindCardReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import crypto.CryptoHelper;
import app.util.NumberFormatUtils;
import app.util.OcspLog;
import app.util.ToastUtil;

import retrofit2.Response;

public class UnBindDialog extends BaseDialog {
    /**
     * Set through setUnbindListener and called only from unbindCard's success callback; it is
     * skipped when null.
     */
    protected UnbindListener listener;
    /**
     * Set by setCardInfo; onSureClick does nothing while it is null.
     */
    private CardBean card;
    private CaptchaTimer timer;
    ViewHolder holder;

    public UnBindDialog(Context context) {
        super(context);
    }

    class CaptchaTimer extends CountDownTimer {

        ViewHolder holder;

        public CaptchaTimer(long millisInFuture, long countDownInterval, ViewHolder holder) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {

            if (holder.captcha != null) {
                holder.captcha.setClickable(false);
                holder.captcha.setActivated(false);
                // Integer division drops the fraction, so 59,400 ms left shows as 59 followed by
                // the string_0b16 text.
                holder.captcha.setText(millisUntilFinished / 1000 + context.getString(R.string.string_0b16));
                holder.captcha.setSolidColor(context.getColor(R.color.theme_gray));
                holder.captcha.refreshShape();
            }
        }

        @Override
        public void onFinish() {
            if (holder.captcha != null) {
                holder.captcha.setClickable(true);
                holder.captcha.setActivated(true);
                holder.captcha.setSolidColor(context.getColor(R.color.theme_green));
                holder.captcha.refreshShape();
                holder.captcha.setText(R.string.string_0bcd);
            }
        }
    }

    private void sendCaptcha() {
        // The button stays usable until the server answers, because the timer starts only in
        // onSuccess; a server error just shows its message.
        ApiFactory.createAccountPointsApi().getCaptchaUnbind().enqueue(new ResponseCallback<Object>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                timer.start();
            }

            @Override
            public void onServerError(int responseCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }


    private void unbindCard() {
        LoadingDialog.showLoadingWithText(context, context.getString(R.string.string_0b2c));
        // A card id of 0 stops here without a request, and the loading indicator shown just above
        // is dismissed so it does not stay up.
        if (card.getId() == 0) {
            LoadingDialog.dismissLoading();
            return;
        }
        UnbindCardReq body = new UnbindCardReq();
        body.setCardId(card.getId() + "");
        body.setCaptcha(holder.captchaText.getText().toString());
        OcspLog.logDebug("OkHttp unbind cardId=" + card.getId());
        // The body is turned into JSON by fastjson and encrypted by CryptoHelper, then sent as the
        // single data field of a DataReq.
        String encryData = CryptoHelper.encrypt(JSON.toJSONString(body));
        DataReq req = new DataReq();
        req.setData(encryData);
        ApiFactory.createAccountPointsApi().unbindCard(req).enqueue(new ResponseCallback<Object>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                LoadingDialog.dismissLoading();
                ToastUtil.showShortToast(context.getString(R.string.mine_unbind_success));
                if (listener != null) {
                    listener.onUnbind();
                }
            }

            @Override
            public void onHttpError(int responseCode) {
                // HTTP and network errors run ResponseCallback's own handling before closing the
                // loading indicator, while server errors show the returned message instead.
                super.onHttpError(responseCode);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int responseCode, String msg) {
                LoadingDialog.dismissLoading();
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                super.onNetworkError(throwable);
                LoadingDialog.dismissLoading();
            }
        });
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    private void onSureClick(View view) {
        // Checks run in order. A missing card or text returns silently, blank text after trimming
        // gets one toast, and any length other than 6 gets another; for example " 12345 " trims to
        // five characters and is rejected.
        if (card == null || holder.captchaText.getText() == null) {
            return;
        }
        if (holder.captchaText.getText().toString().trim().length() == 0) {
            ToastUtil.showShortToastRes(R.string.string_04b8);
            return;
        }
        if (holder.captchaText.getText().toString().trim().length() != 6) {
            ToastUtil.showShortToastRes(R.string.mine_code_error_toast);
            return;
        }
        // The dialog closes before the request starts, so the outcome is reported only through
        // toasts, the loading dialog and the listener.
        dismissSafely();
        unbindCard();
    }

    private void onCaptchaClick(View view) {
        sendCaptcha();
    }

    @Override
    public void bindListeners() {
        // 60,000 ms with a 1,000 ms interval updates the label about once a second. holder must
        // already be set by createHolder, since the timer and the listeners read it.
        timer = new CaptchaTimer(60 * 1000, 1000, holder);
        holder.cancel.setOnClickListener(this::onCancelClick);
        holder.sure.setOnClickListener(this::onSureClick);
        holder.captcha.setOnClickListener(this::onCaptchaClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_51;
    }

    @Override
    public void createHolder(View view) {
        holder = new ViewHolder(view);
    }

    public interface UnbindListener {
        void onUnbind();
    }

    public void setUnbindListener(UnbindListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void setCardInfo(CardBean card) {
        this.card = card;
        Log.e("OkHttp", "" + card.toString());
        // The card number is masked with 4, 4 and "*", then passed through insertSeparators with 4
        // and a space. The phone is masked with 3, 4 and "*", and both fill the mine_unbind_info
        // format.
        String bankCode = NumberFormatUtils.maskString(card.getBankCard(), 4,4,"*");
        holder.unBindText.setText(String.format(context.getString(R.string.mine_unbind_info), NumberFormatUtils.insertSeparators(bankCode, 4, " ",false), NumberFormatUtils.maskString(card.getPhone(), 3,4,"*")));
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;
        @BindView(R.id.captcha_text)
        AppCompatEditText captchaText;
        @BindView(R.id.btnCaptcha)
        ShapeTextView captcha;
        @BindView(R.id.un_bind_text)
        TextView unBindText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
