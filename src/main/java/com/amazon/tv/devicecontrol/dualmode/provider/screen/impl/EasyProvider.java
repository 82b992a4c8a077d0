/*
 * Infers the screen state from CEC routing traffic, judged against this device's own physical
 * address, and from hot-plug feed events. The listener callback timestamps relevant CEC messages
 * into a shared list and wakes an observer thread. That thread waits eight seconds for more
 * traffic, then hands a sorted copy of the batch to a RatioBasedStateAnalyser. The analyser's
 * finders treat messages naming the own address as positive evidence and messages naming other
 * addresses as negative evidence. The result is published and cached; an HPD ON event replays it,
 * while HPD OFF publishes a fixed state built from MIN_CONF and MAX_CONF. initImpl wires the
 * listener, starts the thread and resolves the own address, scanning once if it is unknown.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cec.CecMessageTimestampComparator;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.analyzer.CecBusStateAnalyser;
import com.amazon.tv.devicecontrol.dualmode.analyzer.MessageFinder;
import com.amazon.tv.devicecontrol.dualmode.analyzer.RatioBasedStateAnalyser;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.dualmode.util.ConfScreenStateFactory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@Name(name = "EASY_PROVIDER")
@Feed("SP_RAW_HPD")
@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = EasyProvider.DEBOUNCE_MILLIS, enable = false)
public class EasyProvider extends ScreenStateProvider implements ICecMessageListener, IScanCompleteCallback {

    /**
     * Public so the class annotation can reference it as a constant; that same annotation disables
     * the debounce it sets.
     */
    public static final long DEBOUNCE_MILLIS = 2000;
    /**
     * MIN_CONF and MAX_CONF are passed together, in this order, to ConfScreenStateFactory.create
     * to build the state published when HPD goes OFF.
     */
    private static final double MIN_CONF = 0.1;
    private static final double MAX_CONF = 0.9;
    private static final String TAG = "EasyProvider";
    /**
     * Length of each collection window. The first relevant message wakes the observer, which then
     * sleeps this long so later messages join the same batch; for example, messages at 0 s, 2 s
     * and 5 s are analysed together at about 8 s.
     */
    private static final long COLLECT_WAIT_MILLIS = 8000;
    /**
     * Monitor shared by the CEC callback thread, which notifies it, and the observer thread, which
     * waits on it. A notify sent while the observer is sleeping or processing reaches nobody, but
     * the message is still stored.
     */
    private final Object timeoutLock = new Object();
    /**
     * Wall-clock time at which the observer woke for the current batch.
     */
    protected long startRecordingTime;
    /**
     * Own physical address used by both finder predicates; it stays null while unresolved,
     * including when the tracker reports 0.0.0.0.
     */
    private HdmiDeviceInfo.PhysicalAddress starkAddress = null;
    /**
     * Set before the first scan, so the provider starts at most one scan even though both scan
     * callbacks re-run the address lookup.
     */
    private boolean rescanned = false;
    /**
     * Written by the callback thread and read by the observer; copy-on-write lets the copy loop
     * iterate while new messages are being added.
     */
    private List<CecMessage> dataSet = new CopyOnWriteArrayList<>();

    private CecBusStateAnalyser cecBusStateAnalyser;

    public EasyProvider(final HdmiCecApi cecAgentAdapter) {
        super();
        hdmiCecApi = cecAgentAdapter;
        // CEC opcodes observed on the bus
        final List<Integer> relevantMessageList = new LinkedList<>();
        relevantMessageList.add(CecMessageUtil.MESSAGE_ACTIVE_SOURCE);
        relevantMessageList.add(CecMessageUtil.MESSAGE_ROUTING_CHANGE);
        relevantMessageList.add(CecMessageUtil.MESSAGE_ROUTING_INFORMATION);
        relevantMessageList.add(CecMessageUtil.MESSAGE_SET_STREAM_PATH);
        // Opcodes outside this set are dropped in onCecMessageArrived without waking the observer.
        relevantMessages = new HashSet<>(relevantMessageList);
        // The predicate reads starkAddress when a finder evaluates it, not when the finder is
        // built, so an address resolved later by a scan takes effect without rebuilding the
        // finders.
        final MessageFinder.PhysicalAddressFinder.Predicate starkSamePredicate = new MessageFinder.PhysicalAddressFinder.Predicate() {
            @Override
            public boolean execute(HdmiDeviceInfo.PhysicalAddress messagePhysicalAddress) {
                return messagePhysicalAddress.equalsTo(starkAddress);
            }
        };

        // Positive evidence covers each of the four routing opcodes carrying this device's own
        // address.
        final List<MessageFinder> positiveEvidence = new LinkedList<>();
        positiveEvidence.add(new MessageFinder.PhysicalAddressFinder(starkSamePredicate, CecMessageUtil.MESSAGE_ACTIVE_SOURCE, 0));
        positiveEvidence.add(new MessageFinder.PhysicalAddressFinder(starkSamePredicate, CecMessageUtil.MESSAGE_ROUTING_INFORMATION, 0));
        positiveEvidence.add(new MessageFinder.PhysicalAddressFinder(starkSamePredicate, CecMessageUtil.MESSAGE_SET_STREAM_PATH, 0));
        positiveEvidence.add(new MessageFinder.PhysicalAddressFinder(starkSamePredicate, CecMessageUtil.MESSAGE_ROUTING_CHANGE, 1));

        final MessageFinder.PhysicalAddressFinder.Predicate starkDiffPredicate = new MessageFinder.PhysicalAddressFinder.Predicate() {
            @Override
            public boolean execute(HdmiDeviceInfo.PhysicalAddress messagePhysicalAddress) {
                return !messagePhysicalAddress.equalsTo(starkAddress);
            }
        };
        // Negative evidence mirrors the positive list, with the same opcodes and arguments, but
        // matches any other address.
        final List<MessageFinder> negativeEvidence = new LinkedList<>();
        negativeEvidence.add(new MessageFinder.PhysicalAddressFinder(starkDiffPredicate, CecMessageUtil.MESSAGE_ACTIVE_SOURCE, 0));
        negativeEvidence.add(new MessageFinder.PhysicalAddressFinder(starkDiffPredicate, CecMessageUtil.MESSAGE_ROUTING_INFORMATION, 0));
        negativeEvidence.add(new MessageFinder.PhysicalAddressFinder(starkDiffPredicate, CecMessageUtil.MESSAGE_SET_STREAM_PATH, 0));
        negativeEvidence.add(new MessageFinder.PhysicalAddressFinder(starkDiffPredicate, CecMessageUtil.MESSAGE_ROUTING_CHANGE, 1));

        cecBusStateAnalyser = new RatioBasedStateAnalyser(positiveEvidence, negativeEvidence);
    }

    /**
     * Last non-null analyser result. It stays null until the first batch is analysed, and HPD OFF
     * does not clear it.
     */
    private ConfScreenState lastStateDetected;

    private final HdmiCecApi hdmiCecApi;
    private Set<Integer> relevantMessages;

    @Override
    public void initImpl(final StateProviderDto cache) {
        hdmiCecApi.registerCecMessageListener(EasyProvider.this);
        startObserverThread();
        getStarkAddress();
    }

    @Override
    public void onCecMessageArrived(int srcAddress, int dstAddress, int opcode, byte[] params) {
        // Notifying before the add does no harm, because the observer then sleeps for
        // COLLECT_WAIT_MILLIS before reading the list.
        if (relevantMessages.contains(opcode)) {
            synchronized (timeoutLock) {
                timeoutLock.notify();
            }
            // Arrival time taken from the wall clock; processCollectedData sorts each batch by it.
            final CecMessage message = new CecMessage(System.currentTimeMillis(), srcAddress, //source
                    dstAddress, //dest
                    opcode, params);
            dataSet.add(message);
        }
    }

    @Override
    protected void onMessageImpl(final FeedEvent msg) {
        // Events with other keys are ignored, and a null HPD value is logged with nothing
        // published.
        if ("SP_RAW_HPD".equals(msg.getKey())) {
            final Boolean sphpd = msg.getHpd();
            if (null == sphpd) {
                Logger.e(TAG, "No hpd value");
                return;
            }
            // OFF publishes the fixed state without touching lastStateDetected, so the next ON
            // replays the last CEC-derived state; ON with nothing cached publishes nothing.
            if (!sphpd) {
                logVerbose("hpd is OFF");
                publishState(ConfScreenStateFactory.create(MIN_CONF, MAX_CONF));
            } else {
                logVerbose("hpd is ON");
                if (null != lastStateDetected) {
                    logVerbose("Publishing last known state.");
                    publishState(lastStateDetected);
                } else {
                    logVerbose("Hpd is on but we don't have state in cache.");
                }
            }
        }
    }

    /**
     * Runs on the observer thread at the end of each collection window.
     */
    private void processCollectedData() {
        // Analysis works on copied messages so the live list can be emptied for the next window.
        final List<CecMessage> tempDataSet = copyDataSet(dataSet);
        Collections.sort(tempDataSet, new CecMessageTimestampComparator());
        dataSet.clear();

        // A null result publishes nothing and keeps the previous lastStateDetected.
        final ConfScreenState newState = cecBusStateAnalyser.getState(tempDataSet);
        if (null != newState) {
            lastStateDetected = newState;
            publishState(newState);
        } else {
            logVerbose("State IS NULL !?");
        }
    }

    /**
     * Synchronized on the provider instance. The argument is the live list, and each message is
     * duplicated through the CecMessage copy constructor.
     */
    private synchronized List<CecMessage> copyDataSet(final List<CecMessage> tempDataSet) {
        final List<CecMessage> dataSetClone = new LinkedList<>();
        for (final CecMessage m : tempDataSet) {
            dataSetClone.add(new CecMessage(m));
        }
        return dataSetClone;
    }

    @Override
    protected void reInitImpl() {
    }

    /**
     * Re-reads the address from the self-address tracker on each call; it is called from initImpl
     * and from both scan callbacks.
     */
    private void getStarkAddress() {
        starkAddress = getSelfAddressTracker().getSelfAddress();
        if (new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0).equalsTo(starkAddress)) {
            starkAddress = null;
        }
        //kick rescan
        if(null == starkAddress){
            if(!rescanned) {
                rescanned = true;
                scanIfNeeded();
            }
        }
    }

    private void scanIfNeeded() {
        // When the mapper already reports a completed scan, no scan starts and no callback
        // re-reads the address.
        if (!HdmiDeviceInfoMapper.isScanned()) {
            log("scanning CEC from provider");
            hdmiCecApi.scan(EasyProvider.this);
        }
    }

    /**
     * Each call starts a new thread; it is called from initImpl and by an ending observer to
     * replace itself.
     */
    private void startObserverThread() {
        logVerbose("observer thread started");
        final Thread t = new ObserverThread("EasyProviderObserverThread");
        t.start();
    }

    @Override
    public void onSuccess(List<HdmiDeviceInfo> hdmiDeviceInfoList) {
        getStarkAddress();

    }

    @Override
    public void onError(Constants.CecMessageExecError execErr) {
        getStarkAddress();
    }

    /**
     * Loops over collection windows until interrupted, then starts a replacement thread.
     */
    private class ObserverThread extends Thread {
        /**
         * Set only by this thread, when an interrupt reaches either the wait or the sleep.
         */
        boolean end = false;

        public ObserverThread(final String threadName) {
            super("OZ-DCS-" + threadName);
        }

        @Override
        public void run() {
            while (!end) {
                // in this iteration, the observation will not start till the lock is unlocked
                // we have no timeout, we are waiting for the first cec message
                // that will arrive and notify that waiting lock
                synchronized (timeoutLock) {
                    try {
                        logVerbose("locking");
                        timeoutLock.wait();
                        logVerbose("unlocking");
                        startRecordingTime = System.currentTimeMillis(); // this is the first cec encountered marking the time
                    } catch (final InterruptedException ie) {
                        // this should not happen, but in doubt we are stopping this-thread
                        Logger.i(TAG, "Observer thread interrupted: ", ie);
                        end = true;
                    }
                }

                // waiting for some time for further CEC messages
                try {
                    // During this sleep notifications go unanswered, but messages keep
                    // accumulating in dataSet.
                    Thread.sleep(COLLECT_WAIT_MILLIS);
                } catch (final InterruptedException ie) {
                    Logger.i(TAG, "Observer thread interrupted: ", ie);
                    end = true;
                }
                // Runs even when end was just set, so a batch collected before an interrupt is
                // still analysed.
                processCollectedData();
            }
            // if we are here, the end has been signaled on this thread
            // it is time for starting a new one
            startObserverThread();
        }
    }
}
