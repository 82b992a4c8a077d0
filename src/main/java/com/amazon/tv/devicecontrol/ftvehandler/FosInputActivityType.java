/*
 * Maps every device input to its device function, activity type, input-name string, passthrough
 * flag and numeric input id. The static lookups scan values() in declaration order and return the
 * first match. A miss gives a sentinel: INPUT_UNKNOWN, UNKNOWN, null or -1, and some misses are
 * also logged. Because several constants share a value, a lookup by that value can only ever reach
 * the first one declared.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.List;

public enum FosInputActivityType {

    /**
     * HDMI and HDMI1 share input id 2 but carry different device functions, so getAmazonInputId
     * gives 2 for either of them.
     */
    HDMI(Definitions.DeviceFunction.HDMI,
            Definitions.ActivityType.HDMI,
            "HDMI", true, 2),

    HDMI1(Definitions.DeviceFunction.HDMI_1,
            Definitions.ActivityType.HDMI_1,
            "HDMI1", true, 2),

    HDMI2(Definitions.DeviceFunction.HDMI_2,
            Definitions.ActivityType.HDMI_2,
            "HDMI2", true, 3),

    HDMI3(Definitions.DeviceFunction.HDMI_3,
            Definitions.ActivityType.HDMI_3,
            "HDMI3", true, 4),

    HDMI4(Definitions.DeviceFunction.HDMI_4,
            Definitions.ActivityType.HDMI_4,
            "HDMI4", true, 10),

    /**
     * HDMI5 to HDMI7 have activity type UNKNOWN and id -1, so getInput(UNKNOWN) returns HDMI_5,
     * the first match in declaration order.
     */
    HDMI5(Definitions.DeviceFunction.HDMI_5,
            Definitions.ActivityType.UNKNOWN,
            "HDMI5", true, -1),

    HDMI6(Definitions.DeviceFunction.HDMI_6,
            Definitions.ActivityType.UNKNOWN,
            "HDMI6", true, -1),

    HDMI7(Definitions.DeviceFunction.HDMI_7,
            Definitions.ActivityType.UNKNOWN,
            "HDMI7", true, -1),

    COMPOSITE(Definitions.DeviceFunction.COMPOSITE,
            Definitions.ActivityType.COMPOSITE,
            "Composite", true, 11),

    COMPONENT(Definitions.DeviceFunction.INPUT_COMPONENT,
            Definitions.ActivityType.COMPONENT,
            "Component", true, 12),

    VGA(Definitions.DeviceFunction.INPUT_VGA,
            Definitions.ActivityType.VGA,
            "VGA", true, 13),

    BLUETOOTH(Definitions.DeviceFunction.INPUT_BLUETOOTH,
            Definitions.ActivityType.BLUETOOTH,
            "Bluetooth", true, 7),

    OPTICAL(Definitions.DeviceFunction.INPUT_OPTICAL,
            Definitions.ActivityType.OPTICAL,
            "SPDIF", false, 5),

    ARC(Definitions.DeviceFunction.HDMI_ARC,
            Definitions.ActivityType.ARC,
            "ARC", false, 6),

    CABLE(Definitions.DeviceFunction.INPUT_CABLE,
            Definitions.ActivityType.CABLE,
            "Cable", false, -1),

    ANTENNA(Definitions.DeviceFunction.INPUT_ANTENNA,
            Definitions.ActivityType.ANTENA,
            "Antenna", false, 9),

    SATELLITE(Definitions.DeviceFunction.INPUT_TV_SAT,
            Definitions.ActivityType.SATELLITE,
            "Satellite", false, 14),

    BS(Definitions.DeviceFunction.INPUT_BS,
            Definitions.ActivityType.BS,
            "Broadcast Satellite", false, 15),

    CS(Definitions.DeviceFunction.INPUT_CS,
            Definitions.ActivityType.CS,
            "Communication Satellite", false, 16),

    BS4K(Definitions.DeviceFunction.INPUT_BS4K,
            Definitions.ActivityType.BS4K,
            "Broadcast Satellite 4K", false, 17),

    CS4K(Definitions.DeviceFunction.INPUT_CS4K,
            Definitions.ActivityType.CS4K,
            "Communication Satellite 4K", false, 18),

    MEDIA_PLAYER(Definitions.DeviceFunction.INPUT_MEDIA_PLAYER,
            Definitions.ActivityType.MEDIA_PLAYER,
            "LocalGallery", false, 8),

    RECORDING_LIST(Definitions.DeviceFunction.INPUT_RECORDING_LIST,
            Definitions.ActivityType.RECORDING_LIST,
            "Recording List", false, 19),

    /**
     * The null input name keeps this constant out of getDeviceFunction(String). It also makes
     * getInputNameId return null for INPUT_FIRE_TV, just as for a miss but without logging.
     */
    FIRE_TV(Definitions.DeviceFunction.INPUT_FIRE_TV,
            Definitions.ActivityType.STARK,
            null, false, 1);

    private static final String TAG = "FtveInputActivityType";

    private final Definitions.DeviceFunction deviceFunction;
    private final Definitions.ActivityType activityType;
    private final String inputName;
    private final boolean isPassthroughInput;
    private final int amazonInputId;

    public Definitions.DeviceFunction getDeviceFunction() {
        return deviceFunction;
    }

    public Definitions.ActivityType getActivityType() {
        return activityType;
    }

    public boolean isPassthroughInput() {
        return isPassthroughInput;
    }

    public String getInputName() {
        return inputName;
    }

    public int getAmazonInputId() { return amazonInputId; }

    FosInputActivityType(Definitions.DeviceFunction deviceFunction, Definitions.ActivityType activityType, String inputName, boolean isPassthroughInput, int amazonInputId) {
        this.deviceFunction = deviceFunction;
        this.activityType = activityType;
        this.inputName = inputName;
        this.isPassthroughInput = isPassthroughInput;
        this.amazonInputId = amazonInputId;
    }

    /**
     * Matches the input name exactly and case-sensitively: "HDMI2" gives HDMI_2, while "hdmi2" or
     * null is logged and gives INPUT_UNKNOWN.
     */
    public static Definitions.DeviceFunction getDeviceFunction(String inputId) {
        for (FosInputActivityType inputActivityType : values()) {
            if (inputActivityType.getInputName() != null && inputActivityType.getInputName().equals(inputId)) {
                return inputActivityType.getDeviceFunction();
            }
        }

        Logger.wtf(TAG, "unknown input for inputId: " + inputId);
        return Definitions.DeviceFunction.INPUT_UNKNOWN;
    }

    public static String getInputNameId(Definitions.DeviceFunction deviceFunction) {
        for (FosInputActivityType inputActivityType : values()) {
            // equals is called on the constant's value, so a null device function just finds no
            // match and returns null after logging.
            if (inputActivityType.getDeviceFunction().equals(deviceFunction)) {
                return inputActivityType.getInputName();
            }
        }
        Logger.wtf(TAG, "unknown inputNameId for device function: " + deviceFunction);
        return null;
    }

    public static List<Definitions.DeviceFunction> getInputFunctions() {
        // Builds a new list on each call, with one entry per constant in declaration order, so
        // callers may change it without affecting later calls.
        List<Definitions.DeviceFunction> deviceFunctions = new ArrayList<Definitions.DeviceFunction>();

        for (FosInputActivityType inputActivityType : values()) {
            deviceFunctions.add(inputActivityType.getDeviceFunction());
        }

        return deviceFunctions;
    }

    public static Definitions.ActivityType getActivityType(Definitions.DeviceFunction deviceFunction) {
        for (FosInputActivityType inputActivityType : values()) {
            // equals is called on the argument, so a null device function throws
            // NullPointerException. A miss returns UNKNOWN without logging.
            if (deviceFunction.equals(inputActivityType.getDeviceFunction())) {
                return inputActivityType.getActivityType();
            }
        }
        return Definitions.ActivityType.UNKNOWN;
    }

    public static Definitions.DeviceFunction getInput(Definitions.ActivityType activityType) {
        for (FosInputActivityType inputActivityType : values()) {
            // A null activity type throws NullPointerException here for the same reason; a miss
            // returns INPUT_UNKNOWN without logging.
            if (activityType.equals(inputActivityType.getActivityType())) {
                return inputActivityType.getDeviceFunction();
            }
        }
        return Definitions.DeviceFunction.INPUT_UNKNOWN;
    }

    public static int getAmazonInputId(Definitions.DeviceFunction deviceFunction) {
        for (FosInputActivityType inputActivityType : values()) {
            // A match can still give -1, as for CABLE or HDMI5, so -1 alone does not show that the
            // function was unknown.
            if (inputActivityType.getDeviceFunction().equals(deviceFunction)) {
                return inputActivityType.getAmazonInputId();
            }
        }
        Logger.wtf(TAG, "AmazonInputId for device function: " + deviceFunction);
        return -1;
    }
}
