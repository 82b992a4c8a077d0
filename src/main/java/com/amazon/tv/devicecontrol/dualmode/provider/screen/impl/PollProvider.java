/*
 * Decides whether this device's own HDMI input is the active CEC source and publishes a confidence
 * pair for the screen state. initImpl runs initialization with an HDCP check and registers for
 * both external and self CEC messages. initialization turns collecting off, schedules an initial
 * active-source poll 6 s later on the main looper, and, if the self address is known, schedules
 * the observer thread once, 30 s later. When collecting is on, routing-related CEC messages notify
 * timeoutLock. The observer thread then publishes an empty state, waits 8 s and calls
 * finishObserving, which decides from the cached active source or falls back to polling.
 * avoidCollecting is the shared gate: each completed decision path turns it back on.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IVoidCommandExecCallback;
import com.amazon.tv.devicecontrol.cecagent.Util;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.helper.CancellationFeedBlocker;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * The feed key here must equal the string checked in onMessageImpl, or blocker events never
 * arrive; debouncing is declared but disabled.
 */
@CacheState(true)
@Debounce(debounceRateMillis = PollProvider.DEBOUNCE_MILLIS, enable = false)
@Feed("INTERNAL_SCREEN_STATE_REPORT")
@Name(name = PollProvider.NAME)
@TimeFunction(function = ConstantTimeFunction.class)
public class PollProvider extends ScreenStateProvider implements ICecMessageListener {

    public static final String NAME = "POLL_SCREEN_PROVIDER";

    public static final long DEBOUNCE_MILLIS = 2000;

    private static final String TAG = "PollProvider";

    /**
     * MAX_CONF and MIN_CONF are always published as a pair: (MAX, MIN) when self matches the
     * active source, (MIN, MAX) otherwise.
     */
    private static final double MAX_CONF = 0.9;

    private static final double MIN_CONF = 0.1;

    /**
     * Used as the command timeout of the fallback poll in tryToDecideStateFallback, not as a
     * delay.
     */
    private static final int CHECK_LATTER = 5000;

    /**
     * Delay before the observer thread first starts, so early CEC traffic is not observed for 30 s
     * after initialization.
     */
    private static final int OBSERVER_DELAY = 30000;

    /**
     * Serves two roles: the timeout of the initial poll, and the retry delay after a failed
     * fallback poll.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * Delay before the initial poll or HDCP check runs on the main looper.
     */
    private static final int POLL_START_DELAY = 6000;

    // delay before the LAST_CEC provider is re-initialised
    private static final int AS_DELAY = 6000;

    /**
     * Monitor shared by startObserving (notify) and ObserverThread (wait); a notify sent while the
     * observer is sleeping through its 8 s window wakes nothing.
     */
    private final Object timeoutLock = new Object();

    /**
     * Set to the wall-clock time each time the observer wakes up.
     */
    protected long startRecordingTime;

    /**
     * When true, processCecMessage does not wake the observer; initialization sets it true before
     * the object does any real work.
     */
    private boolean avoidCollecting = false;

    /**
     * Length of the window between the observer waking and finishObserving deciding, letting the
     * cached active source settle.
     */
    private static final long COLLECT_WAIT_MILLIS = 8000L;

    private final HdmiCecApi hdmiCecApi;

    private final IMetricsReporter metricsReporter;

