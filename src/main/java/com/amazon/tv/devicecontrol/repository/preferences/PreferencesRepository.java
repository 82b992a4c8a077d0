/*
 * Persists the device-control settings in one SharedPreferences store, each value under its own
 * key, and maps them to and from the Dtos.Preferences transfer object. getPreferences reads a core
 * group of values with fixed defaults, and getPreferencesFull adds the stored raw EDID strings and
 * the ordered step list. save writes only the set fields of an incoming object in one editor
 * batch, then schedules a user-data sync and may notify listeners. Two in-memory caches, the
 * enabled flag and the last manual-mode function, shadow stored keys and are filled lazily on
 * first read. Most other methods are single-key getters and setters that write asynchronously with
 * apply.
 */
package com.amazon.tv.devicecontrol.repository.preferences;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.alexa.capability.model.DeviceCapability;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollState;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.preferences.listener.ZtsPreferencesListener;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Every method reads and writes the sharedPreferences field of SharedPreferencesRepository. Two
 * listener registries sit beside it: one is notified when the enabled flag changes, the other when
 * save sees IS_ZTS_ENABLED go from false to true.
 */
public class PreferencesRepository
        extends SharedPreferencesRepository
        implements PreferencesStorage {
    /**
     * Log tag used for the listener registration error and the ZTS trigger message.
     */
    private static final String TAG = "PreferencesRepository";

    //Keys for Shared Preferences storage
    private static final String IS_ENABLED_KEY = "IS_ENABLED";
    private static final String IS_A2DP_CONNECTED_KEY = "IS_A2DP_CONNECTED";
    private static final String IS_HEARING_AID_CONNECTED_KEY = "IS_HEARING_AID_CONNECTED";
    private static final String POWER_SEPARATION = "POWER_SEPARATION";
    /**
     * Unlike the other keys this one is lower case. The string is the persisted key, so changing
     * it would stop earlier saved values from being found.
     */
    private static final String BLAST_ACTIVATE_COMMANDS = "blast_activate_commands";
    /**
     * Fallback for POWER_SEPARATION: both getPreferences and getPowerSeparationMs use it when no
     * explicit separation is stored.
     */
    private static final String DEFAULT_POWER_SEPARATION = "DEFAULT_POWER_SEPARATION";
    private static final String BLAST_IR_ON_REMOTE_HOME_BUTTON_KEY = "BLAST_IR_ON_REMOTE_HOME_BUTTON";
    private static final String DISABLED_PROVIDER_KEY = "DISABLED_PROVIDER_";  // used with provider name
    /**
     * Holds the step list as a string set whose entries carry a numeric prefix, see toOrderedSet,
     * because a stored set keeps no order of its own.
     */
    private static final String FLOW_STEPS = "FLOW_STEPS";
    private static final String SHOW_ON_HOME_NOTIFICATION = "SHOW_ON_HOME_NOTIFICATION";

    /**
     * The four segments of the saved physical address; getPhysicalAddress reads a -1 in segment A
     * as nothing saved.
     */
    private static final String PHYSICAL_ADDRESS_A = "PHYSICAL_ADDRESS_A";
    private static final String PHYSICAL_ADDRESS_B = "PHYSICAL_ADDRESS_B";
    private static final String PHYSICAL_ADDRESS_C = "PHYSICAL_ADDRESS_C";
    private static final String PHYSICAL_ADDRESS_D = "PHYSICAL_ADDRESS_D";

    /**
     * Stored as the long returned by ModeState.startingFunction, not as the enum itself; the ECHO
     * starting function below is reported until a manual mode is saved.
     */
    private static final String LAST_DMC_MANUAL_MODE_FUNCTION_KEY = "DMC_MANUAL_MODE_LAST_FUNCTION";
    private static final ModeState DMC_DEFAULT_MANUAL_MODE = ModeState.ECHO;

    private static final String CABLE_MSO_ID = "CABLE_MSO_ID";
    private static final String CABLE_MSO_NAME = "CABLE_MSO_NAME";
    private static final String CABLE_PROVIDER_ID = "CABLE_PROVIDER_ID";
    private static final String CABLE_PROVIDER_NAME = "CABLE_PROVIDER_NAME";
    private static final String CABLE_PROVIDER_TYPE = "CABLE_PROVIDER_TYPE";
    private static final String CABLE_PROVIDER_DISPLAY_NAME = "CABLE_PROVIDER_DISPLAY_NAME";
    private static final String CABLE_ZIP = "CABLE_ZIP";
    /**
     * Set to the current wall-clock milliseconds by save whenever any cable field was written, or
     * directly through setCableUpdateTimestamp.
     */
    private static final String CABLE_UPDATE_TIMESTAMP = "CABLE_UPDATE_TIMESTAMP";
    /**
     * Stored as a string set, so saving the same string twice keeps a single copy.
     */
    private static final String RAW_EDIDS = "RAW_EDIDS";
    private static final String OTA_SYNCED_LINEUP_NAME = "OTA_SYNCED_LINEUP_NAME";
    private static final String OTA_SELECTED_LINEUP_NAME = "OTA_SELECTED_LINEUP_NAME";
    private static final String IS_REMOTE_IR_SOURCE_KEY = "IS_REMOTE_IR_SOURCE";
    private static final String IS_AVLS_MODE_KEY = "IS_AVLS_MODE";

    private static final String TV_SPEAKER_DISABLED_BY_DCS = "TV_SPEAKER_DISABLED_BY_DCS";

    private static final String COMPLEX_TOPOLOGY = "COMPLEX_TOPOLOGY";

    private static final String DEVICE_MANUFACTURER_ID = "DEVICE_MANUFACTURER_ID";
    private static final String DEVICE_SERIAL_NUMBER = "DEVICE_SERIAL_NUMBER";
    private static final String DEVICE_YEAR_OF_MANUFACTURE = "DEVICE_YEAR_OF_MANUFACTURE";
    private static final String DEVICE_WEEK_OF_MANUFACTURE = "DEVICE_WEEK_OF_MANUFACTURE";

    /**
     * Read with -1 as the not-yet-saved value; a change of this value triggers a user-data sync in
     * saveHpdDeviceWeight.
     */
    private static final String HPD_DEVICE_WEIGHT = "HPD_DEVICE_WEIGHT";
    private static final String REMOTE_LAST_MAC_ADDRESS_KEY = "REMOTE_LAST_MAC_ADDRESS";

    /**
     * While never written, isUserDataCleared falls back to the global isOobeCompleted setting
     * instead of a constant.
     */
    private static final String USER_DATA_CLEANED_KEY = "USER_DATA_CLEANED";

    private static final String SETUP_FIRMWARE_VERSION = "SETUP_FIRMWARE_VERSION";
    private static final String SETUP_DCS_VERSION = "SETUP_DCS_VERSION";

    /**
     * Public so callers can compare getAustinPairId against it; it is returned when no id is
     * stored, including after clearAustinPairId removes the key.
     */
    public static final int DEFAULT_AUSTIN_PAIR_ID = -1;
    private static final String AUSTIN_PAIR_ID = "AUSTIN_PAIR_ID";
    private static final String AUSTIN_IP_ADDRESS = "IP_ADDRESS";

    private static final String IS_ZTS_ENABLED = "IS_ZTS_ENABLED";

    /**
     * Keyed by the token returned from registerDeviceControlEnabledListener. A concurrent map, so
     * registering from another thread while updateEnabled loops over the values does not throw
     * ConcurrentModificationException.
     */
    private final Map<String, DeviceControlApi.DeviceControlEnabledListener> enabledListeners =
            new ConcurrentHashMap<>();

    /**
     * Holds only the hashCode of the last published capability, so one value at a time; storing
     * another capability replaces it.
     */
    private static final String DART_REMOTE_BATTERY_PUBLISHED_CAPABILITY =
            "DART_REMOTE_BATTERY_PUBLISHED_CAPABILITY";

    /**
     * Returned by both setup-version getters until the matching record method has run.
     */
    private static final String UNKNOWN_SETUP_VERSION = "unknown";

    private static final String FTVE_ACTIVE_INPUT = "FTVE_ACTIVE_INPUT";

    /**
     * Input scroll state is stored as two ints, the state's numeric value and the position, and
     * both read back with 0 as default.
     */
    private static final String INPUT_SCROLL_CURRENT_STATE = "INPUT_SCROLL_CURRENT_STATE";
    private static final String INPUT_SCROLL_CURRENT_STATE_POSITION = "INPUT_SCROLL_CURRENT_STATE_POSITION";
    /**
     * Null means not loaded yet. isEnabled fills it from storage on first use and updateEnabled
     * overwrites it, so after that reads of the flag never touch storage.
     */
    private Boolean isDcEnabled = null;
    /**
     * Null until getLastManualModeFunction loads it or setLastManualModeFunction sets it;
     * afterwards the cached value is returned instead of rereading the key.
     */
    private Long lastDmcManualModeFunction;

    /**
     * Scheduled at the end of every save call and when the stored device weight changes.
     */
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;

    private static final String ZTS_SUBSEQUENT_RUN = "ZTS_SUBSEQUENT_RUN";

    // Listeners for the ZtsEnabled key listeners.
    final CopyOnWriteArraySet<ZtsPreferencesListener.ZtsEnabledListener>
            ztsEnabledListeners = new CopyOnWriteArraySet<>();

    /**
     * The SharedPreferences instance is handed to the superclass, whose field every method here
     * uses.
     */
    public PreferencesRepository(UserDataSyncJobScheduler userDataSyncJobScheduler,
                                 SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    /**
     * Builds a fresh DTO on every call from the stored keys and their defaults: enabled true,
     * remote IR source true, AVLS false, ZTS true, blast-activate true. Power separation falls
     * back to the default separation, which itself defaults to 0, so with only
     * DEFAULT_POWER_SEPARATION=500 stored, both fields read 500.
     */
    @Override
    public Dtos.Preferences getPreferences() {
        SharedPreferences prefs = this.sharedPreferences;
        Dtos.Preferences preferences = new Dtos.Preferences();

        preferences.setIsEnabled(prefs.getBoolean(IS_ENABLED_KEY, true));
        final int defaultSeparation = prefs.getInt(DEFAULT_POWER_SEPARATION, 0);
        preferences.setDefaultPowerSeparation(defaultSeparation);
        preferences.setPowerSeparation(prefs.getInt(POWER_SEPARATION, defaultSeparation));
        // Set only when the key exists, so the DTO field stays unset when nothing was saved and a
        // stored false stays distinct from absent.
        if (prefs.contains(BLAST_IR_ON_REMOTE_HOME_BUTTON_KEY)) {
            preferences.setBlastIrOnRemoteHomeButton(
                    prefs.getBoolean(BLAST_IR_ON_REMOTE_HOME_BUTTON_KEY, false));
        }

        preferences.setBlastActivateCommands(prefs.getBoolean(BLAST_ACTIVATE_COMMANDS, true));

        // The cable block is always created, even with nothing stored; absent strings come back as
        // null fields inside a non-null provider and location.
        Dtos.CablePreferences cablePreferences = new Dtos.CablePreferences();
        cablePreferences.setMsoId(prefs.getString(CABLE_MSO_ID, null));
        cablePreferences.setMsoName(prefs.getString(CABLE_MSO_NAME, null));
        cablePreferences.setProvider(new Dtos.CableProvider());
        cablePreferences.getProvider().setId(prefs.getString(CABLE_PROVIDER_ID, null));
        cablePreferences.getProvider().setName(prefs.getString(CABLE_PROVIDER_NAME, null));
        cablePreferences.getProvider().setDisplayName(prefs.getString(CABLE_PROVIDER_DISPLAY_NAME, null));
        // A stored type name that matches no CableProviderType constant makes valueOf throw
        // IllegalArgumentException out of this method.
        String providerType = prefs.getString(CABLE_PROVIDER_TYPE, null);
        cablePreferences.getProvider().setType(getProviderType(providerType));
        cablePreferences.setLocation(new Dtos.Location());
        cablePreferences.getLocation().setZip(prefs.getString(CABLE_ZIP, null));

        preferences.setCablePreferences(cablePreferences);

        preferences.setIsRemoteIrSource(prefs.getBoolean(IS_REMOTE_IR_SOURCE_KEY, true));

        preferences.setIsAvlsMode(prefs.getBoolean(IS_AVLS_MODE_KEY, false));
        preferences.setZtsEnabled(prefs.getBoolean(IS_ZTS_ENABLED, true));
        return preferences;
    }

    /**
     * Extends getPreferences with the two collection keys; both come back as non-null lists, empty
     * when their key is missing. The EDID list follows the set's iteration order, not the order
     * the strings were added.
     */
    @Override
    public Dtos.Preferences getPreferencesFull() {
        Dtos.Preferences preferences = getPreferences();
        SharedPreferences prefs = this.sharedPreferences;

        Set<String> edids = prefs.getStringSet(RAW_EDIDS, null);
        preferences.setRawEdidStrings(edids != null ?
                new ArrayList<>(edids) : new ArrayList<>());
        String logicFlowSteps = FLOW_STEPS;

        // Entries such as "002. tv" and "001. wifi" come back as [wifi, tv].
        Set<String> rawSortedIds = prefs.getStringSet(logicFlowSteps, null);
        preferences.setPerformedOobeSteps(fromOrderedSet(rawSortedIds));
        return preferences;
    }

    /**
     * Uses -1 as a marker for an unset POWER_SEPARATION: stored 300 returns 300, while absent
     * returns DEFAULT_POWER_SEPARATION or 0. A stored -1 is treated the same as absent.
     */
    @Override
    public Integer getPowerSeparationMs() {
        SharedPreferences prefs = this.sharedPreferences;

        final int setSeparation = prefs.getInt(POWER_SEPARATION, -1);
        if (setSeparation == -1) {
            return prefs.getInt(DEFAULT_POWER_SEPARATION, 0);
        }
        return setSeparation;
    }

    /**
     * Partial update: each nullable field is written only when non-null, so a DTO carrying one
     * field leaves all other keys as they were. All writes go through one editor and become
     * visible together at apply. The sync job is then scheduled on every call, even when nothing
     * changed.
     */
    @Override
    public void save(Dtos.Preferences preferences) {
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        Boolean isEnabled = preferences.getIsEnabled();
        if (isEnabled != null) {
            // Must run before apply: updateEnabled compares against isEnabled, which may load the
            // stored flag. A read after apply would already see the new value and suppress the
            // change callbacks.
            updateEnabled(isEnabled);
            prefEditor.putBoolean(IS_ENABLED_KEY, isEnabled);
        }

        if (preferences.getDefaultPowerSeparation() != null) {
            prefEditor.putInt(DEFAULT_POWER_SEPARATION, preferences.getDefaultPowerSeparation());
        }

        if (preferences.getPowerSeparation() != null) {
            prefEditor.putInt(POWER_SEPARATION, preferences.getPowerSeparation());
        }

        if (preferences.getBlastIrOnRemoteHomeButton() != null) {
            prefEditor.putBoolean(BLAST_IR_ON_REMOTE_HOME_BUTTON_KEY,
                    preferences.getBlastIrOnRemoteHomeButton());
        }

        if (preferences.getBlastActivateCommands() != null) {
            prefEditor.putBoolean(BLAST_ACTIVATE_COMMANDS,
                    preferences.getBlastActivateCommands());
        }

        // Becomes true when any single cable field is written, and only then is the cable
        // timestamp refreshed; saving preferences without cable data keeps the old timestamp.
        boolean cableUpdated = false;
        Dtos.CablePreferences cablePreferences = preferences.getCablePreferences();
        if (cablePreferences != null) {
            if (cablePreferences.getMsoId() != null) {
                prefEditor.putString(CABLE_MSO_ID, cablePreferences.getMsoId());
                cableUpdated = true;
            }

            if (cablePreferences.getMsoName() != null) {
                prefEditor.putString(CABLE_MSO_NAME, cablePreferences.getMsoName());
                cableUpdated = true;
            }

            // The provider and location helpers check both the container and the field for null,
            // so a cable block without a provider writes none of the provider keys.
            if (isProviderIdAvailable(cablePreferences.getProvider())) {
                prefEditor.
                        putString(CABLE_PROVIDER_ID, cablePreferences.getProvider().getId());
                cableUpdated = true;
            }

            if (isProviderNameAvailable(cablePreferences.getProvider())) {
                prefEditor.putString(CABLE_PROVIDER_NAME,
                        cablePreferences.getProvider().getName());
                cableUpdated = true;
            }

            if (isProviderTypeAvailable((cablePreferences.getProvider()))) {
                // Stored as the enum constant's name, which getProviderType turns back into the
                // constant with valueOf.
                prefEditor.putString(CABLE_PROVIDER_TYPE,
                        cablePreferences.getProvider().getType().name());
                cableUpdated = true;
            }

            if (isProviderDisplayNameAvailable(cablePreferences.getProvider())) {
                prefEditor.putString(CABLE_PROVIDER_DISPLAY_NAME,
                        cablePreferences.getProvider().getDisplayName());
                cableUpdated = true;
            }

            if (isZipCodeAvailable(cablePreferences.getLocation())) {

                prefEditor.putString(CABLE_ZIP, cablePreferences.getLocation().getZip());
                cableUpdated = true;
            }
            if (cableUpdated) {
                prefEditor.putLong(CABLE_UPDATE_TIMESTAMP, System.currentTimeMillis());
            }
        }

        List<String> flowSteps = preferences.getPerformedOobeSteps();
        if (flowSteps != null) {
            // The list becomes a prefixed set so that its order survives storage; it replaces any
            // earlier steps entirely rather than merging with them.
            prefEditor.putStringSet(FLOW_STEPS, toOrderedSet(flowSteps));
        }

        List<String> edids = preferences.getRawEdidStrings();
        if (edids != null) {
            // Replaces the whole stored set, and duplicate strings in the list collapse to one.
            prefEditor.putStringSet(RAW_EDIDS, new HashSet<>(edids));
        }

        if (preferences.getIsRemoteIrSource() != null) {
            prefEditor.putBoolean(IS_REMOTE_IR_SOURCE_KEY, preferences.getIsRemoteIrSource());
        }

        if (preferences.getIsAvlsMode() != null) {
            prefEditor.putBoolean(IS_AVLS_MODE_KEY, preferences.getIsAvlsMode());
        }

        //Get the local copy of zts key
        boolean localCopyOfZtsEnabledBeforeUpdatingServerCopy = sharedPreferences.getBoolean(IS_ZTS_ENABLED, true);
        //Get the new key value from the receiving preferences and check whether zts turns from disabled to enabled
        boolean isZtsOneToTwo = !localCopyOfZtsEnabledBeforeUpdatingServerCopy && preferences.isZtsEnabled();
        // Unlike the other fields this key is written on every save, not only when the DTO sets
        // it.
        prefEditor.putBoolean(IS_ZTS_ENABLED, preferences.isZtsEnabled());
        prefEditor.apply();
        userDataSyncJobScheduler.schedule();
        // Listeners fire last, after the write is applied and the sync is scheduled, so a listener
        // reading IS_ZTS_ENABLED already sees true. Example: stored false with incoming true fires
        // them; a missing key (read as true) with incoming true does not.
        triggerListenerForZtsEnabledKey(isZtsOneToTwo);
    }

    /**
     * Based on the boolean value passed, we trigger the listener for event of zts enabled or not
     *
     * @param isZtsOneToTwo When this flag is true, we trigger the event
     */
    private void triggerListenerForZtsEnabledKey(boolean isZtsOneToTwo) {
        // The listeners are triggered only when the zts key
        // went from disabled to enabled
        if (isZtsOneToTwo) {
            // Trigger all the listeners as Zts is enabled right now
            triggerListenersOnZtsEnabledListener();
        }
    }

    private static boolean isProviderIdAvailable(Dtos.CableProvider cableProvider) {
        return cableProvider != null && cableProvider.getId() != null;
    }

    private static boolean isProviderNameAvailable(Dtos.CableProvider cableProvider) {
        return cableProvider != null && cableProvider.getName() != null;
    }

    private static boolean isProviderTypeAvailable(Dtos.CableProvider cableProvider) {
        return cableProvider != null && cableProvider.getType() != null;
    }

    /**
     * Null passes through as null so an unset type stays unset; any other string must exactly
     * match a constant name.
     */
    private static Dtos.CableProviderType getProviderType(String providerType) {
        if (providerType == null) return null;
        return Dtos.CableProviderType.valueOf(providerType);
    }

    private static boolean isProviderDisplayNameAvailable(Dtos.CableProvider cableProvider) {
        return cableProvider != null && cableProvider.getDisplayName() != null;
    }

    private static boolean isZipCodeAvailable(Dtos.Location location) {
        return location != null && location.getZip() != null;
    }

    /**
     * The cache is updated before the loop, so a listener that calls isEnabled sees the new state.
     * Callbacks run synchronously on the caller's thread, and only when the value differs from the
     * current one.
     */
    private void updateEnabled(boolean newEnabledState) {
        boolean enabledChanged = isEnabled() != newEnabledState;
        isDcEnabled = newEnabledState;

        if (enabledChanged) {
            for (DeviceControlApi.DeviceControlEnabledListener listener : enabledListeners.values()) {
                listener.onDeviceControlEnabledChanged(newEnabledState);
            }
        }
    }

    /**
     * After the first call the cached flag is returned, so changes to IS_ENABLED_KEY that bypass
     * save and updateEnabled are not seen here.
     */
    @Override
    public boolean isEnabled() {
        if (isDcEnabled == null) {
            isDcEnabled = getPreferences().getIsEnabled();
            if (isDcEnabled == null) {
                isDcEnabled = true;
            }
        }

        return isDcEnabled;
    }

    /**
     * Null is logged and rejected with IllegalArgumentException. The token is the listener's
     * hashCode as a decimal string, so registering the same listener again returns the same token
     * and keeps a single entry.
     */
    @Override
    public String registerDeviceControlEnabledListener(
            DeviceControlApi.DeviceControlEnabledListener listener) {
        if (listener == null) {
            final String errMsg = "null deviceControlEnabledListener";
            Logger.e(TAG, "registerDeviceControlEnabledListener(): " + errMsg);
            throw new IllegalArgumentException(errMsg);
        }

        final String token = Integer.toString(listener.hashCode());
        enabledListeners.put(token, listener);
        return token;
    }

    /**
     * A null token is logged and ignored; an unknown token changes nothing, since remove on an
     * absent key is a no-op.
     */
    @Override
    public void unregisterDeviceControlEnabledListener(String listenerToken) {
        if (listenerToken == null) {
            Logger.e(TAG, "unregisterDeviceControlEnabledListener(): " +
                    "null listenerToken");
            return;
        }

        enabledListeners.remove(listenerToken);
    }

    /**
     * Providers count as enabled by default: a name never disabled reads false. The per-provider
     * key comes from providerKey.
     */
    @Override
    public boolean isStateProviderDisabled(String providerName) {
        return sharedPreferences.getBoolean(providerKey(providerName), false);
    }

    @Override
    public void disableStateProvider(String providerName) {
        disableOrEnableStateProvider(providerName, true);
    }

    @Override
    public void enableStateProvider(String providerName) {
        disableOrEnableStateProvider(providerName, false);
    }

    /**
     * Updates the in-memory cache before the asynchronous write, so getLastManualModeFunction
     * returns the new value at once. A null modeState throws NullPointerException at
     * startingFunction.
     */
    @Override
    public void setLastManualModeFunction(ModeState modeState) {
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        lastDmcManualModeFunction = modeState.startingFunction();

        prefEditor.putLong(LAST_DMC_MANUAL_MODE_FUNCTION_KEY, lastDmcManualModeFunction);
        prefEditor.apply();
    }

    /**
     * Loads once; with nothing stored, the default is the ECHO mode's starting function.
     */
    @Override
    public long getLastManualModeFunction() {
        if (lastDmcManualModeFunction == null ) {
            lastDmcManualModeFunction = sharedPreferences.getLong(LAST_DMC_MANUAL_MODE_FUNCTION_KEY,
                    DMC_DEFAULT_MANUAL_MODE.startingFunction());
        }
        return lastDmcManualModeFunction;
    }

    /**
     * Writes an explicit true or false rather than removing the key, so enabling a provider leaves
     * a false entry behind.
     */
    private void disableOrEnableStateProvider(String providerName, boolean disable) {
        sharedPreferences.
                edit().
                putBoolean(providerKey(providerName), disable).
                apply();
    }

    /**
     * Appends the name to the prefix, so "foo" gives "DISABLED_PROVIDER_foo"; a null name yields
     * "DISABLED_PROVIDER_null" through string concatenation.
     */
    private String providerKey(String providerName) {
        return DISABLED_PROVIDER_KEY + providerName;
    }

    private static final String TY_PLUGGED_STATE_KEY = "TY_STATE";

    @Override
    public void setTyState(boolean state) {
        sharedPreferences.edit().putBoolean(TY_PLUGGED_STATE_KEY, state).apply();
    }

    @Override
    public boolean getTyState() {
        return sharedPreferences.getBoolean(TY_PLUGGED_STATE_KEY, false);
    }

    /**
     * Null is ignored and leaves the previous address stored; otherwise all four segments go
     * through one editor batch, so they are applied together.
     */
    @Override
    public void savePhysicalAddress(DiscoveryContract.PhysicalAddress hdmiPhysicalAddress) {
        if (hdmiPhysicalAddress == null) {
            return;
        }

        sharedPreferences.edit()
                .putInt(PHYSICAL_ADDRESS_A, hdmiPhysicalAddress.getSegmentA())
                .putInt(PHYSICAL_ADDRESS_B, hdmiPhysicalAddress.getSegmentB())
                .putInt(PHYSICAL_ADDRESS_C, hdmiPhysicalAddress.getSegmentC())
                .putInt(PHYSICAL_ADDRESS_D, hdmiPhysicalAddress.getSegmentD())
                .apply();
    }

    /**
     * Each segment defaults to -1, but only segment A is checked, so a never-saved address returns
     * null rather than an address of -1 values.
     */
    @Override
    public DiscoveryContract.PhysicalAddress getPhysicalAddress() {
        DiscoveryContract.PhysicalAddress physicalAddress = new DiscoveryContract.PhysicalAddress(
                sharedPreferences.getInt(PHYSICAL_ADDRESS_A, -1),
                sharedPreferences.getInt(PHYSICAL_ADDRESS_B, -1),
                sharedPreferences.getInt(PHYSICAL_ADDRESS_C, -1),
                sharedPreferences.getInt(PHYSICAL_ADDRESS_D, -1));
        return physicalAddress.getSegmentA() < 0 ? null : physicalAddress;
    }

    @Override
    public void saveComplexTopology(boolean isComplex) {
        sharedPreferences.edit().putBoolean(COMPLEX_TOPOLOGY, isComplex).apply();
    }

    @Override
    public boolean isComplexTopology() {
        return sharedPreferences.getBoolean(COMPLEX_TOPOLOGY, false);
    }

    @Override
    public void saveDeviceManufacturerId(String deviceManufacturerId) {
        sharedPreferences.edit().putString(DEVICE_MANUFACTURER_ID, deviceManufacturerId).apply();
    }

    @Override
    public String getDeviceManufacturerId() {
        return sharedPreferences.getString(DEVICE_MANUFACTURER_ID, "");
    }

    @Override
    public void saveDeviceSerialNumber(int serialNumber) {
        sharedPreferences.edit().putInt(DEVICE_SERIAL_NUMBER, serialNumber).apply();
    }

    /**
     * Serial number, year and week of manufacture all read 0 when never saved.
     */
    @Override
    public int getDeviceSerialNumber() {
        return sharedPreferences.getInt(DEVICE_SERIAL_NUMBER, 0);
    }

    @Override
    public void saveYearOfManufacture(int yearOfManufacture) {
        sharedPreferences.edit().putInt(DEVICE_YEAR_OF_MANUFACTURE, yearOfManufacture).apply();
    }

    @Override
    public int getYearOfManufacture() {
        return sharedPreferences.getInt(DEVICE_YEAR_OF_MANUFACTURE, 0);
    }

    @Override
    public void saveWeekOfManufacture(int weekOfManufacture) {
        sharedPreferences.
                edit().
                putInt(DEVICE_WEEK_OF_MANUFACTURE, weekOfManufacture).
                apply();
    }

    @Override
    public int getWeekOfManufacture() {
        return sharedPreferences.getInt(DEVICE_WEEK_OF_MANUFACTURE, 0);
    }

    /**
     * Reads the old weight before writing, and a sync is scheduled only when it differs. Example:
     * with 2 stored, saving 2 writes but schedules nothing, while saving 5 schedules. Since the
     * unset value reads -1, the first save of any other weight schedules.
     */
    @Override
    public void saveHpdDeviceWeight(int hpdDeviceWeight) {
        final int currentHpdDeviceWeight = getHpdDeviceWeight();
        sharedPreferences.edit().putInt(HPD_DEVICE_WEIGHT, hpdDeviceWeight).apply();
        if (currentHpdDeviceWeight != hpdDeviceWeight) {
            this.userDataSyncJobScheduler.schedule();
        }
    }

    @Override
    public int getHpdDeviceWeight() {
        return sharedPreferences.getInt(HPD_DEVICE_WEIGHT, -1);
    }

    /**
     * Same default as getPreferences uses for this key, so both views agree when it is absent.
     */
    @Override
    public boolean isRemoteIrSource() {
        return sharedPreferences.getBoolean(IS_REMOTE_IR_SOURCE_KEY, true);
    }

    @Override
    public boolean isAvlsMode() {
        return sharedPreferences.getBoolean(IS_AVLS_MODE_KEY, false);
    }

    @Override
    public boolean isA2dpConnected() {
        return sharedPreferences.getBoolean(IS_A2DP_CONNECTED_KEY, false);
    }

    @Override
    public void setA2dpConnected(boolean isConnected) {
        sharedPreferences.edit().putBoolean(IS_A2DP_CONNECTED_KEY, isConnected).apply();
    }

    @Override
    public boolean isHearingAidConnected() {
        return sharedPreferences.getBoolean(IS_HEARING_AID_CONNECTED_KEY, false);
    }

    @Override
    public void setHearingAidConnected(boolean isConnected) {
        sharedPreferences.edit().putBoolean(IS_HEARING_AID_CONNECTED_KEY, isConnected).apply();
    }

    /**
     * Prefixes each item with a running, zero-padded three-digit counter, starting at 1 and
     * incremented on each select call. If select runs in list order, [wifi, tv] becomes {"001.
     * wifi", "002. tv"}, which fromOrderedSet reverses. A new anonymous selector per call restarts
     * numbering at 1, and equal step names still get distinct entries.
     */
    private HashSet<String> toOrderedSet(List<String> steps) {
        ListUtils.Select<String, String> selector = new ListUtils.Select<String, String>() {
            private int counter = 0;

            @Override
            public String select(String item) {
                // Locale.ROOT keeps the digits ASCII, so the prefix sorts the same whatever the
                // device locale.
                return String.format(Locale.ROOT, "%1$03d. %2$s", ++counter, item);
            }
        };
        return new HashSet<>(ListUtils.toList(steps, selector));
    }

    /**
     * Restores the saved order by sorting on the numeric prefix. The prefix is then stripped, so
     * callers get entries such as "wifi". A missing key yields an empty list, never null.
     */
    private ArrayList<String> fromOrderedSet(Set<String> steps) {
        if (steps == null) {
            return new ArrayList<>();
        }
        ArrayList<String> sorted = new ArrayList<>(steps);
        // A plain string sort is enough because zero padding makes "002" sort before "010".
        Collections.sort(sorted);
        ArrayList<String> names = new ArrayList<>();
        for (String step : sorted) {
            // Only the first ". " is used, which is the one after the prefix, so a step name that
            // itself contains ". " keeps it.
            names.add(step.substring(step.indexOf(". ") + 2));
        }
        return names;
    }

    @Override
    public String getRemoteLastMacAddress() {
        return sharedPreferences.getString(REMOTE_LAST_MAC_ADDRESS_KEY, "00:00:00:00:00:00");
    }

    @Override
    public void saveRemoteLastMacAddress(String remoteLastMacAddress) {
        sharedPreferences.edit().putString(REMOTE_LAST_MAC_ADDRESS_KEY, remoteLastMacAddress).
                apply();
    }

    /**
     * While the key was never written, the answer follows isOobeCompleted from the current
     * dependency graph, read at call time; once setUserDataCleared runs, the stored value wins.
     */
    @Override
    public boolean isUserDataCleared() {
        return sharedPreferences.getBoolean(USER_DATA_CLEANED_KEY,
                DependencyInitializer.current().getGlobalSettings().isOobeCompleted());
    }

    @Override
    public void setUserDataCleared(boolean isUserDataCleared) {
        sharedPreferences.edit().putBoolean(USER_DATA_CLEANED_KEY, isUserDataCleared).apply();

    }

    @Override
    public boolean isTvSpeakerDisabledByDcs() {
        return sharedPreferences.getBoolean(TV_SPEAKER_DISABLED_BY_DCS, false);
    }

    @Override
    public void setTvSpeakerDisabledByDcs(boolean isTvSpeakerDisabledByDcs) {
        sharedPreferences.edit().putBoolean(TV_SPEAKER_DISABLED_BY_DCS, isTvSpeakerDisabledByDcs).apply();
    }

    @Override
    public String getSetupFirmwareVersion() {
        return sharedPreferences.getString(SETUP_FIRMWARE_VERSION, UNKNOWN_SETUP_VERSION);
    }

    /**
     * Captures the firmware version string at call time; getSetupFirmwareVersion returns it
     * afterwards, or "unknown" before any record.
     */
    @Override
    public void recordSetupFirmwareVersion() {
        sharedPreferences.edit()
                .putString(SETUP_FIRMWARE_VERSION, Utils.getFirmwareVersionString())
                .apply();
    }

    @Override
    public String getOobeDcsVersion() {
        return sharedPreferences.getString(SETUP_DCS_VERSION, UNKNOWN_SETUP_VERSION);
    }

    @Override
    public void recordOobeDcsVersion(String version) {
        sharedPreferences.edit().putString(SETUP_DCS_VERSION, version).apply();
    }

    /**
     * Rebuilds the state through the factory from the stored state value and position, both 0 when
     * absent; setInputScrollState writes the two in one batch, so they are read back as a pair.
     */
    @Override
    public InputScrollState getInputScrollState() {
        int currentPosition = sharedPreferences.getInt(INPUT_SCROLL_CURRENT_STATE_POSITION, 0);
        return InputScrollState.Factory.createState(InputScrollState.State.
                        getState(
                                sharedPreferences.getInt(INPUT_SCROLL_CURRENT_STATE, 0)),
                currentPosition);
    }

    @Override
    public void setInputScrollState(InputScrollState inputScrollState) {
        sharedPreferences.edit()
                .putInt(INPUT_SCROLL_CURRENT_STATE_POSITION, inputScrollState.getCurrentPosition())
                .putInt(INPUT_SCROLL_CURRENT_STATE, inputScrollState.getState().getValue())
                .apply();
    }

    @Override
    public void saveAustinPairId(int pairId) {
        sharedPreferences.edit().putInt(AUSTIN_PAIR_ID, pairId).apply();
    }

    @Override
    public int getAustinPairId() {
        return sharedPreferences.getInt(AUSTIN_PAIR_ID, DEFAULT_AUSTIN_PAIR_ID);
    }

    @Override
    public void clearAustinPairId() {
        sharedPreferences.edit().remove(AUSTIN_PAIR_ID).apply();
    }

    @Override
    public void saveAustinIpAddress(String ipAddress) {
        sharedPreferences.edit().putString(AUSTIN_IP_ADDRESS, ipAddress).apply();
    }

    @Override
    public String getAustinIpAddress() {
        return sharedPreferences.getString(AUSTIN_IP_ADDRESS, "");
    }

    @Override
    public void saveShowNotificationOnHome(Notification.Type notificationTypeKey) {
        sharedPreferences.edit().putString(SHOW_ON_HOME_NOTIFICATION, notificationTypeKey.name()).apply();
    }

    @Override
    public void clearShowNotificationOnHome() {
        sharedPreferences.edit().remove(SHOW_ON_HOME_NOTIFICATION).apply();
    }

    /**
     * Reverses saveShowNotificationOnHome by enum name. A missing or cleared key returns null,
     * while a stored name with no matching Notification.Type constant makes valueOf throw
     * IllegalArgumentException.
     */
    @Override
    public Notification.Type getShowNotificationOnHome() {
        String notificationTypeKey = sharedPreferences.getString(SHOW_ON_HOME_NOTIFICATION, null);
        return notificationTypeKey != null ? Notification.Type.valueOf(notificationTypeKey) : null;
    }

    /**
     * Equality is by hashCode only: true when the stored int equals this capability's hashCode.
     */
    @Override
    public boolean isRemoteBatteryLevelCapabilityPublished(DeviceCapability deviceCapability) {
        return sharedPreferences.getInt(DART_REMOTE_BATTERY_PUBLISHED_CAPABILITY, -1) ==
                deviceCapability.hashCode();
    }

    /**
     * Checks that the key is present, not its value, so it is true after any store call, whatever
     * capability was stored.
     */
    @Override
    public boolean isAnyRemoteBatteryLevelCapabilityPublished() {
        return sharedPreferences.contains(DART_REMOTE_BATTERY_PUBLISHED_CAPABILITY);
    }

    @Override
    public void storePublishedRemoteBatteryLevelCapability(DeviceCapability deviceCapability) {
        sharedPreferences.edit()
                .putInt(DART_REMOTE_BATTERY_PUBLISHED_CAPABILITY, deviceCapability.hashCode())
                .apply();
    }

    @Override
    public String getFtveActiveInput() {
        return sharedPreferences.getString(FTVE_ACTIVE_INPUT, null);
    }

    @Override
    public void setFtveActiveInput(String newActiveInput) {
        sharedPreferences.edit().putString(FTVE_ACTIVE_INPUT, newActiveInput).apply();
    }

    /**
     * The caller supplies the value returned when no cable data was ever saved and no timestamp
     * was set.
     */
    @Override
    public long getCableUpdateTimestamp(long defaultValue) {
        return sharedPreferences.getLong(CABLE_UPDATE_TIMESTAMP, defaultValue);
    }

    @Override
    public void setCableUpdateTimestamp(long timestamp) {
        sharedPreferences.edit().putLong(CABLE_UPDATE_TIMESTAMP, timestamp).apply();
    }

    @Override
    public Collection<String> getRawEdids() {
        // When the key exists, this returns the set instance held by SharedPreferences, which
        // callers must not modify; otherwise it returns a new empty set.
        return sharedPreferences.getStringSet(RAW_EDIDS, new HashSet<>());
    }

    @Override
    public void addRawEdid(String edid) {
        // Copy the stored set, the instance returned by SharedPreferences must not be modified
        Set<String> edids = new HashSet<>(sharedPreferences.getStringSet(RAW_EDIDS, new HashSet<>()));
        edids.add(edid);
        sharedPreferences.edit().putStringSet(RAW_EDIDS, edids).apply();
    }

    @Override
    public void setSyncedOtaLineupName(String newSyncedOtaLineupName) {
        sharedPreferences.edit().putString(OTA_SYNCED_LINEUP_NAME, newSyncedOtaLineupName).apply();
    }

    @Override
    public String getSyncedOtaLineupName() {
        return sharedPreferences.getString(OTA_SYNCED_LINEUP_NAME, null);
    }

    @Override
    public void setSelectedOtaLineupName(String newSelectedOtaLineupName) {
        sharedPreferences.edit().putString(OTA_SELECTED_LINEUP_NAME, newSelectedOtaLineupName).apply();
    }

    @Override
    public String getSelectedOtaLineupName() {
        return sharedPreferences.getString(OTA_SELECTED_LINEUP_NAME, null);
    }

    @Override
    public boolean isZtsSubsequentRunEnabled() {
        return sharedPreferences.getBoolean(ZTS_SUBSEQUENT_RUN, false);
    }

    @Override
    public void setZtsSubsequentRun(boolean isZtsSubsequentRun) {
        sharedPreferences.edit().putBoolean(ZTS_SUBSEQUENT_RUN, isZtsSubsequentRun).apply();
    }

    /**
     * Iterates a snapshot of the copy-on-write set, so a listener may deregister itself or others
     * inside onZtsEnabled without disturbing this loop; callbacks run on the thread that called
     * save.
     */
    private void triggerListenersOnZtsEnabledListener() {
        Logger.i(TAG, "Zts is enabled right now. Trigger all the listeners");
        for (ZtsPreferencesListener.ZtsEnabledListener listener : ztsEnabledListeners) {
            listener.onZtsEnabled();
        }
    }

    /**
     * Null throws IllegalArgumentException; adding a listener already present has no effect, since
     * the registry is a set.
     */
    @Override
    public void registerZtsEnabledListener(ZtsPreferencesListener.ZtsEnabledListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener to add cannot be null");
        }
        ztsEnabledListeners.add(listener);
    }

    /**
     * Null throws IllegalArgumentException; removing a listener that was never registered does
     * nothing.
     */
    @Override
    public void deregisterZtsEnabledListener(ZtsPreferencesListener.ZtsEnabledListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener to remove cannot be null");
        }
        ztsEnabledListeners.remove(listener);
    }
}
