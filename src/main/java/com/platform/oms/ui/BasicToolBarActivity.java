/*
 * Puts a toolbar header above each subclass screen, inside one vertical LinearLayout that replaces
 * the window's content root. onCreate sets the order: status bar text colour, the container with
 * the toolbar layout, the theme overlay, the subclass layout from getLayoutId, status bar padding
 * and colours, the toolbar back button, and last the subclass's init hook.
 */
package com.platform.oms.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.platform.oms.oauth.R;
import com.platform.oms.utils.AuthNavigationUtils;
import com.platform.oms.utils.UiUtils;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.ui.DisplayUtil;

/**
 * Function:带有工具条BaseActivity
 */
public abstract class BasicToolBarActivity extends AppCompatActivity {

    private LinearLayout mParentLinearLayout;
    protected boolean mIsNeedRedrawTranslucentBar;

    /**
     * Clears android.R.id.content and makes the vertical container the only child, with layoutId
     * inflated as its first child. This must run before setContentView, which appends into
     * mParentLinearLayout.
     */
    private void initContentView(int layoutId) {
        ViewGroup content = findViewById(android.R.id.content);
        content.removeAllViews();
        mParentLinearLayout = new LinearLayout(this);
        mParentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(mParentLinearLayout);
        LayoutInflater.from(this).inflate(layoutId, mParentLinearLayout, true);
    }

    /**
     * 初始化Toolbar
     */
    @SuppressLint("WrongViewCast")
    private void initToolbar() {
        COUIToolbar toolBar = findViewById(R.id.toolbar);
        toolBar.setNavigationIcon(R.drawable.coui_back_arrow);
        // The back arrow calls onBackPressed, so it acts like the system back key.
        toolBar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setStatusBarTextColor(getWindow(), DisplayUtil.getDarkLightStatus(this));
        initContentView(R.layout.auth_toolbar);
        com.heytap.nearx.uikit.utils.NearThemeOverlay.getInstance().applyThemeOverlays(this);
        // This goes through the overridden setContentView, so the subclass layout stacks below the
        // toolbar instead of replacing it.
        setContentView(getLayoutId());
        AuthNavigationUtils.scrollPageNeedStatusBarPadding(this, mParentLinearLayout,
                findViewById(R.id.appbar));
        setStatusBarColor();
        // Runs after both layouts are inflated so that R.id.toolbar can be found.
        initToolbar();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Appends to the container rather than replacing it, so each call adds another child below
        // the earlier ones.
        LayoutInflater.from(this).inflate(layoutResID, mParentLinearLayout, true);
    }

    protected void onMenuClick() {
    }

    public void setStatusBarColor() {
        Window window = this.getWindow();
        if (Version.hasL()) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.auth_color_F5F5F5));
        }

        if (Version.hasL_MR1()) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.auth_color_F5F5F5));
        }
    }

    protected abstract int getLayoutId();

    protected abstract void init();

}
