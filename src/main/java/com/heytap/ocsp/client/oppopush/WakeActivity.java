/*
 * Trampoline screen that shows its layout, starts either the app's launcher entry or the splash
 * screen, and then finishes itself right away. The launcher entry is chosen when the activity
 * stack holds more than one activity, and the splash screen is chosen otherwise.
 */
package com.heytap.ocsp.client.oppopush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.util.ActivityStack;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.ResultBaseActivity;
import com.heytap.ocsp.client.common.activity.SplashActivity;

public class WakeActivity extends ResultBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wake);

        launchTargetPage();

        finish();
    }

    private boolean hasTaskStack() {
        // True only when the stack list is non-null and holds two or more entries; a null list or
        // a single entry counts as no running task.
        return !(ActivityStack.getActivities() == null || ActivityStack.getActivities().size() <= 1);
    }

    // Resume the running app if it already has activities, otherwise start from the splash screen
    private void launchTargetPage() {
        if (hasTaskStack()) {
            Log.e("WakeActivity", "launch app");
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        } else {
            Log.e("WakeActivity", "launch splash");
            startActivity(new Intent(this, SplashActivity.class));
        }
    }
}
