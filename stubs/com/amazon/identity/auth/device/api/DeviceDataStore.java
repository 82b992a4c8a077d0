// Stand-in for the device data store: the serial number from Build, the device type that goes with Build.MODEL.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Build;

import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import java.lang.reflect.Field;

public class DeviceDataStore {
    private static final DeviceDataStore INSTANCE = new DeviceDataStore();

    private DeviceDataStore() {
    }

    public static DeviceDataStore getInstance(Context context) {
        return INSTANCE;
    }

    public String getValue(String key) throws DeviceDataStoreException {
        String value = null;
        if ("Device Serial Number".equals(key)) {
            value = Build.SERIAL;
        } else if ("DeviceType".equals(key)) {
            value = deviceTypeOf(Build.MODEL);
        }
        if (value == null) {
            throw new DeviceDataStoreException("No value for " + key);
        }
        return value;
    }

    /** The device type id of the model, from the models and device types the platform's apps know; or null. */
    private static String deviceTypeOf(String model) {
        try {
            Field modelField = FireTvDeviceInfo.DeviceType.class.getDeclaredField("deviceModel");
            modelField.setAccessible(true);
            for (FireTvDeviceInfo.DeviceType type : FireTvDeviceInfo.DeviceType.values()) {
                if (modelField.get(type).equals(model)) {
                    return type.getDeviceId();
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
