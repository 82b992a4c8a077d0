/*
 * Runs one HDMI-CEC scan, waits for its result and turns the devices it finds into a configuration
 * that pairs each device with a guessed input. callImpl submits the scan with this object as both
 * the scan callback and the executor responder, then parks the calling thread on mToken until
 * onSuccess or onError wakes it or the timeout passes. The scan callbacks write mSuccess and
 * listOfDevices, and the waiting thread then reads them. After a successful scan the list is
 * topped up with devices that did not answer over CEC: a neighbour taken from EDID and, failing
 * that, a dummy TV at the root address. Input guesses come from the segments of this device's own
 * physical address.
 */
package com.amazon.tv.devicecontrol.discovery.implementations;

import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_1;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_2;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_3;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_4;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_5;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_6;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.HDMI_7;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IHdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.discovery.DiscoveryTask;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.proxy.ExecutorResponder;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Discovery task that scans for HDMI-CEC devices
 */

public class HdmiCecDiscoveryTask extends DiscoveryTask implements IScanCompleteCallback, ExecutorResponder {
    // ---------- Consts ----------
    private static final String TAG = "HdmiCecDiscoveryTask";
    /**
     * Upper bound of 20 seconds on the wait in block; if neither callback arrives in time,
     * mSuccess is still false and an empty configuration is returned.
     */
    private static final long TIMEOUT_MS = 20 * DateUtils.SECOND_IN_MILLIS;
    private static final HdmiDeviceInfo.PhysicalAddress TV_PHYSICAL_ADDRESS = new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0);

    // ---------- Members ----------
    private List<HdmiDeviceInfo> listOfDevices;
    /**
     * Reset at the start of each callImpl and stays false on timeout, so a run that gets no answer
     * counts as a failed scan.
     */
    private boolean mSuccess;
    /**
     * Monitor shared by block and unblock; the scan callbacks notify on it to wake the thread
     * waiting in callImpl.
     */
    private final Object mToken = new Object();
    /**
     * Search order for mapInput; the first entry whose name matches wins.
     */
    private final DeviceFunction[] SupportedHdmis = new DeviceFunction[]{HDMI_1, HDMI_2, HDMI_3, HDMI_4, HDMI_5, HDMI_6, HDMI_7};

    /**
     * {@inheritDoc}
     */
    @Override
    protected ConfigurationContract.Configuration callImpl() throws Exception {
        // Clears the result of any earlier run before the new scan can report.
        mSuccess = false;
        // Refreshes the self address before the scan, because the filtering, EDID and input-guess
        // steps after the wait all read it through getSelfAddressTracker.
        getSelfAddressTracker().refreshSelfAddress();
        getHdmiCecExecutor().submitScanRequest(this, this);
        // Blocks this thread until a scan callback arrives or the timeout passes.
        return waitAndSetConfiguration();
    }

    private ConfigurationContract.Configuration waitAndSetConfiguration() throws InterruptedException {
        Logger.i(TAG, "CEC_CLIENT " + "Submitting discovery request");
        // Either callback, or the timeout, ends the wait; mSuccess then tells which case happened.
        block();

        // Build the configuration from the scan results
        ConfigurationContract.ActivityConfiguration config = new ConfigurationContract.ActivityConfiguration("STARK");
        // listOfDevices is read only here, and only onSuccess sets both it and mSuccess to true.
        if (mSuccess) {
            Logger.i(TAG, "CEC_CLIENT " + "Success");
            final HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddressTracker().getSelfAddress();
            Logger.i(TAG,"Self address: " + ((selfAddress == null) ? "null" : selfAddress.toString()));

            final List<ConfigurationContract.DeviceConfiguration> deviceConfigurationList = new LinkedList<>();
            for (HdmiDeviceInfo hdmiDeviceInfo : listOfDevices) {
               // Drops CEC devices whose physical address is null or not valid. Because of this,
               // every entry later seen by sinkOrRepeaterDeviceInList has a physical address it
               // can compare.
               if (isValidAddress(hdmiDeviceInfo.getPhysicalAddress())) {
                   final ConfigurationContract.DeviceConfiguration deviceConfiguration = convertHdmiInfoToDevice(hdmiDeviceInfo);
                   deviceConfigurationList.add(deviceConfiguration);
                   printDeviceConfiguration(deviceConfiguration);
               }
            }

            // Runs after the CEC devices are in the list, so devices that answered over CEC take
            // precedence and no duplicate non-CEC entry is added.
            addNonCecDevicesToDeviceConfigurationList(deviceConfigurationList);

            for (ConfigurationContract.DeviceConfiguration deviceConfiguration : deviceConfigurationList) {
                // Each device is stored with its guessed input; a null input is passed for types
                // other than TV and AVR, or when the self address is unusable.
                config.putDevice(deviceConfiguration, guessInput(deviceConfiguration.getType()));
            }
        } else {
            // On failure or timeout the configuration is returned with no devices.
            Logger.e(TAG, "CEC_CLIENT "+ "Scan Fail");
        }
        return config;
    }

    private void addNonCecDevicesToDeviceConfigurationList(final List<ConfigurationContract.DeviceConfiguration> deviceConfigurationList) {
        final HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddressTracker().getSelfAddress();
        // Without a valid self address, neither a neighbour nor a root TV can be placed, so no
        // non-CEC device is added.
        if (isValidAddress(selfAddress)) {
            addDeviceFromEdidToConfigurationListIfNeeded(deviceConfigurationList);
            addDummyTvDeviceToConfigurationListIfNeeded(deviceConfigurationList);
        } else {
            Logger.i(TAG, "Self address is not valid, maybe HDMI is disconnected");
        }
    }

    private void addDeviceFromEdidToConfigurationListIfNeeded(final List<ConfigurationContract.DeviceConfiguration> deviceConfigurationList) {
        final HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddressTracker().getSelfAddress();

        if (isComplexTopology(selfAddress)) {
            Logger.i(TAG, "Complex topology detected. Skip adding neighbour device from EDID");
            return;
        }

        final HdmiDeviceInfo.PhysicalAddress neighbourAddress = getNeighbourAddress(selfAddress);
        Logger.i(TAG, "Neighbour address: " + neighbourAddress);

        // A neighbour is added only when no TV or AVR with exactly that address is already listed.
        if (neighbourAddress.isValid() && !sinkOrRepeaterDeviceInList(neighbourAddress, deviceConfigurationList)) {
            final ConfigurationContract.DeviceConfiguration neighbourDeviceFromEdid = getNeighbourDeviceFromEdid(selfAddress);
            Logger.i(TAG, "Neighbour is not discovered with CEC scan. Adding device from EDID:");
            printDeviceConfiguration(neighbourDeviceFromEdid);
            deviceConfigurationList.add(neighbourDeviceFromEdid);
        }
    }

    private void addDummyTvDeviceToConfigurationListIfNeeded(final List<ConfigurationContract.DeviceConfiguration> deviceConfigurationList) {
        boolean tvInList = sinkOrRepeaterDeviceInList(TV_PHYSICAL_ADDRESS, deviceConfigurationList);

        if (!tvInList) {
            final DiscoveryContract.PhysicalAddress discoveryTvAddress = convertToDiscoveryContractAddress(TV_PHYSICAL_ADDRESS);
            // The dummy carries no EDID or CEC brand and is flagged as not using HDMI-CEC.
            final ConfigurationContract.DeviceConfiguration configuration = getNonCecDeviceConfiguration(Definitions.DeviceType.TV, discoveryTvAddress);
            Logger.i(TAG, "Sink device is not discovered with CEC scan nor from EDID. Adding dummy TV:");
            printDeviceConfiguration(configuration);
            deviceConfigurationList.add(configuration);
        }
    }

    @NonNull
    private ConfigurationContract.DeviceConfiguration getNeighbourDeviceFromEdid(final HdmiDeviceInfo.PhysicalAddress selfAddress) {
        final HdmiCecExecutor hdmiCecExecutor = getHdmiCecExecutor();
        final HdmiDeviceInfo.PhysicalAddress neighbourAddress = getNeighbourAddress(selfAddress);
        final DiscoveryContract.PhysicalAddress discoveryNeighbourAddress = convertToDiscoveryContractAddress(neighbourAddress);
        // The neighbour is typed TV only when the self address is connected to the root address;
        // otherwise its type is UNKNOWN.
        final DeviceType deviceType = selfAddress.isConnectedTo(TV_PHYSICAL_ADDRESS) ? Definitions.DeviceType.TV : Definitions.DeviceType.UNKNOWN;
        final ConfigurationContract.DeviceConfiguration configuration = getNonCecDeviceConfiguration(deviceType, discoveryNeighbourAddress);
        // The EDID vendor id read by the executor is attached to this neighbour entry.
        configuration.setEdidBrandId(hdmiCecExecutor.getEdidVendorId());
        return configuration;
    }

    @NonNull
    private DiscoveryContract.PhysicalAddress convertToDiscoveryContractAddress(HdmiDeviceInfo.PhysicalAddress tvPhysicalAddress) {
        // Copies the four segments one to one into the contract's address type.
        return new DiscoveryContract.PhysicalAddress(tvPhysicalAddress.segmentA, tvPhysicalAddress.segmentB, tvPhysicalAddress.segmentC, tvPhysicalAddress.segmentD);
    }

    @NonNull
    private ConfigurationContract.DeviceConfiguration getNonCecDeviceConfiguration(final DeviceType deviceType, final DiscoveryContract.PhysicalAddress discoveryNeighbourAddress) {
        final ConfigurationContract.DeviceConfiguration configuration = new ConfigurationContract.DeviceConfiguration();
        configuration.setType(deviceType);
        configuration.setPhysicalAddress(discoveryNeighbourAddress);
        // Marks entries built from EDID or as a dummy, as opposed to devices found by the scan.
        configuration.setIsUsingHdmiCec(false);
        return configuration;
    }

    private boolean isValidAddress(final HdmiDeviceInfo.PhysicalAddress address) {
        return address != null && address.isValid();
    }

    private boolean isComplexTopology(final HdmiDeviceInfo.PhysicalAddress selfAddress) {
        return selfAddress.segmentB > 0;
    }

    /**
     * Matches by exact four-segment equality and considers only entries typed TV or AVR; an empty
     * list returns false.
     */
    private boolean sinkOrRepeaterDeviceInList(HdmiDeviceInfo.PhysicalAddress address, List<ConfigurationContract.DeviceConfiguration> list) {
        for (ConfigurationContract.DeviceConfiguration config: list) {
            final DeviceType configDeviceType = config.getType();
            if (configDeviceType == DeviceType.TV || configDeviceType == DeviceType.AVR) {
                if (config.getPhysicalAddress().getSegmentA() == address.segmentA &&
                        config.getPhysicalAddress().getSegmentB() == address.segmentB &&
                        config.getPhysicalAddress().getSegmentC() == address.segmentC &&
                        config.getPhysicalAddress().getSegmentD() == address.segmentD)
                    return true;
            }
        }
        return false;
    }

    private HdmiDeviceInfo.PhysicalAddress getNeighbourAddress(final HdmiDeviceInfo.PhysicalAddress selfAddress) {
        int segmentA = selfAddress.segmentA;
        int segmentB = selfAddress.segmentB;
        int segmentC = selfAddress.segmentC;
        int segmentD = selfAddress.segmentD;

        // An invalid address is returned as an unchanged copy, so callers must check isValid on
        // the result.
        if (!selfAddress.isValid()) {
            Logger.e(TAG, "Invalid self address: " + selfAddress.toString());
            return new HdmiDeviceInfo.PhysicalAddress(segmentA, segmentB, segmentC, segmentD);
        }

        if (segmentD > 0)
            segmentD = 0;
        else if (segmentC > 0)
            segmentC = 0;
        else if (segmentB > 0)
            segmentB = 0;
        else if (segmentA > 0)
            segmentA = 0;

        return new HdmiDeviceInfo.PhysicalAddress(segmentA, segmentB, segmentC, segmentD);
    }

    private DeviceFunction guessInput(final DeviceType deviceType) {
        final HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddressTracker().getSelfAddress();

        // Without a usable self address no input is guessed, for any device type.
        if (selfAddress == null || !selfAddress.isValid())
            return null;

        switch (deviceType) {
            case TV:
                return mapInput(selfAddress.segmentA);
            case AVR:
                return mapInput(selfAddress.segmentB);
            default:
                return null;
        }
    }

    private DeviceFunction mapInput(final int port) {
        for (DeviceFunction function : SupportedHdmis) {
            // Compares the port's decimal digits against each function's name, a substring test;
            // the first hit in SupportedHdmis order is returned.
            if (function.getName().contains(Integer.toString(port)))
                return function;
        }
        // Returned when no name contains the port digits.
        return null;
    }

    @NonNull
    private ConfigurationContract.DeviceConfiguration convertHdmiInfoToDevice(HdmiDeviceInfo hdmiDeviceInfo) {
        final ConfigurationContract.DeviceConfiguration deviceConfiguration = new ConfigurationContract.DeviceConfiguration();

        // Brand info is set first, from the raw scan entry, before the mapped fields.
        setDeviceConfigurationBrandInfo(deviceConfiguration, hdmiDeviceInfo);
        // Maps the scan's device type to the configuration's type; the sink and repeater checks
        // later rely on this mapping producing TV or AVR.
        deviceConfiguration.setType(HdmiDeviceInfoMapper.getMappedDeviceType(hdmiDeviceInfo.getType()));
        deviceConfiguration.setIsUsingHdmiCec(true);
        // Guarded because the contract address is built from the four segments of a non-null
        // address.
        if (hdmiDeviceInfo.getPhysicalAddress() != null) {
            deviceConfiguration.setPhysicalAddress(convertToDiscoveryContractAddress(hdmiDeviceInfo.getPhysicalAddress()));
        }
        deviceConfiguration.setCecOsd(hdmiDeviceInfo.getOsdName());
        deviceConfiguration.setLogicalAddress(hdmiDeviceInfo.getLogicalAddress());
        // Keeps a missing CEC version as null instead of the string "null".
        deviceConfiguration.setCecVersion(Objects.toString(hdmiDeviceInfo.getCecVersion(), null));
        return deviceConfiguration;
    }

    private void setDeviceConfigurationBrandInfo(ConfigurationContract.DeviceConfiguration deviceConfiguration, IHdmiDeviceInfo info) {
        final HdmiCecExecutor hdmiCecExecutor = getHdmiCecExecutor();

        final HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddressTracker().getSelfAddress();
        final HdmiDeviceInfo.PhysicalAddress devicePhysicalAddress = info.getPhysicalAddress();

        // The CEC vendor id is always copied, whatever the topology.
        deviceConfiguration.setCecBrandId(info.getCecVendorId());

        // The executor's EDID vendor id is attached only to a TV or audio-system device that the
        // self address is connected to. A null self address skips this step.
        if (selfAddress != null && selfAddress.isConnectedTo(devicePhysicalAddress) && isSinkOrRepeaterDevice(info))
            deviceConfiguration.setEdidBrandId(hdmiCecExecutor.getEdidVendorId());
    }

    private boolean isSinkOrRepeaterDevice(final IHdmiDeviceInfo info) {
        return info.getType() == HdmiDeviceInfo.DeviceType.DEVICE_TV || info.getType() == HdmiDeviceInfo.DeviceType.DEVICE_AUDIO_SYSTEM;
    }

    /**
     * The executor is looked up again on every call instead of being stored in a field.
     */
    private HdmiCecExecutor getHdmiCecExecutor() {
        return DependencyInitializer.current().getHdmiCecExecutor();
    }

    /**
     * Also looked up on every call, so each read uses the tracker current at that moment.
     */
    private ISelfAddressTracker getSelfAddressTracker() {
        return DependencyInitializer.current().getSelfAddressTracker();
    }

    // Discover callbacks
    @Override
    public void onSuccess(List<HdmiDeviceInfo> devices) {
        Logger.i(TAG, "CEC_CLIENT " + "onSuccess");
        // The flag and the list are set before unblock, so the woken thread sees both.
        mSuccess = true;
        printListOfDevices(devices);
        listOfDevices = devices;
        // Wakes the thread waiting in block.
        unblock();
    }

    @Override
    public void onError(Constants.CecMessageExecError error) {
        Logger.i(TAG, "CEC_CLIENT " + "onError; message - " + error);
        // Also ends the wait early, so an error does not run out the full timeout.
        mSuccess = false;
        unblock();
    }


    /**
     * Waits at most TIMEOUT_MS; the return looks the same whether it was notified or timed out.
     */
    private void block() throws InterruptedException {
        Logger.i(TAG, "CEC_CLIENT " + "Blocking on discovery");
        synchronized (mToken) {
            mToken.wait(TIMEOUT_MS);
        }
    }

    /**
     * Uses notifyAll on the same monitor as block, with the lock held, as Object.notifyAll
     * requires.
     */
    private void unblock() {
        Logger.i(TAG, "CEC_CLIENT " + "Unblocking from discovery");
        synchronized (mToken) {
            mToken.notifyAll();
        }
    }

    /**
     * Required by ExecutorResponder, but it only logs; the scan result arrives through onSuccess
     * or onError.
     */
    @Override
    public void respondFromExecutor(Boolean response) {
        Logger.i(TAG, "CEC_CLIENT " + "onRespondFromExecutor");
    }

    // Utility functions
    private void printListOfDevices(List<HdmiDeviceInfo> deviceList)
    {
        int devCount = 0;
        for (HdmiDeviceInfo device : deviceList)
        {
            // Each device is logged in its own try, so a failure on one entry does not stop
            // logging of the rest.
            try {
                printHdmiInfo(device, devCount);
            } catch (Exception e) {
                Logger.w(TAG, "Exception in logging: ", e);
            }
            devCount++;
        }
    }

    /**
     * Calls toString on the type, physical address and power state, which throws when any of them
     * is null; printListOfDevices catches that.
     */
    private void printHdmiInfo(HdmiDeviceInfo hdmiInfo, int devCount)
    {
        Logger.d(TAG,"HDMI Info: device no: " + devCount);
        Logger.d(TAG, "HDMI Info: " + "logicalAddress: " + hdmiInfo.getLogicalAddress());
        Logger.d(TAG,"HDMI Info: " + "deviceType: " + hdmiInfo.getType().toString());
        Logger.d(TAG,"HDMI Info: " + "physicalAddress: " + hdmiInfo.getPhysicalAddress().toString());
        Logger.d(TAG,"HDMI Info: " + "cecVendorId: " + hdmiInfo.getCecVendorId());
        Logger.d(TAG,"HDMI Info: " + "osdName: " + hdmiInfo.getOsdName());
        Logger.d(TAG,"HDMI Info: " + "cecVersion: " + hdmiInfo.getCecVersion());
        Logger.d(TAG,"HDMI Info: " + "cecPowerState: " + hdmiInfo.getPowerState().toString());

        Logger.d(TAG,"HDMI Info: <-------------");
    }

    /**
     * Logs at info level, unlike printHdmiInfo, so these entries appear even when debug logging is
     * off.
     */
    private void printDeviceConfiguration(ConfigurationContract.DeviceConfiguration deviceConfiguration)
    {
        Logger.i(TAG,"Device Configuration: deviceType: " + deviceConfiguration.getType());
        Logger.i(TAG,"Device Configuration: EDID Vendor ID: " + deviceConfiguration.getEdidBrandId());
        Logger.i(TAG,"Device Configuration: CEC Vendor ID: " + deviceConfiguration.getCecBrandId());
        Logger.i(TAG,"Device Configuration: CEC Vendor name (from CEC Agent): " + deviceConfiguration.getBrand());
        Logger.i(TAG,"Device Configuration: CEC OSD: " + deviceConfiguration.getCecOsd());
        Logger.i(TAG,"Device Configuration: <-------------");
    }
}
