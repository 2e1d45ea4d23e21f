/*
 * Edits the user's nickname: the field is prefilled from the stored auth token, and the delete
 * icon tracks whether the field holds text. Pressing finish validates the text and then sends it
 * to the account API. On success the cached auth token gets the new nickname, the token is saved
 * and the screen closes. The loading dialog is shown before the request and dismissed in onFinish.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import util.ValidationUtils;
import app.util.ToastUtil;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.req.NickNameReq;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import crypto.CardDataUtils;

import retrofit2.Response;

/**
 * @description 设置昵称
 */

@SuppressLint("NonConstantResourceId")
public class SetNickNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel)
    AppCompatTextView cancel;
    @BindView(R.id.finish)
    ShapeTextView finish;
    @BindView(R.id.nick_name)
    AppCompatEditText nickNameEditText;
    @BindView(R.id.delete_icon)
    AppCompatImageView delete;
    /**
     * The tips view is looked up through the R class of the com.platform.oms.oauth package, not
     * this app's R.
     */
    @BindView(com.platform.oms.oauth.R.id.tips)
    AppCompatTextView tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nick_name_layout);
        ButterKnife.bind(this);
        setupNickNameInput();
    }

    /**
     * Prefills the nickname and wires the delete icon. With no stored token the field starts
     * empty; with a token whose nickname is empty, the account name is used instead.
     */
    private void setupNickNameInput() {
        AuthTokenDO authTokenDO = getAuthToken();
        if (authTokenDO != null) {
            nickNameEditText.setText(TextUtils.isEmpty(authTokenDO.getNickname()) ? authTokenDO.getName() : authTokenDO.getNickname());
        }

        nickNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whenever the text changes, including the programmatic setText in
                // setupNickNameInput, this shows the clear icon for any non-empty text and hides
                // it for empty text.
                if (TextUtils.isEmpty(s.toString())) {
                    delete.setVisibility(View.INVISIBLE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The generated binding routes clicks from the finish and delete_icon views here. No click
     * listener is bound for the cancel view.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.finish) {
            submitNickName();
        } else if (viewId == R.id.delete_icon) {
            // Clearing the text also fires afterTextChanged, which hides the icon; the next line
            // hides it directly as well.
            nickNameEditText.setText("");
            delete.setVisibility(View.INVISIBLE);
        }
    }

    private void submitNickName() {
        // getText() may return null on an EditText; null or text rejected by ValidationUtils shows
        // the hint and sends no request.
        if (nickNameEditText.getText() == null || !ValidationUtils.isValidNickname(nickNameEditText.getText().toString())) {
            ToastUtil.showShortToast(getString(R.string.ocsp_nick_name_check_hint));
            return;
        }

        // The dialog opened here is dismissed only in the callback's onFinish.
        LoadingDialog.showLoading(this);
        // Captured as final so the success callback stores exactly the text that was sent, even if
        // the field is edited while the request runs.
        final String nickName = nickNameEditText.getText().toString();
        NickNameReq req = new NickNameReq();
        req.setNickname(nickName);

        ApiFactory.createAccountApi().updateNickname(req).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseOriginal, Object content) {
                // The token's nickname, email, name and username are each run through
                // CardDataUtils.sanitize before the whole token is persisted with saveAuthToken.
                ToastUtil.showShortToast(getString(R.string.ocsp_save_success));
                AuthTokenDO authTokenDO = getAuthToken();
                if (authTokenDO != null) {
                    authTokenDO.setNickname(CardDataUtils.sanitize(nickName));
                    authTokenDO.setEmail(CardDataUtils.sanitize(authTokenDO.getEmail()));
                    authTokenDO.setName(CardDataUtils.sanitize(authTokenDO.getName()));
                    authTokenDO.setUsername(CardDataUtils.sanitize(authTokenDO.getUsername()));
                    saveAuthToken(authTokenDO);
                }
                // The screen closes only on success; after a server error the user stays here to
                // retry.
                finish();
            }

            @Override
            public void onFinish() {
                // Calls the base onFinish first, then closes the loading dialog opened before the
                // request.
                super.onFinish();
                LoadingDialog.dismissLoading();
            }
        });
    }
}
