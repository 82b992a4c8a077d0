/*
 * Learns which counts of CEC messages go with the screen being on or off. Incoming CEC messages
 * and HPD/HDCP placeholder markers are filtered and queued in dataMap. The first message queued
 * wakes the observer thread, which waits COLLECT_WAIT_MILLIS and then turns the batch into a
 * 30-slot count vector. Screen states from feed events (HPD/HDCP loss, explicit assignments, OOBE
 * expectations) are paired with the last finished vector, or with the next one if a window is open
 * or none has finished yet. A vector seen with differing states goes into avoidVectors and is
 * never paired again.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.cecagent.ITopologyChangeListener;
import com.amazon.tv.devicecontrol.cecagent.Util;
import com.amazon.tv.devicecontrol.commons.Dtos;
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
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.dualmode.util.OverrideHdcp;
import com.amazon.tv.devicecontrol.dualmode.util.PositionMap;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The four feed keys listed here are exactly the keys onMessageImpl compares against; an event
 * with any other key falls through every branch and does nothing.
 */
@Name(name = "VECTOR_SCREEN_PROVIDER")
@Feed({"SP_RAW_HPD_TRACKING", "REPORT_ASSIGNMENT", "PRINTOUT_ASSIGNMENT", "oobe_expectation"})
@CacheState(true)
@Debounce(enable = false, debounceRateMillis = 2000)
@TimeFunction(function = ConstantTimeFunction.class)
public class VectorProvider extends ScreenStateProvider implements ICecMessageListener,
        IScanCompleteCallback, OverrideHdcp, ITopologyChangeListener {
    private static final String TAG = "VectorProvider";

    // wrapDoubles(MAX_CONF, MIN_CONF) is the ON state and wrapDoubles(MIN_CONF, MAX_CONF) the OFF
    // state, as extractState maps them.
    private static final double MAX_CONF = 0.9;
    private static final double MIN_CONF = 0.1;

    protected long startRecordingTime;
    // Messages queued for the current window; a copy-on-write list because putData adds to it
    // while the observer thread copies and clears it.
    protected List<CecMessage> dataMap;

    // Negative opcodes, which no CEC frame carries, mark HPD/HDCP on and off inside the message
    // stream and pass through the same shouldCollect filter as real messages.
    private static final int MESSAGE_DUMMY_PLACEHOLDER_ON = -1;
    private static final int MESSAGE_DUMMY_PLACEHOLDER_OFF = -2;
    // Length of one collection window; DEBOUNCE_MILLIS then drops messages for 2000 ms after the
    // window ends.
    private static final long COLLECT_WAIT_MILLIS = 8000;
    public static final long DEBOUNCE_MILLIS = 2000;
    private final HdmiCecApi hdmiCecApi;
    // Monitor the observer thread waits on and putData notifies.
    private final Object timeoutLock = new Object();
    // True while a window is open; assignState defers assignments while it is set.
    private boolean collecting;
    private Pair<Long, Boolean> hpdPlugged;
    private Pair<Long, Boolean> hdcpAuthenticated;
    // End time of the last window, compared in enoughPassedAfterLastMessage; it starts at 0, so
    // early messages always pass.
    private long wokenUp;
    // When false, HDCP authentication is not needed for the ON placeholder; set by
    // setOverrideForHdcp.
    private boolean usingHdcp = true;
    private HdmiDeviceInfo.PhysicalAddress selfAddress;
    // Limits getSelfAddress to one scan request per instance.
    private boolean rescanned;
    // A state waiting for the next finished vector; a later deferred assignment overwrites an
    // earlier one, so only the latest is kept.
    private boolean assigneFuture;
    private ConfScreenState futureState;
    // Stored (state, vector) pairs, capped at 100 by assign.
    private List<Pair<ConfScreenState, int[]>> assignedStates;
    // Vector of the most recent window; null until the first window finishes.
    private int[] lastVector;
    // Membership is checked by scanning with content equality, since arrays in a HashSet hash by
    // identity.
    Set<int[]> avoidVectors;
    private PositionMap positionMap;

    public VectorProvider(HdmiCecApi hdmiCecApi) {
        this.hpdPlugged = new Pair<>(0L, false);
        this.hdcpAuthenticated = new Pair<>(0L, false);
        this.dataMap = new CopyOnWriteArrayList<>();

        this.selfAddress = null;
        this.rescanned = false;
        this.assignedStates = new LinkedList<>();
        this.avoidVectors = new HashSet<>();
        // 30 matches the length of the vector built in constructVector.
        positionMap = new PositionMap(30);
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        if ("SP_RAW_HPD_TRACKING".equals(event.getKey())) {
            Boolean hpd = event.getHpd();
            Boolean hdcp = event.getHdcp();
            // Both flags are required; a feed with either missing is logged as an error and
            // changes nothing.
            if (hpd != null && hdcp != null) {
                long now = System.currentTimeMillis();
                // Both pairs share one timestamp.
                hpdPlugged = new Pair<Long, Boolean>(now, hpd);
                hdcpAuthenticated = new Pair<Long, Boolean>(now, hdcp);

                logVerbose("received HPD: " + hpdPlugged.second + " " + "HDCP: "
                        + hdcpAuthenticated.second);

                // ON needs HPD plugged and either HDCP authenticated or the HDCP override off;
                // e.g. hpd=true, hdcp=false, usingHdcp=false gives ON.
                if (hpdPlugged.second && (hdcpAuthenticated.second || !usingHdcp)) {
                    // a dummy placeholder message marks that HPD and HDCP (when in use) are on
                    logVerbose("placing placeholder");
                    // Queuing the placeholder also notifies the observer thread, so an HPD/HDCP
                    // change can open a window by itself when it passes shouldCollect.
                    collectDate(0, 0, MESSAGE_DUMMY_PLACEHOLDER_ON, new byte[] {});
                } else {
                    logVerbose("hpd or hdcp are off - turn off state");

                    logVerbose("placing placeholder OFF");
                    collectDate(0, 0, MESSAGE_DUMMY_PLACEHOLDER_OFF, new byte[] {});

                    // An HPD loss, or an HDCP loss while HDCP is in use, is reported as OFF for the
                    // current or next window.
                    assignState(wrapDoubles(MIN_CONF, MAX_CONF));
                }

                // The self address is fetched only while it is still null or 0.0.0.0.
                if (!phAddrIsValid(selfAddress)) {
                    logVerbose("getting self adrres from HPD change");
                    getSelfAddress();
                }
            } else {
                Logger.e(TAG, "Error while parsing");
            }
        } else if ("REPORT_ASSIGNMENT".equals(event.getKey())) {
            log("received assignment");
            // Only ON and OFF map to an assignment; null or any other value is dropped.
            ConfScreenState staten = extractState(event);
            if (staten != null) {
                assignState(staten);
            }
        } else if ("PRINTOUT_ASSIGNMENT".equals(event.getKey())) {
            printoutAssigments();
        } else if ("oobe_expectation".equals(event.getKey())) {
            extractOobeFeed(event);
        }
    }

    private void printoutAssigments() {
        logVerbose("to count");
        // Debug dump only; reads both collections without changing them.
        for (Pair<ConfScreenState, int[]> assignedState : assignedStates) {
            logVerbose(assignedState.first.toString()
                    + " <- "
                    + Arrays.toString(assignedState.second));
        }

        logVerbose("to avoid");
        for (int[] avoidVector : avoidVectors) {
            log(Arrays.toString(avoidVector));
        }
    }

    private void assignState(ConfScreenState assignedState) {
        // Direct pairing happens only between windows; during a window, or before the first one
        // finishes, the state is copied and held for processCollectedData.
        if (!collecting && lastVector != null) {
            // try to assign with current
            assign(assignedState, lastVector);
        } else {
            logVerbose("collecting... assigning future vector");
            assigneFuture = true;
            futureState = StateUtil.copyScreen(assignedState);
        }
    }

    private void extractOobeFeed(FeedEvent event) {
        // the screen is assumed ON only if every entry is power_on or input_change_to
        logVerbose("event: " + event.toString());
        boolean detected = true;
        // An empty map leaves detected true, so it assigns ON.
        for (String key : event.getMap().keySet()) {
            String stateName = event.getMap().get(key);
            detected &= "power_on".equals(stateName) ||
                    "input_change_to".equals(stateName);
        }
        assignState(detected ? wrapDoubles(MAX_CONF, MIN_CONF)
                : wrapDoubles(MIN_CONF, MAX_CONF));
    }

    private void assign(ConfScreenState assignedState, int[] vector) {
        logVerbose(
                "assigning state: " + assignedState.toString() + " to vector: "
                        + Arrays.toString(vector));

        // At the cap shouldAdd is not run either, so no further conflicting vectors are recorded.
        if (assignedStates.size() < 100) {
            if (shouldAdd(assignedState, vector)) {
                // Arrays.copyOf gives the stored pair its own array, separate from lastVector.
                assignedStates.add(new Pair<>(StateUtil.copyScreen(assignedState),
                        Arrays.copyOf(vector, vector.length)));
            }
        } else {
            logVerbose("not putting states if more that 100 stored");
        }
    }

    // Example: vector v is stored with ON; later v arrives with OFF and, if haveDifference reports
    // a difference, v joins avoidVectors and OFF is not stored, while the ON pair stays in
    // assignedStates. Any later assignment to v is rejected by the first loop.
    private boolean shouldAdd(ConfScreenState assignedState, int[] vector) {
        for (int[] avoidVector : avoidVectors) {
            if (VectorSimilarityUtil.areSame(avoidVector, vector)) {
                return false;
            }
        }

        for (Pair<ConfScreenState, int[]> p : assignedStates) {
            if (VectorSimilarityUtil.areSame(p.second, vector) &&
                    StateUtil.haveDifference(assignedState, p.first)) {
                avoidVectors.add(Arrays.copyOf(vector, vector.length));
                logVerbose("avoid vector: " + Arrays.toString(vector));
                return false;
            }
        }
        return true;
    }

    private ConfScreenState extractState(FeedEvent event) {
        Dtos.ScreenState stateCmd = event.getScreenState();
        if (stateCmd != null) {
            switch (stateCmd) {
                case ON:
                    return wrapDoubles(MAX_CONF, MIN_CONF);
                case OFF:
                    return wrapDoubles(MIN_CONF, MAX_CONF);
                default:
                    return null;
            }
        }
        return null;
    }

    // Every message, real or placeholder, is timestamped now and kept only if shouldCollect
    // passes; others are logged and dropped.
    private void collectDate(int srcLogicalAdddress, int dstLogicalAddress, int opCode, byte[] params) {
        CecMessage message = new CecMessage(System.currentTimeMillis(),
                srcLogicalAdddress, dstLogicalAddress, opCode,
                params);
        if (shouldCollect(opCode)) {
            putData(message);
        } else {
            logVerbose("discarding : "
                    + Util.getCommandDescriptionString(srcLogicalAdddress, dstLogicalAddress,
                            opCode, params));
        }
    }

    private boolean shouldCollect(int opCode) {
        // Drops messages within DEBOUNCE_MILLIS of the last window's end and opcodes
        // CecMessageUtil.opCodeIn rejects.
        return enoughPassedAfterLastMessage(System.currentTimeMillis())
                && CecMessageUtil.opCodeIn(opCode);
    }

    private boolean enoughPassedAfterLastMessage(long currentTimeMillis) {
        // With wokenUp=10000, a message at 11500 is dropped and one at 12001 is accepted.
        return Math.abs(currentTimeMillis - wokenUp) > DEBOUNCE_MILLIS;
    }

    protected void putData(CecMessage message) {
        // notify only has an effect while the observer thread is in wait; during a window it is
        // lost and the message simply joins the current batch.
        synchronized (timeoutLock) {
            // notify collecting thread
            timeoutLock.notify();
        }
        dataMap.add(message);
    }

    @Override
    public void initImpl(StateProviderDto dto) {
        // Messages arriving before the thread first waits are queued but wake nobody, so they join
        // the next window.
        hdmiCecApi.registerCecMessageListener(this);
        hdmiCecApi.registerTopologyChangeListener(this);
        startObserverThread();
    }

    private void getSelfAddress() {
        selfAddress = getSelfAddressTracker().getSelfAddress();
        if (new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0).equalsTo(selfAddress)) {
            selfAddress = null;
        }

        // Only the first miss requests a scan; the scan callbacks call back here, and rescanned
        // stops that from looping.
        if (selfAddress == null && !rescanned) {
            rescanned = true;
            scanIfNeeded();
        }
    }

    protected void processCollectedData() {
        // copyAndClearMap only copies each message; the clear happens two lines below.
        int[] vector = constructVector(copyAndClearMap(dataMap));

        // Ending the window here lets assignState pair directly with lastVector again.
        collecting = false;
        dataMap.clear();

        // A state deferred during or before this window is paired with this window's vector.
        if (assigneFuture) {
            // pre-process the collected data
            preprocess(vector);
        }
        // lastVector is updated even when the vector turns out to be in avoidVectors.
        lastVector = vector;

        for (int[] avoidVector : avoidVectors) {
            if (Arrays.equals(vector, avoidVector)) {
                logVerbose("avoid this vector : " + Arrays.toString(vector));
                return;
            }
        }

        if (assignedStates.size() < 4) {
            logVerbose("avoid deciding");
        } else {
            logVerbose("VECTOR : " + Arrays.toString(vector));
        }
    }

    private void preprocess(int[] currentCollected) {
        logVerbose("pre-processing");
        assign(futureState, currentCollected);
        futureState = null;
        assigneFuture = false;
    }

    // Returns a new list of CecMessage copies; the input list is left unchanged.
    private synchronized List<CecMessage> copyAndClearMap(List<CecMessage> input) {
        return ListUtils.toList(input, new ListUtils.Select<CecMessage, CecMessage>() {

            @Override
            public CecMessage select(CecMessage item) {
                return new CecMessage(item);
            }
        });
    }

    protected void publish(ConfScreenState publishedState) {
        publishState(publishedState);
    }

    private boolean phAddrIsValid(HdmiDeviceInfo.PhysicalAddress address) {
        return address != null
                && !address.equalsTo(new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0));
    }

    private void scanIfNeeded() {
        // No scan is requested when HdmiDeviceInfoMapper already reports a completed scan.
        if (!HdmiDeviceInfoMapper.isScanned()) {
            logVerbose("scanning CEC from provider");
            hdmiCecApi.scan(this);
        }
    }

    private void startObserverThread() {
        logVerbose("observer thread started");
        new ObserverThread("VectorProviderObserverThread").start();
    }

    @Override
    protected void reInitImpl() {
    }

    // Runs wait, collect, process rounds until interrupted; after the loop ends it starts a fresh
    // observer thread, so an interrupt restarts collection rather than stopping it.
    private class ObserverThread extends Thread {

        boolean end = false;

        public ObserverThread(String name) {
            super("OZ-DCS-" + name);
        }

        @Override
        public void run() {
            while (!end) {
                // first wait for a message, then collect until the timeout
                synchronized (timeoutLock) {
                    try {
                        logVerbose("locking");
                        // No timeout: a window starts only when putData notifies.
                        timeoutLock.wait();
                        logVerbose("unlocking");
                        startRecordingTime = System.currentTimeMillis();
                    } catch (InterruptedException e) {
                        Logger.i(TAG, "Observer thread interupted: ", e);
                        end = true;
                    }
                }
                try {
                    // collecting stays true for the whole sleep, so assignments made during the
                    // window go to its vector.
                    collecting = true;
                    Thread.sleep(COLLECT_WAIT_MILLIS);
                    // Marks the window end for the debounce check.
                    wokenUp = System.currentTimeMillis();
                } catch (InterruptedException e) {
                    Logger.i(TAG, "Observer thread interupted: ", e);
                    // After an interrupt the batch collected so far is still processed before the
                    // loop exits.
                    end = true;
                }
                processCollectedData();
            }
            startObserverThread();
        }

    }

    private int[] constructVector(List<CecMessage> cecMessages) {
        // One counter per PositionMap slot; e.g. three messages mapped to slot 5 and one mapped to
        // -1 give vector[5]=3 and zeros elsewhere.
        int[] vector = new int[30];
        for (CecMessage cecMessage : cecMessages) {
            int opcode = cecMessage.getOpcode();
            byte[] params = cecMessage.getParams();
            int pos = positionMap.getPosition(opcode, params);
            if (pos != -1) {
                vector[pos]++;
            }
        }
        return vector;
    }

    // CecMessageListener
    @Override
    public void onCecMessageArrived(int srcLogicalAdddress, int dstLogicalAddress, int opCode,
            byte[] params) {
        // Real CEC traffic takes the same path as the placeholders.
        collectDate(srcLogicalAdddress, dstLogicalAddress, opCode, params);
    }

    @Override
    public void onSuccess(List<HdmiDeviceInfo> devices) {
        // Both scan outcomes re-read the self address; rescanned prevents another scan.
        getSelfAddress();
    }

    @Override
    public void onError(Constants.CecMessageExecError error) {
        getSelfAddress();
    }

    @Override
    public void setOverrideForHdcp(boolean connected) {
        // false makes HDCP irrelevant to the ON decision in onMessageImpl.
        usingHdcp = connected;
    }

    @Override
    public void onChanged() {
        // Topology changes are only logged.
        log("topology change");
    }

}
