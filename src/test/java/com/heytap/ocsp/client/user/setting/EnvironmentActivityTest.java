/*
 * Switches the app's environment from the environment screen and checks the effect. The screen's
 * RadioGroup is the first child of the content view, and its fourth button selects the local
 * environment. Tapping it must finish the screen, point Constants' base URL at the stub server,
 * store ENV_LOCAL in the environment preferences, and let the next API call succeed against the
 * stub.
 */
package com.heytap.ocsp.client.user.setting;

import com.heytap.ocsp.client.testing.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.testing.Backend;

import app.api.ApiFactory;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing the local environment on the environment screen makes the next call go to the
 * server on 127.0.0.1, and the choice is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void localEnvironmentIsUsedByTheNextCall() throws Exception {
        Context app = Backend.start();
        // Starting from release ensures that the later base-URL match can only come from the tap.
        Constants.setEnvironment(app, Constants.ENV_RELEASE);

        EnvironmentActivity activity = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        RadioGroup group = (RadioGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Child 3 is the local-environment button; the choice is applied on tap, with no separate
        // confirm.
        Screens.tap(group.getChildAt(3));

        assertTrue(activity.isFinishing());
        assertEquals(StubServer.baseUrl(), Constants.getBaseUrl());
        assertEquals(Constants.ENV_LOCAL, app.getSharedPreferences(Constants.PREF_ENVIRONMENT, Context.MODE_PRIVATE)
                .getInt(Constants.KEY_ENVIRONMENT, 0));
        // A real call through ApiFactory must now reach the stub and get its OK status code.
        assertEquals(StubServer.OK, ApiFactory.createSettingApi().getAppConfig().execute().body().getStatus().getCode());
    }
}
