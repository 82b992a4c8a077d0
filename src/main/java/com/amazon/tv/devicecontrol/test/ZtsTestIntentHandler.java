/*
 * Drives ZTS tests from broadcast intents by faking CEC scan results and wiping what earlier runs
 * stored. handle first runs the clean-up pass when the action asks for it. It then applies the
 * extras in a fixed order: reset the subsequent-run flag, override the scan cooldown, and finally
 * feed one fabricated device to the ZTS manager as if a scan had just found it. Every fabricated
 * device is built by makeCecDevice, and getPort swaps a missing port extra for a per-device
 * default.
 */
package com.amazon.tv.devicecontrol.test;

import android.content.Intent;
import android.os.Bundle;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

class ZtsTestIntentHandler {

    private static final String TAG = "ZtsTestIntentHandler";

    /* *************************************
     *     Intent parameters
     ************************************* */
    private static final String INTENT_ACTION = "com.amazon.tv.devicecontrol.TEST_ZTS";
    /**
     * The second accepted action triggers the clean-up pass, and the extras are still applied
     * afterwards, so a single intent can wipe stored data and then rediscover a device.
     */
    private static final String CLEAN_UP = "com.amazon.tv.devicecontrol.ZTS_CLEAN_UP";
    private static final String EXTRAS_OVERRIDE_SCAN_COOLDOWN = "overrideScanCooldownSec";
    private static final String EXTRAS_DISCOVER_DEVICE = "discoverDevice";
    private static final String EXTRAS_DISCOVER_PORT = "discoverPort";
    /**
     * Boolean extra; only true has an effect, and false or absent leaves the stored preference
     * untouched.
     */
    private static final String RESET_SUBSEQUENT_RUN = "resetSubsequentRun";

    /**
     * Fixed EDID hex string that the tv discovery case writes to the CEC data store as the raw
     * EDID.
     */
    private static final String TV_RAW_EDID = "00FFFFFFFFFFFF004C2D540B000000002F170103804627780AEE91A3544C99260F5054BDEE0081C00101010101010101010101010101662156AA51001E30468F3300615B2100001E011D007251D01E206E285500615B2100001E000000FD00184B0F4417000A202020202020000000FC0053414D53554E470A202020202001F0020325F14D841305140312101F20212207162309070783010000E2000F67030C001000B82D011D80D0721C1620102C2580615B2100009E011D8018711C1620582C2500615B2100009E011D00BC52D01E20B8285540615B2100001E8C0AD090204031200C405500615B210000188C0AD08A20E02D10103E9600615B21000018F2";
    private final ZtsManager ztsManager;
    private final CecDataStore cecDataStore;
    private final AutomaticCecScanner automaticCecScanner;
    private final DeviceManager deviceManager;
    private final PreferencesStorage preferencesStorage;

    public ZtsTestIntentHandler(final ZtsManager ztsManager,
                                final CecDataStore cecDataStore,
                                final AutomaticCecScanner automaticCecScanner,
                                final DeviceManager deviceManager,
                                final PreferencesStorage preferencesStorage) {
        this.ztsManager = ztsManager;
        this.cecDataStore = cecDataStore;
        this.automaticCecScanner = automaticCecScanner;
        this.deviceManager = deviceManager;
        this.preferencesStorage = preferencesStorage;
    }


    /**
     * Accepts either the test action or the clean-up action; a null intent or a null action gives
     * false.
     */
    static boolean canHandle(final Intent intent) {
        return Optional.ofNullable(intent)
                .map(Intent::getAction)
                .filter(action -> INTENT_ACTION.equals(action)
                        || CLEAN_UP.equals(action))
                .isPresent();
    }

    void handle(final Intent intent) {
        Logger.i(TAG, "Handling test ZTS intent");

        // For the plain test action this chain is empty, so clean-up runs only for the clean-up
        // action, while the extras below are handled for both actions.
        Optional.ofNullable(intent)
                .map(Intent::getAction)
                .filter(CLEAN_UP::equals)
                .peek(action -> Logger.i(TAG, "Cleaning up ..."))
                .ifPresent(action -> {

                    // Each stored CEC record is matched against every known device, and the device
                    // list is requested anew for every record.
                    for (final Dtos.CecData cecData : cecDataStore.getAll()) {
                        for (final Device dbDevice : deviceManager.getAllDevices()) {
                            // TV and audio devices are never removed, even when their CEC data
                            // matches a stored record.
                            if (dbDevice.isTvOrAudio()) {
                                Logger.i(TAG, "Keeping " + dbDevice.getDeviceType() + " device");
                                continue;
                            }
                            final Dtos.CecData deviceCecData = dbDevice.getConfiguration().getCecData();
                            // Devices without CEC data in their configuration are left alone;
                            // removal requires equality with a stored record.
                            if (deviceCecData != null && deviceCecData.equals(cecData)) {
                                Logger.i(TAG, "Removing " + dbDevice.getDeviceType() + " device");
                                deviceManager.removeDevice(dbDevice, false);
                            }
                        }
                    }

                    // Clearing comes after the loop because the loop needs the stored records to
                    // find matching devices; clearing first would leave every device in place.
                    this.cecDataStore.clearEverything();
                    automaticCecScanner.resetEveryCooldown();
                });


        // When the intent has no extras, every step below does nothing.
        final Optional<Bundle> inputsBundle = Optional.ofNullable(intent.getExtras());

        inputsBundle
                .map(bundle -> bundle.getBoolean(RESET_SUBSEQUENT_RUN, false))
                .filter(reset -> reset)
                .ifPresent(reset -> {
                    Logger.i(TAG, "Disable ZTS subsequent run preference.");
                    preferencesStorage.setZtsSubsequentRun(false);
                });

        // The cooldown arrives as a string, is parsed to a long count of seconds, and is converted
        // to milliseconds: "30" becomes 30000.
        inputsBundle
                .map(extra -> extra.getString(EXTRAS_OVERRIDE_SCAN_COOLDOWN))
                .map(Long::valueOf)
                .ifPresent(cooldownSec -> {
                    Logger.i(TAG, "Setting CEC scan cooldown to " + cooldownSec);
                    automaticCecScanner.overrideCecScanCooldownMs(TimeUnit.SECONDS.toMillis(cooldownSec));
                });

        // The port defaults to -1 when absent, and getPort later replaces that value with the
        // per-device default.
        inputsBundle
                .map(bundle -> new Pair<>(bundle.getString(EXTRAS_DISCOVER_DEVICE), bundle.getInt(EXTRAS_DISCOVER_PORT, -1)))
                .ifPresent(devicePortPair -> {
                    int port = devicePortPair.second;
                    String deviceName = devicePortPair.first;
                    Logger.i(TAG, "discover : " + deviceName + ", port: " + port);
                    // No device to discover was requested
                    if (deviceName == null) {
                        return;
                    }
                    // Matching is exact and case-sensitive, so any other spelling falls through to
                    // the default branch and only logs.
                    switch (deviceName) {
                        case "tv":
                            discoverTvDevice();
                            break;
                        case "audio":
                            discoverAudioDevice(port);
                            break;
                        // Both labels build the same playback device, with default port 1.
                        case "xbox":
                        case "playback":
                            discoverXboxDevice(port);
                            break;
                        case "playstation":
                            discoverPlayStationDevice(port);
                            break;
                        case "appletv":
                            discoverAppleTvDevice(port);
                            break;
                        default:
                            Logger.i(TAG, "Unsupported device type: " + deviceName + ". Supported device types are tv|audio|playback.");
                            break;
                    }
                });
    }

