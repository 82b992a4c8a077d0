/*
 * Holds string constants for the dagger package. Most are names of executors, event buses,
 * directive handlers and feedback collections. PMET_PROGRAM_NAME is different: it is the program
 * name that MetricsModule passes to its metrics recorder. The private constructor prevents
 * instances. Every field is a compile-time String constant, so Java inlines its value into each
 * class that refers to it, and changing a value needs those classes recompiled.
 */
package com.amazon.tv.devicecontrol.dagger;

public class ModuleConstants {

    /**
     * Keys compare by their string value, not by the constant's name; every value in this class is
     * distinct, so no two constants can be confused with each other.
     */
    public static final String EXECUTOR_SERVICE_NEW_INSTANCE = "EXECUTOR_SERVICE_NEW_INSTANCE";
    public static final String SCHEDULED_EXECUTOR_SERVICE_NEW_INSTANCE = "SCHEDULED_EXECUTOR_SERVICE_NEW_INSTANCE";
    public static final String SCHEDULED_EXECUTOR_AUSTIN_ANDROID_MAIN_THREAD = "SCHEDULED_EXECUTOR_AUSTIN_ANDROID_MAIN_THREAD";
    public static final String PATCH_EXECUTOR = "PATCH_EXECUTOR";
    public static final String RINAGBLE_REMOTE_SYNC_EXECUTOR = "RINAGBLE_REMOTE_SYNC_EXECUTOR";
    public static final String REMOTE_BLASTER_SYNC_EXECUTOR = "REMOTE_BLASTER_SYNC_EXECUTOR";
    /**
     * The value here is shorter than the constant's name, so anything matching on the literal
     * string must use the value, not the name.
     */
    public static final String USER_LOCATION_MANAGER_EXECUTOR = "USER_LOCATION_MANAGER";
    public static final String BURST_EXECUTOR = "BURST_EXECUTOR";
    public static final String BURST_VOLUME_UP = "BURST_VOLUME_UP";
    public static final String BURST_VOLUME_DOWN = "BURST_VOLUME_DOWN";
    public static final String USER_DATA_DB_EXECUTOR = "USER_DATA_DB_EXECUTOR";
    public static final String USER_DATA_SYNC_SERIALIZER = "USER_DATA_SYNC_SERIALIZER";
    public static final String OPERATION_SYNCHRONIZER_EXECUTOR = "OPERATION_SYNCHRONIZER_EXECUTOR";
    public static final String SMART_CLOUD_EXECUTOR = "SMART_CLOUD_EXECUTOR";
    /**
     * Unlike its neighbours, this key names no executor, bus or handler; only the string itself is
     * defined here.
     */
    public static final String WEBLABS = "WEBLABS";
    public static final String IR_SERVICE_RETROFIT = "IR_SERVICE_RETROFIT";
    /**
     * MetricsModule passes this value to MinervaAndDcmMetricsRecorder both when the recorder is
     * built and on each configuration sync, so the program name stays the same across interval
     * updates.
     */
    public static final String PMET_PROGRAM_NAME = "Oz_DeviceControl_Service";
    public static final String CHANNEL_CHANGE_DIRECTIVE_HANDLER = "CHANNEL_CHANGE_DIRECTIVE_HANDLER";
    public static final String SWITCH_INPUT_DIRECTIVE_HANDLER = "SWITCH_INPUT_DIRECTIVE_HANDLER";
    public static final String INTERNAL_EVENT_BUS = "INTERNAL_EVENT_BUS";
    public static final String PROVIDER_FEED_BUS = "PROVIDER_FEED_BUS";
    public static final String DUAL_MODE_RESOLVER_BUS = "DUAL_MODE_RESOLVER_BUS";
    public static final String PAIRING_EXECUTOR = "PAIRING_EXECUTOR";
    public static final String LIVE_TV_SYNC_JOB_EXECUTOR = "LIVE_TV_SYNC_JOB_EXECUTOR";
    public static final String DEVICE_PROFILE_EXECUTOR = "DEVICE_PROFILE_EXECUTOR";
    public static final String SYNC_USER_DATA_NOTIFICATION_EXECUTOR = "SYNC_USER_DATA_NOTIFICATION_EXECUTOR";
    public static final String SHARED_EXECUTOR = "SHARED_EXECUTOR";
    /**
     * FEEDBACK_LISTENERS and FEEDBACK_PROCESSORS are separate keys with separate values, so
     * lookups by one never return what was bound under the other.
     */
    public static final String FEEDBACK_LISTENERS = "FEEDBACK_LISTENERS";
    public static final String FEEDBACK_PROCESSORS = "FEEDBACK_PROCESSORS";
    public static final String TIF_CHANNEL_JOB_EXECUTOR = "TIF_CHANNEL_JOB_EXECUTOR";
    public static final String TY_STATE_RECEIVER_EXECUTOR = "TY_STATE_RECEVIER_EXECUTOR";

    private ModuleConstants() {
        // disable instantiation
    }
}
