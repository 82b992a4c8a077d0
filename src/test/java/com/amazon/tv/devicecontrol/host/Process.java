package com.amazon.tv.devicecontrol.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.HandlerThread;

import amazon.speech.simclient.event.EventClient;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Host: the app's process. Starts its providers the way a process does, and forgets the process-wide state
 * between runs.
 */
public final class Process {
    /**
     * The Application whose providers were last installed, compared by identity; null until the
     * first call.
     */
    private static Application started;

    private Process() {
    }

    /**
     * Creates each content provider of the manifest once, as a starting process does, with the permissions the
     * manifest asks for granted, as a system app has them, on the set-up device ({@link DeviceSetup}); the TV's
     * platform parts are there already.
     */
    static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        // Same Application as last time: its providers already exist, and creating them again
        // would run their onCreate twice.
        if (app == started) {
            return;
        }
        // Must come before started is set and before anything is created, so the new providers
        // never see static state from the previous test.
        reset();
        started = app;
        DeviceSetup.start(app);
        connectRadios(app);
        // Permissions are granted before any provider is created, so checks made in a provider's
        // onCreate already pass.
        try {
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none; an empty array grants
            // nothing instead of failing.
            shadowOf(app).grantPermissions(permissions == null ? new String[0] : permissions);
            TvProvidersStandIn.installForDevice(app);
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // A manifest without providers gives null here, and then the loop creates nothing.
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                // A missing class fails with ClassNotFoundException, which becomes the
                // IllegalStateException below; asSubclass throws ClassCastException, uncaught, if
                // the named class is not a ContentProvider.
                Class<? extends ContentProvider> type =
                        Class.forName(info.name).asSubclass(ContentProvider.class);
                // Passing the manifest's ProviderInfo makes the provider register under its
                // declared authority.
                Robolectric.buildContentProvider(type).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot start the app's providers", e);
        }
    }

    /**
     * The device's radios, as a device online has them: Bluetooth is on (its remotes pair over it), and the active
     * network has a loopback IPv4 address.
     */
    private static void connectRadios(Application app) {
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        try {
            link.addLinkAddress(new LinkAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 8));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        // Attached to whatever network Robolectric reports as active, so the app's link-property
        // lookups on that network find the address.
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
    }

    /** The app's state that lives in static fields, as a new process has it: cleared, or back to its default. */
    private static final String[] STATIC_STATE = {
        "dagger.DependencyInitializer#component",
        "DeviceControlApplication#IS_INITIALISED",
        "api.DeviceControlApiService#registered",
        "cecagent.HdmiCecAgent#instance",
        "hdmicec.HdmiDeviceInfoMapper#scanned",
        "receivers.internal.DualModeChangeReceiver#modeListenerToken",
        "remotepair.RemoteDevicePairListenerImpl#lastRemotePairedTime",
        "dualmode.provider.screen.impl.SimpleCecScreenProvider#lastTimestamp",
        "util.MockManager#usingMock",
        "util.GlobalFeatureUtility#featureFlagsMap",
        "commons.android.AndroidFactoryImpl$LoopingThread#thread",
    };

    /**
     * What a new process would not have, when the app starts again in this JVM (the next test): the app's static
     * state, WorkManager, the stand-ins' state.
     */
    private static void reset() {
        try {
            for (String state : STATIC_STATE) {
                String[] parts = state.split("#");
                // getDeclaredField finds only fields declared on that exact class, not inherited
                // ones; a missing class or field fails the whole reset with IllegalStateException.
                Field field = Class.forName("com.amazon.tv.devicecontrol." + parts[0]).getDeclaredField(parts[1]);
                field.setAccessible(true);
                // get(null) works only for static fields.
                Object value = field.get(null);
                // AtomicBoolean and Map values are emptied in place rather than replaced, which
                // also works for final fields and resets the object for anyone already holding it.
                if (value instanceof AtomicBoolean) {
                    ((AtomicBoolean) value).set(false);
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof HandlerThread) {
                    ((HandlerThread) value).quit();
                    // The stopped thread is dropped so it is never handed out again.
                    field.set(null, null);
                } else if (field.getType() == boolean.class) {
                    // A primitive boolean or long reads back boxed, not as AtomicBoolean, so it
                    // lands in these type checks and goes back to its default.
                    field.setBoolean(null, false);
                } else if (field.getType() == long.class) {
                    field.setLong(null, 0);
                } else {
                    // Any other reference, or a field already null, becomes null.
                    field.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Drops the WorkManager instance built on the previous Application, so the next one is
        // made for the new app.
        WorkManagerImpl.setDelegate(null);
        ShadowAmazonServices.reset();
        EventClient.clearSentEvents();
    }
}
