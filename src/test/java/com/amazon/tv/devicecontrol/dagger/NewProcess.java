/*
 * Sets or clears the system property named by ShadowDevicePackageManager.DEVICE. System properties
 * are JVM-wide, so a kind set here holds for every later app start until null clears it.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;

/**
 * Test helper: the next app start runs as the given kind of device (stick, tv, soundbar; null for the default).
 * Called from a test class's @BeforeClass and @AfterClass.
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
    }
}