    private void discoverTvDevice() {
        final HdmiDeviceInfo audioDevice = makeCecDevice(HdmiDeviceInfo.DeviceType.DEVICE_TV,
                null, 240, 0, new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0));
        // onScanCompleted receives a one-element list, as if the scan had found only this device.
        ztsManager.onScanCompleted(Collections.singletonList(audioDevice));
        Logger.i(TAG, "Override current TV raw edid with mocked value: " + TV_RAW_EDID);
        // The EDID is written after the scan result has been delivered, replacing whatever the
        // store held at that point.
        this.cecDataStore.putRawEdid(TV_RAW_EDID);
    }

    private void discoverAudioDevice(int port) {
        final HdmiDeviceInfo audioDevice = makeCecDevice(HdmiDeviceInfo.DeviceType.DEVICE_AUDIO_SYSTEM,
                null, 0, 5, new HdmiDeviceInfo.PhysicalAddress(getPort(port, 3), 0, 0, 0));
        ztsManager.onScanCompleted(Collections.singletonList(audioDevice));
    }

    private void discoverXboxDevice(int port) {
        final HdmiDeviceInfo audioDevice = makeCecDevice(HdmiDeviceInfo.DeviceType.DEVICE_PLAYBACK,
                "Xbox", 1023, 4, new HdmiDeviceInfo.PhysicalAddress(getPort(port, 1), 0, 0, 0));
        ztsManager.onScanCompleted(Collections.singletonList(audioDevice));
    }

    private void discoverPlayStationDevice(int port) {
        // Follows the same pattern as the other playback cases but with default port 2, so without
        // a port extra it lands at 2.0.0.0.
        final HdmiDeviceInfo audioDevice = makeCecDevice(HdmiDeviceInfo.DeviceType.DEVICE_PLAYBACK,
                "PlayStation 5", 524358, 8, new HdmiDeviceInfo.PhysicalAddress(getPort(port, 2), 0, 0, 0));
        ztsManager.onScanCompleted(Collections.singletonList(audioDevice));
    }

    private void discoverAppleTvDevice(int port) {
        // Default port 3 matches the audio case, so two discoveries without port extras report the
        // same physical address.
        final HdmiDeviceInfo audioDevice = makeCecDevice(HdmiDeviceInfo.DeviceType.DEVICE_PLAYBACK,
                "Apple TV", 4346, 7, new HdmiDeviceInfo.PhysicalAddress(getPort(port, 3), 0, 0, 0));
        ztsManager.onScanCompleted(Collections.singletonList(audioDevice));
    }

    /**
     * Builds one device record from the given test values; the CEC version is always 1.4, and the
     * timestamp is the current wall-clock time, so each call gives a newly dated entry.
     */
    private HdmiDeviceInfo makeCecDevice(final HdmiDeviceInfo.DeviceType deviceType,
                                         final String osdName,
                                         final int vendorId,
                                         final int logicalAddress,
                                         final HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        final HdmiDeviceInfo deviceInfo = new HdmiDeviceInfo();
        deviceInfo.setDeviceType(deviceType);
        deviceInfo.setLogicalAddress(logicalAddress);
        deviceInfo.setPhysicalAddress(physicalAddress);
        deviceInfo.setVendor(vendorId);
        deviceInfo.setOsdName(osdName);
        deviceInfo.setCecVersion(HdmiDeviceInfo.CecVersion.CEC_VERSION_1_4);
        deviceInfo.setUnixTimestampMs(System.currentTimeMillis());

        return deviceInfo;
    }

    /**
     * Only -1, the value read when the port extra is missing, triggers the default; any other
     * value, including 0, is used as given.
     */
    private int getPort(int port, int defaultPort) {
        return port == -1 ? defaultPort : port;
    }
}
