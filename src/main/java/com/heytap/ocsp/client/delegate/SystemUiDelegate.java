/*
 * Gives an Activity or Dialog window a light system-bar look, and both overloads run the same
 * steps on different windows. Nothing happens on API 19 or below. Nothing happens either unless
 * the status type is STATUS_IMMERSE and NearDeviceUtil reports an OS version code of at least 6.
 */
package com.heytap.ocsp.client.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.heytap.nearx.uikit.utils.NearDeviceUtil;

public class SystemUiDelegate {

  public static void setStatusBarTint(Activity activity,  int statusBar) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      return;
    }
    if(NearDeviceUtil.getOsVersionCode() >= 6 && statusBar == ActivityConfig.STATUS_IMMERSE ){
      final View decorView = activity.getWindow().getDecorView();
      // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar area itself, which the
      // light bar visibility flags depend on.
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        // OR-ing into the current visibility keeps flags already set. On API 23 and up the light
        // status bar flag is added, otherwise the light navigation bar flag is added.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }else{
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
    }
  }

  public static void setStatusBarTint(Dialog dialog, int statusBar) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      return;
    }
    if(NearDeviceUtil.getOsVersionCode() >= 6 && statusBar == ActivityConfig.STATUS_IMMERSE ){
      final View decorView = dialog.getWindow().getDecorView();
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }else{
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
    }
  }
}
