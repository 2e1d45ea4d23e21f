/*
 * Serves as the shared base for screens built on the support-library activity. It passes lifecycle
 * and menu events to an ActivityDelegate and answers the ActivityConfig questions with fixed
 * defaults. The delegate is built before super.onCreate and receives the AppCompat delegate after
 * it. Protected hooks map to the support action bar, action mode and fragment manager, and every
 * screen transition is forced to the same slide animation.
 */
package com.heytap.ocsp.client.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentManager;

import com.heytap.nearx.uikit.utils.NearDrawableUtil;
import com.heytap.nearx.uikit.utils.NearThemeOverlay;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.delegate.ActivityConfig;
import com.heytap.ocsp.client.delegate.ActivityDelegate;
import com.heytap.ocsp.client.utils.WindowInsetsUtil;

public abstract class BaseActivity extends AppCompatActivity implements
        ActivityConfig {
    protected static final boolean DBG = true;


    /**
     * Set at the very start of onCreate; onContentChanged and onOptionsItemSelected use it with no
     * null check, so it must exist before any content is set.
     */
    private ActivityDelegate mActivityDelegate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityDelegate = new ActivityDelegate(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the AppCompat delegate from getDelegate() is ready, and
        // theme overlays are applied only after the delegate has been set up.
        mActivityDelegate.onCreate(getDelegate());
        NearThemeOverlay.getInstance().applyThemeOverlays(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mActivityDelegate.onContentChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate sees every selected item first; its result is ignored and the framework's
        // answer is returned.
        mActivityDelegate.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    protected ActionBar onGetActionBar() {
        return getSupportActionBar();
    }

    protected void onInvalidateOptionsMenu() {
        supportInvalidateOptionsMenu();
    }

    protected ActionMode onStartActionMode(ActionMode.Callback callback) {
        return startSupportActionMode(callback);
    }

    protected FragmentManager onGetFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Builds a full-width view exactly as tall as the status bar, with the status-bar drawable
     * stretched as its background, and returns it unattached so the caller places it.
     */
    public View getStatusBarView() {
        int statusBarHeight = WindowInsetsUtil.getStatusBarHeight(getBaseContext());
        ImageView view = new ImageView(getBaseContext());
        view.setBackground(NearDrawableUtil.getCompatDrawable(BaseActivity.this, R.drawable.nx_statusbar_bg));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight));
        return view;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Both arguments are ignored, so every call animates in from the right and out to the
        // left.
        super.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    /**
     * Fixed ActivityConfig answers that a subclass can override one by one.
     */
    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public int getStatusType() {
        return 1;
    }

    @Override
    public boolean isShowMenuDescription() {
        return true;
    }

    @Override
    public boolean isTitleNeedUpdate() {
        return true;
    }
}
