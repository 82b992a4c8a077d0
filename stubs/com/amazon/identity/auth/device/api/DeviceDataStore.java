// Stand-in for the device data store: the serial number from Build, other values as the host sets them.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Build;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceDataStore {
    private static final DeviceDataStore INSTANCE = new DeviceDataStore();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private DeviceDataStore() {
    }

    public static DeviceDataStore getInstance(Context context) {
        return INSTANCE;
    }

    public String getValue(String key) throws DeviceDataStoreException {
        String value = values.get(key);
        if (value == null && "Device Serial Number".equals(key)) {
            value = Build.SERIAL;
        }
        if (value == null) {
            throw new DeviceDataStoreException("No value for " + key);
        }
        return value;
    }

    /** The device side: sets (or, with null, removes) a value. */
    public void setValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
