/*
 * Turns HDMI-CEC data from HdmiCecApi into power and active-input confidences for the TV and audio
 * system, stores them per mapped device type, and publishes them with a DEVICE_TO_SCREEN feed
 * event. initImpl starts a scan and registers for power, active source, topology and raw message
 * callbacks. Scan results, topology changes and scheduled retries rebuild every device state,
 * while power and active-source changes patch the existing ones. HDCP and HPD feed flags are
 * cached; when either changes, a debounced check polls any device whose last power state
 * contradicts them, unless a standby was recorded for it.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.Constants.CecMessageExecError;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PowerState;
import com.amazon.tv.devicecontrol.cecagent.IActiveSourceListener;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IGetPowerStateCallback;
import com.amazon.tv.devicecontrol.cecagent.IPowerChangeListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.cecagent.ITopologyChangeListener;
import com.amazon.tv.devicecontrol.cecagent.ScanInProgressException;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Provides power and active input confidences of the TV and the audio system, based on the
 * HDMI-CEC device list, power changes, active source changes and the HDCP / HPD feed.
 */

@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({"amazon.intent.action.HDCP_STATE_CHANGED", "android.intent.action.HDMI_PLUGGED"})
@Name(name = "CEC_DEVICE")
public class CecDeviceProvider extends DeviceStateProvider implements IPowerChangeListener, IActiveSourceListener, IScanCompleteCallback,
        ITopologyChangeListener, ICecMessageListener {

    // Confidence pairs handed to StateValueConf: a device reported on gets MAX_ON with MIN_OFF,
    // one reported off gets MIN_ON with MAX_OFF, and any other state gets UNCERTAIN for both. An
    // active input is set at ACTIVE_INPUT_MAX_CONFIDENCE.
    public static final double ACTIVE_INPUT_MAX_CONFIDENCE = 0.7d;
    public static final double MAX_ON_CONFIDENCE = 0.8d;
    public static final double MIN_ON_CONFIDENCE = 0.1d;
    public static final double MAX_OFF_CONFIDENCE = 0.9d;
    public static final double MIN_OFF_CONFIDENCE = 0.2d;
    public static final double UNCERTAIN_CONFIDENCE = 0.5d;

    private static final String TAG = "CecDeviceProvider";
    // Only devices whose CEC type is in this list are kept in deviceList; every other device from
    // a scan is dropped.
    private static final List<HdmiDeviceInfo.DeviceType> DEVICE_TYPES = Collections.unmodifiableList(Arrays.asList(HdmiDeviceInfo.DeviceType.DEVICE_TV, HdmiDeviceInfo.DeviceType.DEVICE_AUDIO_SYSTEM));
    // Delay before a rescan, or before a scheduled device list fetch, while another scan is
    // running.
    private static final int SCAN_TIMEOUT_MS = 10 * 1000; // 10 sec
    // Debounce delay between an HDCP or HPD flag change and the power re-check.
    private static final long RE_QUERY_POWER_STATUS_DELAY_MS = 4000;

    // Null until the first feed event for that flag arrives; isHdmiOn and isHdmiOff treat null as
    // neither true nor false.
    private Boolean hpdPlugged = null;
    private Boolean hdcpAuthenticated = null;

    // Last power state resolved per mapped device type, possibly after an unknown state was
    // replaced by a remembered off state; read by the re-query checks and by getKnownPowerState.
    private final Map<DeviceType, PowerState> lastDeviceStateMap = new HashMap<>();
    // Logical addresses that have sent a standby message; such a device counts as present in
    // resolvePowerImpl, and addresses 0 and 5 block the power re-query.
    private final Set<Integer> deviceStandbyMap = new HashSet<>();
    // Used only for the power re-query, so removeCallbacksAndMessages on it cancels just that
    // pending runnable and not the delayed work posted through postDelayed.
    private final Handler handler = new Handler(Looper.getMainLooper());

    // TV and audio-system entries from the latest device list, replaced as a whole by
    // initDeviceList.
    private final List<HdmiDeviceInfo> deviceList = new ArrayList<>();
    // Starts invalid, so resolveActiveSource sets no input until a valid active source has been
    // read.
    private PhysicalAddress currentActiveSource = Constants.INVALID_PHYSICAL_ADDRESS;
    private final HdmiCecApi cecApi;

    public CecDeviceProvider(HdmiCecApi cecApi) {
        this.cecApi = cecApi;
    }

    @Override
    public void initImpl(final StateProviderDto dto) {
        // Scan results come back through this object's onSuccess or onError.
        cecApi.scan(this);
        cecApi.registerPowerStateChangeListener(this);
        cecApi.registerActiveSourceChangeListener(this);
        cecApi.registerTopologyChangeListener(this);
        cecApi.registerCecMessageListener(this);
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // A feed event without a boolean state is dropped and leaves both flags unchanged.
        Boolean booleanState = event.getStateKey();
        if (booleanState == null) {
            Logger.e(TAG, "Error processing state event from feed. ");
            return;
        }
        boolean value = booleanState.booleanValue();
        if ("amazon.intent.action.HDCP_STATE_CHANGED".equals(event.getKey())) {
            // A first value, where the old flag is null, also counts as a change. The flag is
            // stored after scheduling, which works because the re-check runs 4 seconds later and
            // reads the new value.
            if (hdcpAuthenticated == null || hdcpAuthenticated.booleanValue() != value) {
                logVerbose("hdcp flag changed, new value: " + value + ", old value: " + hdcpAuthenticated);
                reQueryPowerStatus();
            }
            hdcpAuthenticated = value;
        } else if ("android.intent.action.HDMI_PLUGGED".equals(event.getKey())) {
            if (hpdPlugged == null || hpdPlugged.booleanValue() != value) {
                logVerbose("hpd flag changed, new value : " + value + ", old value: " + hpdPlugged);
                reQueryPowerStatus();
            }
            hpdPlugged = value;
        }
    }

    private void reQueryPowerStatus() {
        // Cancels any pending re-check first, so a burst of flag changes leads to a single check 4
        // seconds after the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(reQueryPowerState, RE_QUERY_POWER_STATUS_DELAY_MS);
    }

    private Runnable reQueryPowerState = new Runnable() {
        @Override
        public void run() {
            // Each device type is checked and polled separately; poll results only reach
            // powerCallback.
            boolean onComplexTopology = PhysicalAddressUtils.isOnComplexTopology();
            if (tvPowerStateUnexpected(onComplexTopology)) {
                cecApi.pollDevicePowerState(DeviceType.TV, powerCallback);
            }
            if (audioPowerStatusUnexpected(onComplexTopology, DeviceType.AVR)) {
                cecApi.pollDevicePowerState(DeviceType.AVR, powerCallback);
            }
            if (audioPowerStatusUnexpected(onComplexTopology, DeviceType.SOUNDBAR)) {
                cecApi.pollDevicePowerState(DeviceType.SOUNDBAR, powerCallback);
            }
        }
    };

    // Shared by every poll; it logs the outcome and changes no cached state.
    IGetPowerStateCallback powerCallback = new IGetPowerStateCallback() {
        @Override
        public void onSuccess(PowerState powerState) {
            logVerbose("pollDevicePowerState success");
        }

        @Override
        public void onError(CecMessageExecError error) {
            logVerbose("pollDevicePowerState error:" + error);
        }
    };

    // Audio devices are re-checked only on a complex topology, and only once a last power state is
    // known for that type. Example: hpd true and hdcp false make expectedOff true, so a last state
    // of TRANSITION_TO_ON is unexpected and the caller polls. With hpd null and hdcp true, neither
    // expectation holds and nothing is polled.
    private boolean audioPowerStatusUnexpected(boolean onComplexTopology, DeviceType audio) {
        if (!onComplexTopology) {
            return false;
        }
        // Checks logical address 5 for both AVR and SOUNDBAR, so one recorded standby from that
        // address skips both.
        if (deviceStandbyMap.contains(5)) { //device got standby message
            return false;
        }
        PowerState powerState = lastDeviceStateMap.get(audio);
        if (powerState == null) {
            return false;
        }
        boolean expectedOff = isHdmiOff();
        boolean expectedOn = isHdmiOn();
        boolean unexpected = (expectedOff && isPowerOn(powerState)) || (expectedOn && isPowerOff(powerState));
        if (unexpected) {
            logVerbose("re-query: pollDevicePowerState " + audio + ", expectedOff: " + expectedOff + ", expectedOn: " + expectedOn + ", powerState:" + powerState);
        }
        return unexpected;
    }

    private boolean tvPowerStateUnexpected(boolean onComplexTopology) {
        if (deviceStandbyMap.contains(0)) {
            return false;
        }
        PowerState powerState = lastDeviceStateMap.get(DeviceType.TV);
        if (powerState == null) {
            return false;
        }
        // On a complex topology the expectation comes from cecApi.isHdcpRepeaterOn; otherwise it
        // comes from the HPD and HDCP flags. Example: simple topology with hpd true and hdcp true
        // gives expectedOn, so a last TV state of DEVICE_OFF returns true.
        boolean expectedOff = (onComplexTopology && !cecApi.isHdcpRepeaterOn()) || (!onComplexTopology && isHdmiOff());
        boolean expectedOn = (onComplexTopology && cecApi.isHdcpRepeaterOn()) || (!onComplexTopology && isHdmiOn());
        boolean unexpected = (expectedOff && isPowerOn(powerState)) || (expectedOn && isPowerOff(powerState));
        if (unexpected) {
            logVerbose("re-query: pollDevicePowerState TV, expectedOff: " + expectedOff + ", expectedOn: " + expectedOn + ", powerState:" + powerState);
        }
        return unexpected;
    }

    // Off as soon as either flag is known to be false. On, below, only when both are known to be
    // true, so an unknown flag can make neither hold.
    private boolean isHdmiOff() {
        return Boolean.FALSE.equals(hpdPlugged) || Boolean.FALSE.equals(hdcpAuthenticated);
    }

    private boolean isHdmiOn() {
        return Boolean.TRUE.equals(hpdPlugged) && Boolean.TRUE.equals(hdcpAuthenticated);
    }

    private boolean isPowerOff(PowerState powerState) {
        return PowerState.DEVICE_OFF.equals(powerState) || PowerState.TRANSITION_TO_OFF.equals(powerState);
    }

    private boolean isPowerOn(PowerState powerState) {
        return PowerState.DEVICE_ON.equals(powerState) || PowerState.TRANSITION_TO_ON.equals(powerState);
    }

    @Override
    public void onSuccess(List<HdmiDeviceInfo> deviceList) {
        initDeviceList(deviceList);
        prepareAndPublishStates();
    }

    @Override
    public void onError(CecMessageExecError error) {
        // A regular scan in progress means reading the device list 10 seconds later. A custom scan
        // in progress means starting this provider's scan again after 10 seconds. Other errors are
        // only logged.
        if (error == CecMessageExecError.SCAN_IS_IN_PROGRESS) {
            scheduleDeviceListFetching();
        } else if (error == CecMessageExecError.CUSTOM_SCAN_IS_IN_PROGRESS) {
            retryScan();
        }
        logErr("Scan error occurred: " + error.toString());
    }

    private void retryScan() {
        postDelayed(() -> cecApi.scan(this), SCAN_TIMEOUT_MS);
    }


    @Override
    public void onChange(PhysicalAddress physicalAddress) {
        logVerbose("active source changed: " + physicalAddress + ", current active source: " + currentActiveSource);
        activeSourceUpdated(physicalAddress);
    }

    @Override
    public void onChange(HdmiDeviceInfo deviceInfo) { //from IPowerChangeListener
        logVerbose("Power change: " + deviceInfo.getType() + ", " + deviceInfo.getPowerState());
        initDeviceList();
        updatePowerState(deviceInfo);
        publishAndBackProp();
    }

    @Override //onChanged from ITopologyChangeListener
    public void onChanged() {
        log("Topology change detected");
        initDeviceList();
        prepareAndPublishStates();
    }

    @Override
    public void onCecMessageArrived(int sourceAddress, int destinationAddress, int opcode, byte[] params) {
        // Only messages from a known source are tracked for standby below.
        if (sourceAddress == -1) {
            // Unknown source: re-read the active source when a known device may process the message.
            if (opcode == 130
                    && CecMessageUtil.messageMayBeProcessedByAnyKnownDevice(new CecMessage(sourceAddress, destinationAddress, opcode, params))) {
                activeSourceUpdated(getActiveSource());
            }
            return;
        }
        if (opcode == 54) { //standby received
            logVerbose("standby received for device with logical address: " + sourceAddress);
            // A set, so repeated standby messages from the same address are stored once.
            deviceStandbyMap.add(sourceAddress);
        }
    }

    private void activeSourceUpdated(PhysicalAddress physicalAddress) {
        // An identical address is ignored, so a repeated report recomputes and publishes nothing.
        if (!Objects.equals(currentActiveSource, physicalAddress)) {
            currentActiveSource = physicalAddress;
            initDeviceList();
            // Only devices on the new source's branch are updated, on their existing state
            // objects; devices off the branch keep the input confidence they had.
            prepareStates(currentActiveSource);
            publishAndBackProp();
        }
    }

    private void initDeviceList() {
        try {
            // If a scan is running, deviceList keeps its previous contents and a fetch is retried
            // in 10 seconds.
            initDeviceList(cecApi.getDeviceList());
        } catch (ScanInProgressException e) {
            logErr("Error getting device list: " + e.getMessage());
            scheduleDeviceListFetching();
        }
    }

    private void initDeviceList(List<HdmiDeviceInfo> deviceList) {
        // Clearing first means devices absent from the new list drop out of deviceList.
        this.deviceList.clear();
        for (HdmiDeviceInfo deviceInfo : deviceList) {
            if (DEVICE_TYPES.contains(deviceInfo.getType())) {
                this.deviceList.add(deviceInfo);
            }
        }
        log("Found " + this.deviceList.size() + " devices");
    }

    private void scheduleDeviceListFetching() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                log("Running scheduled provider init");
                initDeviceList();
                prepareAndPublishStates();
            }
        }, SCAN_TIMEOUT_MS);
        log("Scheduling init device list for " + SCAN_TIMEOUT_MS + "ms");
    }

    // Posts on a fresh main-looper Handler, so these runnables are not cancelled by the re-query
    // debounce.
    public void postDelayed(Runnable runnable, int timeout) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, timeout);
    }

    private void prepareAndPublishStates() {
        // A null active source from cecApi becomes INVALID_PHYSICAL_ADDRESS, and then no input is
        // set for any device.
        currentActiveSource = getActiveSource();
        prepareStates();
        publishAndBackProp();
    }

    private PhysicalAddress getActiveSource() {
        PhysicalAddress activeSource = cecApi.getActiveSource();
        return activeSource == null ? Constants.INVALID_PHYSICAL_ADDRESS : activeSource;
    }

    private void putDeviceConfidence(HdmiDeviceInfo deviceInfo) {
        // forceNew true gives each device a fresh ConfDeviceState, discarding earlier power and
        // input confidences, before power and active input are resolved.
        ConfDeviceState deviceState = getDeviceConf(deviceInfo, true);
        resolvePowerImpl(deviceInfo, deviceState);
        resolveActiveSource(deviceInfo, deviceState);
    }

    private ConfDeviceState getDeviceConf(HdmiDeviceInfo deviceInfo, boolean forceNew) {
        // States are keyed by mapped device type, so two devices that map to the same type share
        // one slot and the later one wins.
        DeviceType mappedDeviceType = HdmiDeviceInfoMapper.getMappedDeviceType(deviceInfo.getType());
        ConfDeviceState deviceState = getStateFromMap(mappedDeviceType);
        if (deviceState == null || forceNew) {
            deviceState = new ConfDeviceState();
            putState(mappedDeviceType, deviceState);
        }
        return deviceState;
    }

    private void resolvePowerImpl(HdmiDeviceInfo deviceInfo, ConfDeviceState deviceState) {
        PowerState powerState = deviceInfo.getPowerState();
        DeviceType deviceType = HdmiDeviceInfoMapper.getMappedDeviceType(deviceInfo.getType());
        // A device counts as present when the device list yields a physical address for its type
        // or its logical address has sent standby; otherwise its power is reset to a default
        // StateValueConf.
        boolean hasPhysicalAddress = CecMessageUtil.hasPhysicalAddress(deviceList, deviceInfo.getType());
        boolean foundAsDevice = hasPhysicalAddress || deviceStandbyMap.contains(deviceInfo.getLogicalAddress());
        if (!foundAsDevice) {
            deviceState.setPower(new StateValueConf());
            logVerbose("Resolve power: device not detected as CEC device :" + deviceInfo.getType() + ", " + deviceInfo.getPowerState() + ", hasAddress: " + hasPhysicalAddress);
        } else {
            powerState = getKnownPowerState(powerState, deviceType);
            resolvePower(powerState, deviceState);
        }
        // Recorded even for an undetected device, using the raw reported state in that case.
        lastDeviceStateMap.put(deviceType, powerState);
    }

    private PowerState getKnownPowerState(PowerState powerState, DeviceType type) {
        // An unknown report is replaced by the last off state, but only on a complex topology.
        // Example: last TRANSITION_TO_OFF, now POWER_STATE_UNKNOWN, on a complex topology returns
        // TRANSITION_TO_OFF, giving 0.1 on and 0.9 off. The caller stores the result, so later
        // unknown reports keep resolving to off.
        if (powerState == PowerState.POWER_STATE_UNKNOWN) {
            PowerState lastState = lastDeviceStateMap.get(type);
            if (isPowerOff(lastState)) {
                boolean onComplexTopology = PhysicalAddressUtils.isOnComplexTopology();
                logVerbose((onComplexTopology ? "" : "SKIP ") + "previous power state for: " + type
                        + ", previous state: " + lastState + ", original state: " + powerState);
                if (onComplexTopology) {
                    return lastState;
                }
            }
        }
        return powerState;
    }

    // Resolves straight from the reported power state, without the presence check or the
    // unknown-state substitution done by resolvePowerImpl.
    public static void resolvePower(HdmiDeviceInfo deviceInfo, ConfDeviceState deviceState) {
        resolvePower(deviceInfo.getPowerState(), deviceState);
    }

    private static void resolvePower(PowerState powerState, ConfDeviceState deviceState) {
        StateValueConf stateValueConf;
        // Switching on a null enum reference throws NullPointerException, so powerState must not
        // be null.
        switch (powerState) {
            case DEVICE_ON:
            case TRANSITION_TO_ON:
                stateValueConf = new StateValueConf(MAX_ON_CONFIDENCE, MIN_OFF_CONFIDENCE);
                break;
            case DEVICE_OFF:
            case TRANSITION_TO_OFF:
                stateValueConf = new StateValueConf(MIN_ON_CONFIDENCE, MAX_OFF_CONFIDENCE);
                break;
            default:
                stateValueConf = new StateValueConf(UNCERTAIN_CONFIDENCE, UNCERTAIN_CONFIDENCE);
                Logger.w(TAG, "Received unknown power state: " + powerState);
                break;
        }
        deviceState.setPower(stateValueConf);
    }

    private void resolveActiveSource(HdmiDeviceInfo deviceInfo, ConfDeviceState deviceState) {
        if (currentActiveSource.isValid() && deviceIsInBranch(deviceInfo, currentActiveSource)) {
            PhysicalAddress deviceAddress = deviceInfo.getPhysicalAddress();
            Definitions.DeviceFunction state = null;

            try {
                if (deviceAddress.segmentA != currentActiveSource.segmentA) {
                    state = PhysicalAddressMapper.mapInput(currentActiveSource.segmentA);
                } else if (deviceAddress.segmentB != currentActiveSource.segmentB) {
                    state = PhysicalAddressMapper.mapInput(currentActiveSource.segmentB);
                } else if (deviceAddress.segmentC != currentActiveSource.segmentC) {
                    state = PhysicalAddressMapper.mapInput(currentActiveSource.segmentC);
                } else if (deviceAddress.segmentD != currentActiveSource.segmentD) {
                    state = PhysicalAddressMapper.mapInput(currentActiveSource.segmentD);
                }

                deviceState.clearSetAndInputConfidence(state, ACTIVE_INPUT_MAX_CONFIDENCE);
            } catch (PhysicalAddressMapper.InvalidHdmiAddressSegmentException e) {
                logErr(e.getMessage());
            }
        }
    }

    private boolean deviceIsInBranch(HdmiDeviceInfo deviceInfo, PhysicalAddress address) {
        PhysicalAddress deviceAddress = deviceInfo.getPhysicalAddress();

        if (!deviceAddress.isValid()) {
            log("Invalid device address for device " + deviceInfo.getType());
            return false;
        }

        return (deviceAddress.segmentA == address.segmentA || deviceAddress.segmentA == 0) &&
                (deviceAddress.segmentB == address.segmentB || deviceAddress.segmentB == 0) &&
                (deviceAddress.segmentC == address.segmentC || deviceAddress.segmentC == 0) &&
                (deviceAddress.segmentD == 0);
    }

    // Filters deviceList into a new list and leaves the field untouched.
    private List<HdmiDeviceInfo> getDevicesOnPath(PhysicalAddress address) {
        List<HdmiDeviceInfo> deviceList = new ArrayList<>();
        for (HdmiDeviceInfo d : this.deviceList) {
            if (deviceIsInBranch(d, address)) {
                deviceList.add(d);
            }
        }
        log("Devices count on path " + address + ": " + deviceList.size());
        return deviceList;
    }

    private void prepareStates() {
        for (HdmiDeviceInfo deviceInfo : deviceList) {
            putDeviceConfidence(deviceInfo);
        }
    }

    private void prepareStates(PhysicalAddress activeSourceAddress) {
        List<HdmiDeviceInfo> affectedDevices = getDevicesOnPath(activeSourceAddress);
        for (HdmiDeviceInfo deviceInfo : affectedDevices) {
            resolveActiveSource(deviceInfo, getDeviceConf(deviceInfo, false));
        }
    }

    private void updatePowerState(HdmiDeviceInfo deviceInfo) {
        // Reuses the existing state for the type, or creates one if none is stored yet.
        resolvePowerImpl(deviceInfo, getDeviceConf(deviceInfo, false));
    }

    private void publishAndBackProp() {
        // The feed event is posted before the states are published.
        feedBackPropagation();
        publishStates();
    }

    private void feedBackPropagation() {
        // Without a feed bus, no event is built.
        if (feedBus == null) {
            return;
        }

        // Copies the current device states into a DEVICE_TO_SCREEN feed event.
        FeedEvent ev = new FeedEvent();
        ev.setKey("DEVICE_TO_SCREEN");
        for (HdmiDeviceInfo deviceInfo : deviceList) {
            final DeviceType mappedDeviceType = HdmiDeviceInfoMapper.getMappedDeviceType(deviceInfo.getType());
            final ConfDeviceState deviceState = getStateFromMap(mappedDeviceType);
            Map<Definitions.DeviceType, ConfDeviceState> deviceStateMap = ev.getConfDeviceStateMap();
            // A device whose type has no stored state is put with a null value; the others go
            // through StateUtil.copyDevice.
            deviceStateMap.put(mappedDeviceType, deviceState == null ? null : StateUtil.copyDevice(deviceState));
        }
        feedBus.post(ev);
    }

    @Override
    protected void reInitImpl() {
    }

}
