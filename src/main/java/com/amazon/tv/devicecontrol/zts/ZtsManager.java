/*
 * Decides when to launch the ZTS activity from stored CEC scan data. Scan results go into
 * CecDataStore, and a TV entry also causes its raw EDID to be stored. The stored data is checked
 * after each scan, on each ZTS-enabled event and once at construction: there must be a TV entry, a
 * device that is neither TV nor audio, and an onboarded TV. When the checks pass, the activity is
 * launched at once if subsequent runs are enabled; otherwise every ZtsTrigger is armed, and the
 * first one to fire disables them all and launches. Scan, preference and trigger paths share one
 * lock, and the launch step rechecks the enabled flag and the data.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.preferences.listener.ZtsPreferencesListener;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ZtsManager implements AutomaticCecScanner.CecScanListener, ZtsPreferencesListener.ZtsEnabledListener {
    private static final String TAG = "ZtsManager";

    private final DeviceManager deviceManager;
    private final CecDataStore cecDataStore;
    private final HdmiCecApi hdmiCecApi;
    private final ZtsActivityLauncher ztsActivityLauncher;
    private final IMetricsReporter metricsReporter;
    private final PreferencesStorage preferencesStorage;
    private final List<ZtsTrigger> ztsTriggers;
    /**
     * Serializes scan handling, ZTS-enabled events and trigger firing, so that store reads,
     * trigger arming and launches do not interleave.
     */
    private final Object lock = new Object();

    public ZtsManager(DeviceManager deviceManager,
                      CecDataStore cecDataStore,
                      HdmiCecApi hdmiCecApi,
                      ZtsActivityLauncher ztsActivityLauncher,
                      IMetricsReporter metricsReporter,
                      PreferencesStorage preferencesStorage,
                      List<ZtsTrigger> ztsTriggers) {
        this.deviceManager = deviceManager;
        this.cecDataStore = cecDataStore;
        this.hdmiCecApi = hdmiCecApi;
        this.metricsReporter = metricsReporter;
        this.preferencesStorage = preferencesStorage;
        this.ztsActivityLauncher = ztsActivityLauncher;
        this.ztsTriggers = ztsTriggers;

        // The listener is registered before the first check. That check runs without the lock, so
        // data stored by earlier scans can arm the triggers at startup.
        preferencesStorage.registerZtsEnabledListener(this);
        enableTriggersForSendingZtsIntent();
    }

    @Override
    public void onScanCompleted(List<HdmiDeviceInfo> hdmiDeviceInfoList) {
        synchronized (lock) {
            // Storing comes first, so the check below sees this scan's devices.
            storeScannedCecData(hdmiDeviceInfoList);
            enableTriggersForSendingZtsIntent();
        }
    }

    @Override
    public void onZtsEnabled() {
        synchronized (lock) {
            enableTriggersForSendingZtsIntent();
        }
    }

    private void storeScannedCecData(List<HdmiDeviceInfo> hdmiDeviceInfoList) {
        for (HdmiDeviceInfo hdmiDeviceInfo : hdmiDeviceInfoList) {
            // Null entries are skipped. For a TV entry the peek stores the raw EDID before the CEC
            // data itself is put.
            Optional.ofNullable(hdmiDeviceInfo)
                    .map(CecDataUtil::toCecData)
                    .peek(this::storeRawEdid)
                    .peek(cecData -> Logger.i(TAG, "Storing CEC data: " + cecData))
                    .ifPresent(cecDataStore::put);
        }
    }

    private void storeRawEdid(Dtos.CecData deviceCecData) {
        // Only TV entries cause an EDID read. An InvalidEdidException is logged here, and the
        // chain in storeScannedCecData still stores the CEC data.
        if (CecDataUtil.isTvDevice(deviceCecData)) {
            try {
                Optional.ofNullable(hdmiCecApi.getRawEdidString())
                        .peek(rawEdid -> Logger.i(TAG, "Storing raw EDID: " + rawEdid))
                        .ifPresent(cecDataStore::putRawEdid);
            } catch (InvalidEdidException e) {
                Logger.e(TAG, "Failed to store raw EDID. " + e.getMessage());
            }
        }
    }

    private void enableTriggersForSendingZtsIntent() {
        Collection<Dtos.CecData> devicesAndTv = getUnprocessedDevicesAndTv();
        // Validated even if ZTS is disabled; triggers are only enabled when all pre-conditions hold
        if (tvIsPresentAndCecDataHasNonTvOrAudioDevice(devicesAndTv)) {
            sendImmediatelyOrEnableTriggers();
        } else {
            Logger.i(TAG, "Not enabling ZTS triggers.");
        }
    }

    private void sendImmediatelyOrEnableTriggers() {
        // With subsequent runs enabled, the triggers are bypassed, but launchZtsActivity still
        // checks isZtsEnabled.
        if (preferencesStorage.isZtsSubsequentRunEnabled()) {
            Logger.i(TAG, "ZTS subsequent run is enabled. Launching ZTS immediately.");
            launchZtsActivity();
        } else {
            Logger.i(TAG, "Enabling ZTS triggers.");
            for (ZtsTrigger trigger : ztsTriggers) {
                // Every trigger gets the same callback, so whichever fires first leads to the
                // launch.
                trigger.enable(this::onZtsTrigger);
            }
        }
    }

    private void onZtsTrigger() {
        synchronized (lock) {
            // All triggers are disabled before the launch, withdrawing the other triggers until
            // they are next enabled.
            for (ZtsTrigger trigger : ztsTriggers) {
                trigger.disable();
            }
            launchZtsActivity();
        }
    }

    private void launchZtsActivity() {
        // Everything is checked again at launch time, because the store and preferences may have
        // changed since the triggers were armed.
        if (preferencesStorage.getPreferences().isZtsEnabled()) {
            Dtos.DetectedCecDevices devices = makeDetectedCecDevices(getUnprocessedDevicesAndTv(), cecDataStore.getRawEdid());
            if (tvIsPresentAndCecDataHasNonTvOrAudioDevice(devices.getCecData())) {
                ztsActivityLauncher.launchZtsActivity(devices);
                // The counter is recorded only after a launch request has been made.
                metricsReporter.recordCounterMetric(Metrics.Zts.ZTS_INTENT_SENT);
            } else {
                Logger.i(TAG, "Not launching ZTS activity.");
            }
        } else {
            Logger.i(TAG, "ZTS is disabled. Not launching ZTS activity.");
        }
    }

    private static Dtos.DetectedCecDevices makeDetectedCecDevices(Collection<Dtos.CecData> devicesAndTv, String rawEdid) {
        Dtos.DetectedCecDevices detectedDevices = new Dtos.DetectedCecDevices();
        // The collection is copied into a new ArrayList for the DTO.
        detectedDevices.setCecData(new ArrayList<>(devicesAndTv));
        detectedDevices.setRawEdid(rawEdid);
        return detectedDevices;
    }

    private Collection<Dtos.CecData> getUnprocessedDevicesAndTv() {
        Collection<Dtos.CecData> excludedDevices = cecDataStore.getAll(CecDataStore.Status.PROCESSED);
        // Keeps devices not marked PROCESSED, plus TV entries whatever their status. Example: TV
        // (processed), soundbar (processed), player (new) yields TV and player, so the TV is still
        // reported alongside new devices.
        return ListUtils.filter(cecDataStore.getAll(), cecData -> !(excludedDevices.contains(cecData)) || CecDataUtil.isTvDevice(cecData));
    }

    private boolean tvIsPresentAndCecDataHasNonTvOrAudioDevice(Collection<Dtos.CecData> deviceList) {
        // The checks run in order, and the first failure is logged and returns false. The last
        // check asks DeviceManager for a non-generated TV device rather than reading the scan
        // data.
        if(!CecDataUtil.hasNonTvOrAudioDevice(deviceList)){
            Logger.i(TAG, "CEC data does not contain unprocessed non-TV/Audio device.");
            return false;
        }

        if(!CecDataUtil.hasTvDevice(deviceList)){
            Logger.i(TAG, "CEC data does not contain TV device.");
            return false;
        }

        if (!deviceManager.hasNonGeneratedCecDeviceOfType(Definitions.DeviceType.TV)) {
            Logger.i(TAG, "TV is not onboarded.");
            return false;
        }

        return true;
    }

}
