/*
 * Reroutes three managed-dialog calls to the framework's own Activity code on the real object, for
 * tests that list this shadow in their config. Every other activity call stays with
 * ShadowActivity's handling.
 */
package com.heytap.ocsp.client.testing;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's ShadowActivity builds managed dialogs with onCreateDialog(int) only; screens that override
 * onCreateDialog(int, Bundle) (UpgradeActivity) need Android's own showDialog/dismissDialog/removeDialog.
 */
@Implements(Activity.class)
public class ShadowManagedDialogActivity extends ShadowActivity {
    @RealObject
    Activity real;

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        // Shadow.directlyOn runs Activity's real method and skips this shadow, so the framework
        // path that passes args on to onCreateDialog(int, Bundle) is the one that runs.
        return Shadow.directlyOn(real, Activity.class, "showDialog", from(int.class, id), from(Bundle.class, args));
    }

    @Implementation
    @Override
    protected void dismissDialog(int id) {
        Shadow.directlyOn(real, Activity.class, "dismissDialog", from(int.class, id));
    }

    @Implementation
    @Override
    protected void removeDialog(int id) {
        Shadow.directlyOn(real, Activity.class, "removeDialog", from(int.class, id));
    }
}
