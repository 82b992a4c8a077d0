package com.amazon.tv.devicecontrol.jobs;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;

import java.lang.reflect.Field;

/**
 * What a new process would not have, for tests that share the JVM: the host's reset (its resetter isn't called
 * for the configured shadows) and the API service's once-per-process receiver registration.
 */
public final class ProcessReset {
    private ProcessReset() {
    }

    public static void reset() {
        ShadowDevicePackageManager.reset();
        try {
            Field registered = DeviceControlApiService.class.getDeclaredField("registered");
            registered.setAccessible(true);
            registered.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
