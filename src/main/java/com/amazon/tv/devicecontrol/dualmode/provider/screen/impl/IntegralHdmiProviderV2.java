/*
 * Estimates whether the integral HDMI screen is showing this device, using raw HPD/HDCP feed
 * events and incoming CEC routing messages. Feed events and CEC callbacks push messages into
 * dataMap through collectDate and putData, which notify timeoutLock. An observer thread then waits
 * a fixed window, snapshots and clears the buffer, and runs two deciders on it. decide trusts the
 * highest-priority opcode present, while vectorDecide weighs per-opcode address tallies, and each
 * compares the winning address with selfAddress. initImpl must run first to register the listener,
 * start the observer and resolve the self address.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.cecagent.Util;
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
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.util.OverrideHdcp;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

/**
 * SP_RAW_HPD events update the HPD/HDCP flags in onMessageImpl, and any other feed key, such as
 * INTERNAL_SCREEN_STATE_REPORT, is passed to cancellationFeedBlocker instead.
 */
@Feed(value = {"SP_RAW_HPD", "INTERNAL_SCREEN_STATE_REPORT"})
@Name(name = "INTEGRAL_HDMI_SCREEN")
@CacheState(value = true)
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = IntegralHdmiProviderV2.DEBOUNCE_MILLIS, enable = false)
public class IntegralHdmiProviderV2 extends ScreenStateProvider implements ICecMessageListener, IScanCompleteCallback, OverrideHdcp {
    private static final String TAG = "IntegralHdmiProviderV2";

    // Public compile-time constant because the @Debounce annotation on this class refers to it,
    // although debouncing is switched off there.
    public static final long DEBOUNCE_MILLIS = 2000L;
    // Monitor shared by putData, which notifies after adding, and the observer thread, which waits
    // on it while dataMap is empty.
    private final Object timeoutLock = new Object();
    // Length of the collection window in milliseconds (8000), measured from the moment the
    // observer wakes; messages arriving while it sleeps fall into the same batch.
    private static final long COLLECT_WAIT_MILLIS = 8 * 1000L;
    // Each published state pairs these two values, and their order carries the result: MAX_CONF
    // first when the active address is selfAddress, MIN_CONF first otherwise.
    private static final double MAX_CONF = 0.9;
    private static final double MIN_CONF = 0.1;
    private static final int TIMEOUT_MILLIS = 10000;//NOPMD

    // This is not a CEC opcode. It is queued when HPD is up and HDCP is up or not in use, so the observer wakes
    // and re-decides without any CEC traffic. It counts toward COLLECT_MESSAGE_THRESHOLD but maps
    // to no vector slot.
    private static final int MESSAGE_DUMMY_PLACEHOLDER = -1;
    // Of these opcodes only Routing Change, Active Source, Report Physical Address and Set Stream
    // Path pass shouldCollect; the others are logged and dropped.
    private static final int MESSAGE_ROUTING_CHANGE = 0x80;
    private static final int MESSAGE_ROUTING_INFORMATION = 0x81;
    private static final int MESSAGE_ACTIVE_SOURCE = 0x82;
    private static final int MESSAGE_GIVE_PHYSICAL_ADDRESS = 0x83;
    private static final int MESSAGE_REPORT_PHYSICAL_ADDRESS = 0x84;
    private static final int MESSAGE_REQUEST_ACTIVE_SOURCE = 0x85;
    private static final int MESSAGE_SET_STREAM_PATH = 0x86;
    // In a CEC Routing Change the original address fills bytes 0-1 and the new address bytes 2-3,
    // so only the new address is read.
    private static final int ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_HIGH = 2;
    private static final int ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_LOW = 3;
    private static final int STREAM_MESSAGE_RELIABILITY = 0;
    // A batch smaller than this makes decide return null, leaving vectorDecide as the only source
    // of a state.
    private static final int COLLECT_MESSAGE_THRESHOLD = 3;

