/*
 * Routes the user onward and then removes itself. It shows a placeholder layout and scans the
 * app's tracked activity list to choose a destination. It starts that activity and finishes itself
 * 200 ms later, with its own transition animations forced off so the hop is not seen.
 */
package com.heytap.ocsp.client.olc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.activity.ResultBaseActivity;
import com.heytap.ocsp.client.common.activity.SplashActivity;

import app.util.ActivityStack;

public class OlcPushActivity extends ResultBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wake);

        // Pick the entry point depending on which activities are still alive
        boolean isOpenMainActivity = false;
        boolean isOpenNewCatchActivity = false;
        boolean isOpenOldCatchActivity = false;
        // Walks every tracked activity once; each flag latches at true when its class is found, so
        // later entries cannot clear it.
        for (int i = 0; i < ActivityStack.getActivityList().size(); i++) {
            if(!isOpenMainActivity){
                isOpenMainActivity = ActivityStack.getActivityList().get(i).getClass().equals(MainActivity.class);
            }
            if(!isOpenNewCatchActivity){
                isOpenNewCatchActivity = ActivityStack.getActivityList().get(i).getClass().equals(OlcNewCatchActivity.class);
            }
            if(!isOpenOldCatchActivity){
                isOpenOldCatchActivity = ActivityStack.getActivityList().get(i).getClass().equals(OlcOldCatchActivity.class);
            }
        }
        // Example: with MainActivity and OlcOldCatchActivity both alive, the package's launch
        // intent is started instead of a new MainActivity. With MainActivity alone, MainActivity
        // is started. With no MainActivity, SplashActivity is started, whatever else is open.
        if(isOpenMainActivity){
            if(isOpenNewCatchActivity || isOpenOldCatchActivity){
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                startActivity(intent);
            }else{
                startActivity(new Intent(this, MainActivity.class));
            }
        }else{
            startActivity(new Intent(this, SplashActivity.class));
        }
        // The delayed finish gives the started activity time to come up before this one goes away.
        new Handler().postDelayed(this::finish, 200);
    }

    /**
     * Both ids are set to 0 whatever the caller passes, so every transition requested through this
     * method runs without animation.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        enterAnim = exitAnim = 0;
        super.overridePendingTransition(enterAnim, exitAnim);
    }
}
