/*
 * Runs OCSPApplication under Robolectric so each test starts as a fresh process with the log
 * service app present. The static block makes Retrofit's platform check see Dalvik while its class
 * loads, then puts the real VM name back. onCreate installs the service package and registers a
 * bindable service and the task provider before calling the parent, which binds on start, and
 * afterwards resets static state kept from the previous test's application.
 */
package com.heytap.ocsp.client;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.core.content.FileProvider;

import com.heytap.ocsp.client.network.HttpClientHelper;
import com.oplus.olc.LogCoreService;
import com.oplus.olc.TaskInfoProvider;

import app.util.ActivityStack;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import app.util.ActivityStack;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as the tests and the launcher run it: the device beside it has the OLC log service app (stubs/java
 * com.oplus.olc, installed in the version LogCoreService.VERSION_CODE), which OCSPApplication binds on start, and its task provider. Retrofit hands its callbacks to the
 * main looper, as on a device (it picks its platform from java.vm.name, which is not "Dalvik" on the JVM).
 */
public class TestOCSPApplication extends OCSPApplication {
    static {
        // The real VM name is kept so the finally block can restore it whatever loading does.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName initializes the class, so its static platform choice runs now, while
            // the property still reads Dalvik.
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            // Without Retrofit on the classpath the app cannot run, so the failure is raised at
            // once.
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    public void onCreate() {
        // Each test starts the app as a new process would: no screens left on the (static) stack by the test before.
        ActivityStack.getInstance().finishAll();
        // A package entry with the service's name and version lets a package-manager lookup of the
        // log service app succeed.
        PackageInfo olc = new PackageInfo();
        olc.packageName = LogCoreService.PACKAGE;
        olc.versionName = LogCoreService.VERSION_NAME;
        olc.setLongVersionCode(LogCoreService.VERSION_CODE);
        olc.applicationInfo = new ApplicationInfo();
        olc.applicationInfo.packageName = LogCoreService.PACKAGE;
        Shadows.shadowOf(getPackageManager()).installPackage(olc);
        Intent intent = new Intent(LogCoreService.ACTION).setPackage(LogCoreService.PACKAGE);
        // setupService creates the service and runs its onCreate; the binder its onBind returns is
        // what the app's bindService receives for the matching intent.
        LogCoreService service = Robolectric.setupService(LogCoreService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(LogCoreService.PACKAGE, LogCoreService.class.getName()), service.onBind(intent));
        // Registered before the parent's start so the provider is already reachable when the app
        // starts.
        Robolectric.setupContentProvider(TaskInfoProvider.class, TaskInfoProvider.AUTHORITY);
        // Everything above must be in place first, since the parent's onCreate binds the service.
        super.onCreate();
        // ButterKnife's click debounce is a static switch turned back on by a posted runnable; a test that ends right
        // after a click drops that runnable, so each test starts with it on, as a new process does.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // HttpClientHelper keeps the first app it sees (for its saved token); a new process starts without one.
        ReflectionHelpers.setStaticField(HttpClientHelper.class, "application", null);
        // FileProvider keeps the folders of the first app it served (each test's app has its own); a new process
        // starts without them.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new java.util.HashMap<>());
    }
}
