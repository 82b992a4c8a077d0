/*
 * Answers hasSystemFeature from two system properties, read afresh on every call, before deferring
 * to Robolectric. The device kind adds one feature (tv_screen for "tv", audio_system for
 * "soundbar", none for the default "stick"), and the features property adds any listed names.
 * Since properties are read per call, setting them before the app starts makes the features hold
 * from the first query on.
 */
package com.amazon.tv.devicecontrol.host;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.Arrays;

/**
 * Host: the PackageManager features of the kind of device the app runs on, read from the system property
 * {@value #DEVICE} (stick, tv or soundbar), and any others from {@value #FEATURES}, so that they hold from process
 * start on, as on a device.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowDevicePackageManager extends ShadowApplicationPackageManager {
    public static final String DEVICE = "devicecontrol.device";
    /** More features the device has from process start on, comma-separated. */
    public static final String FEATURES = "devicecontrol.features";

    @Implementation
    @Override
    protected boolean hasSystemFeature(String name) {
        // Unset means "stick", which adds no feature of its own.
        String device = System.getProperty(DEVICE, "stick");
        if ("tv".equals(device) && "com.amazon.hardware.tv_screen".equals(name)) {
            return true;
        }
        if ("soundbar".equals(device) && "com.amazon.hardware.audio_system".equals(name)) {
            return true;
        }
        // Names are matched whole and untrimmed: with the property "a, b", "a" is found but "b" is
        // not, since the list holds " b".
        if (Arrays.asList(System.getProperty(FEATURES, "").split(",")).contains(name)) {
            return true;
        }
        // Anything not claimed above is answered by Robolectric's feature list, so features a test
        // adds there still work.
        return super.hasSystemFeature(name);
    }
}
