package com.amazon.tv.devicecontrol.host;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Host: the PackageManager features of the kind of device the app runs on, read from the system property
 * {@value #DEVICE} (stick, tv or soundbar), so that they hold from process start on, as on a device.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowDevicePackageManager extends ShadowApplicationPackageManager {
    public static final String DEVICE = "devicecontrol.device";

    @Implementation
    @Override
    protected boolean hasSystemFeature(String name) {
        String device = System.getProperty(DEVICE, "stick");
        if ("tv".equals(device) && "com.amazon.hardware.tv_screen".equals(name)) {
            return true;
        }
        if ("soundbar".equals(device) && "com.amazon.hardware.audio_system".equals(name)) {
            return true;
        }
        return super.hasSystemFeature(name);
    }
}
