package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;

import java.lang.reflect.Method;

/**
 * Test helper: the next app start runs in a new process as the given kind of device (stick, tv, soundbar; null
 * for the default). Robolectric calls no @Resetter of a shadow named in robolectric.properties, so the host's
 * process reset is called here, before the app starts, from a test class's @BeforeClass and @AfterClass.
 */
public final class NewProcess {
    private NewProcess() {
    }

    public static void as(String kind) {
        if (kind == null) {
            System.clearProperty(ShadowDevicePackageManager.DEVICE);
        } else {
            System.setProperty(ShadowDevicePackageManager.DEVICE, kind);
        }
        try {
            Method reset = Class.forName("com.amazon.tv.devicecontrol.host.Process").getDeclaredMethod("reset");
            reset.setAccessible(true);
            reset.invoke(null);
            Method registered = Class.forName("com.amazon.tv.devicecontrol.api.DeviceControlApiService")
                    .getDeclaredMethod("setRegistered", boolean.class);
            registered.setAccessible(true);
            registered.invoke(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
