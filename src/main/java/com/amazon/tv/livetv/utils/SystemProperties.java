package com.amazon.tv.livetv.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Interface to return System Property.
 */
@SuppressLint("PrivateApi")
public final class SystemProperties {

    /**
     * Both fields stay null if the static lookup fails; get and getInt then return their default
     * instead of a property value.
     */
    private static Method sMethod_android_os_SystemProperties_get;
    private static Method sMethod_android_os_SystemProperties_getInt;

    private static final String TAG = SystemProperties.class.getSimpleName();
    static {
        try {
            // The class is loaded by name through reflection, which is why the class carries the
            // PrivateApi lint suppression.
            Class clazz = Class.forName("android.os.SystemProperties");
            sMethod_android_os_SystemProperties_get = clazz.getDeclaredMethod("get", String.class, String.class);
            sMethod_android_os_SystemProperties_getInt = clazz.getDeclaredMethod("getInt", String.class, int.class);
            clazz.getDeclaredMethod("getLong", String.class, long.class);
            clazz.getDeclaredMethod("getBoolean", String.class, boolean.class);
        } catch (ReflectiveOperationException e) {
            // The failure is only logged and class loading still completes, so callers never see
            // this error.
            Log.wtf(TAG, "Failed to setup", e);
        }
    }

    /**
     * Get the value of the system property associated with the given key.
     * @param key The key used to identify the system property value to return
     * @param def A default value to return in case the property is not found in the system
     * @return The String value associated with the given key
     */
    static public String get(String key, String def) {
        try {
            // The receiver is null because the method is static. A null Method field throws
            // NullPointerException, caught below, which yields def.
            return (String) sMethod_android_os_SystemProperties_get.invoke(null, key, def);
        } catch (NullPointerException | IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "Failed to get system property", e);
            return def;
        }
    }

    /**
     * Get the value of the system property associated with the given key.
     * @param key The key used to identify the system property value to return
     * @param def A default value to return in case the property is not found in the system
     * @return The int value associated with the given key
     */
    public static int getInt(String key, int def) {
        try {
            // The cast unboxes the Integer result. A failed setup or an error thrown inside the
            // call returns def instead.
            return (int) sMethod_android_os_SystemProperties_getInt.invoke(null, key, def);
        } catch (NullPointerException | IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "Failed to get system property", e);
            return def;
        }
    }
}
