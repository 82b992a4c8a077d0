/*
 * Sends HDMI-CEC commands through an IHdmiServiceManager, keeps a table of HdmiDeviceInfo keyed by
 * logical address that it builds from the replies, and tells registered listeners about power,
 * topology and active-source changes. Once register() hands cecMessageListener to the service,
 * each incoming message is filtered and posted to a main-looper handler. CecMessageProcessor then
 * passes it to the scan monitors, the change detectors, the command monitors and finally the
 * device table, in that order. scan() and the execute and poll methods install response monitors
 * before they send, and each monitor completes its callback on a matching reply or on a timeout
 * posted to timeoutHandler. The four handlers built in initHandlers share the main looper, so
 * message processing, timeouts and staggered scan sends run one after another on that thread.
 */
package com.amazon.tv.devicecontrol.cecagent;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.android.service.hdmi.CecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.Constants.CecMessageExecError;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is main class for CEC agent. Execute CEC command.
 *
 * - Use {@link #register} to register HdmiCecAgent instance
 *   with HDMI service
 * - Use scan to scan for devices
 * - Use various power methods to send and execute power commands
 */
public class HdmiCecAgent implements IHdmiCecAgent {
    private static final String TAG = "OZ-DCSCEC:HdmiCecAgent";
    /**
     * Delay in ms between successive physical-address queries during a scan; with seven poll
     * addresses the last query goes out 6 × 300 = 1800 ms after the first. It is also the base for
     * INACTIVE_SOURCE_POLL_DELAY.
     */
    static final long POLL_PHY_ADDRESS_DELAY = 300;
    /**
     * Masks a signed byte to the range 0 to 255 in getUnsignedByte.
     */
    private static final int BYTE_MASK = 0xFF;
    /**
     * Wait in ms before the active source is requested again after opcode 157 clears it.
     */
    private static final int INACTIVE_SOURCE_POLL_DELAY = (int)POLL_PHY_ADDRESS_DELAY;
    /**
     * Wait in ms before a timed-out power query is retried by the callback from
     * getQueryDevicePowerStateRetryCallback.
     */
    private static final int QUERY_POWER_STATUS_RETRY_DELAY_MS = 5000;
    /**
     * Retries allowed after the first power query times out; with 1, a query times out at most
     * twice before the stored state is forced to POWER_STATE_UNKNOWN.
     */
    private static final int MAX_POLL_POWER_STATE_RETRIES = 1;
    /**
     * Passed as the source address to self-message listeners; -1 lies outside the 0 to 15 range
     * that the address lists below use.
     */
    private static final int STARK_FAKE_SOURCE_ADDRESS = -1;

    /**
     * Singleton built lazily by getInstance; it stays null when construction fails, so a later
     * call tries again.
     */
    private static HdmiCecAgent instance = null;
    /**
     * Fixed at construction; when false, every scan completes at once with an empty list.
     */
    private final boolean isCecEnabled;
    private final IHdmiServiceManager service;
    private final IFireTvSelfInfoProvider selfInfoProvider;
    /**
     * Live device table keyed by logical address. The synchronized wrapper guards single calls,
     * but iteration and check-then-insert must lock the map itself, as getDeviceByLogicalAddress
     * and the copy helpers do.
     */
    private final Map<Integer, HdmiDeviceInfo> devices = Collections.synchronizedMap(new ArrayMap<Integer, HdmiDeviceInfo>());
    /**
     * Copy of devices taken when a scan starts; getDeviceList serves it while the scan runs, and
     * isReliableCecDevice falls back to it for addresses that were removed for scanning.
     */
    private final Map<Integer, HdmiDeviceInfo> devicesScanBackup =
            Collections.synchronizedMap(new ArrayMap<Integer, HdmiDeviceInfo>());
    /**
     * Listener and monitor lists are copy-on-write, so a loop works on a snapshot: a monitor may
     * remove itself or add new monitors while processScanCommandResponse or
     * processCommandExecResponse is iterating.
     */
    private final List<ITopologyChangeListener> topologyChangeListeners = new CopyOnWriteArrayList<>();
    private final List<IActiveSourceListener> activeSourceListeners = new CopyOnWriteArrayList<>();
    private final List<IPowerChangeListener> powerStateChangeListeners = new CopyOnWriteArrayList<>();
    private final List<ICecMessageListener> cecMessageListeners = new CopyOnWriteArrayList<>();
    /**
     * Listeners told about messages this agent sends, through notifySelfMessageListeners.
     */
    private final List<ICecMessageListener> selfCecMessageListeners = new CopyOnWriteArrayList<>();
    /**
     * Pending command replies; each monitor removes itself on its reply or on its timeout.
     */
    private final List<CommandExecMonitor> commandExecMonitors = new CopyOnWriteArrayList<>();
    /**
     * Open scan requests; the scan counts as complete when this list becomes empty.
     */
    private final List<HdmiCecAgent.ScanResponseMonitor> scanResponseMonitors = new CopyOnWriteArrayList<>();
    /**
     * Addresses of the running scan; they select, and set the order of, the devices returned on
     * success.
     */
    private final List<Integer> scanningAddresses = new CopyOnWriteArrayList<>();
    /**
     * Logical addresses probed by the parameterless scan.
     */
    private final List<Integer> pollAddresses = Arrays.asList(0, 4, 5, 8, 9, 11, 14);
    /**
     * Opcodes accepted only when addressed to 15; sent to addresses 0 to 14 they are dropped
     * unless anyDestinationMessageList also holds them.
     */
    final List<Integer> broadcastOpcodes = Arrays.asList(130, 132, 128, 129, 134, 133, 50, 135, 248);
    /**
     * Opcodes accepted for any destination, before the broadcast and direct checks are applied.
     */
    final List<Integer> anyDestinationMessageList = Arrays.asList(54, 139, 138, 160, 114);
    /**
     * Destinations allowed for opcodes outside broadcastOpcodes; 15 is absent, so such an opcode
     * sent to 15 is dropped unless it is in anyDestinationMessageList.
     */
    final List<Integer> directMessageAddressList = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);

    /**
     * One Handler per device type for power-query retries; queryDevicePowerState clears the
     * handler of a type before it queries, which cancels any retry still pending for that type.
     */
    private final Map<HdmiDeviceInfo.DeviceType, Handler> powerRetryHandlers = new HashMap<>();
    /**
     * Entry point that register() hands to the service. A message that passes the destination
     * check is posted to cecMessageHandler, so all processing happens on the main looper in
     * arrival order; a failure while posting is only logged.
     */
    final CecMessageListener cecMessageListener = new CecMessageListener() {
        @Override
        public void onCecMessageArrived(int source, int destination, int opcode, byte[] params) {
            if (isValidMessage(destination, opcode)) {
                try {
                    Log.i(TAG, "Received message: " +
                            Util.getCommandDescriptionString(source, destination, opcode, params));
                    cecMessageHandler.post(new CecMessageProcessor(source, destination, opcode, params));
                } catch (Throwable throwable) {
                    Log.e(TAG, throwable.getMessage());
                }
            } else {
                Log.i(TAG, "Received invalid CEC message: " +
                        Util.getCommandDescriptionString(source, destination, opcode, params));
            }
        }
    };

    /**
     * All four handlers are bound to the main looper in initHandlers, so timeouts, delayed sends
     * and message processing never run at the same time.
     */
    private Handler timeoutHandler;
    private Handler cecMessageExecutorHandler;
    Handler cecMessageHandler;
    Handler scanPhysicalAddressHandler;

    /**
     * register and unregister flip this with compareAndSet; a scan refuses to start while it is
     * false.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Set by scan and cleared when the last scan monitor finishes; it is also the object that
     * run(), unregister and getDeviceList synchronize on.
     */
    private AtomicBoolean scanInProgress = new AtomicBoolean(false);
    /**
     * True for scans in which a timeout on any request does not fail the scan.
     */
    private AtomicBoolean scanIsLenient = new AtomicBoolean(false);
    /**
     * Error of the running scan, reported to the callback when the scan completes and then reset
     * to null; while it is set, request 159 is not retried.
     */
    private CecMessageExecError scanError = null;
    /**
     * Last known active source; null when unknown, for example after opcode 157 clears it.
     */
    HdmiDeviceInfo.PhysicalAddress currentActiveSource = null;

    /**
     * Processes one received message on the main looper. The order matters: active-source
     * tracking, raw listeners, scan monitors, change detection, command monitors, then the device
     * table.
     */
    private class CecMessageProcessor implements Runnable {
        private final byte[] params;
        private final int opcode;
        private final int destination;
        private final int source;
        /**
         * Taken at arrival, before posting; monitors compare it with their request time, and the
         * final log uses it to report the queueing delay.
         */
        private long timestamp;

        CecMessageProcessor(final int source, final int destination, final int opcode, final byte[] params) {
            this.params = params;
            this.opcode = opcode;
            this.destination = destination;
            this.source = source;
            this.timestamp = System.currentTimeMillis();
        }

        @Override
        public void run() {
            long startProcessingTime = System.currentTimeMillis();
            // Captured before updateActiveSource replaces it, so processActiveSourceChange can
            // compare old and new. updateActiveSource is told not to notify, which leaves the one
            // notification to processActiveSourceChange; during a scan that step is skipped, so
            // the tracked address changes without any listener call.
            HdmiDeviceInfo.PhysicalAddress lastActiveSource = currentActiveSource;
            HdmiDeviceInfo.PhysicalAddress newActiveSource = extractActiveSourceAddress(opcode, params);
            updateActiveSource(newActiveSource, false);

            // Raw listeners see only messages whose payload length is valid for the opcode.
            if (isValidMessage(opcode, params, source)) {
                for (ICecMessageListener listener : cecMessageListeners) {
                    listener.onCecMessageArrived(source, destination, opcode, params);
                }
            }

            // A reply claimed by a scan monitor ends processing here; the monitor writes it into
            // the device table itself.
            if (processScanCommandResponse(source, destination, opcode, params, timestamp)) {
                Log.v(TAG, "Stop processing message, processScanCommandResponse");
                return;
            } else {
                // Change detection is skipped during a scan because the scanned addresses were
                // removed from devices and would otherwise look like new devices; holding the lock
                // keeps unregister from running in between.
                synchronized (scanInProgress) {
                    if (!scanInProgress.get()) {
                        processPowerChange(source, opcode, params);
                        processTopologyChange(source, opcode, params);
                        processActiveSourceChange(lastActiveSource, newActiveSource);
                    }
                }
            }

            // Any command monitor that matched has already applied the reply through
            // processResponse, so the generic update below is not repeated.
            if (processCommandExecResponse(source, destination, opcode, params, timestamp)) {
                Log.v(TAG, "Stop processing message, processCommandExecListeners");
                return;
            }

            // A message claimed by no monitor still updates the sender's entry, creating one when
            // needed; a malformed payload is logged and dropped.
            try {
                processResponse(source, opcode, params, timestamp);
            } catch (InvalidCommandFormatException e) {
                Log.w(TAG, e.getMessage());
            }

            long endProcessingTime = System.currentTimeMillis();
            Log.v(TAG, "process CEC message: " +
                            Util.getCommandDescriptionString(source, destination, opcode, params) +
                            ", start delay[ms]: " + (startProcessingTime - timestamp) +
                            ", processing duration[ms]: " + (endProcessingTime - startProcessingTime) +
                            ", since message received until end of processing[ms]: " + (endProcessingTime - timestamp));
        }
    }

    /**
     * Clears the singleton so the next getInstance builds a new agent.
     */
    static void resetInstance() {
        instance = null;
    }

    /**
     * Return instance if valid parameters are passed or null otherwise
     * @param context - Android application context
     * @param cecConfig - basic configuration for this CEC agent
     * @return return new or existing instance of HdmiCecAgent if it is valid to construct it with passed parameters
     */
    public static HdmiCecAgent getInstance(Context context, CecConfig cecConfig) {
        // Double-checked locking on the class; a failed build leaves instance null and returns
        // null to the caller.
        if (instance == null) {
            synchronized (HdmiCecAgent.class) {
                if (instance == null) {
                    instance = makeInstance(context, cecConfig);
                }
            }
        }
        return instance;
    }

    /**
     * Turns the constructor's IllegalArgumentException into a null result.
     */
    private static HdmiCecAgent makeInstance(Context context, CecConfig cecConfig) {
        try {
            return new HdmiCecAgent(context, cecConfig);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Sink configurations get self data from FtveSelfInfoProvider and all others from an
     * EdidParser over the service. Only a non-sink configuration with CEC disabled yields a null
     * service, and that case is rejected with the exception.
     */
    private HdmiCecAgent(Context context, CecConfig cecConfig) {
        isCecEnabled = cecConfig.isCecEnabled();
        service = getHdmiService(context, cecConfig);
        selfInfoProvider = cecConfig.isSinkDevice() ?
                                new FtveSelfInfoProvider() :
                                new EdidParser(service);
        if (service == null) {
            throw new IllegalArgumentException("Could not construct valid HdmiCecAgent from CecConfig argument: "
                    + cecConfig);
        }
        initHandlers(context);
        Log.i(TAG, "Version: 1.13");
    }

    @SuppressLint("WrongConstant")
    private IHdmiServiceManager getHdmiService(Context context, CecConfig config) {
        AmazonHdmiServiceManager service = (AmazonHdmiServiceManager)context.getSystemService("AmazonHdmiService");
        // Wrapper chosen by configuration: sink with CEC on gets FtveHdmiServiceManagerWrapper,
        // sink with CEC off gets CecDisabledFtveHdmiServiceManagerWrapper, non-sink with CEC on
        // gets HdmiServiceManagerWrapper, and non-sink with CEC off gets null.
        if (config.isSinkDevice()) {
            return config.isCecEnabled() ? new FtveHdmiServiceManagerWrapper(service) : new CecDisabledFtveHdmiServiceManagerWrapper(service);
        } else {
            return config.isCecEnabled() ? new HdmiServiceManagerWrapper(service) : null;
        }
    }

    /**
     * Builds an agent around a given service and EdidParser with CEC treated as enabled, without
     * the singleton and without a CecConfig.
     */
    HdmiCecAgent(Context context, IHdmiServiceManager hdmiService, EdidParser selfInfoProvider) {
        this.isCecEnabled = true;
        this.service = hdmiService;
        this.selfInfoProvider = selfInfoProvider;
        initHandlers(context);
    }

    // Return HDMI service
    // Caller is responsible to check configuration (source/sink) for correct methods
    IHdmiServiceManager getHdmiService() {
        return service;
    }

    /**
     * Each handler receives the context's main looper explicitly, so building them needs no looper
     * on the calling thread.
     */
    private void initHandlers(Context context) {
        timeoutHandler = new Handler(context.getMainLooper());
        cecMessageExecutorHandler = new Handler(context.getMainLooper());
        cecMessageHandler = new Handler(context.getMainLooper());
        scanPhysicalAddressHandler = new Handler(context.getMainLooper());
    }

    /*
     * For every response from the scan queue - only reach most outer response monitor
     * to handle the intermediate responses.
     * */
    private boolean processScanCommandResponse(int source, int destination, int opcode, byte[] params, long eventTimestamp) {
        // Outside a scan no scan monitor can claim the message.
        if (!scanInProgress.get()) {
            return false;
        }

        // Only the first matching monitor, in insertion order, receives the reply; any other match
        // keeps waiting for its own.
        for (ScanResponseMonitor curMonitor : scanResponseMonitors) {
            if (curMonitor.isExpectedResponse(source, opcode, params)) {
                curMonitor.onReceive(source, destination, opcode, params, eventTimestamp);
                return true;
            }
        }

        Log.d(TAG, "processScanCommandResponse: no monitor to process response from" +
                " Src: " + source + " Opcode: " + Util.getHex(opcode) +
                " Monitors count: " + scanResponseMonitors.size());
        return false;
    }

    private boolean processCommandExecResponse(int source, int destination, int opcode, byte[] params, long eventTimestamp) {
        boolean isProcessed = false;
        // Unlike the scan path, every matching monitor is invoked, so one message completes all
        // pending requests that expect it.
        for (CommandExecMonitor commandExecMonitor : commandExecMonitors) {
            if (commandExecMonitor.isExpectedResponse(source, opcode, params)) {
                commandExecMonitor.onReceive(source, destination, opcode, params, eventTimestamp);
                Log.v(TAG, "commandExecMonitor " + commandExecMonitor.hashCode() + " invoked");
                isProcessed = true;
            }
        }
        return isProcessed;
    }

    /**
     * Detects a power transition by applying the message to a copy of the stored device; the
     * stored entry itself is updated later by processResponse. getDeviceByLogicalAddress creates
     * an entry for an unseen source as a side effect.
     */
    private void processPowerChange(int source, int opcode, byte[] params) {
        if (powerStateChangeListeners.isEmpty()) {
            return;
        }
        boolean isPowerChanged = false;
        HdmiDeviceInfo dev = getDeviceByLogicalAddress(source);
        HdmiDeviceInfo newDev = new HdmiDeviceInfo(dev);
        try {
            processResponseForDevice(newDev, opcode, params);
        } catch (InvalidCommandFormatException e) {
            Log.w(TAG, e.getMessage());
            return;
        }
        boolean isPowerOffChangerMessage = isPowerOffChangerMessage(source, opcode);
        boolean isPowerOnChangerMessage = isPowerOnChangerMessage(source, opcode);

        // A query runs when the device is stored as off or unknown and the message implies it is
        // on, or when the message is 114 from address 5. Example: the TV at 0 stored as DEVICE_OFF
        // sends 130; the type is TV, the opcode is not 135 so the query is not forced, and the
        // address is 0, so the query goes through pollTvPowerState.
        if ((devicePowerStateCanBeChangedToOn(dev) && isPowerOnChangerMessage) || isPowerOffChangerMessage) {
            Log.i(TAG, "Power state is " + dev.getPowerState().toString() +
                    ". Query for power status for device " + source);
            // Only TV and audio-system entries are queried; other types rely on the copy
            // comparison below.
            if (dev.getType() != HdmiDeviceInfo.DeviceType.DEVICE_TV
                    && dev.getType() != HdmiDeviceInfo.DeviceType.DEVICE_AUDIO_SYSTEM) {
                Log.i(TAG, "Skipp polling for power status since device is neither TV nor audio system.");
            } else {
                boolean shouldForceCec = shouldForceCecPowerQuery(source, opcode);
                queryDevicePowerState(dev,
                        shouldForceCec,
                        getQueryDevicePowerStateRetryCallback(MAX_POLL_POWER_STATE_RETRIES, dev, shouldForceCec));
            }
        } else if (isPowerOnChangerMessage) {
            Log.i(TAG, "processPowerChange => " + "Device: " + dev.getType() + ": " + dev.getPowerState() +
            "; opcode: " + Util.getHex(opcode) +
            "isPowerOnChangerMessage: " + isPowerOnChangerMessage +
            "; isPowerOffChangerMessage: " + isPowerOffChangerMessage);
        }
        // Compares the stored state with the copy's. Example: opcode 144 with payload {0} gives
        // the copy PowerState.values()[0], and if that differs from the stored state, listeners
        // receive the copy.
        isPowerChanged = dev.getPowerState() != newDev.getPowerState();
        if (isPowerChanged) {
            reportDevicePowerChanged(dev, newDev);
        }
    }

    /**
     * A CEC query instead of the TV service query is forced only for 135 from a sender with a
     * known valid physical address.
     */
    private boolean shouldForceCecPowerQuery(int source, int opcode) {
        return isReliableCecDevice(source) && opcode == 135;
    }

    private void reportDevicePowerChanged(HdmiDeviceInfo dev, HdmiDeviceInfo newDev) {
        Log.d(TAG, "dev.getPowerState() = " + dev.getPowerState().toString()
                + "; newDev.getPowerState() = " + newDev.getPowerState().toString());
        for (IPowerChangeListener powerStateChangeListener : powerStateChangeListeners) {
            powerStateChangeListener.onChange(newDev);
        }
    }

    /**
     * Unknown counts like off, so any power-on hint triggers a query for such a device.
     */
    private boolean devicePowerStateCanBeChangedToOn(HdmiDeviceInfo dev) {
        return dev.getPowerState() == HdmiDeviceInfo.PowerState.DEVICE_OFF ||
                        dev.getPowerState() == HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN;
    }

    /**
     * Opcodes that imply the sender is on. 135 from any address other than 0 always counts; from
     * address 0 it counts only when that TV is reliable.
     */
    private boolean isPowerOnChangerMessage(int fromLogicalAddress, int opcode) {
        return opcode == 128 ||
                opcode == 134 ||
                opcode == 133 ||
                opcode == 129 ||
                opcode == 130 ||
                opcode == 131 ||
                opcode == 70 ||
                opcode == 140 ||
                opcode == 114 ||
                opcode == 132 ||
                // Do not set power on after receiving opcode 135 from the TV
                // unless the TV is a reliable CEC device.
                (opcode == 135 &&
                        (isReliableCecDevice(fromLogicalAddress) ||
                                !isTvLogicalAddress(fromLogicalAddress)));
    }

    // Reliable CEC device is device with known valid physical address.
    private boolean isReliableCecDevice(int logicalAddress) {
        // Falls back to the pre-scan backup because a scan removes the scanned addresses from
        // devices.
        HdmiDeviceInfo dev = devices.get(logicalAddress);
        if (dev == null) {
            dev = devicesScanBackup.get(logicalAddress);
        }
        return dev != null && dev.getPhysicalAddress() != null
                && dev.getPhysicalAddress().isValid();
    }

    /**
     * Only opcode 114 from address 5 is treated as a possible power-off.
     */
    private boolean isPowerOffChangerMessage(int fromLogicalAddress, int opcode) {
        boolean result = fromLogicalAddress == 5 && opcode == 114;
        Log.i(TAG, "isPowerOffChangerMessage: " + result);
        return result;
    }

    /**
     * A forced query, or any device whose logical address is not 0, sends 143 with the 4000 ms
     * power timeout; the TV at 0 without force goes through pollTvPowerState. Pending retries for
     * the same device type are cancelled first, so one retry chain at most runs per type.
     */
    private void queryDevicePowerState(HdmiDeviceInfo device, boolean forceCecPowerQuery,
        IGetPowerStateCallback callback) {
        if (callback == null) {
            Log.e(TAG, "Skipping queryDevicePowerState: null callback passed");
            return;
        }
        Handler handler = getRetryHandler(device.getType());
        handler.removeCallbacksAndMessages(null);
        if (forceCecPowerQuery || device.getLogicalAddress() != 0) {
            executeCecMessage(device.getLogicalAddress(),
                    143, callback,
                    CommandExecMonitor.CMD_POWER_EXEC_TIMEOUT);
        } else {
            pollTvPowerState(callback);
        }
    }

    /**
     * Builds a callback that retries only timeouts; other errors are just logged. retryCount lives
     * in the callback, which is passed back into each retry, so the count accumulates. With the
     * limit 1: first timeout, count 1, retry after 5000 ms; second timeout, count 2 > 1, state
     * forced to unknown.
     */
    private IGetPowerStateCallback getQueryDevicePowerStateRetryCallback(final int MAX_POLL_POWER_STATE_RETRIES,
                                           final HdmiDeviceInfo device, final boolean forceCecMessage) {
        return new IGetPowerStateCallback() {

            private int retryCount = 0;

            // Nothing to do here: a 144 reply passes processPowerChange before
            // processCommandExecResponse in CecMessageProcessor.run, and a changed state is
            // reported there.
            @Override
            public void onSuccess(HdmiDeviceInfo.PowerState state) {
            }

            @Override
            public void onError(CecMessageExecError error) {
                Log.w(TAG, "Error while polling for device '" + device.getType() + "' power state: " + error);
                if (CecMessageExecError.HDMI_COMMAND_TIME_OUT == error) {
                    retryCount++;
                    if (retryCount <= MAX_POLL_POWER_STATE_RETRIES) {
                        Log.i(TAG, "Retrying queryDevicePowerState. Device: '" + device.getType() +
                                "'. Retry No: " + retryCount);
                        final IGetPowerStateCallback callback = this;
                        getRetryHandler(device.getType()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryDevicePowerState(device, forceCecMessage, callback);
                            }
                        }, QUERY_POWER_STATUS_RETRY_DELAY_MS);
                    } else {
                        Log.w(TAG, "Max retry count, poll power status, reached. Device: '" + device.getType() +
                                "'. Retry count: " + MAX_POLL_POWER_STATE_RETRIES);
                        publishUnknownPowerState();
                    }
                }
            }

            // Snapshots the device before overwriting its stored state with unknown, then reports
            // old and new; this is reported even if the state was already unknown.
            private void publishUnknownPowerState() {
                HdmiDeviceInfo dev = new HdmiDeviceInfo(device);
                device.setPowerState(HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN);
                Log.i(TAG, "Forcing device '" + device.getType() + "' power state to: " +
                        HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN);
                reportDevicePowerChanged(dev, device);
            }
        };
    }

    /**
     * Creates the type's handler lazily with new Handler(), which binds to the calling thread's
     * looper; the callers here run on the main looper.
     */
    private Handler getRetryHandler(HdmiDeviceInfo.DeviceType deviceType) {
        Handler handler = powerRetryHandlers.get(deviceType);
        if (handler == null) {
            handler = new Handler();
            powerRetryHandlers.put(deviceType, handler);
        }
        return handler;
    }

    /**
     * Signals a change for a source with no stored entry, or when applying the message to a copy
     * alters a valid physical address, a known CEC version or a non-zero vendor ID; going from
     * unknown to known values does not count. processPowerChange runs first and creates missing
     * entries when power listeners are registered.
     */
    private void processTopologyChange(int source, int opcode, byte[] params) {
        if (topologyChangeListeners.isEmpty()) {
            return;
        }
        boolean isTopologyChanged = false;
        HdmiDeviceInfo dev = devices.get(source);
        isTopologyChanged = (dev == null);
        if (!isTopologyChanged) {
            HdmiDeviceInfo newDev = new HdmiDeviceInfo(dev);
            try {
                processResponseForDevice(newDev, opcode, params);
            } catch (InvalidCommandFormatException e) {
                Log.w(TAG, e.getMessage());
                return;
            }
            isTopologyChanged = !dev.getPhysicalAddress().equalsTo(newDev.getPhysicalAddress()) &&
                                            dev.getPhysicalAddress().isValid();
            isTopologyChanged = isTopologyChanged || (dev.getCecVersion() != newDev.getCecVersion() &&
                                            dev.getCecVersion() != HdmiDeviceInfo.CecVersion.CEC_VERSION_UNKNOWN);
            isTopologyChanged = isTopologyChanged || (dev.getCecVendorId() != newDev.getCecVendorId() &&
                                            dev.getCecVendorId() != 0);
        }
        if (isTopologyChanged) {
            for (ITopologyChangeListener topologyChangeListener : topologyChangeListeners) {
                topologyChangeListener.onChanged();
            }
        }
    }

    /**
     * Fires only for a non-null address that differs from the one held before this message was
     * processed.
     */
    private void processActiveSourceChange(PhysicalAddress oldActiveSource, PhysicalAddress newActiveSource) {
        if (newActiveSource == null) {
            return;
        }
        if (!newActiveSource.equalsTo(oldActiveSource)) {
            Log.i(TAG, "Active source changed to " + newActiveSource);
            callActiveSourceChangeListeners(newActiveSource);
        }
    }

    /**
     * Reads the address carried by 129, 130 and 134 (two bytes) or the second address of 128
     * (bytes 2 and 3 of four). Example: 128 with {a, b, c, d} yields an address built from c and
     * d. A wrong length logs a warning and yields null, as does every other opcode.
     */
    private PhysicalAddress extractActiveSourceAddress(int opcode, byte[] payload) {
        switch (opcode) {
            case 129:
            case 130:
            case 134:
                if (payload.length == 2) {
                    return new PhysicalAddress(payload[0], payload[1]);
                } else {
                    Log.w(TAG, Util.getHex(opcode) + " invalid parameters length: " + payload.length);
                }
                break;
            case 128:
                if (payload.length == 4) {
                    return new PhysicalAddress(payload[2], payload[3]);
                } else {
                    Log.w(TAG, Util.getHex(opcode) + " invalid parameters length: " + payload.length);
                }
                break;
            default:
                return null;
        }

        return null;
    }

    private void callActiveSourceChangeListeners(PhysicalAddress newActiveSource) {
        if (activeSourceListeners.isEmpty()) {
            return;
        }
        for (IActiveSourceListener activeSourceListener : activeSourceListeners) {
            activeSourceListener.onChange(newActiveSource);
        }
    }

    /**
     * Applies a message to the stored entry for the source, creating it if absent, and stamps it
     * with the arrival time; the stamp is skipped when parsing throws.
     */
    private void processResponse(int source, int opcode, byte[] params, long eventTimestamp)
            throws InvalidCommandFormatException {
        HdmiDeviceInfo dev = getDeviceByLogicalAddress(source);
        processResponseForDevice(dev, opcode, params);
        dev.setUnixTimestampMs(eventTimestamp);
    }

    /**
     * Validates the payload length before dispatching, so the parsers can index params directly;
     * opcodes not listed pass validation and change nothing.
     */
    private void processResponseForDevice(HdmiDeviceInfo device, int opcode, byte[] params)
            throws InvalidCommandFormatException{
        if (!isValidMessage(opcode, params, device.getLogicalAddress())) {
            throw new InvalidCommandFormatException(CecMessageExecError.INVALID_RESPONSE);
        }
        switch (opcode) {
            case 158:
                parseInCecVersion(device, params);
                break;
            case 71:
                parseInOsdName(device, params);
                break;
            case 135:
                parseInVendor(device, params);
                break;
            case 0:
                parseInAbortFeatureResponse(device, params);
                break;
            case 132:
                parseInReportPhysicalAddress(device, params);
                break;
            case 144:
                parseInPowerStatus(device, params);
                break;
            case 54:
                parseInStandbyPowerStatus(device);
                break;
            case 157:
                parseInactiveSourceResponse();
                break;
            default:
                break;
        }
    }

    /**
     * Destination filter applied before queuing. Example: 130 to address 4 fails all three tests
     * and is dropped; 54 to 15 passes as an any-destination opcode; 143 to 15 fails both the
     * broadcast and the direct test.
     */
    private boolean isValidMessage(int destination, int opcode) {
        return anyDestinationMessageList.contains(opcode) ||
            isBroadcastMessage(destination, opcode) ||
            isDirectMessage(destination, opcode);
    }

    /**
     * Per-opcode payload checks; 132 also needs a device-type index inside DeviceType, and 144
     * needs a status byte from 0 to 3.
     */
    private boolean isValidMessage(int opcode, byte[] params, int source) {
        switch (opcode) {
            case 0:
                return params.length >= 1;
            case 132:
                // A two-byte report is only accepted as address 0.0 from the TV
                if (params.length == 2) {
                    return source == 0 && params[0] == 0 && params[1] == 0;
                }
                return params.length == 3 &&
                        HdmiDeviceInfo.DeviceType.values().length > getUnsignedByte(params[2]);
            case 144:
                return params.length == 1 &&
                    getUnsignedByte(params[0]) <= 3;
            case 134:
            case 157:
            case 129:
            case 130:
                return params.length == 2;
            case 135:
                return params.length == 3;
            case 158:
                return params.length == 1;
            case 128:
                return params.length == 4;
            default:
                return true;
        }
    }

    private boolean isBroadcastMessage(int destination, int opcode) {
        return destination == 15 && broadcastOpcodes.contains(opcode);
    }

    private boolean isDirectMessage(int destination, int opcode) {
        return directMessageAddressList.contains(destination) &&
                !broadcastOpcodes.contains(opcode);
    }

    /**
     * Opcode 157 clears the tracked source and, 300 ms later, broadcasts 133; the reply then goes
     * through extractActiveSourceAddress and updateActiveSource like any other message.
     */
    private void parseInactiveSourceResponse() {
        currentActiveSource = null;
        cecMessageExecutorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendRequestActiveSourceCecMessage();
            }
        }, INACTIVE_SOURCE_POLL_DELAY);
    }

    private void parseInCecVersion(HdmiDeviceInfo dev, byte[] params) {
        dev.setCecVersion(HdmiDeviceInfo.CecVersion.fromByte(params[0]));
    }

    /**
     * Trailing zero bytes are dropped before the printable-ASCII check, so padded names pass; any
     * other non-printable byte rejects the whole name.
     */
    private void parseInOsdName(HdmiDeviceInfo dev, byte[] params) throws InvalidCommandFormatException {
        byte[] trimmed = Util.trimTrailingZeroes(params);
        if (Util.containsNonPrintableAscii(trimmed)) {
            throw new InvalidCommandFormatException(CecMessageExecError.INVALID_OSD_NAME);
        }
        dev.setOsdName(new String(trimmed, StandardCharsets.UTF_8));
    }

    private void parseInVendor(HdmiDeviceInfo dev, byte[] params) {
        dev.setVendor(new HdmiDeviceInfo.Vendor(params));
    }

    /**
     * Throws on an invalid physical address before touching the device, so the entry is never
     * half-updated; the type index in byte 2 was already range-checked by isValidMessage.
     */
    private void parseInReportPhysicalAddress(HdmiDeviceInfo dev, byte[] params)
            throws InvalidCommandFormatException {
        if(params.length == 2) {
            // The address was sent without device type,
            // treat it as address 0.0 of type TV
            params = new byte[]{0, 0, 0};
        }
        HdmiDeviceInfo.DeviceType deviceType = HdmiDeviceInfo.DeviceType.values()[getUnsignedByte(params[2])];
        HdmiDeviceInfo.PhysicalAddress physicalAddress = new HdmiDeviceInfo.PhysicalAddress(params[0], params[1]);
        if (!physicalAddress.isValid()) {
            throw new InvalidCommandFormatException(CecMessageExecError.INVALID_PHYSICAL_ADDRESS);
        }
        dev.setDeviceType(deviceType);
        dev.setPhysicalAddress(physicalAddress);
    }

    /**
     * An index outside PowerState becomes POWER_STATE_UNKNOWN instead of propagating the
     * exception.
     */
    private void parseInPowerStatus(HdmiDeviceInfo dev, byte[] params) {
        HdmiDeviceInfo.PowerState powerState;
        try {
            powerState = HdmiDeviceInfo.PowerState.values()[getUnsignedByte(params[0])];
        } catch (ArrayIndexOutOfBoundsException e) {
            powerState = HdmiDeviceInfo.PowerState.POWER_STATE_UNKNOWN;
        }
        dev.setPowerState(powerState);
    }

    /**
     * Opcode 54 marks the sender as off without reading any payload.
     */
    private void parseInStandbyPowerStatus(HdmiDeviceInfo dev) {
        dev.setPowerState(HdmiDeviceInfo.PowerState.DEVICE_OFF);
    }

    /**
     * Records the first operand byte of opcode 0, read unsigned, as unsupported; isValidMessage
     * guarantees that at least one byte is present.
     */
    private void parseInAbortFeatureResponse(HdmiDeviceInfo dev, byte[] params) {
        Log.d(TAG, "Received unsupported feature for operand '" +
                Util.getHex(params[0]));
        dev.addUnsupportedFeature(getUnsignedByte(params[0]));
    }

    /**
     * Creates the entry under the map lock if it is absent, so two threads cannot insert different
     * entries for one address; a new entry gets only its address and the type implied by it.
     */
    private HdmiDeviceInfo getDeviceByLogicalAddress(int address) {
        synchronized (devices) {
            HdmiDeviceInfo dev = devices.get(address);
            if (dev == null) {
                dev = new HdmiDeviceInfo();
                dev.setLogicalAddress(address);
                dev.setDeviceType(getDeviceTypeForLogicalAddress(address));
                devices.put(address, dev);
            }
            return dev;
        }
    }

    /**
     * Default type from the logical address; for example 9 gives recorder and 11 gives playback,
     * while 12 to 15 fall to unknown.
     */
    static HdmiDeviceInfo.DeviceType getDeviceTypeForLogicalAddress(final int logicalAddress) {
        HdmiDeviceInfo.DeviceType result = HdmiDeviceInfo.DeviceType.DEVICE_TYPE_UNKNOWN;
        switch (logicalAddress) {
            case 0:
                result = HdmiDeviceInfo.DeviceType.DEVICE_TV;
                break;
            case 5:
                result = HdmiDeviceInfo.DeviceType.DEVICE_AUDIO_SYSTEM;
                break;

            case 1:
            case 2:
            case 9:
                result = HdmiDeviceInfo.DeviceType.DEVICE_RECORDER;
                break;

            case 3:
            case 6:
            case 7:
            case 10:
                result = HdmiDeviceInfo.DeviceType.DEVICE_TUNER;
                break;

            case 4:
            case 8:
            case 11:
                result = HdmiDeviceInfo.DeviceType.DEVICE_PLAYBACK;
                break;
        }

        return result;
    }

    /**
     * The monitor is added before sending, so its request time is earlier than the reply's arrival
     * time; a monitor created after a fast reply would discard it as older. When no reply is known
     * (255), the message is sent and the callback is never called. The timeout is the 2000 ms
     * default.
     */
    private void executeCecMessage(final int toLogicalAddress, final int opcode,
            ICommandExecCallback onCompleteCallback) {
        // Add monitor responsible for processing the response for the requested command
        int responseOpcode = getResponseOpcodeForCommand(opcode);
        if (responseOpcode != 255) {
            CommandExecMonitor monitor = new CommandExecMonitor(
                    toLogicalAddress, opcode, responseOpcode, onCompleteCallback);
            Log.v(TAG, "executeCecMessage(w/o timeout) commandExecMonitors added " +
                    monitor.hashCode());
            commandExecMonitors.add(monitor);
        }

        sendCecMessage(toLogicalAddress, opcode, Constants.CEC_NO_PARAMS);
    }

    /**
     * Same as the overload above, but with a caller-chosen timeout in ms.
     */
    private void executeCecMessage(final int toLogicalAddress, final int opcode,
            ICommandExecCallback onCompleteCallback, int timeout) {
        // Add monitor responsible for processing the response for the requested command
        int responseOpcode = getResponseOpcodeForCommand(opcode);
        if (responseOpcode != 255) {
            CommandExecMonitor monitor = new CommandExecMonitor(
                    toLogicalAddress, opcode, responseOpcode, onCompleteCallback , timeout);
            Log.v(TAG, "executeCecMessage(w timeout) commandExecMonitors added " +
                    monitor.hashCode());
            commandExecMonitors.add(monitor);
        }

        sendCecMessage(toLogicalAddress, opcode, Constants.CEC_NO_PARAMS);
    }

    /**
     * Full scan of pollAddresses, lenient so that timeouts on single requests do not fail it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void scan(IScanCompleteCallback onCompleteCallback) {
        scan(pollAddresses, onCompleteCallback, true, true);
    }

    /**
     * Scans the addresses that DeviceTypeAddress gives for the type; lenient, but a busy agent
     * reports CUSTOM_SCAN_IS_IN_PROGRESS.
     */
    @Override
    public void scan(HdmiDeviceInfo.DeviceType deviceType, IScanCompleteCallback onCompleteCallback) {
        scan(DeviceTypeAddress.mapToAddressList(deviceType), onCompleteCallback, false, true);
    }

    /**
     * Scans a caller list strictly: a timeout on 140 or 70 fails the whole scan.
     */
    @Override
    public void scan(List<Integer> addresses, IScanCompleteCallback onCompleteCallback) {
        scan(addresses, onCompleteCallback, false, false);
    }

    /**
     * oldScanInLineAfterAiVoice only picks which in-progress error is returned. Checks run in
     * order: CEC disabled, scan already running, not registered, empty list; the last two exits
     * clear the flag that the second check set.
     */
    private void scan(final List<Integer> addresses, IScanCompleteCallback onCompleteCallback, boolean oldScanInLineAfterAiVoice,
                      boolean lenient) {
        if (!isCecEnabled) {
            onCompleteCallback.onSuccess(new ArrayList<HdmiDeviceInfo>());
            return;
        }
        // compareAndSet makes a second concurrent scan fail at once instead of mixing its monitors
        // with the running scan's.
        if (!scanInProgress.compareAndSet(false, true)) {
            onCompleteCallback.onError(oldScanInLineAfterAiVoice ?
                                          CecMessageExecError.SCAN_IS_IN_PROGRESS :
                                          CecMessageExecError.CUSTOM_SCAN_IS_IN_PROGRESS);
            return;
        }
        scanIsLenient.set(lenient);
        if (!registered.get()) {
            onCompleteCallback.onError(CecMessageExecError.MAIN_CALLBACK_NOT_REGISTERED);
            scanInProgress.set(false);
            return;
        }
        if (addresses.isEmpty()) {
            scanInProgress.set(false);
            onCompleteCallback.onSuccess(new ArrayList<HdmiDeviceInfo>());
            return;
        }

        Log.i(TAG, "Starting scan of sources: " + addresses.toString());
        // The backup is filled before the scanned entries are removed, so getDeviceList and
        // isReliableCecDevice still see the old data during the scan, and the replies rebuild the
        // live entries from scratch.
        devicesScanBackup.clear();
        scanningAddresses.clear();
        // Copy the device list (so the clients don't see inconsistent data during scan)
        devicesScanBackup.putAll(makeDeviceMapCopy(devices));
        scanningAddresses.addAll(addresses);
        for (final int addr : scanningAddresses) {
            devices.remove(addr);
        }

        // Install callback responsible for checking scan completion
        for (int addr : addresses) {
            // Every monitor exists before the first query goes out, so the monitor list cannot
            // empty early and end the scan while later addresses are still queued.
            scanResponseMonitors.add(new ScanPhyAddressResponseMonitor(
                    addr, onCompleteCallback));
        }

        // Fire off all queries with slight delay between them.
        for (int i = 0; i < addresses.size(); i++) {
            final int addr = addresses.get(i);

            // Query i goes out at i × 300 ms, while each monitor's 6000 ms timeout started when it
            // was built; with seven addresses the last query, sent at 1800 ms, has 4200 ms to be
            // answered.
            scanPhysicalAddressHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendCecMessage(addr, 131);
                }
            }, i * POLL_PHY_ADDRESS_DELAY);
        }
    }

    /**
     * Register topology change listener callback. This callback receives
     * calls when a device is seen for the first time or its physical address,
     * CEC version or vendor has been changed.
     * Topology change callback will not be called during scan.
     *
     * @param topologyChangeListener - listener to add
     */
    @Override
    public void registerTopologyChangeListener(final ITopologyChangeListener topologyChangeListener) {

        Log.i(TAG, "Registering topology change callback");
        // A duplicate registration is refused with an error log, so a listener is never called
        // twice for one event.
        registerCallback(topologyChangeListener, topologyChangeListeners);
    }

    /**
     * Remove topology change listener callback from list.
     *
     * @param topologyChangeListener - listener to remove
     */
    @Override
    public void unregisterTopologyChangeListener(final ITopologyChangeListener topologyChangeListener) {

        Log.i(TAG, "Unregistering topology change listener");
        unregisterCallback(topologyChangeListener, topologyChangeListeners);
    }

    /**
     * Register device power change listener. This callback receives calls when a device power changed.
     *
     * @param powerChangeListener - listener to add
     */
    @Override
    public void registerPowerStateChangeListener(final IPowerChangeListener powerChangeListener) {

        Log.i(TAG, "Registering power state change callback");
        registerCallback(powerChangeListener, powerStateChangeListeners);
    }

    /**
     * Unregister device power change listener
     *
     * @param powerChangeListener - listener to remove
     */
    @Override
    public void unregisterPowerStateChangeListener(final IPowerChangeListener powerChangeListener) {
        Log.i(TAG, "Unregistering power state change listener");
        unregisterCallback(powerChangeListener, powerStateChangeListeners);
    }

    /**
     * Register active source change listener. This callback receives calls when a source changed.
     *
     * @param activeSourceListener - listener to add
     */
    @Override
    public void registerActiveSourceChangeListener(final IActiveSourceListener activeSourceListener) {
        Log.i(TAG, "Registering active source change listener");
        registerCallback(activeSourceListener, activeSourceListeners);
    }

    /**
     * Unregister active source change listener
     *
     * @param activeSourceListener - listener to remove
     */
    @Override
    public void unregisterActiveSourceChangeListener(final IActiveSourceListener activeSourceListener) {
        Log.i(TAG, "Unregistering active source change listener");
        unregisterCallback(activeSourceListener, activeSourceListeners);
    }

    /**
     * Polls for active source response
     *
     * @param onCompleteCallback - callback to call on execution complete (Success / Error)
     */
    @Override
    public void pollActiveSource(final IVoidCommandExecCallback onCompleteCallback) {
        // Broadcasts 133 with a monitor keyed to address 15 that expects 130, using the 2000 ms
        // default timeout.
        executeCecMessage(15,
                133, onCompleteCallback);
    }

    /**
     * Polls for active source response
     * @param onCompleteCallback Callback to invoke on command execution complete
     * @param timeout custom timeout in milliseconds
     */
    @Override
    public void pollActiveSource(IVoidCommandExecCallback onCompleteCallback, int timeout) {
        executeCecMessage(15, 133,
                onCompleteCallback, timeout);
    }

    /**
     * Returns current active source (internally tracked)
     * The value may be null or outdated. For up-to-date value use pollActiveSource
     *
     * @return {@link HdmiDeviceInfo.PhysicalAddress} of current active source or null if unknown
     */
    @Override
    public HdmiDeviceInfo.PhysicalAddress getActiveSource() {
        return currentActiveSource;
    }

    /**
     * Records a caller-supplied address without sending anything; listeners are notified only if
     * it is valid and differs from the tracked one.
     */
    @Override
    public void setCurrentActiveSourceReference(HdmiDeviceInfo.PhysicalAddress activeSource) {
        updateActiveSource(activeSource, true);
    }

    /**
     * Change the active source by sending appropriate broadcast messages
     * Please note, the method doesn't wake the device up
     */
    @Override
    public void setActiveSource(HdmiDeviceInfo.PhysicalAddress newPhyAddr) throws InvalidDeviceException {
        PhysicalAddress activeSource = new PhysicalAddress(0, 0, 0, 0);
        if (currentActiveSource != null && currentActiveSource.isValid()) {
            activeSource = currentActiveSource;
        }
        // Validation comes before any send, so an invalid address sends nothing and leaves the
        // tracked source unchanged.
        if (newPhyAddr == null || !newPhyAddr.isValid()) {
            throw new InvalidDeviceException("Requested device has invalid physical address: "
                    + newPhyAddr);
        }
        // Broadcast order: 130 with the new address, 128 with the old then the new, 134 with the
        // new; after that the tracked source is updated and listeners are told.
        sendCecMessage(15, 130,
                       newPhyAddr.toByteArray());
        sendCecMessage(15, 128,
                       activeSource.toByteArray(), newPhyAddr.toByteArray());
        sendCecMessage(15, 134,
                       newPhyAddr.toByteArray());
        updateActiveSource(newPhyAddr, true);
    }

    /**
     * Send active source broadcast signal to announce the device as active
     * Please note, the method doesn't wake the device up
     * @throws InvalidEdidException will be thrown if unable to read Physical Address from EDID
     */
    @Override
    public void becomeActiveSource() throws InvalidEdidException {
        // getSelfPhysicalAddress may throw before anything is sent or tracked.
        PhysicalAddress phyAddr = getSelfPhysicalAddress();
        Log.i(TAG, "Become Active source: " + phyAddr);
        sendCecMessage(15, 130,
                       phyAddr.toByteArray());
        updateActiveSource(phyAddr, true);
    }

    /**
     * Send ROUTING_CHANGE message.
     * @param phyAddr the new physical address
     */
    @Override
    public void sendRoutingChange(HdmiDeviceInfo.PhysicalAddress phyAddr) {
        Log.i(TAG, "send routing change : " + phyAddr);
        sendCecMessage(15, 128,
                       new PhysicalAddress(0, 0, 0, 0).toByteArray(),
                       phyAddr.toByteArray());
    }

    /**
     * Power on a device (turn on with Remote Power ON code)
     *
     * @param toLogicalAddress logical address of device
     */
    @Override
    public void powerOnDevice(final int toLogicalAddress) {
        // Key code 64 goes out as a press followed by 69.
        sendUserControlCecMessage(toLogicalAddress, 64, true);
    }

    /**
     * Power on attached HDMI device
     *
     */
    @Override
    public void powerOnTv() {
        // Opcode 13 to the TV at address 0, sent without a response monitor.
        sendCecMessage(0, 13);
    }

    /**
     * Poll power state for device
     *
     * @param toLogicalAddress  logical address of device
     * @param onCompleteCallback  callback to call on completion (Success / Error)
     */
    @Override
    public void pollDevicePowerState(int toLogicalAddress, IGetPowerStateCallback onCompleteCallback) {
        // 143 with the 2000 ms default timeout; on success the callback receives the state stored
        // for the address after the reply was applied.
        executeCecMessage(toLogicalAddress, 143,
                onCompleteCallback);
    }

    /**
     * Poll power state for TV. This is different from generic pollDevicePowerState(), because the
     * TV power status is queried through the HDMI service.
     *
     * This call will poll TV power status by calling IHdmiServiceManager.queryDisplayPowerStatus.
     * It will wait up to 4 seconds for response back and result will be published to the
     * {@link IGetPowerStateCallback} passed to this call.
     * @param onCompleteCallback - Callback that will receive result of the polling (power
     * state or error) of this call.
     */

    @Override
    public void pollTvPowerState(IGetPowerStateCallback onCompleteCallback) {
        // The monitor waits for 144 from address 0 with the 4000 ms power timeout and is installed
        // before the service query, so the answer has to come back as a regular incoming message
        // to complete it.
        int requestCmd = 143;
        // Add monitor responsible for processing the response for the requested command
        int responseOpcode = getResponseOpcodeForCommand(requestCmd);
        CommandExecMonitor monitor = new CommandExecMonitor(
                0, requestCmd, responseOpcode, onCompleteCallback , CommandExecMonitor.CMD_POWER_EXEC_TIMEOUT);
        commandExecMonitors.add(monitor);
        Log.i(TAG, "pollTvPowerState => service.queryDisplayPowerStatus()");
        service.queryDisplayPowerStatus();
    }

    /**
     * Send STANDBY command to the device
     *
     * @param toLogicalAddress logical address of device
     */
    @Override
    public void putDeviceToStandby(final int toLogicalAddress) {
        // Sends 54, then key code 108 as a press followed by 69.
        sendCecMessage(toLogicalAddress, 54);
        sendUserControlCecMessage(toLogicalAddress, 108, true);
    }


    @Override
    public void pollDeviceVolStatus(int toLogicalAddress, IVolumeStatusCallback onCompleteCallback) {
        // 113 expects 122; the single byte of the reply becomes a VolumeStatus.
        executeCecMessage(toLogicalAddress, 113,
                onCompleteCallback);
    }

    /**
     * Mute device
     * @param toLogicalAddress logical address of device
     */

    @Override
    public void muteDevice(int toLogicalAddress) {
        // Key code 67 as a press followed by 69.
        sendUserControlCecMessage(toLogicalAddress, 67, true);
    }

    /**
     * Send volume up
     * @param toLogicalAddress logical address of device
     * @param longpress longpress
     */
    @Override
    public void volUpDevice(int toLogicalAddress, boolean longpress) {
        // With longpress false only the 68 press goes out; true adds 69.
        sendUserControlCecMessage(toLogicalAddress, 65, longpress);
    }

    /**
     * Send volume down
     * @param toLogicalAddress logical address of device
     * @param longpress longpress
     */
    @Override
    public void volDownDevice(int toLogicalAddress, boolean longpress) {
        sendUserControlCecMessage(toLogicalAddress, 66, longpress);
    }

    /**
     * Returns own physical address
     *
     * @return {@link HdmiDeviceInfo.PhysicalAddress} of source - the call may throw InvalidEdidException
     */
    @Override
    public HdmiDeviceInfo.PhysicalAddress getSelfPhysicalAddress() throws InvalidEdidException {
        // Answered by FtveSelfInfoProvider in sink configurations and by EdidParser otherwise.
        return selfInfoProvider.getPhysicalAddress();
    }

    @Override
    public EdidDeviceInfo getEdidDeviceInfo() throws InvalidEdidException {
        return selfInfoProvider.getDeviceInfo();
    }

    @Override
    public String getPnpVendorId() throws InvalidEdidException {
        return selfInfoProvider.getPnpVendorId();
    }

    @Override
    public String getProductNameFromEdid() throws InvalidEdidException {
        return selfInfoProvider.getMonitorName();
    }

    /**
     * Switch HDMI input
     *
     * @param toAddress {@link HdmiDeviceInfo.PhysicalAddress} of requested input
     */
    @Override
    public void switchInput(HdmiDeviceInfo.PhysicalAddress toAddress) {
        // Only broadcasts 130; unlike setActiveSource it neither updates currentActiveSource nor
        // notifies listeners.
        sendCecMessage(15, 130,
                toAddress.toByteArray());
        Log.i(TAG, "Switching input to: " + toAddress.toString());
    }

    /**
     * Send channel up
     * @param toLogicalAddress logical address of device
     */
    @Override
    public void channelUp(int toLogicalAddress) {
        sendUserControlCecMessage(toLogicalAddress, 48, true);
    }

    /**
     * Send channel down
     * @param toLogicalAddress logical address of device
     */
    @Override
    public void channelDown(int toLogicalAddress) {
        sendUserControlCecMessage(toLogicalAddress, 49, true);
    }

    /**
     * Return map of devices
     * @return map of devices
     */
    Map<Integer, HdmiDeviceInfo> getKnownDevices() {
        // Returns the live map, not a copy; iterate it only while holding its own lock.
        return this.devices;
    }

    /**
     * Register the CEC agent with underlying HDMI service manager
     * Will not register multiple times
     */
    @Override
    public void register() {
        // A second call only logs an error, so the listener is never registered twice with the
        // service.
        if (registered.compareAndSet(false, true)) {
            Log.i(TAG, "Registering CEC agent with HDMI service");
            service.registerCecMessageListener(cecMessageListener);
        } else {
            Log.e(TAG, "HdmiCecAgent has already registered");
        }
    }

    /**
     * Unregister the CEC agent from underlying HDMI service manager
     * Will not unregister if the agent is not registered to begin with
     * Unregister while scan is in progress is not allowed! Make sure scan is not
     * on before calling unregister
     */
    @Override
    public void unregister() {
        // Holding the scanInProgress lock keeps unregister from running between a message's scan
        // check and its processing.
        synchronized (scanInProgress) {
            if (!scanInProgress.get()) {
                if (registered.compareAndSet(true, false)) {
                    Log.i(TAG, "Unregistering CEC agent with HDMI service");
                    service.unRegisterCecMessageListener(cecMessageListener);
                } else {
                    Log.e(TAG, "HdmiCecAgent is already unregistered");
                }
            } else {
                Log.e(TAG, "Can't unregister HdmiCecAgent during scan");
            }

        }
    }

    /**
     * Return copies of the DeviceInfo objects stored inside the agent.
     * While a scan is in progress the copies are taken from the backup made before the scan.
     *
     * @return List of DeviceInfo objects
     */
    @Override
    public List<HdmiDeviceInfo> getDeviceList() throws ScanInProgressException {
        // Returns new HdmiDeviceInfo objects built from the stored ones, so callers cannot alter
        // the agent's entries.
        synchronized (scanInProgress) {
            if (scanInProgress.get()) {
                Log.w(TAG, "Scan is in progress, returning backup device list");
                synchronized (devicesScanBackup) {
                    if (devicesScanBackup == null) {
                        throw new ScanInProgressException("No Devices backup while scan is in progress.");
                    } else {
                        return makeDeviceListCopy(devicesScanBackup);
                    }
                }
            } else {
                return makeDeviceListCopy(devices);
            }
        }
    }

    /**
     * One touch play with playback device
     * @param toLogicalAddress Playback device logical address
     * @throws InvalidEdidException will be thrown if unable to read Physical Address from EDID
     */
    @Override
    public void sendOneTouchPlay(final int toLogicalAddress) throws InvalidEdidException {
        // Sends 13 to the device, then broadcasts this device as active; the self address is read
        // after 13 has been sent, so an EDID failure still leaves 13 sent.
        sendCecMessage(toLogicalAddress, 13);
        becomeActiveSource();
    }

    /**
     * @return Self EDID.
     * @throws InvalidEdidException will be thrown if unable to read EDID
     */
    @Override
    public String getRawEdidString() throws InvalidEdidException {
        return Util.byteListToHexString(selfInfoProvider.getRawEdid());
    }

    /**
     * @return Self EDID.
     * @throws InvalidEdidException will be thrown if unable to read EDID
     */
    @Override
    public String getCachedEdidString() throws InvalidEdidException {
        return Util.byteListToHexString(selfInfoProvider.getCachedEdid());
    }

    @Override
    public int getCurrentHdcpVersion() {
        return service.getCurrentHdcpVersion();
    }

    @Override
    public boolean isHdcpRepeaterOn() {
        return service.isHdcpRepeaterMode();
    }

    @Override
    public void registerCecMessageListener(ICecMessageListener listener) {
        Log.i(TAG, "Registering cec message listener");
        registerCallback(listener, cecMessageListeners);
    }

    @Override
    public void unregisterCecMessageListener(ICecMessageListener listener) {
        Log.i(TAG, "Unregistering cec message listener");
        unregisterCallback(listener, cecMessageListeners);
    }

    @Override
    public void registerSelfCecMessageListener(ICecMessageListener listener) {
        Log.i(TAG, "Registering self cec message listener");
        registerCallback(listener, selfCecMessageListeners);
    }

    @Override
    public void unregisterSelfCecMessageListener(ICecMessageListener listener) {
        Log.i(TAG, "Unregistering self cec message listener");
        unregisterCallback(listener, selfCecMessageListeners);
    }

    @Override
    public void sendOneTouchPlayAsync() {
        Log.i(TAG, "Sending Async OTP");
        // The service sends the message itself; here only the tracked active source is updated,
        // and an EDID failure skips just that update.
        service.sendOneTouchPlay();
        try {
            PhysicalAddress phyAddr = getSelfPhysicalAddress();
            updateActiveSource(phyAddr, true);
        } catch (InvalidEdidException e) {
            Log.e(TAG, "sendOneTouchPlayAsync: " + e.getMessage());
        }
    }

    // Internal

    private List<HdmiDeviceInfo> makeDeviceListCopy(Map<Integer, HdmiDeviceInfo> devices) {
        // Copies every stored entry, in the map's key order.
        return makeDeviceListCopy(devices, devices.keySet());
    }

    /**
     * Copies entries in the order of addresses and skips absent ones; for example, scanning [0, 4,
     * 5] with no answer from 4 returns two devices, 0 then 5.
     */
    private List<HdmiDeviceInfo> makeDeviceListCopy(Map<Integer, HdmiDeviceInfo> devices, Collection<Integer> addresses) {
        List<HdmiDeviceInfo> devicesCopy = new ArrayList<>();
        synchronized (devices) {
            for (int addr : addresses) {
                if (devices.containsKey(addr)) {
                    devicesCopy.add(new HdmiDeviceInfo(devices.get(addr)));
                }
            }
        }
        return devicesCopy;
    }

    /**
     * Builds a new ArrayMap of new HdmiDeviceInfo objects while holding the source map's lock.
     */
    private Map<Integer, HdmiDeviceInfo> makeDeviceMapCopy(Map<Integer, HdmiDeviceInfo> devices) {
        Map<Integer, HdmiDeviceInfo> devicesCopy = new ArrayMap<>();
        synchronized (devices) {
            for (Map.Entry<Integer, HdmiDeviceInfo> entry : devices.entrySet()) {
                devicesCopy.put(entry.getKey(), new HdmiDeviceInfo(entry.getValue()));
            }
        }
        return devicesCopy;
    }

    /*
     * Stores a valid physical address as the current active source when it differs from the
     * tracked one and optionally notifies the external listeners with that event.
     *
     * @param newActiveSource physical address of the detected source
     * @param notifyListeners whether the active source listeners are called
     */
    void updateActiveSource(PhysicalAddress newActiveSource, boolean notifyListeners) {
        if (newActiveSource == null || !newActiveSource.isValid()) {
            return;
        }
        if (newActiveSource.equalsTo(currentActiveSource)) {
            Log.d(TAG, "Active source is at address (equal to existing active source)" +
                    newActiveSource);
            return;
        }
        // Stores and passes on new PhysicalAddress objects, so neither the caller's object nor a
        // listener's object becomes the tracked value.
        currentActiveSource = new PhysicalAddress(newActiveSource);
        Log.d(TAG, "Active source is at address " + newActiveSource);
        if (notifyListeners) {
            callActiveSourceChangeListeners(new PhysicalAddress(currentActiveSource));
        }
    }

    /**
     * Sends 68 with the one-byte key code; when longpress is true, a parameterless 69 follows
     * immediately.
     */
    private void sendUserControlCecMessage(int toLogicalAddress, int code, boolean longpress) {
        sendCecMessage(toLogicalAddress, 68,
                new byte[]{(byte)code});
        if (longpress) {
            sendCecMessage(toLogicalAddress, 69);
        }
    }

    private void sendCecMessage(int toLogicalAddress, int opcode) {
        sendCecMessage(toLogicalAddress, opcode, Constants.CEC_NO_PARAMS);
    }

    /**
     * Flattens several arrays in order; for example {a, b} and {c, d} become {a, b, c, d}. A call
     * with a single byte[] argument resolves to the non-varargs overload instead.
     */
    private void sendCecMessage(int toLogicalAddress, int opcode, byte[] ... params) {
        List<Integer> listParams = new ArrayList<>();
        for (byte[] p : params) {
            for (byte b : p) {
                listParams.add((int) b);
            }
        }
        byte[] joinedParams = new byte[listParams.size()];
        for (int i = 0; i < listParams.size(); i++) {
            joinedParams[i] = (byte) listParams.get(i).intValue();
        }
        sendCecMessage(toLogicalAddress, opcode, joinedParams);
    }

    /**
     * Prepends the opcode: 68 with {64} becomes {68, 64}. Self listeners then receive the params
     * without the opcode.
     */
    private void sendCecMessage(int toLogicalAddress, int opcode, byte[] params) {
        byte[] messageBody = new byte[params.length + 1];
        //Take OPCODE and parameters together to one array
        messageBody[0] = (byte) opcode;
        int i = 1;
        for (byte b : params) {
            messageBody[i++] = b;
        }

        Log.d(TAG, "Sending CEC message: " +
                Util.getOutCecMessageDescriptionString(toLogicalAddress, messageBody));
        service.sendCecMessage(toLogicalAddress, messageBody);
        notifySelfMessageListeners(toLogicalAddress, opcode, params);
    }

    /**
     * Null entries are skipped; each listener gets STARK_FAKE_SOURCE_ADDRESS as the source.
     */
    private void notifySelfMessageListeners(int toLogicalAddress, int opcode, byte[] params) {
        for (ICecMessageListener listener : selfCecMessageListeners) {
            Log.d(TAG, "notifying listener");
            if (listener != null) {
                listener.onCecMessageArrived(STARK_FAKE_SOURCE_ADDRESS, toLogicalAddress, opcode, params);
            }
        }
    }


    /**
     * Send poll message to request active source report which will
     * be handled by {@link #processActiveSourceChange(PhysicalAddress, PhysicalAddress)}
     */
    private void sendRequestActiveSourceCecMessage() {
        // No monitor is installed for this send.
        sendCecMessage(15, 133);
    }

    // Listener (de)registration

    private <T> void registerCallback(final T listener, final List<T> listeners) {
        if (listeners.contains(listener)) {
            Log.e(TAG, "Tried to register already registered callback.");
            return;
        }
        listeners.add(listener);
    }

    /**
     * Removing a listener that is not registered only logs an error.
     */
    private <T> void unregisterCallback(final T listener, final List<T> listeners) {
        if (!listeners.contains(listener)) {
            Log.e(TAG, "Tried to unregister un-existing callback");
            return;
        }
        listeners.remove(listener);
    }

    // Response monitors

    class ScanResponseMonitor extends CecResponseMonitor {
        /**
         * Waits for one reply within a scan; when the last such monitor leaves the list, the scan
         * ends and its callback is called.
         */
        private final IScanCompleteCallback callback;
        private final Runnable timeoutCaller;
        private int retryCount = 0;
        private final long startTimestamp;

        /**
         * The first deadline is 6000 ms after construction; only request 159 is retried, at most 2
         * times with 4000 ms each, so its monitor gives up 6000 + 4000 + 4000 = 14000 ms after
         * creation.
         */
        private static final int DEFAULT_TIMEOUT = 6000;
        private static final int RETRY_RESPONSE_TIMEOUT = 4000;
        static final int MAX_RETRY_COUNT = 2;

        ScanResponseMonitor(int respondingAddr, int requestOpcode, int responseOpcode,
                                   IScanCompleteCallback callback) {
            super(respondingAddr, requestOpcode, responseOpcode);
            this.callback = callback;
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            timeoutCaller = new Runnable() {
                @Override
                public void run() {
                    onTimeout();
                }
            };
            timeoutHandler.postDelayed(timeoutCaller, DEFAULT_TIMEOUT);
            startTimestamp = System.currentTimeMillis();
        }

        @Override
        public void onTimeout() {
            long elapsedResponseTime = System.currentTimeMillis() - startTimestamp;
            if (shouldRetryCommandOnTimeout()) {
                retryCount++;
                Log.d(TAG, "Timeout after " + elapsedResponseTime + "ms : From address:" +
                        Util.getHex(source) +
                        " Rsp opcode: " + Util.getHex(response) +
                        " Req opcode" + Util.getHex(request));
                Log.d(TAG, "Retrying command after timeout. Retry No: " +
                        retryCount + "; Command: " + Util.getCommandDescriptionString(source, request));
                timeoutHandler.postDelayed(timeoutCaller, RETRY_RESPONSE_TIMEOUT);
                sendCecMessage(source, request);
            } else {
                if (retryCount > 0) {
                    Log.w(TAG, "No response received from '" +
                            Util.getHex(source) + "' for command '" +
                            Util.getHex(request) + "' after " + retryCount + " retries");
                }
                Log.i(TAG, "Killing monitor after " + elapsedResponseTime + "ms : From address:" +
                        Util.getHex(source) +
                        " Rsp opcode: " + Util.getHex(response) +
                        " Req opcode: " + Util.getHex(request));

                // Keeps an earlier error. A timeout is no error in lenient scans or for requests
                // 131 and 159, so a missing device or an unanswered 159 still leaves the scan
                // successful; in a strict scan a timeout on 70 sets HDMI_COMMAND_TIME_OUT.
                scanError = scanError == null ?
                        (allowRequestTimeout() ? null : CecMessageExecError.HDMI_COMMAND_TIME_OUT) :
                            scanError;
                scanResponseMonitors.remove(this);
                invokeCallbackIfScanComplete();
            }
        }

        /**
         * Retries stop as soon as any scan error has been recorded.
         */
        private boolean shouldRetryCommandOnTimeout() {
            return request == 159 && retryCount < MAX_RETRY_COUNT
                    && scanError == null;
        }

        private boolean allowRequestTimeout() {
            return scanIsLenient.get() ||
                    (request == 131 ||
                    request == 159);
        }

        /**
         * A processing failure replaces scanError; either way the timeout is cancelled and the
         * monitor removed before completion is checked.
         */
        @Override
        public void onReceive(int sourceAddress, int destAddress, int opcode, byte[] params, long timestamp) {

            try {
                processScanResponse(sourceAddress, opcode, params, timestamp);
                Log.i(TAG, "[elapsed: " + (System.currentTimeMillis() - startTimestamp) +
                        "ms] Processing expected scan response: " +
                        Util.getCommandDescriptionString(sourceAddress, destAddress, opcode, params));
            } catch (InvalidCommandFormatException ex) {
                Log.w(TAG, ex.getMessage() );
                scanError = ex.getError();
            }

            timeoutHandler.removeCallbacks(timeoutCaller);
            scanResponseMonitors.remove(this);
            invokeCallbackIfScanComplete();
        }

        /**
         * Clears scanInProgress before calling back, so the callback may start another scan,
         * returns copies for the scanned addresses in the requested order, and resets scanError
         * for the next scan.
         */
        private void invokeCallbackIfScanComplete() {
            if (scanResponseMonitors.isEmpty()) {
                scanInProgress.set(false);
                if (scanError == null) {
                    callback.onSuccess(makeDeviceListCopy(devices, scanningAddresses));
                } else {
                    callback.onError(scanError);
                }
                scanError = null;
            }
        }

        /**
         * Looks up the entry before processResponse changes it in place (creating it on the first
         * reply from the address) and raises SCAN_DATA_CONFLICT when the entry after processing
         * does not equal the one looked up.
         */
        private void processScanResponse(int source, int opcode, byte[] params, long timestamp)
                throws InvalidCommandFormatException {
            HdmiDeviceInfo originalDevice = devices.get(source);
            processResponse(source, opcode, params, timestamp);
            HdmiDeviceInfo processedDevice = getDeviceByLogicalAddress(source);
            if (originalDevice != null && !processedDevice.equals(originalDevice)) {
                throw new InvalidCommandFormatException(CecMessageExecError.SCAN_DATA_CONFLICT);
            }
        }
    }

    /**
     * First scan stage for one address: when its 132 reply arrives, it queues the follow-up
     * requests for that device.
     */
    private class ScanPhyAddressResponseMonitor extends ScanResponseMonitor {
        private final IScanCompleteCallback callback;

        ScanPhyAddressResponseMonitor(int respondingAddr, IScanCompleteCallback callback) {
            super(respondingAddr, 131,
                    132, callback);
            this.callback = callback;
        }


        @Override
        public void onReceive(int sourceAddress, int destAddress, int opcode, byte[] params, long timestamp) {
            // Get the CEC info from the physical address announcement
            // and fire a series o queries to complete the CEC info
            int[] requests = {
                    140,
                    70,
                    159,
            };

            // Install 3 response monitors - one for every request/response pair
            for (int req : requests) {
                // The three new monitors are added before super.onReceive removes this one, so the
                // list never empties between stages and the scan cannot complete early; each
                // request goes out right after its monitor is installed.
                int respOpcode = getResponseOpcodeForCommand(req);
                scanResponseMonitors.add(new ScanResponseMonitor(
                        sourceAddress, req, respOpcode, callback));
                sendCecMessage(sourceAddress, req);
            }
            super.onReceive(sourceAddress, destAddress, opcode, params, timestamp);
        }
    }

    /**
     * Completes one command callback on a matching reply, on a feature abort or on a timeout; 2000
     * ms by default and 4000 ms for power queries.
     */
    private class CommandExecMonitor extends CecResponseMonitor {
        private static final int CMD_DEFAULT_EXEC_TIMEOUT = 2000;
        private static final int CMD_POWER_EXEC_TIMEOUT = 4000;

        final ICommandExecCallback onCompleteCallback;
        final long requestTimestamp;
        private final Runnable timeoutCaller;

        private CommandExecMonitor(int respondingAddr, int requestOpcode, int responseOpcode,
                                   ICommandExecCallback onCompleteCallback) {
            this(respondingAddr, requestOpcode, responseOpcode, onCompleteCallback,
                    CMD_DEFAULT_EXEC_TIMEOUT);
        }

        private CommandExecMonitor(int respondingAddr, int requestOpcode, int responseOpcode,
                                   ICommandExecCallback onCompleteCallback, int timeout) {
            super(respondingAddr, requestOpcode, responseOpcode);
            this.onCompleteCallback = onCompleteCallback;
            this.requestTimestamp = System.currentTimeMillis();
            timeoutCaller = new Runnable() {
                @Override
                public void run() {
                    onTimeout();
                }
            };
            // If for some reason the device doesn't execute or send response in the given timeout
            // take this series of events as "error" and continue with the rest of the process
            timeoutHandler.postDelayed(timeoutCaller, timeout);
        }

        /**
         * On timeout the monitor removes itself and reports HDMI_COMMAND_TIME_OUT.
         */
        @Override
        public void onTimeout() {
            commandExecMonitors.remove(this);
            onCompleteCallback.onError(CecMessageExecError.HDMI_COMMAND_TIME_OUT);
        }

        @Override
        public void onReceive(int sourceAddress, int destAddress, int opcode, byte[] params, long timestamp) {
            // Every time a message is received - check if it's from the expected source and right response opcode
            if (!isExpectedResponse(sourceAddress, opcode, params)) {
                return;
            }
            // Discard response if timestamp of response is older than last request timestamp
            if (timestamp < requestTimestamp) {
                Log.i(TAG, "discard response, response timestamp is " +
                        "older than request timestamp");
                return;
            }
            // Else remove it and call the callback
            try {
                // The timeout is cancelled and the monitor removed before processing, so the
                // callback fires at most once.
                timeoutHandler.removeCallbacks(timeoutCaller);
                commandExecMonitors.remove(this);
                processResponse(sourceAddress, opcode, params, timestamp);

                // Opcode 0 is a feature abort
                if (opcode == 0) {
                    onCompleteCallback.onError(CecMessageExecError.HDMI_COMMAND_NOT_SUPPORTED);
                } else {
                    executeCallback(params);
                }
            } catch (InvalidCommandFormatException e) {
                Log.w(TAG, e.getMessage());
                Log.w(TAG, "Received message: " +
                        Util.getCommandDescriptionString(sourceAddress, destAddress, opcode, params));
            }
        }

        /**
         * Picks the result by callback type; a callback of none of the three types receives no
         * call.
         */
        private void executeCallback(byte[] params) {
            if (onCompleteCallback instanceof IGetPowerStateCallback) {
                HdmiDeviceInfo dev = devices.get(source);
                if (dev != null) {
                    ((IGetPowerStateCallback) onCompleteCallback).onSuccess(dev.getPowerState());
                } else {
                    onCompleteCallback.onError(CecMessageExecError.DEVICE_NOT_FOUND);
                }
            } else if (onCompleteCallback instanceof IVoidCommandExecCallback) {
                ((IVoidCommandExecCallback) onCompleteCallback).onSuccess();
            } else if (onCompleteCallback instanceof IVolumeStatusCallback) {
                // A volume reply must carry exactly one byte.
                if (params.length == 1) {
                    HdmiDeviceInfo.VolumeStatus volStatus = new HdmiDeviceInfo.VolumeStatus(params[0]);
                    ((IVolumeStatusCallback) onCompleteCallback).onSuccess(volStatus);
                } else {
                    Log.w(TAG, "Volume status: Invalid volume status response from '" + source + "'");
                    onCompleteCallback.onError(CecMessageExecError.INVALID_RESPONSE);
                }
            }
        }
    }

    // Maps a request opcode to the opcode of its expected response; 255 if none is expected
    static int getResponseOpcodeForCommand(int cmd) {
        // Examples: 159 maps to 158, 70 to 71, 140 to 135; 7 and 27 are answered with the same
        // opcode.
        switch (cmd) {
            case 7:
                return 7;
            case 27:
                return 27;
            case 70:
                return 71;
            case 125:
                return 126;
            case 131:
                return 132;
            case 133:
                return 130;
            case 143:
                return 144;
            case 145:
                return 50;
            case 159:
                return 158;
            case 112:
                return 114;
            case 113:
                return 122;
            case 140:
                return 135;
            case 141:
                return 142;
            default:
                return 255;
        }
    }

    private int getUnsignedByte(byte b) {
        // Example: the byte -112 becomes 144.
        return b & BYTE_MASK;
    }

    private boolean isTvLogicalAddress(int logicalAddress) {
        return logicalAddress == 0;
    }
}
