/*
 * Decides where the app goes at launch. It marks the application as launched, then sends the user
 * to the privacy guide on first run, straight to MainActivity for tourists or a valid token, to
 * login when auto-login is not allowed, or otherwise refreshes the token. The refresh outcome
 * returns through ResultCallback to navigateAfterRefresh, which opens MainActivity or login and
 * finishes the splash in either case. Back presses are swallowed and transitions are turned off.
 */
package com.heytap.ocsp.client.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.Setting;
import com.heytap.ocsp.client.network.domain.req.RefreshTokenReq;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultCallback;
import app.util.ActivityNavigator;
import app.util.ImmersiveStatusBar;
import app.util.PreferenceStore;

import retrofit2.Response;

public class SplashActivity extends ResultBaseActivity {
    /**
     * true comes only from a successful token refresh; every failure path, including a missing
     * token, goes to login.
     */
    private void navigateAfterRefresh(boolean success) {
        if (success) {
            Intent launchIntent = new Intent(this, MainActivity.class);
            startActivity(launchIntent);
        } else {
            ActivityNavigator.startLoginClearTop(this);
        }
        finish();
    }



    /**
     * Outside domestic trial builds, the token is refreshed only when auto-login is stored as
     * enabled.
     */
    private boolean canProceedWithPrivacy() {
        // Domestic trial builds always proceed.
        if (Constants.IS_TRIAL && !Constants.IS_OVERSEA) {
            return true;
        }
        return PreferenceStore.isAutoLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, or ResultBaseActivity would see the unset value and
        // start this activity again.
        OCSPApplication.unsetValue = 1;
        ImmersiveStatusBar.applyImmersiveLayout(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // An existing task was brought to the front: nothing to start.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            // A launch that only brought an existing task forward closes the splash and leaves
            // that task as it was.
            finish();
            return;
        }

        // Runs on every normal launch, before any routing decision.
        OCSPApplication.getInstance().updatePhoneId(Setting.DEFAULT_BUG_TEMPLATE);

        // First launch: show the privacy announcement.
        if (!PreferenceStore.isPrivacyAnnounced(this)) {
            ActivityNavigator.startGuide(this);
            finish();
            return;
        }

        // Tourists enter MainActivity without any token check.
        if (GlobalVariable.isTourist()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // Token still valid — skip login.
        if (OCSPApplication.getInstance().isTokenValid()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // The splash stays open during the network refresh and closes in navigateAfterRefresh.
        if (canProceedWithPrivacy()) {
            refreshAuthToken(this::navigateAfterRefresh);
        } else {
            ActivityNavigator.startLoginClearTop(this);
            finish();
        }
    }

    /**
     * Silently refresh the auth token before entering the main screen. The caller
     * is notified via {@code callback.onResult(true)} when the token is ready, or
     * {@code callback.onResult(false)} when there is no token or the refresh fails.
     */
    private void refreshAuthToken(ResultCallback callback) {
        // With no stored token, login is started here and the false callback then runs
        // navigateAfterRefresh, which starts login as well and finishes the splash.
        AuthTokenDO authTokenDO = OCSPApplication.getInstance().getAuthToken();
        if (authTokenDO == null) {
            ActivityNavigator.startLoginClearTop(this);
            callback.onResult(false);
            return;
        }
        RefreshTokenReq req = new RefreshTokenReq();
        req.setRefreshToken(authTokenDO.getRefreshToken());

        // Runs asynchronously; each of the four outcomes calls the callback exactly once, and only
        // onSuccess saves the new token first.
        ApiFactory.createAuthApi().refreshToken(req).enqueue(new ResponseCallback<AuthTokenDO>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<AuthTokenDO>> response, ResponseMsg<AuthTokenDO> info, AuthTokenDO authTokenDO) {
                OCSPApplication.getInstance().saveAuthToken(authTokenDO);
                callback.onResult(true);
            }

            @Override
            public void onHttpError(int code) {
                callback.onResult(false);
            }

            @Override
            public void onServerError(int code, String info) {
                callback.onResult(false);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                callback.onResult(false);
            }
        });
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Both animations are 0, replacing the fixed pair set in ResultBaseActivity.
        super.overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so the user cannot leave the splash while routing is
        // pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
