/*
 * Estimates whether the screen this device drives is on, using HDMI-CEC active-source and device
 * power information, and publishes the result as an on/off probability pair. It publishes that
 * pair both as the physical screen state and as an internal CEC_MIDDLE_STATE feed. Active-source
 * and power-change listeners, scan callbacks and CEC_POWER feed messages update the cached active
 * source and a per-device power map. updateState then runs decide, which maps these values through
 * two 3x3 resolution matrices. When a TV or AVR reports a power state that is neither on nor off,
 * a poll request is queued in requestMap. A background thread waits on powerLockToken, sleeps a
 * second and posts power polls to the main looper until the device answers on or off or its poll
 * budget runs out; initImpl starts this machinery and registers the listeners.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IActiveSourceListener;
import com.amazon.tv.devicecontrol.cecagent.IGetPowerStateCallback;
import com.amazon.tv.devicecontrol.cecagent.IPowerChangeListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.cecagent.ITopologyChangeListener;
import com.amazon.tv.devicecontrol.cecagent.IVoidCommandExecCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class representing CEC Screen provider
 */
@CacheState(true)
@Debounce(enable = true, debounceRateMillis = 2000)
@Feed({"CEC_POWER", "HDMI_SP_POWER_CHANGE"})
@Name(name = "CEC_SCREEN")
@TimeFunction(function = ConstantTimeFunction.class)
public class CecScreenProvider extends ScreenStateProvider implements ITopologyChangeListener,
        IPowerChangeListener,
        IActiveSourceListener,
        IScanCompleteCallback {

    public static final long DEBOUNCE_MILLIS = 2000L;
    private static final String TAG = CecScreenProvider.class.getSimpleName();

    // Poll budget for a device whose reported state is anything other than POWER_STATE_UNKNOWN;
    // POWER_STATE_UNKNOWN gets 2 instead (see constructPollRequest).
    private static final int MAX_POWER_POLL = 20;
    // Delay the poll thread sleeps after each wake-up, outside the lock, before it checks the
    // pending requests.
    private static final long POWER_POLL_WAIT_MILLIS = 1000l;

    private HdmiCecApi hdmiCecApi;

    // Own CEC physical address, read from the self-address tracker; its count of zero segments
    // decides which device powers matter in decide.
    private HdmiDeviceInfo.PhysicalAddress physicalAddress;
    // Last reported active-source address; it is null when unknown or after a failed active-source
    // poll.
    private HdmiDeviceInfo.PhysicalAddress currentlyActiveSource;

    // Polls are posted here so that pollDevicePower starts on the main looper rather than on the
    // poll thread.
    private final Handler powerHandler = new Handler(Looper.getMainLooper());
    // Monitor that guards requestMap and wakes PowerPollThread through wait/notify.
    private final Object powerLockToken = new Object();

    // Set only when this provider starts a scan, so that scan's completion or error triggers
    // exactly one fresh getCecInfo.
    private boolean updateOnScan;

    // Last known power per mapped device type, written by CEC_POWER feeds, power-change listeners
    // and polls, and read by decide.
    private Map<Definitions.DeviceType, DeviceResolution> deviceCashedPower = new HashMap<>();
    // Holds at most one pending poll per HDMI device type; every access goes through
    // powerLockToken except lookups inside stopPolling, whose caller holds it.
    private Map<HdmiDeviceInfo.DeviceType, PowerPollRequest> requestMap = new HashMap<>();

    private String onKey = "on";
    private String offKey = "off";

    // Indexed [TV][AVR] by DeviceResolution position: NEGATIVE on either side wins, both POSITIVE
    // gives POSITIVE, and anything else gives UNKNOWN. For example, TV POSITIVE with AVR UNKNOWN
    // reads [0][1] = UNKNOWN.
    private DeviceResolution[][] deviceResolutonMatrix = {
            {DeviceResolution.POSITIVE, DeviceResolution.UNKNOWN, DeviceResolution.NEGATIVE},
            {DeviceResolution.UNKNOWN, DeviceResolution.UNKNOWN, DeviceResolution.NEGATIVE},
            {DeviceResolution.NEGATIVE, DeviceResolution.NEGATIVE, DeviceResolution.NEGATIVE}
    };

    // Indexed [active source][device power]: any NEGATIVE gives NEGATIVE and both POSITIVE gives
    // POSITIVE (0.9 on). One POSITIVE with one UNKNOWN gives UNKNOWN_PLUS, and both UNKNOWN gives
    // UNKNOWN.
    private StateResolution[][] stateResolutonMatrix = {
            {StateResolution.POSITIVE, StateResolution.UNKNOWN_PLUS, StateResolution.NEGATIVE},
            {StateResolution.UNKNOWN_PLUS, StateResolution.UNKNOWN, StateResolution.NEGATIVE},
            {StateResolution.NEGATIVE, StateResolution.NEGATIVE, StateResolution.NEGATIVE}
    };

    public CecScreenProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    protected void onMessageImpl(FeedEvent message) {
        logVerbose("on message: " + message.getKey());
        // Only CEC_POWER is handled here; it refreshes the power cache without publishing, so the
        // new values take effect at the next updateState.
        if ("CEC_POWER".equals(message.getKey())) {
            logVerbose("cec power feed -> " + message.toString());
            unpackCecPowerEvent(message);
        }
    }

    @Override
    public void initImpl(StateProviderDto dto) {
        // Addresses are read first; if a scan starts, its completion or error calls getCecInfo
        // again.
        getCecInfo();
        scanIfNeeded(false);

        hdmiCecApi.registerActiveSourceChangeListener(this);
        hdmiCecApi.registerPowerStateChangeListener(this);
        hdmiCecApi.registerTopologyChangeListener(this);


        // Starts the background thread that turns queued poll requests into power polls.
        startPowerPollThread();

        logVerbose("Initialization finished");
    }

    // Synchronized so that callbacks from the CEC listeners, the main looper and the poll thread
    // compute and publish one state at a time. The same conf goes both to the public screen state
    // and to the internal feed tagged with the intent.
    private synchronized void updateState(IntegratedHdmiProvider.ChangeIntent intent) {

        StateResolution res = decide();

        StateValueConf conf = new StateValueConf(res.getValueOn(), res.getValueOff());
        screenState.setPhysicalScreenState(conf);

        publishState(screenState);
        publishInternal(intent, conf);
    }

    private StateResolution decide() {
        DeviceResolution activeSourceRes;
        DeviceResolution devicePowerRes;

        logVerbose("self PA: " + (physicalAddress != null ? physicalAddress.toString() : "null") + "current PA: "
                + (currentlyActiveSource != null ? currentlyActiveSource.toString() : "null"));
        if (currentlyActiveSource != null && physicalAddress != null) {
            if (currentlyActiveSource.equalsTo(physicalAddress)) {
                logVerbose("{active source on same address}");
                activeSourceRes = DeviceResolution.POSITIVE;
            } else {
                logVerbose("{physical addresses are not same}");
                if (currentlyActiveSource == null || currentlyActiveSource.equalsTo(
                        new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0))) {
                    logVerbose("{current PA is not valid}");
                    activeSourceRes = DeviceResolution.UNKNOWN;
                } else {
                    logVerbose("{current PA is valid}");
                    activeSourceRes = DeviceResolution.NEGATIVE;
                }
            }
        } else {
            logVerbose("{some physical address is not valid}");
            activeSourceRes = DeviceResolution.UNKNOWN;
        }

        switch (getZeroSegments(physicalAddress)) {
            case 0:
            default:
                log("{self physical address is null}");
                devicePowerRes = deviceCashedPower.get(Definitions.DeviceType.TV);
                break;

            case 1:
                devicePowerRes = DeviceResolution.UNKNOWN;
                break;

            case 2:
                DeviceResolution tvPower;
                DeviceResolution avrPower;

                tvPower = deviceCashedPower.get(Definitions.DeviceType.TV);
                avrPower = deviceCashedPower.get(Definitions.DeviceType.AVR);

                // Missing cache entries count as UNKNOWN, so the matrix lookup never sees null.
                if (tvPower == null) {
                    tvPower = DeviceResolution.UNKNOWN;
                }
                if (avrPower == null) {
                    avrPower = DeviceResolution.UNKNOWN;
                }

                devicePowerRes = deviceResolutonMatrix[tvPower.getPosition()][avrPower.getPosition()];
                break;

            case 3:
                devicePowerRes = deviceCashedPower.get(Definitions.DeviceType.TV);
                break;

            case 4:
                devicePowerRes = DeviceResolution.UNKNOWN;
                break;
        }

        // The TV lookups in cases 0 and 3 return null until some power report for the TV arrives.
        if (devicePowerRes == null) {
            devicePowerRes = DeviceResolution.UNKNOWN;
        }
        log("resolutoin: [" + activeSourceRes.name() + "," + devicePowerRes.name() + "]");
        return stateResolutonMatrix[activeSourceRes.getPosition()][devicePowerRes.getPosition()];
    }

    // Emits the resolved conf on the internal feed bus under key CEC_MIDDLE_STATE, carrying the
    // intent that caused it.
    private void publishInternal(IntegratedHdmiProvider.ChangeIntent intent, StateValueConf conf) {
        FeedEvent feed = new FeedEvent();

        feed.setProviderName(getName());
        feed.setKey("CEC_MIDDLE_STATE");
        feed.setConfScreenState(
                new ConfScreenState().setPhysicalScreenState(conf));
        feed.setChangeIntent(intent);

        publisInternalFeedBus(feed);
    }

    private int getZeroSegments(HdmiDeviceInfo.PhysicalAddress address) {
        if (address == null) {
            return 0;
        }

        int ret = 4 -
                ((address.segmentA > 0 ? 1 : 0)
                        + (address.segmentB > 0 ? 1 : 0)
                        + (address.segmentC > 0 ? 1 : 0)
                        + (address.segmentD > 0 ? 1 : 0)
                );
        logVerbose("{number of 0s : " + ret + "}");
        return ret;
    }

    // Reads the self address, then polls the active source asynchronously. On success it stores
    // the active source and publishes only if the self address was missing, re-reading it first;
    // otherwise publication waits for a later event. On error it clears the active source and
    // publishes with ERROR intent.
    private void getCecInfo() {
        physicalAddress = getSelfAddressTracker().getSelfAddress();
        hdmiCecApi.pollActiveSource(new IVoidCommandExecCallback() {
            @Override
            public void onSuccess() {
                currentlyActiveSource = hdmiCecApi.getActiveSource();

                if (physicalAddress == null) {
                    physicalAddress = getSelfAddressTracker().getSelfAddress();
                    updateState(IntegratedHdmiProvider.ChangeIntent.SOURCE);
                }
            }

            @Override
            public void onError(Constants.CecMessageExecError cecMessageExecError) {
                currentlyActiveSource = null;
                updateState(IntegratedHdmiProvider.ChangeIntent.ERROR);
            }
        });
    }

    // Skips the scan when the mapper already has scan results, unless forced; the result returns
    // through this class's onSuccess and onError.
    private void scanIfNeeded(boolean force) {
        if (!HdmiDeviceInfoMapper.isScanned() || force) {
            log("scanning CEC from provider");
            hdmiCecApi.scan(this);
            updateOnScan = true;
        }
    }

    // Touches only device types present in the event's map: true maps to POSITIVE, false to
    // NEGATIVE and null to UNKNOWN. Absent types keep their cached value.
    private void unpackCecPowerEvent(FeedEvent message) {
        for (Definitions.DeviceType device : Definitions.DeviceType.values()) {
            if (message.getDevicePowerMap().containsKey(device)) {
                Boolean res = message.getDevicePowerMap().get(device);
                if (Boolean.TRUE.equals(res)) {
                    deviceCashedPower.put(device, DeviceResolution.POSITIVE);
                } else if (Boolean.FALSE.equals(res)) {
                    deviceCashedPower.put(device, DeviceResolution.NEGATIVE);
                } else {
                    deviceCashedPower.put(device, DeviceResolution.UNKNOWN);
                }
            }
        }
    }

    // Topology changes are received but cause no state change.
    @Override
    public void onChanged() {

    }

    // Any power state other than DEVICE_ON or DEVICE_OFF resolves to UNKNOWN.
    private DeviceResolution resolvePower(HdmiDeviceInfo info) {
        DeviceResolution devicePowerRes;
        switch (info.getPowerState()) {
            case DEVICE_ON:
                devicePowerRes = DeviceResolution.POSITIVE;
                break;

            case DEVICE_OFF:
                devicePowerRes = DeviceResolution.NEGATIVE;
                break;

            default:
                devicePowerRes = DeviceResolution.UNKNOWN;
                break;
        }
        return devicePowerRes;
    }

    //listeners
    @Override
    public void onChange(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        // The parameter shadows the field, so the next line stores the reported address as the
        // active source before republishing with SOURCE intent.
        log("on active source changed. received: " + physicalAddress.toString());
        currentlyActiveSource = physicalAddress;
        updateState(IntegratedHdmiProvider.ChangeIntent.SOURCE);
    }

    @Override
    public void onChange(final HdmiDeviceInfo hdmiDeviceInfo) {

        // Acts only for the TV, or for an AVR when the self address has exactly two zero segments;
        // these are the devices decide reads. Other devices are logged and ignored.
        if (hdmiDeviceInfo.getType() == HdmiDeviceInfo.DeviceType.DEVICE_TV
                || (physicalAddress != null
                && getZeroSegments(physicalAddress) == 2
                && HdmiDeviceInfoMapper.getMappedDeviceType(hdmiDeviceInfo.getType()) == Definitions.DeviceType.AVR)) {

            log("on power change received: " + printHdmiDevice(hdmiDeviceInfo));

            DeviceResolution devicePowerRes = resolvePower(hdmiDeviceInfo);

            // The cache is written and the state republished even for UNKNOWN; polling then looks
            // for a definite answer.
            updatePowerOnChange(hdmiDeviceInfo, devicePowerRes);

            if (devicePowerRes == DeviceResolution.UNKNOWN) {
                log("we have UNKNOWN power resolution - request polling");
                constructPollRequest(hdmiDeviceInfo);
            }

        } else {
            log("!!!on power detected but device not in chaing -> ignoring");
        }


    }

    // Writes under the mapped Definitions type, which is the key decide reads, then republishes
    // with POWER intent.
    private void updatePowerOnChange(HdmiDeviceInfo hdmiDeviceInfo, DeviceResolution devicePowerRes) {
        deviceCashedPower.put(HdmiDeviceInfoMapper.getMappedDeviceType(hdmiDeviceInfo.getType()), devicePowerRes);
        updateState(IntegratedHdmiProvider.ChangeIntent.POWER);
    }

    // A definite ON or OFF answer removes the request for that type and publishes it. Any other
    // answer refreshes or recreates the request. Every outcome, errors included, notifies the poll
    // thread so that the next attempt is checked.
    private void pollDevicePower(final HdmiDeviceInfo hdmiDeviceInfo) {
        hdmiCecApi.pollDevicePowerState(HdmiDeviceInfoMapper.getMappedDeviceType(hdmiDeviceInfo.getType()), new IGetPowerStateCallback() {
            @Override
            public void onSuccess(final HdmiDeviceInfo.PowerState powerState) {
                log("on power change pol: " + powerState.name());

                if (powerState == HdmiDeviceInfo.PowerState.DEVICE_ON
                        || powerState == HdmiDeviceInfo.PowerState.DEVICE_OFF) {
                    synchronized (powerLockToken) {
                        requestMap.remove(hdmiDeviceInfo.getType());
                    }
                    updatePowerOnChange(hdmiDeviceInfo, powerState == HdmiDeviceInfo.PowerState.DEVICE_ON
                            ? DeviceResolution.POSITIVE : DeviceResolution.NEGATIVE);
                } else {
                    updatePollRequest(hdmiDeviceInfo);
                }

                retryPollingIfNeeded();
            }

            @Override
            public void onError(Constants.CecMessageExecError cecMessageExecError) {
                log("on error: " + cecMessageExecError.toString());
                updateState(IntegratedHdmiProvider.ChangeIntent.ERROR);
                retryPollingIfNeeded();
            }
        });
    }

    // Replaces any pending request for this type, resetting its counter to 0, and wakes the poll
    // thread. With counter <= maxCount, POWER_STATE_UNKNOWN (budget 2) allows 3 polls and any
    // other state (budget 20) allows 21.
    private void constructPollRequest(HdmiDeviceInfo hdmiDeviceInfo) {
        PowerPollRequest request = new PowerPollRequest();
        request.setInfo(new HdmiDeviceInfo(hdmiDeviceInfo));
        request.setMaxCount(hdmiDeviceInfo.getPowerState() != HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN ? MAX_POWER_POLL : 2);

        synchronized (powerLockToken) {
            requestMap.put(hdmiDeviceInfo.getType(), request);
            powerLockToken.notify();
        }
    }

    // Keeps an existing request's counter, so repeated non-definite answers still use up its
    // budget; a request already removed is rebuilt with a fresh counter.
    private void updatePollRequest(HdmiDeviceInfo hdmiDeviceInfo) {
        synchronized (powerLockToken) {
            if (requestMap.get(hdmiDeviceInfo.getType()) != null) {
                requestMap.get(hdmiDeviceInfo.getType()).setInfo(hdmiDeviceInfo);
                retryPollingIfNeeded();
            } else {
                constructPollRequest(hdmiDeviceInfo);
            }
        }
    }

    // Wakes the poll thread, which then sleeps POWER_POLL_WAIT_MILLIS before it re-checks
    // requestMap.
    private void retryPollingIfNeeded() {
        synchronized (powerLockToken) {
            powerLockToken.notify();
        }
    }

    private String printHdmiDevice(HdmiDeviceInfo hdmiDeviceInfo) {
        return "[" + hdmiDeviceInfo.getType().toString() + "|" +
                hdmiDeviceInfo.getPowerState().name() + " | " +
                hdmiDeviceInfo.getPhysicalAddress().toString() + "]";
    }

    // Scan callbacks refresh CEC info only for a scan started by scanIfNeeded, and clearing the
    // flag limits this to once per scan.
    @Override
    public void onSuccess(List<HdmiDeviceInfo> hdmiDeviceInfos) {
        log("on scan complete");
        if (updateOnScan) {
            updateOnScan = false;
            getCecInfo();
        }
    }

    @Override
    public void onError(Constants.CecMessageExecError cecMessageExecError) {
        log("on scan error");
        if (updateOnScan) {
            updateOnScan = false;
            getCecInfo();
        }
    }

    // Hands the poll to the main looper; the poll thread calls this while holding powerLockToken
    // and does not wait for the result.
    private void requestPoll(final HdmiDeviceInfo info) {
        powerHandler.post(new Runnable() {
            @Override
            public void run() {
                pollDevicePower(info);
            }
        });
    }

    // Also called when a poll thread's loop exits, so a replacement thread starts.
    private void startPowerPollThread() {
        PowerPollThread thread = new PowerPollThread("PowerPollThread");
        thread.start();
    }

    // Each cycle waits on powerLockToken for a notify, releases the lock, sleeps a second, then
    // checks every pending request.
    private class PowerPollThread extends Thread {

        boolean end = false;

        PowerPollThread(String name) {
            super("OZ-DCS-" + name);
        }

        @Override
        public void run() {
            while (!end) {
                synchronized (powerLockToken) {
                    try {
                        logVerbose("locking");
                        powerLockToken.wait();
                        logVerbose("unlocking");
                        logVerbose("request map : " + printOutMap(requestMap));
                    } catch (InterruptedException e) {
                        Logger.i(TAG, "Observer thread interupted: ", e);
                        // An interrupt sets end, but the current cycle still sleeps and checks
                        // once before the loop exits.
                        end = true;
                    }
                }

                try {
                    Thread.sleep(POWER_POLL_WAIT_MILLIS);
                } catch (InterruptedException e) {
                    Logger.i(TAG, "Observer thread interupted: ", e);
                    end = true;
                }
                checkOrRequestPoll();
            }
            // Starts a new poll thread once this one ends, so polling resumes after an interrupt.
            startPowerPollThread();
        }
    }

    // The caller must hold powerLockToken and the type must be in requestMap. Publishes the power
    // resolved from the stored info, then drops the request.
    private void stopPolling(HdmiDeviceInfo.DeviceType type) {
        DeviceResolution devicePowerRes = resolvePower(requestMap.get(type).getInfo());
        updatePowerOnChange(requestMap.get(type).getInfo(), devicePowerRes);
        requestMap.remove(type);
    }

    // A request keeps polling while its stored state is neither ON nor OFF and counter <=
    // maxCount; otherwise stopPolling publishes it and removes it.
    private void checkOrRequestPoll() {
        logVerbose("checking devices in map");
        synchronized (powerLockToken) {
        // iterate over a copy since stopPolling removes entries from the map
        for (HdmiDeviceInfo.DeviceType type : new ArrayList<>(requestMap.keySet())) {
            if (requestMap.get(type).getInfo().getPowerState() != HdmiDeviceInfo.PowerState.DEVICE_ON
                    && requestMap.get(type).getInfo().getPowerState() != HdmiDeviceInfo.PowerState.DEVICE_OFF
                    && requestMap.get(type).counter <= requestMap.get(type).maxCount) {
                logVerbose("request another poll for " + type.name());
                // The counter rises before the poll is posted; for example, maxCount 2 allows
                // polls at counters 0, 1 and 2.
                requestMap.get(type).setCounter(requestMap.get(type).getCounter() + 1);
                requestPoll(requestMap.get(type).getInfo());
            } else {
                logVerbose("stops poll for " + type.name());
                stopPolling(type);
            }
        }
        }
    }

    // position is the row and column index into both resolution matrices.
    private enum DeviceResolution {
        POSITIVE(0), UNKNOWN(1), NEGATIVE(2);

        int position;

        DeviceResolution(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    // valueOn and valueOff sum to 1 for each constant and go straight into StateValueConf.
    private enum StateResolution {
        POSITIVE(0.9d, 0.1d), UNKNOWN(0.5d, 0.5d), NEGATIVE(0.2, 0.8d), UNKNOWN_PLUS(0.5d, 0.5d), UNKNOWN_MINUS(0.4, 0.6);

        double valueOn;
        double valueOff;

        StateResolution(double valueOn, double valueOff) {
            this.valueOn = valueOn;
            this.valueOff = valueOff;
        }

        public double getValueOn() {
            return valueOn;
        }

        public double getValueOff() {
            return valueOff;
        }
    }

    // Pending poll for one device type: the last known info, the number of polls issued so far and
    // the poll limit.
    private class PowerPollRequest {
        HdmiDeviceInfo info;
        int counter = 0;
        int maxCount = 1;

        public void setCounter(int counter) {
            this.counter = counter;
        }

        public void setInfo(HdmiDeviceInfo info) {
            this.info = info;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public HdmiDeviceInfo getInfo() {
            return info;
        }

        public int getCounter() {
            return counter;
        }

        public int getMaxCount() {
            return maxCount;
        }

        @Override
        public String toString() {
            return info.toString() + " maxCount: " + maxCount + "  currentCount: " + counter;
        }
    }

    // Builds the verbose log line for the poll thread, which calls it while holding
    // powerLockToken.
    private String printOutMap(Map<HdmiDeviceInfo.DeviceType, PowerPollRequest> map) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (HdmiDeviceInfo.DeviceType type : map.keySet()) {
            builder.append("[").append(type.name()).append(":").append(map.get(type).toString()).append("]");
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    protected void reInitImpl() {

    }
}