    // Stamped by the observer thread each time it wakes for a new batch.
    protected long startRecordingTime;
    // Timestamp/flag pairs; starting both flags at true keeps the both-down shortcut in
    // processCollectedData from firing before the first HPD event.
    private Pair<Long, Boolean> hpdPlugged = new Pair<>(0L, true);
    private Pair<Long, Boolean> hdcpAuthenticated = new Pair<>(0L, true);
    // Changed only through setOverrideForHdcp; when false, HDCP is ignored by both the placeholder
    // check and the off shortcut.
    private boolean usingHdcp = true;
    // Written from CEC callback and feed threads and drained by the observer thread, so a
    // copy-on-write list lets adds and iteration happen concurrently without
    // ConcurrentModificationException.
    protected List<CecMessage> dataMap = new CopyOnWriteArrayList<>();
    // Null while unknown; getSelfAddress turns an all-zero address into null as well.
    private PhysicalAddress selfAddress = null;
    // Set by tryToDetermineState only when decide reaches a result.
    private PhysicalAddress lastActiveSource = null;
    // Set by vectorDecide whenever the weighted vote yields any address.
    private PhysicalAddress lastCalculatedActiveSource = null;
    private ConfScreenState lastPublishedState;
    // Limits the bus scan started from getSelfAddress to a single attempt for the life of this
    // provider.
    private boolean rescanned = false;
    private CancellationFeedBlocker cancellationFeedBlocker = new CancellationFeedBlocker();

    private final HdmiCecApi hdmiCecApi;

