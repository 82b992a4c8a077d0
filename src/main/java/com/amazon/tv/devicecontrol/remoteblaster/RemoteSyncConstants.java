/*
 * Shared constants for remote sync and blasting: wait times, timeouts, intent extra keys and
 * action names, retry policy providers and command type names. It also holds post-press delays,
 * remote model ids and sync type ids. The class has only static members and a private constructor.
 * Many fields are package-private, so only this package can read them.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.CustomSyncRetryPolicyProvider;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.FullSyncRetryPolicyProvider;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.InstantBlastRetryPolicyProvider;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.RemoteSyncRetryPolicyProvider;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.StateSwitchRetryPolicyProvider;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class RemoteSyncConstants {

    /**
     * The wait times are in milliseconds and the callback timeouts in seconds, as the names state.
     */
    static final int STATE_UPDATE_WAIT_TIME_MILLIS = 500;
    static final int FULL_SYNC_WAIT_TIME_MILLIS = 500;
    static final int FULL_SYNC_CALLBACK_TIMEOUT_SECONDS = 10;
    static final int STATE_UPDATE_CALLBACK_TIMEOUT_SECONDS = 10;
    /**
     * Keys under which the address, JSON payload and action are carried.
     */
    static final String ADDRESS_KEY = "address";
    static final String JSON_KEY = "json";
    static final String ACTION_KEY = "action";
    public static final String FULL_SYNC_KEY = "full_sync";
    public static final String STATE_UPDATE_KEY = "state_switch";
    static final String INSTANT_BLAST_KEY = "instant_blast";
    public static final String STATUS_UPDATE_SUCCESS = "update_success";
    public static final String STATUS_UPDATE_FAILED = "update_failed";
    /**
     * One shared provider instance per sync kind, created once when the class loads.
     */
    static final RemoteSyncRetryPolicyProvider FULL_SYNC_RETRY_POLICY_PROVIDER = new FullSyncRetryPolicyProvider();
    static final RemoteSyncRetryPolicyProvider CUSTOM_SYNC_RETRY_POLICY_PROVIDER = new CustomSyncRetryPolicyProvider();
    static final RemoteSyncRetryPolicyProvider STATE_SWITCH_RETRY_POLICY_PROVIDER = new StateSwitchRetryPolicyProvider();
    static final RemoteSyncRetryPolicyProvider INSTANT_BLAST_RETRY_POLICY_PROVIDER = new InstantBlastRetryPolicyProvider();
    public static final String BT_COMMAND = "BT";
    public static final int REMOTE_SOURCE_ID = 0x0301;
    public static final String IR_COMMAND = "IR";
    public static final String IR_OPTIONAL_COMMAND = "IROptional";
    public static final long VOLUME_BUTTON_POST_DELAY = 0L;
    /**
     * Power presses wait one second afterwards, while volume presses wait no time at all.
     */
    public static final long POWER_BUTTON_POST_DELAY = 1_000L;
    /**
     * Delay in milliseconds between the two presses of a double-power send.
     */
    public static final long DOUBLE_POWER_SEPARATION_MS = 700L;
    public static final int SYNC_PAYLOAD_VERSION = 1;
    /**
     * Generated at random when the class loads, so it stays the same within one process but
     * changes after each restart.
     */
    static final String CUSTOM_TABLE_UUID = UUID.randomUUID().toString();
    /**
     * The repeat type names used for toggle, basic and sequence repeats.
     */
    public static final String REPEAT_TYPE_TOGGLE = "Toggle";
    public static final String REPEAT_TYPE_BASIC = "Basic";
    public static final String REPEAT_TYPE_SEQUENCE = "Sequence";

    static final int SNOW_REMOTE_ID = 1040;
    static final int CAYENNE_REMOTE_ID = 1041;
    static final int EARHART_REMOTE_ID = 1042;
    static final int LUCKY_L_ID = 1043;
    static final int H_REMOTE_ID = 1052;
    static final String BT_CONNECTOR_PACKAGE = "com.amazon.device.bluetoothkeymaplib";
    static final String BT_CONNECTOR_STATUS_INTENT = "com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC_STATUS";
    static final String BT_CONNECTOR_API_INTENT = "com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC";
    static final int REMOTE_MOBILE_APP_ID = 1027;

    // Mic Constants
    static final long MIC_BUTTON_COOLDOWN_TIME = TimeUnit.SECONDS.toNanos(10L);

    // Sync Type Ids
    static final int FULL_SYNC_TYPE_ID = 5501;
    /**
     * Sync type ids, with FULL_SYNC_TYPE_ID just above these two, that are consecutive from 5501
     * to 5503.
     */
    static final int CUSTOM_SYNC_TYPE_ID = 5502;
    static final  int UNKNOWN_SYNC_TYPE_ID = 5503;

    /**
     * The private constructor blocks instances of this constants holder.
     */
    private RemoteSyncConstants() {
    }

}