    public PollProvider(HdmiCecApi hdmiCecApi, IMetricsReporter metricsReporter) {
        this.hdmiCecApi = hdmiCecApi;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Fed by INTERNAL_SCREEN_STATE_REPORT events and consulted by shouldFeedCancellation on each
     * getAndCompare publish.
     */
    private CancellationFeedBlocker cancellationFeedBlocker = new CancellationFeedBlocker();

    @Override
    protected void onMessageImpl(final FeedEvent msg) {
        if ("INTERNAL_SCREEN_STATE_REPORT".equals(msg.getKey())) {
            cancellationFeedBlocker.bockIfNeeded(msg);
        }
    }

    @Override
    protected void reInitImpl() {
        // Re-init skips the HDCP check, so the delayed poll always runs; listeners are not
        // registered again and the observer is not rescheduled if already started.
        initialization(false);
    }

    private void processCecMessage(int src, int dst, int opcode, byte[] params) {

        // Only routing-type opcodes wake the observer, and only while collecting is enabled.
        if (!avoidCollecting && shouldStartObserving(opcode)) {
            logVerbose("collecting" + Util.getCommandDescriptionString(src, dst, opcode, params));
            startObserving();
        }
    }

    // push to observer thread to start collecting
    protected void startObserving() {
        // notify requires holding the monitor; calling it outside the synchronized block throws
        // IllegalMonitorStateException.
        synchronized (timeoutLock) {
            timeoutLock.notify();
        }
    }

    private void initialization(final boolean checkHdmiStatus) {
        // Collecting stays off until the delayed initial check finishes and
        // enableCollectingCondition runs.
        setAvoidCollecting(true);
        final HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddress();
        intializeState(checkHdmiStatus);
        // The observer is scheduled only if the self address is already known; a later reInit can
        // schedule it once the address appears.
        if (selfAddress != null) {
            delayStartOfObserver();
        }
    }

    @Override
    public void initImpl(StateProviderDto t) {
        // Initialization runs before registration, so collecting is already off when the first
        // message arrives.
        initialization(true);
        hdmiCecApi.registerCecMessageListener(this);
        hdmiCecApi.registerSelfCecMessageListener(this);
    }

    private void setAvoidCollecting(boolean toggle) {
        log("collecting is " + (toggle ? "OFF" : "ON"));
        avoidCollecting = toggle;
    }

    /**
     * Set once and never cleared; the observer restarts itself at the end of its run through
     * startObserverThread, which does not consult this flag.
     */
    private boolean observerThreadStarted = false;

    private void delayStartOfObserver() {
        if (observerThreadStarted) {
            log("observer thread already started");
            return;
        }
        observerThreadStarted = true;
        Runnable delayedLoop = new Runnable() {
            @Override
            public void run() {
                startObserverThread();
            }
        };
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(delayedLoop, OBSERVER_DELAY);
    }

    private void intializeState(final boolean checkHdmiStatus) {
        log("request poll from init");
        initState(checkHdmiStatus);
    }

    private void enableCollectingCondition() {
        if (getSelfAddress() != null) {
            setAvoidCollecting(false);
        }
    }

    private void initState(final boolean checkHdmiStatus) {
        Runnable delayedLoop = new Runnable() {
            @Override
            public void run() {
                if (!getHdmiStatus() && checkHdmiStatus) {
                    log("hdcp not authorized");
                    // HDCP not authorized on first init: publish the (MIN, MAX) pair without
                    // polling.
                    publish(wrapDoubles(MIN_CONF, MAX_CONF));
                    enableCollectingCondition();
                } else {
                    hdmiCecApi.pollActiveSource(new IVoidCommandExecCallback() {
                        @Override
                        public void onSuccess() {
                            // Both poll outcomes start the active-source listener, so it starts
                            // regardless of the result.
                            explicitStartActiveSourceCheckIn();
                            HdmiDeviceInfo.PhysicalAddress activeSource = hdmiCecApi.getActiveSource();
                            log("initial poll success, active source: " + activeSource);
                            if (phAddrIsValid(activeSource)) {
                                getAndCompare();
                            } else {
                                // With no usable active source, this publishes the self-active
                                // pair and asks the LAST_CEC provider to re-initialise 6 s later.
                                publish(wrapDoubles(MAX_CONF, MIN_CONF));
                                reinitLastCec();
                            }

                            // Collecting resumes only if the self address is known by now;
                            // otherwise it stays off.
                            enableCollectingCondition();
                        }

                        @Override
                        public void onError(Constants.CecMessageExecError error) {
                            explicitStartActiveSourceCheckIn();
                            log("initial poll error: " + error);
                            publish(wrapDoubles(MAX_CONF, MIN_CONF));
                            enableCollectingCondition();
                        }
                    }, TIMEOUT_MILLIS);

                    // Counted when the poll is issued, whatever its outcome.
                    metricsReporter.recordCounterMetric(Metrics.HdmiCec.INITIAL_POLL_ACTIVE_SOURCE);
                }
            }
        };
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(delayedLoop, POLL_START_DELAY);
    }

    private void explicitStartActiveSourceCheckIn() {
        DependencyInitializer.current().getActiveSourceListener().startListening();
    }

    private void reinitLastCec() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                log("re-init LAST_CEC");
                DependencyInitializer.current().getScreenStateProviderManager().reInitProvider("LAST_CEC_SCREEN_PROVIDER");
            }
        };
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(runnable, AS_DELAY);
    }

    private boolean getHdmiStatus() {
        // An HDCP version of 0 is treated as not authorized.
        return hdmiCecApi.getCurrentHdcpVersion() != 0;
    }

    private HdmiDeviceInfo.PhysicalAddress getSelfAddress() {
        return getSelfAddressTracker().getSelfAddress();
    }

    // decide whether this device is the active source
    protected void finishObserving() {
        // Collecting is off while deciding; the early return below leaves it off until a later
        // initialization or decision re-enables it.
        setAvoidCollecting(true);

        HdmiDeviceInfo.PhysicalAddress activeSource = hdmiCecApi.getActiveSource();
        HdmiDeviceInfo.PhysicalAddress selfAddr = getSelfAddress();
        logVerbose("self address: " + selfAddr + ", active source : " + activeSource);
        if (selfAddr == null || !selfAddr.isValid()) {
            return;
        }
        // A matching, valid self address is published as active straight away, with no poll.
        if (phAddrIsValid(selfAddr) && selfAddr.equalsTo(activeSource)) {
            log(">>> publishing FireTV as active source based on messages without polling");
            publish(wrapDoubles(MAX_CONF, MIN_CONF));
            setAvoidCollecting(false);
            metricsReporter.recordCounterMetric(Metrics.HdmiCec.SKIP_POLL_ACTIVE_SOURCE);
        } else {
            // Otherwise an explicit poll decides; that path re-enables collecting through
            // getAndCompare or the skip branch.
            tryToDecideStateFallback();
        }
    }

    protected void publish(ConfScreenState cfState) {
        publishState(cfState);
    }

    private boolean phAddrIsValid(HdmiDeviceInfo.PhysicalAddress address) {
        return address != null
                && !address.equalsTo(new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0))
                && address.isValid();
    }

    private void tryToDecideStateFallback() {
        // On complex topology with the HDCP repeater off, polling is skipped and collecting
        // resumes without publishing anything.
        if (PhysicalAddressUtils.isOnComplexTopology() && isHdcpRepeaterOff()) {
            log("pollActiveSource : skip because complex topology and hdcp-repeater is off");
            setAvoidCollecting(false);
            return;
        }
        log("pollActiveSource");
        hdmiCecApi.pollActiveSource(new IVoidCommandExecCallback() {
            @Override
            public void onSuccess() {
                log("on success poll");
                getAndCompare();
            }

            @Override
            public void onError(Constants.CecMessageExecError error) {
                Logger.d(TAG, "Error in getting active source: " + error.toString());
                log("on error poll");
                // On poll error, getAndCompare still runs 10 s later, using whatever active source
                // is cached by then.
                Runnable delayedLoop = new Runnable() {
                    @Override
                    public void run() {
                        getAndCompare();
                    }
                };
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(delayedLoop, TIMEOUT_MILLIS);
            }
        }, CHECK_LATTER);
        metricsReporter.recordCounterMetric(Metrics.HdmiCec.POLL_ACTIVE_SOURCE);
    }

    private void getAndCompare() {
        final HdmiDeviceInfo.PhysicalAddress activeSource = hdmiCecApi.getActiveSource();
        final HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddress();
        log("active source: " + activeSource + ", self address: " + selfAddress);

        // If either address is missing, nothing is published, but collecting is still re-enabled
        // below.
        if (activeSource == null || selfAddress == null) {
            log("not valid addresses!!!");
        } else {
            // Self equals active source gives (MAX, MIN). Otherwise, on complex topology,
            // switching directly to the AVR gives an empty state, and every other case gives (MIN,
            // MAX). The second argument decides whether cancellation is fed.
            publishState(selfAddress.equalsTo(activeSource) ? wrapDoubles(MAX_CONF, MIN_CONF) :
                    PhysicalAddressUtils.isOnComplexTopology() ?
                            (PhysicalAddressUtils.isSwitchingDirectlyToAvr(activeSource, selfAddress) ? new ConfScreenState() : wrapDoubles(MIN_CONF, MAX_CONF)) :
                            wrapDoubles(MIN_CONF, MAX_CONF), shouldFeedCancellation());
        }
        setAvoidCollecting(false);
    }

    protected boolean shouldFeedCancellation() {
        // A true result means the blocker is blocking; it is logged and inverted, so cancellation
        // is fed only when not blocked.
        boolean result = cancellationFeedBlocker.getIsBlockedAndUnblock();
        if (result) {
            log("provider state cancellation blocked");
        }

        return !result;
    }

    private void startObserverThread() {
        // Each call creates and starts a new thread; earlier threads are not tracked.
        new ObserverThread("PollProviderObserverThread").start();
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void onCecMessageArrived(int src, int dst, int opcode, byte[] params) {
        // Messages with source -1 are processed only if some known device may handle them; the
        // rest are logged and dropped.
        if (src != -1
                || CecMessageUtil.messageMayBeProcessedByAnyKnownDevice(new CecMessage(src, dst, opcode, params))) {
            processCecMessage(src, dst, opcode, params);
        } else {
            Logger.w(TAG, "Device at address '" + dst + "' probably does not have CEC, skip processing self CEC message");
        }

    }

    private boolean isHdcpRepeaterOff() {
        return !hdmiCecApi.isHdcpRepeaterOn();
    }

    private boolean shouldStartObserving(int type) {
        return type == CecMessageUtil.MESSAGE_ROUTING_CHANGE || type == CecMessageUtil.MESSAGE_ACTIVE_SOURCE || type == CecMessageUtil.MESSAGE_SET_STREAM_PATH || type == CecMessageUtil.MESSAGE_ROUTING_INFORMATION;
    }

    private class ObserverThread extends Thread {
        /**
         * Set only on interruption, which ends the loop after the current pass finishes.
         */
        boolean end = false;

        public ObserverThread(String name) {
            super("OZ-DCS-" + name);
        }

        @Override
        public void run() {
            while (!end) {
                synchronized (timeoutLock) {
                    try {
                        logVerbose("locking");
                        // Released by a notify from startObserving; on interrupt the pass still
                        // publishes, sleeps and decides before the loop exits.
                        timeoutLock.wait();
                        logVerbose("unlocking");
                        startRecordingTime = getCurrentTime();
                    } catch (InterruptedException ex) {
                        Logger.i(TAG, "Observer thread interupted: ", ex);
                        end = true;
                    }
                }

                // Publishes an empty state for the duration of the collection window.
                publish(new ConfScreenState());
                try {
                    Thread.sleep(COLLECT_WAIT_MILLIS);
                } catch (InterruptedException ex) {
                    Logger.i(TAG, "Observer thread interupted: ", ex);
                    end = true;
                }

                finishObserving();
            }
            // Once the loop ends, a fresh observer thread replaces this one.
            startObserverThread();
        }
    }
}
