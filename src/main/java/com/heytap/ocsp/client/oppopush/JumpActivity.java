/*
 * Landing screen for H5 push links. When the link's scheme, host and path match an entry in
 * GlobalVariable.h5_link_app, it copies the link's query parameters into the shared
 * GlobalVariable.pushBean and sets isPush. It then hands off to PushNavigator if the main activity
 * is open and the user is not a tourist, or starts SplashActivity otherwise, and finishes without
 * animation.
 */
package com.heytap.ocsp.client.oppopush;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.ResultBaseActivity;
import com.heytap.ocsp.client.common.activity.SplashActivity;
import com.heytap.ocsp.client.constants.GlobalVariable;

import push.PushNavigator;
import app.util.ActivityNavigator;
import app.util.ImmersiveStatusBar;

import java.net.URLDecoder;

/**
 * H5推送落地activity
 */
public class JumpActivity extends ResultBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersive layout is applied before super.onCreate and setContentView.
        ImmersiveStatusBar.applyImmersiveLayout(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump);
        Log.e("JumpActivity", "in");
        //解析H5推送数据
        if (null != getIntent() && null != getIntent().getData()) {
            Uri data = getIntent().getData();
            //判断链接是否是推送链接集合中的链接
            String dataStr = data.getScheme() + "://" + data.getHost() + data.getPath();
            Log.e("JumpActivity", "data=" + data);
            if (!TextUtils.isEmpty(dataStr) && GlobalVariable.h5_link_app.contains(dataStr)) {
                String type = data.getQueryParameter("type");
                String id = data.getQueryParameter("id");
                String title = data.getQueryParameter("title");
                String introduction = data.getQueryParameter("introduction");
                String artifactStatus = data.getQueryParameter("artifactStatus");
                String invitecode = data.getQueryParameter("invitecode");
                String acId = data.getQueryParameter("acId");
                String source = data.getQueryParameter("source");

                // isPush is set first and cleared only when type does not parse, but the remaining
                // fields are still written to pushBean either way.
                GlobalVariable.isPush = true;
                // A missing or non-numeric type means the link is not handled as a push.
                try {
                    GlobalVariable.pushBean.setType(Integer.parseInt(type));
                } catch (NumberFormatException e) {
                    GlobalVariable.isPush = false;
                }
                GlobalVariable.pushBean.setId(id);
                // For type 29 the id is replaced by the acId parameter.
                if (GlobalVariable.pushBean.getType() == 29) {
                    //活动id替换
                    GlobalVariable.pushBean.setId(acId);
                }
                GlobalVariable.pushBean.setSource(source);
                try {
                    // A missing parameter makes decode throw, and so does invalid encoding; the
                    // catch then stores the raw value, which may be null.
                    GlobalVariable.pushBean.setTitle(URLDecoder.decode(title, "UTF-8"));
                } catch (Exception e) {
                    GlobalVariable.pushBean.setTitle(title);
                }

                try {
                    GlobalVariable.pushBean.setInvitecode(URLDecoder.decode(invitecode, "UTF-8"));
                } catch (Exception e) {
                    GlobalVariable.pushBean.setInvitecode(invitecode);
                }
                try {
                    GlobalVariable.pushBean.setIntroduction(URLDecoder.decode(introduction, "UTF-8"));
                } catch (Exception e) {
                    GlobalVariable.pushBean.setIntroduction(introduction);
                }
                try {
                    // A missing or non-numeric artifactStatus is stored as 0.
                    GlobalVariable.pushBean.setStatus(Integer.parseInt(artifactStatus));
                } catch (Exception e) {
                    GlobalVariable.pushBean.setStatus(0);
                }
            }

        }

        // Only a running main activity with a non-tourist user navigates directly; in every other
        // case the splash screen is started. The activity finishes in both cases.
        if (ActivityNavigator.isMainActivityOpen() && !GlobalVariable.isTourist()) {
            PushNavigator.navigateFromPush(this);
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }
}
