/*
 * Keys looked up in the device profile policy's key-values by FtvEmbeddedDeviceImpl; the class
 * only holds them and cannot be instantiated.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

/**
 * Class for holding Device Profile Policy constants
 */
public class DeviceProfileConstants {
    public static final String IR_PROFILE_ID_KEY = "irProfileId";
    public static final String INPUT_DEVICE_FUNCTION_KEY = "inputDeviceFunction";
    public static final String DEVICE_TYPE_KEY = "dcsDeviceType";
    public static final String DEVICE_CONFIGURATIONS_KEY = "deviceConfigurations";

    private DeviceProfileConstants() {

    }
}
