package com.heytap.ocsp.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    /** showToast from a worker thread (the network interceptor's, when the host is unknown) shows the toast and returns, twice. */
    @Test
    public void showToastFromAWorkerThreadReturns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> {
            CommonUtil.showToast(context, "No network");
            CommonUtil.showToast(context, "No network again");
        });
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse("the worker thread hung in showToast", worker.isAlive());
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No network again", ShadowToast.getTextOfLatestToast());
    }
}
