/*
 * Exercises the floating collector's capture button against a faked screen-capture consent. A
 * signed-in user opens a host screen, a collection is started for the demo app, and the collector
 * service's floating view is used as the menu. The first tap asks the system for consent;
 * consent() builds the answer, and a second tap then starts ScreenCaptureService, whose virtual
 * display receives one frame that must end up as exactly one image on the draft. A refusal shows a
 * notice that closes itself, and the next tap asks again without ever starting the capture
 * service. The static helpers are shared with ScreenRecordServiceTest.
 */
package com.heytap.ocsp.client.common.service;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.defect.feedback.FeedbackChooseWhichActivity;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.defect.upload.SubmitActivityTest;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.ShadowScreenFrame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.ActivityNavigator;
import permission.PermissionGroups;

/** The floating collector's capture button asks for the screen once, then a screenshot lands in the draft; a refusal is asked again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenFrame.class)
public class ScreenCaptureServiceTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The system's answer to the consent dialog: the projection token MediaProjectionManager reads back. */
    static Intent consent() {
        // This binder is the token the result extra carries; the proxy below returns it from
        // asBinder.
        Binder token = new Binder();
        // Dynamic proxy for the projection interface: asBinder gives the token, boolean methods
        // answer false, int methods answer 0, and every other call returns null.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (p, m, a) -> m.getName().equals("asBinder") ? token
                        : m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? (Object) 0 : null);
        // With the interface attached under this descriptor, a local lookup on the token returns
        // the proxy directly instead of going through a remote call.
        token.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    /** Creates and starts the service the app last asked for of that class. */
    static <T extends Service> T started(OCSPApplication app, Class<T> type) {
        // Each call takes the next recorded start off Robolectric's queue, so starts skipped here
        // are gone for later callers; if no start of the type was recorded, the queue runs out,
        // gives null and the loop fails on getComponent().
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    /** The floating menu of a collection started over screen, as picking an app in the chooser starts it (AppChooseActivity.uploadPackage). */
    /** The menu's control, the system's consent asked for and given, then the control again: the service runs. */
    static <T extends Service> T startWithConsent(OCSPApplication app, Activity screen, View menu, int control, Class<T> type) {
        // The first tap only asks: it must start an activity for result with request code 1, which
        // the asserts below check.
        Screens.tap(menu.findViewById(control)); // no consent yet: the system asks for the screen
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, ask.requestCode);
        // Delivers RESULT_OK with the consent intent as if the user had accepted the system
        // dialog.
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, consent());
        // Runs whatever the result handling posted to the main looper before the control is tapped
        // a second time.
        ShadowLooper.idleMainLooper();
        Screens.tap(menu.findViewById(control));
        return started(app, type);
    }

    /**
     * Opens the floating collector, starts a collection for the demo app, then reads the service's
     * floatCaptureView field to get the menu view that the tests tap on.
     */
    static View collect(OCSPApplication app, Activity screen) throws Exception {
        ActivityNavigator.startFloatingBugCollecting(screen);
        BugReportManager.getInstance().startCollecting(app, null, SubmitActivityTest.demoApp(app), null, null, "", 0, 0);
        return ReflectionHelpers.getField(started(app, FloatingBugCollectingService.class), "floatCaptureView");
    }

    /**
     * Sets up the conditions the floating window needs: overlay drawing allowed and the record
     * permissions granted, then builds a fully set up FeedbackChooseWhichActivity to act as the
     * screen that receives consent results.
     */
    static Activity screen(OCSPApplication app) {
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(PermissionGroups.getRecordPermissions());
        return Robolectric.buildActivity(FeedbackChooseWhichActivity.class).setup().get();
    }

    @Test
    public void screenshotLandsInTheDraft() throws Exception {
        OCSPApplication app = Backend.login();
        Activity screen = screen(app);
        View menu = collect(app, screen);
        // The draft's id is taken before capturing so the same row can be reloaded from the
        // database afterwards.
        long draft = BugReportManager.getInstance().getCurrentBugInfo().getId();

        startWithConsent(app, screen, menu, R.id.captuerLayout, ScreenCaptureService.class);
        // Polls until the application holds the virtual display the service created.
        VirtualDisplay display = await(app::getVirtualDisplay);
        // the system draws the screen into the capture display
        Bitmap shown = Bitmap.createBitmap(display.getDisplay().getWidth(), display.getDisplay().getHeight(), Bitmap.Config.ARGB_8888);
        shown.eraseColor(Color.BLUE);
        // The frame's pixels are set before the surface is posted so the capture reads this
        // bitmap.
        ShadowScreenFrame.screen = shown;
        Surface surface = display.getSurface();
        // Locking and posting an empty canvas marks a new frame on the capture display's surface.
        surface.unlockCanvasAndPost(surface.lockCanvas(null));

        // loadDeep reloads the draft with its relations; the lambda returns null while the image
        // list is still empty, so await waits for the saved screenshot.
        List<String> images = await(() -> {
            List<String> l = DBManager.getDaoSession().getBugInfoDao().loadDeep(draft).getImages();
            return l.isEmpty() ? null : l;
        });
        assertEquals(1, images.size());
        // Only the size is compared: the saved file must decode to the display's width and height.
        Bitmap saved = BitmapFactory.decodeFile(images.get(0));
        assertEquals(shown.getWidth(), saved.getWidth());
        assertEquals(shown.getHeight(), saved.getHeight());
    }

    @Test
    public void refusedScreenIsAskedForAgain() throws Exception {
        OCSPApplication app = Backend.login();
        Activity screen = screen(app);
        View menu = collect(app, screen);

        Screens.tap(menu.findViewById(R.id.captuerLayout));
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        // The system dialog refused: RESULT_CANCELED with no data.
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the notice closes itself
        // One second of main looper time is enough for the notice to close itself.
        assertFalse(notice.isShowing());

        Screens.tap(menu.findViewById(R.id.captuerLayout));
        // After a refusal the next tap asks for consent again with request code 1 instead of
        // starting the service.
        assertEquals(1, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        Intent service;
        // Drains every recorded service start; none may be ScreenCaptureService, since consent was
        // never given.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            assertNotEquals(new ComponentName(app, ScreenCaptureService.class), service.getComponent());
        }
    }
}