    public IntegralHdmiProviderV2(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    // Runs for each feed event. The placeholder goes through collectDate so it wakes the observer,
    // while the off state bypasses the window and is published directly.
    @Override
    protected void onMessageImpl(FeedEvent message) {
        // Both flags must be present. They are stamped with the same time. If both are up, the
        // observer is woken (HDCP is ignored when not in use); otherwise off is published at once.
        if ("SP_RAW_HPD".equals(message.getKey())) {  // Update HPD state
            Boolean hpdNew = message.getHpd();
            Boolean hdcpNew = message.getHdcp();
            if (hpdNew != null && hdcpNew != null) {
                long now = System.currentTimeMillis();
                hpdPlugged = new Pair<>(now, hpdNew);
                hdcpAuthenticated = new Pair<>(now, hdcpNew);
                logVerbose("received HPD: " + hpdPlugged.second + " HDCP: " + hdcpAuthenticated.second);
                if (hpdPlugged.second && (hdcpAuthenticated.second || !usingHdcp)) {
                    logVerbose("placing placeholder");
                    // Opcode -1 with empty params and zero initiator and destination; it passes
                    // shouldCollect but getPositionForCode maps it to -1, so it never votes.
                    collectDate(0, 0, MESSAGE_DUMMY_PLACEHOLDER, new byte[0]);
                } else {
                    log("hpd or hdcp are off - turn off state");
                    // Goes through publish, which calls publishState without the cancellation
                    // argument, unlike the observer path that passes shouldFeedCancellation.
                    publish(wrapDoubles(MIN_CONF, MAX_CONF));
                }
                // Retried on every HPD event while the address is unknown; once rescanned is set,
                // later calls only re-read the tracker.
                if (!phAddrIsValid(this.selfAddress)) {
                    logVerbose("getting self adrres from HPD change");
                    getSelfAddress();
                }
            } else {
                Logger.e(TAG, "Error while parsing");
            }
        } else {
            // Records whether the next observer publish should skip feeding cancellation; the
            // method name is used as it stands.
            cancellationFeedBlocker.bockIfNeeded(message);
        }
    }

    private boolean shouldCollect(int opcode) {
        return (MESSAGE_ROUTING_CHANGE == opcode || MESSAGE_ACTIVE_SOURCE == opcode || MESSAGE_REPORT_PHYSICAL_ADDRESS == opcode || MESSAGE_SET_STREAM_PATH == opcode || opcode == MESSAGE_DUMMY_PLACEHOLDER);
    }

    // Stamps the arrival time; initiator, destination and params are kept as received.
    private void collectDate(int initiator, int distance, int opcode, byte[] params) {
        final CecMessage cecMessage = new CecMessage(System.currentTimeMillis(), initiator, distance, opcode, params);
        if (shouldCollect(opcode)) {
            logVerbose("collecting" + Util.getCommandDescriptionString(initiator, distance, opcode, params));
            putData(cecMessage);
        } else {
            logVerbose("discarding : " + Util.getCommandDescriptionString(initiator, distance, opcode, params));
        }
    }

    // The add happens before the notify, so the woken observer sees a non-empty list; its while
    // loop around wait also covers spurious wakeups.
    protected void putData(CecMessage cecMessage) {
        dataMap.add(cecMessage);
        synchronized (timeoutLock) {
            timeoutLock.notify();
        }
    }

    // Order matters: the listener is registered before the thread starts, and any message buffered
    // in between makes the observer skip waiting on its first pass.
    @Override
    public void initImpl(StateProviderDto pair) {
        hdmiCecApi.registerCecMessageListener(this);
        startObserverThread();
        getSelfAddress();
    }

    @Override
    protected void reInitImpl() {

    }


    private void getSelfAddress() {
        selfAddress = getSelfAddressTracker().getSelfAddress();
        if (new PhysicalAddress(0, 0, 0, 0).equalsTo(selfAddress)) {
            selfAddress = null;
        }
        if (selfAddress == null && !rescanned) {
            rescanned = true;
            scanIfNeeded();
        }
    }

    // Runs on the observer thread after the collection window. The immediate off publish needs
    // HDCP in use and both HPD and HDCP down. Otherwise the decide() result is what gets
    // published, or the vectorDecide result when decide() gives none; vectorDecide also updates
    // lastCalculatedActiveSource.
    protected void processCollectedData() throws JSONException {
        logVerbose("processing collected data....");
        logVerbose("selfAddress: " + (selfAddress == null ? "null" : selfAddress.toString()));
        logVerbose("lastActiveSource: " + (lastActiveSource == null ? "null" : lastActiveSource.toString()));
        logVerbose("lastCalculatedActiveSource: " + (lastCalculatedActiveSource == null ? "null" : lastCalculatedActiveSource.toString()));
        logVerbose("hpd: " + hpdPlugged.second + " hdcp: " + hdcpAuthenticated.second);
        logVerbose(">>>> list <<<<");
        // Taking the snapshot first means messages arriving during processing stay in dataMap for
        // the next batch.
        List<CecMessage> objects = copyAndClearMap(dataMap);
        printoutData(objects);
        // Both flags must be down; if only one is, the batch still goes to the deciders.
        if (usingHdcp && !hpdPlugged.second && !hdcpAuthenticated.second) {
            log("hpd and hdcp are off");
            publishState(wrapDoubles(MIN_CONF, MAX_CONF), shouldFeedCancellation());
            return;
        }
        ConfScreenState decide = decide(objects);
        ConfScreenState vectorDecide = vectorDecide(objects);
        log("decided Screen State: " + (decide == null ? "null" : decide.toString()) + " VectorState : " + (vectorDecide == null ? "null" : vectorDecide.toString()));
        if (shouldPublish(decide, vectorDecide)) {
            ConfScreenState screenStateToPublish = chooseStateToPublish(decide, vectorDecide);
            publishState(screenStateToPublish, shouldFeedCancellation());
            lastPublishedState = StateUtil.copyScreen(screenStateToPublish == null ? new ConfScreenState() : screenStateToPublish);
        } else {
            log("conf screen state == null");
        }
    }

    // Asks the blocker through getIsBlockedAndUnblock and feeds cancellation only when it reports
    // not blocked.
    protected boolean shouldFeedCancellation() {
        boolean isBlocked = cancellationFeedBlocker.getIsBlockedAndUnblock();
        Logger.d(TAG, isBlocked ? "provider state cancellation blocked" : "provider state cancellation not blocked");
        return !isBlocked;
    }

    // A result from decide always wins; vectorDecide is used only as the fallback.
    private ConfScreenState chooseStateToPublish(ConfScreenState decide, ConfScreenState vectorDecide) {
        return decide != null ? decide : vectorDecide;
    }

    private ConfScreenState decideOnPattern(List<CecMessage> list) {
        return null;
    }

    private boolean shouldPublish(ConfScreenState d, ConfScreenState v) {
        return !(d == null && v == null);
    }

    private boolean recognizePattern(List<CecMessage> list) {
        return false;
    }

    // Removes the snapshotted elements instead of clearing, so a message added after the copy
    // survives unless it equals one in the snapshot. The caller gets copies made with the
    // CecMessage copy constructor.
    private synchronized List<CecMessage> copyAndClearMap(List<CecMessage> collection) {
        final List<CecMessage> snapshot = new ArrayList<>(collection);
        collection.removeAll(snapshot);
        return ListUtils.toList(snapshot, new ListUtils.Select<CecMessage, CecMessage>() {
            public CecMessage select(CecMessage v) {
                return new CecMessage(v);
            }
        });
    }

    protected void publish(ConfScreenState state) {
        publishState(state);
    }

    // Each pass waits on timeoutLock for a buffered message, stamps startRecordingTime, sleeps
    // COLLECT_WAIT_MILLIS, then processes. An interrupt sets end, but that pass still processes
    // once. When the loop exits, run starts a new observer thread.
    private class ObserverThread extends Thread {

        /**
         * Set only by an interrupt, during either the wait or the sleep.
         */
        boolean end = false;

        public ObserverThread(String name) {
            super("OZ-DCS-" + name);
        }

        public void run() {
            while (!end) {
                synchronized (timeoutLock) {
                    try {
                        logVerbose("locking");
                        while (dataMap.isEmpty()) {
                            timeoutLock.wait();
                        }
                        logVerbose("unlocking");
                        startRecordingTime = System.currentTimeMillis();
                    } catch (InterruptedException e) {
                        Logger.i(TAG, "Observer thread interupted: ", e);
                        end = true;
                    }
                }
                try {
                    // The sleep happens outside the lock, so putData can add and notify during the
                    // window without blocking.
                    Thread.sleep(COLLECT_WAIT_MILLIS);
                } catch (InterruptedException e) {
                    Logger.i(TAG, "Observer thread interupted: ", e);
                    end = true;
                }
                try {
                    processCollectedData();
                } catch (JSONException e) {
                    Logger.i(TAG, "Json exception: ", e);
                }
            }
            startObserverThread();
        }
    }

    // Example: self address A; the batch holds one Report Physical Address A and two Active Source
    // B. Slot 0 scores 1 and slot 3 scores 2×2=4, so B wins and the MIN_CONF-first pair is
    // returned.
    private ConfScreenState vectorDecide(List<CecMessage> list) {
        logVerbose("vector deciding...");
        VectorData[] vector = constructVector(list);
        log("vector : " + Arrays.toString(vector));
        PhysicalAddress resultant = calculateResultant(vector);
        if (resultant != null) {
            log("something is wrong...");
            lastCalculatedActiveSource = resultant;
        }
        // A resultant only needs to be non-null here, so an all-zero resultant still compares
        // unequal to a valid self address.
        if (!phAddrIsValid(selfAddress) || !phAddrIsLooslyValid(resultant)) {
            logVerbose("Physical Addresses not good");
            return null;
        }
        return selfAddress.equalsTo(resultant) ? wrapDoubles(MAX_CONF, MIN_CONF) : wrapDoubles(MIN_CONF, MAX_CONF);
    }

    private boolean phAddrIsValid(PhysicalAddress physicalAddress) {
        return physicalAddress != null && !physicalAddress.equalsTo(new PhysicalAddress(0, 0, 0, 0));
    }

    private boolean phAddrIsLooslyValid(PhysicalAddress physicalAddress) {
        return physicalAddress != null;
    }

    // Slots 1-3 have their counters doubled in place, and slot 0 keeps its own. The highest
    // counter wins, with ties going to the lower index because of the strict <. The invalidated
    // flag is not checked, so a slot that saw conflicting addresses still votes with its first
    // address.
    private PhysicalAddress calculateResultant(VectorData[] vectorData) {
        int resultant = -1;
        for (int i = 0; i < vectorData.length; i++) {
            if (vectorData[i] != null) {
                vectorData[i].counter *= (i == 0 ? 1 : 2);
                if (resultant == -1 && vectorData[i].getPhysicalAddress() != null) {
                    resultant = i;
                } else if (vectorData[resultant].getCounter() < vectorData[i].getCounter() && vectorData[i].getPhysicalAddress() != null) {
                    resultant = i;
                }
            }
        }
        if (resultant != -1) {
            return vectorData[resultant].getPhysicalAddress();
        } else {
            return null;
        }
    }

    // Four slots, indexed by getPositionForCode; placeholder messages get -1 and are skipped by
    // putPhAddr.
    private VectorData[] constructVector(List<CecMessage> list) {
        VectorData[] vector = new VectorData[4];
        for (CecMessage cecMessage : list) {
            putPhAddr(vector, getPositionForCode(cecMessage.getOpcode()), cecMessage.getParams(), cecMessage.getOpcode());
        }
        return vector;
    }

    private int getPositionForCode(int opcode) {
        switch (opcode) {
            case MESSAGE_REPORT_PHYSICAL_ADDRESS:
                return 0;
            case MESSAGE_ROUTING_CHANGE:
                return 1;
            case MESSAGE_SET_STREAM_PATH:
                return 2;
            case MESSAGE_ACTIVE_SOURCE:
                return 3;
        }
        log("not recognized opcode");
        return -1;
    }

    // A slot keeps the first address it sees; later messages always raise the counter, and a
    // different address also sets invalidated.
    private void putPhAddr(VectorData[] vector, int index, byte[] params, int opcode) {
        if (index == -1) return;
        PhysicalAddress physicalAddress = extractPhyAddr(opcode, params);
        if (physicalAddress == null) return;
        if (vector[index] == null) {
            VectorData vectorData = new VectorData();
            vectorData.setCounter(1);
            vectorData.setPhysicalAddress(physicalAddress);
            vectorData.setInvalidated(false);
            vector[index] = vectorData;
        } else {
            vector[index].setCounter(vector[index].getCounter() + 1);
            if (vector[index].getPhysicalAddress() == null && !vector[index].isInvalidated()) {
                vector[index].setPhysicalAddress(physicalAddress);
            } else if (!vector[index].getPhysicalAddress().equalsTo(physicalAddress)) {
                vector[index].setInvalidated(true);
            }
        }
    }

    // Only the highest-priority opcode present is tried: Set Stream Path, then Active Source, then
    // Routing Change. Example: a batch with a placeholder, Active Source A and a Set Stream Path
    // with too-short params passes the size check, but Set Stream Path yields no address, so it
    // returns null without consulting Active Source.
    private ConfScreenState decide(List<CecMessage> list) {
        logVerbose("deciding...");
        if (list.size() < COLLECT_MESSAGE_THRESHOLD) {
            log("not enough messages - aborting");
            return null;
        }
        if (recognizePattern(list)) {
            return decideOnPattern(list);
        }
        PhysicalAddress physicalAddress;
        physicalAddress = mergeLastActiveSourceKnowledge();
        logVerbose("merged last active: " + (physicalAddress == null ? "null" : physicalAddress.toString()));
        if (any(MESSAGE_SET_STREAM_PATH, list)) {
            ConfScreenState confScreenState = tryToDetermineState(extractPhyAddr(MESSAGE_SET_STREAM_PATH, list));
            if (confScreenState != null) {
                log("taking state based on : MESSAGE_SET_STREAM_PATH");
                return confScreenState;
            }
        } else if (any(MESSAGE_ACTIVE_SOURCE, list)) {
            ConfScreenState confScreenState = tryToDetermineState(extractPhyAddr(MESSAGE_ACTIVE_SOURCE, list));
            if (confScreenState != null) {
                log("taking state based on : MESSAGE_ACTIVE_SOURCE");
                return confScreenState;
            }
        } else if (any(MESSAGE_ROUTING_CHANGE, list)) {
            ConfScreenState confScreenState = tryToDetermineState(extractPhyAddr(MESSAGE_ROUTING_CHANGE, list));
            if (confScreenState != null) {
                log("taking state based on : MESSAGE_ROUTING_CHANGE");
                return confScreenState;
            }
        }
        return null;
    }

    // Both addresses must be non-null and non-zero; lastActiveSource is recorded only when a state
    // is produced.
    private ConfScreenState tryToDetermineState(PhysicalAddress physicalAddress) {
        if (phAddrIsValid(selfAddress) && phAddrIsValid(physicalAddress)) {
            log("self addres : " + selfAddress.toString());
            lastActiveSource = physicalAddress;
            return selfAddress.equalsTo(physicalAddress) ? wrapDoubles(MAX_CONF, MIN_CONF) : wrapDoubles(MIN_CONF, MAX_CONF);
        } else {
            return null;
        }
    }

    // Amounts to returning lastActiveSource when it is set, and lastCalculatedActiveSource only
    // when it is not; both null gives null.
    private PhysicalAddress mergeLastActiveSourceKnowledge() {
        if (this.lastActiveSource != null && this.lastCalculatedActiveSource != null && this.lastActiveSource.equalsTo(this.lastCalculatedActiveSource)) {
            return this.lastActiveSource;
        } else if (this.lastActiveSource != null && this.lastCalculatedActiveSource == null) {
            return this.lastActiveSource;
        } else if (this.lastActiveSource == null && this.lastCalculatedActiveSource != null) {
            return this.lastCalculatedActiveSource;
        } else {
            return this.lastActiveSource;
        }
    }

    // The last valid address for the opcode wins, invalid or unparsable ones are skipped, and the
    // result is null if none is valid.
    private PhysicalAddress extractPhyAddr(int opcode, List<CecMessage> list) {
        PhysicalAddress physicalAddress = null;
        for (CecMessage cecMessage : list) {
            if (cecMessage.getOpcode() == opcode) {
                PhysicalAddress messageAddress = extractPhyAddr(opcode, cecMessage.getParams());
                if (phAddrIsValid(messageAddress)) {
                    physicalAddress = messageAddress;
                }
            }
        }
        return physicalAddress;
    }

    // Routing Change reads the new address from bytes 2-3, the other collected opcodes from bytes
    // 0-1, and the placeholder falls to default and gets null.
    private PhysicalAddress extractPhyAddr(int opcode, byte[] params) {
        PhysicalAddress extracted;
        switch (opcode) {
            case MESSAGE_REPORT_PHYSICAL_ADDRESS:
                extracted = readPhyAddr(params, 0, 1);
                break;
            case MESSAGE_ROUTING_CHANGE:
                extracted = readPhyAddr(params, ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_HIGH, ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_LOW);
                break;
            case MESSAGE_ACTIVE_SOURCE:
                extracted = readPhyAddr(params, 0, 1);
                break;
            case MESSAGE_SET_STREAM_PATH:
                extracted = readPhyAddr(params, 0, 1);
                break;
            default:
                log("not recognized");
                extracted = null;
        }
        logVerbose("extracted: " + (extracted == null ? "null" : extracted.toString()));
        return extracted;
    }

    // Example: a Routing Change with three param bytes has length 3, which is not greater than
    // index 3, so null is returned instead of reading past the end.
    private PhysicalAddress readPhyAddr(byte[] params, int highIndex, int lowIndex) {
        if (params == null || params.length <= Math.max(highIndex, lowIndex)) {
            log("params too short");
            return null;
        }
        return new PhysicalAddress(params[highIndex], params[lowIndex]);
    }

    // Checks only that the opcode is present, not that its params parse, which is why decide can
    // stop at an opcode whose address is unusable.
    private boolean any(int opcode, List<CecMessage> list) {
        for (CecMessage cecMessage : list) {
            if (cecMessage.getOpcode() == opcode) {
                return true;
            }
        }
        return false;
    }

    // Skipped when the mapper reports the bus already scanned; results come back through onSuccess
    // or onError.
    private void scanIfNeeded() {
        if (!HdmiDeviceInfoMapper.isScanned()) {
            log("scanning CEC from provider");
            hdmiCecApi.scan(this);
        }
    }

    // Each call creates a new thread; it is called from initImpl and again when a thread's loop
    // ends.
    private void startObserverThread() {
        logVerbose("observer thread started");
        new ObserverThread("IntegratedHdmiProvider2ObserverThread").start();
    }

    private void printoutData(List<CecMessage> data) {
        for (CecMessage dat : data) {
            logVerbose(dat.toString());
        }
    }

    // The destination is stored in the CecMessage field that collectDate calls distance.
    @Override
    public void onCecMessageArrived(int initiator, int destination, int opcode, byte[] params) {
        collectDate(initiator, destination, opcode, params);
    }

    // Success and error both re-read the self address; rescanned stops either from starting
    // another scan.
    @Override
    public void onSuccess(List<HdmiDeviceInfo> list) {
        getSelfAddress();
    }

    @Override
    public void onError(Constants.CecMessageExecError cecMessageExecError) {
        getSelfAddress();
    }

    // Read only by later HPD events and batches, not applied to states already published.
    @Override
    public void setOverrideForHdcp(boolean usingHdcp) {
        this.usingHdcp = usingHdcp;
    }

    // Tally for one opcode slot: how many messages voted, the first address seen, and whether a
    // later one disagreed.
    public static class VectorData {
        int counter;
        PhysicalAddress physicalAddress;
        boolean invalidated;

        public void setCounter(int counter) {
            this.counter = counter;
        }

        public void setInvalidated(boolean invalidated) {
            this.invalidated = invalidated;
        }

        public void setPhysicalAddress(PhysicalAddress physicalAddress) {
            this.physicalAddress = physicalAddress;
        }

        public int getCounter() {
            return counter;
        }

        public PhysicalAddress getPhysicalAddress() {
            return physicalAddress;
        }

        public boolean isInvalidated() {
            return invalidated;
        }

        @Override
        public String toString() {
            return "{" +
                    "" + counter +
                    ":" + physicalAddress.toString() + "}";
        }
    }
}
