/*
 * Installs a package named as the push service in the shadow package manager, logs in, starts
 * MainActivity and waits until the stub server's user record gains a pushId. The register id held
 * by PushManager must then equal the stored one, so starting MainActivity both registered for push
 * and sent the id to the backend.
 */
package push;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageInfo;

import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import pushcore.PushManager;
import stubserver.StubServer;

/** On a device with the push service, MainActivity registers for push and hands the register id to the backend. */
@RunWith(RobolectricTestRunner.class)
public class PushSetupTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void mainRegistersPushIdWithBackend() throws Exception {
        // The package is installed before login and before MainActivity starts, so it is present
        // when the activity checks for the push service.
        PackageInfo pushService = new PackageInfo();
        pushService.packageName = PushManager.PUSH_SERVICE_PACKAGE;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pushService);
        Backend.login();
        MineTab.startMain();
        // The id reaches the server asynchronously, so the test waits for the field before
        // comparing.
        await(() -> StubServer.store().userByName(Backend.USER).has("pushId"));

        String registerId = PushManager.getInstance().getRegisterId();
        assertNotNull(registerId);
        assertEquals(registerId, StubServer.store().userByName(Backend.USER).get("pushId").getAsString());
    }
}
