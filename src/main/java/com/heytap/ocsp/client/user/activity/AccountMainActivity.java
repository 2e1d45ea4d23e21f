/*
 * Shows the account screen, whose one action is the cancel-account row; tapping it opens the
 * account-cancellation screen through ActivityNavigator. The screen registers with ActivityStack
 * in onCreate and unregisters in onDestroy. Each instance owns a background HandlerThread whose
 * Handler, asyncHandler, lets subclasses and package code post work off the main thread.
 */
package com.heytap.ocsp.client.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

import app.util.ActivityNavigator;
import app.util.ActivityStack;

public class AccountMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AccountMainActivity";

    private HandlerThread handlerThread = new HandlerThread("NetworkRequestThread");
    protected Handler asyncHandler;

    /**
     * The thread must be started before getLooper is called, because getLooper returns null for a
     * thread that was never started, and asyncHandler would then have no looper.
     */
    public AccountMainActivity() {
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_main);
        // titleView is set on the base class once the layout exists and before setTitleRes is
        // called below.
        super.titleView = findViewById(R.id.titleView);
        // Binding runs the generated AccountMainActivity_ViewBinding, which attaches the click
        // listener that forwards taps on the cancel row to onClick.
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.mine_account, TitleBarEnum.NORMAL);
        initComponents();
    }

    private void initComponents() {
    }

    @Override
    @OnClick({R.id.ll_cancel_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel_account://注销账号
                ActivityNavigator.startAccountCancel(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addActivity in onCreate, so ActivityStack drops this activity when it is
        // destroyed.
        ActivityStack.getInstance().removeActivity(this);
        // quitSafely lets messages that are already due finish and then stops the looper, so
        // anything posted to asyncHandler after this point is not run.
        handlerThread.quitSafely();
    }
}
