package com.amazon.tv.devicecontrol.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Host: the app's process. Starts its providers the way a process does, and forgets the process-wide state
 * between runs.
 */
public final class Process {
    private static boolean providersInstalled;

    private Process() {
    }

    /**
     * Creates each content provider of the manifest once, as a starting process does, with the permissions the
     * manifest asks for granted, as a system app has them.
     */
    static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (providersInstalled) {
            return;
        }
        providersInstalled = true;
        try {
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions == null ? new String[0] : permissions);
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Class<? extends ContentProvider> type =
                        Class.forName(info.name).asSubclass(ContentProvider.class);
                Robolectric.buildContentProvider(type).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot start the app's providers", e);
        }
    }

    /** What a new process would not have: the app's component, its once-per-process flags, WorkManager. */
    static void reset() {
        providersInstalled = false;
        try {
            Class.forName("com.amazon.tv.devicecontrol.dagger.DependencyInitializer").getMethod("reset").invoke(null);
            Field initialised = Class.forName("com.amazon.tv.devicecontrol.DeviceControlApplication")
                    .getDeclaredField("IS_INITIALISED");
            initialised.setAccessible(true);
            ((AtomicBoolean) initialised.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManagerImpl.setDelegate(null);
    }
}
