/*
 * Shared setup for activities that implement ActivityConfig, with methods that mirror activity
 * callbacks. The constructor may add the translucent status flag, and onCreate applies home-as-up
 * and trims the title. onContentChanged tints the status bar through SystemUiDelegate.
 * onOptionsItemSelected can show a menu description.
 */
package com.heytap.ocsp.client.delegate;

import android.app.Activity;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

public class ActivityDelegate {

  private final Activity mActivity;

  private final ActivityConfig mActivityConfig;

  /**
   * Casts the activity to ActivityConfig, so an activity that does not implement it fails here
   * with ClassCastException before any flag is set.
   */
  public ActivityDelegate(Activity activity){
    this.mActivity = activity;
    mActivityConfig = (ActivityConfig)activity;
    if (mActivityConfig.getStatusType() == ActivityConfig.STATUS_TRANSLUCENT) {
      mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  public void onCreate(AppCompatDelegate appCompatDelegate){
    ActionBar actionBar = appCompatDelegate.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(mActivityConfig.isHomeAsUpEnabled());
    }

    if (mActivityConfig.isTitleNeedUpdate()) {
      TitleDelegate.setTitle(mActivity);
    }
  }

  public void onContentChanged(){
    SystemUiDelegate.setStatusBarTint(mActivity, mActivityConfig.getStatusType());
  }

  public void onOptionsItemSelected(MenuItem menuItem){
    menuItem.getItemId();
    if (mActivityConfig.isShowMenuDescription()) {
      MenuDelegate.showDescription(mActivity, menuItem);
    }
  }

}
