package com.amazon.tv.devicecontrol.singleremote;

import android.os.Handler;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.Util;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.AlwaysMappableActivityToTable;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.ChannelChangerMappableActivityToTable;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.IrAndBleButtonMapping;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.IrAndBleButtonMappingWithAlternateBehaviour;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.IrButtonMapping;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.RemoteButtonMapping;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks {@link InputDetectionReliabilityType} based on whether
 * some CEC messages were received.
 */
public class SmpInputStateDetectionReliabilityTracker implements InputStateDetectionReliabilityTracker, ActiveActivityChangeListener, ICecMessageListener {
    private static final String TAG = "SmpInputStateDetectionReliabilityTracker";

    /**
     * Repository keys for the two flags. This class only ever saves true under them, so once a
     * flag is set it stays set as far as this code is concerned.
     */
    private static final String SINGLE_REMOTE_ANTENNA_RELIABILITY = "singleRemote_isAntennaActivityReliable";
    private static final String SINGLE_REMOTE_NON_ANTENNA_RELIABILITY = "singleRemote_isNonAntennaActivityReliable";
    /**
     * Milliseconds between a non-zero Routing Change and the routing-info-missing metric. A Set
     * Stream Path arriving inside this window cancels the metric.
     */
    private static final long NON_ANTENNA_RELIABILITY_DELAY = 2000L;
    /**
     * Only messages whose source is this logical address are handled in onCecMessageArrived, and
     * all others are ignored.
     */
    private static final int TV_LOGICAL_ADDRESS = 0;
    /**
     * Copy-on-write, so listeners may register or unregister while notifyReliabilityChanged is
     * iterating. Each loop runs over a snapshot and does not see such changes until the next
     * notification.
     */
    private final List<InputStateDetectionReliabilityListener> inputStateDetectionReliabilityListeners = new CopyOnWriteArrayList<>();
    private final IMetricsReporter metricsReporter;
    protected final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;
    private final HdmiCecApi hdmiCecApi;
    private final ActiveActivityChangeNotifier activeActivityChangeNotifier;
    private final StateDetectionReliabilityRepository repository;
    private final Lazy<ActivityManager> activityManager;

    /**
     * Not reassigned anywhere in this class, so every notification sent from here carries
     * EXACT_INPUT_DETECTED.
     */
    private InputDetectionReliabilityType inputStateDetectionReliability = InputDetectionReliabilityType.EXACT_INPUT_DETECTED;
    /**
     * Bound to the main looper, so the delayed runnable always runs on the main thread.
     */
    private Handler nonAntennaReliabilityHandler;

    /**
     * Posted by a Routing Change and removed by a Set Stream Path. When it does run, it only
     * records the routing-info-missing counter and leaves both repository flags unchanged.
     */
    final Runnable setNonAntennaActivityNotReliable = new Runnable() {
        @Override
        public void run() {
            metricsReporter.recordCounterMetric(
                    Metrics.InputStateDetectionReliabilitySmp.getRoutingInfoCecMessageMissingMetric());
        }
    };

    /**
     * The two registrations come last, after every field, including the handler and repository, is
     * assigned. Moving them earlier could let a callback reach a field that is still null.
     */
    public SmpInputStateDetectionReliabilityTracker(HdmiCecApi hdmiCecApi,
                                                    StateDetectionReliabilityRepository repository,
                                                    Lazy<ActivityManager> activityManager,
                                                    ActiveActivityChangeNotifier activeActivityChangeNotifier,
                                                    IMetricsReporter metricsReporter,
                                                    FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        this.hdmiCecApi = hdmiCecApi;
        this.repository = repository;
        this.activityManager = activityManager;
        this.activeActivityChangeNotifier = activeActivityChangeNotifier;
        this.metricsReporter = metricsReporter;
        this.nonAntennaReliabilityHandler = HandlerFactory.provideHandlerWithMainLooper();
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
        this.activeActivityChangeNotifier.registerActiveActivityChangeListener(this);
        this.hdmiCecApi.registerCecMessageListener(this);
    }

    /**
     * Resolves the Lazy ActivityManager on first use and returns all of its activities. Subclasses
     * may override this to narrow the list sent to listeners.
     */
    protected Collection<Activity> getSupportedActivitiesList() {
        return getActivityManager().getAllActivities();
    }

    @Override
    public RemoteButtonMappingInfo getSupportedActivitiesToButtonsMapInfo() {
        Map activityToButtonInfoMap = new HashMap<>();
        activityToButtonInfoMap.put(Definitions.ActivityType.STARK, new AlwaysMappableActivityToTable(getDefaultButtons()));

        // any other activity that is not STARK is assumed to not be supported unless marked reliable
        if (repository.getReliabilityStatus(SINGLE_REMOTE_ANTENNA_RELIABILITY)) {
            activityToButtonInfoMap.put(Definitions.ActivityType.ANTENA, new AlwaysMappableActivityToTable(getSingleRemoteSupportedButtons()));
        }

        if (repository.getReliabilityStatus(SINGLE_REMOTE_NON_ANTENNA_RELIABILITY)) {
            activityToButtonInfoMap.put(Definitions.ActivityType.CABLE, new ChannelChangerMappableActivityToTable(getSingleRemoteSupportedButtons()));
            activityToButtonInfoMap.put(Definitions.ActivityType.SATELLITE, new ChannelChangerMappableActivityToTable(getSingleRemoteSupportedButtons()));
        }

        Logger.i(TAG, "returning activities as supported: " + activityToButtonInfoMap.keySet());
        return new RemoteButtonMappingInfo(activityToButtonInfoMap, fireTvDeviceFeaturesInfo);
    }

    @Override
    public void learnInputStateAndCalculateReliability(Definitions.ActivityType activeActivityType) {
        // sends the already known value
        notifyReliabilityChanged(inputStateDetectionReliability);
    }

    @Override
    public InputDetectionReliabilityType getInputStateDetectionReliabilityType() {
        return inputStateDetectionReliability;
    }

    @Override
    public void registerReliabilityListener(InputStateDetectionReliabilityListener inputStateDetectionReliabilityListener) {
        inputStateDetectionReliabilityListeners.add(inputStateDetectionReliabilityListener);
    }

    @Override
    public void unregisterReliabilityListener(InputStateDetectionReliabilityListener inputStateDetectionReliabilityListener) {
        inputStateDetectionReliabilityListeners.remove(inputStateDetectionReliabilityListener);
    }

    /**
     * Each listener receives the given value, the full activity list and the default full-sync
     * callback. The activity list is fetched again for every listener, and with no listeners
     * nothing is queried.
     */
    public void notifyReliabilityChanged(InputDetectionReliabilityType inputStateDetectionReliability) {
        for (InputStateDetectionReliabilityListener inputStateDetectionReliabilityListener : inputStateDetectionReliabilityListeners) {
            inputStateDetectionReliabilityListener.onReliabilityChanged(
                    inputStateDetectionReliability, getSupportedActivitiesList(), RemoteBlasterUtils.getDefaultFullSyncCallback());
        }
    }

    /**
     * Method that is called when the currently active activity changes.
     */
    @Override
    public void onActiveActivityChanged(Definitions.ActivityType activeActivityType) {
        Logger.i(TAG, "Received active activity change: " + activeActivityType);
        // Every activity change therefore triggers a notification to all listeners, even if
        // nothing about reliability changed.
        learnInputStateAndCalculateReliability(activeActivityType);
    }

    /**
     * Marks Antenna or Non-Antenna activities as reliable based on routing messages sent by the TV.
     */
    @Override
    public void onCecMessageArrived(int src, int dest, int message, byte[] params) {
        // Both conditions must hold: the sender is the TV, and the message is one some known
        // device may process. Everything else is dropped before any parsing.
        if (src == TV_LOGICAL_ADDRESS && CecMessageUtil.messageMayBeProcessedByAnyKnownDevice(new CecMessage(src, dest, message, params))) {
            HdmiDeviceInfo.PhysicalAddress address = extractPhysicalAddress(message, params);

            switch (message) {
                case 0x82: // <Active Source>
                    Logger.i(TAG, String.format("Received CEC message: MESSAGE_ACTIVE_SOURCE with %s", Util.getCommandDescriptionString(src, dest, message, params)));
                    if (address.equalsTo(new HdmiDeviceInfo.PhysicalAddress(0x0, 0x0, 0x0, 0x0))) {
                        Logger.i(TAG, "Setting Antenna activity as reliable in shared preferences");
                        repository.saveReliabilityStatus(SINGLE_REMOTE_ANTENNA_RELIABILITY, true);
                    }
                    break;
                case 0x80: // <Routing Change>
                    if (!address.equalsTo(new HdmiDeviceInfo.PhysicalAddress(0x0, 0x0, 0x0, 0x0))) {
                        Logger.i(TAG, String.format("Received CEC message: MESSAGE_ROUTING_CHANGE with %s", Util.getCommandDescriptionString(src, dest, message, params)));
                        // Each Routing Change posts another copy, so several can be pending at
                        // once. A single Set Stream Path clears them all.
                        nonAntennaReliabilityHandler.postDelayed(setNonAntennaActivityNotReliable, NON_ANTENNA_RELIABILITY_DELAY);
                    }
                    break;
                case 0x86: // <Set Stream Path>
                    Logger.i(TAG, String.format("Received CEC message: MESSAGE_SET_STREAM_PATH with %s", Util.getCommandDescriptionString(src, dest, message, params)));
                    // Counts the message, marks non-antenna activities reliable, and then cancels
                    // every pending routing-missing metric on this handler.
                    metricsReporter.recordCounterMetric(Metrics.InputStateDetectionReliabilitySmp.getAllRoutingInfoCecMessagesReceivedMetric());
                    Logger.i(TAG, "Setting Non-Antenna activity as reliable in shared preferences");
                    repository.saveReliabilityStatus(SINGLE_REMOTE_NON_ANTENNA_RELIABILITY, true);
                    // this removes all the callbacks and messages from the queue
                    nonAntennaReliabilityHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    }

    /**
     * Never returns null, so callers can compare the result without a null check.
     */
    private HdmiDeviceInfo.PhysicalAddress extractPhysicalAddress(int message, byte[] params) {
        HdmiDeviceInfo.PhysicalAddress physicalAddress = PhysicalAddressUtils.getPhysicalAddress(message, params);
        if (physicalAddress == null) {
            Logger.i(TAG, "Extracting address, message not supported: " + Util.getHex(message));
            // address that is always incorrect
            return new HdmiDeviceInfo.PhysicalAddress(-1, 0, 0, 0);
        } else {
            return physicalAddress;
        }
    }

    /**
     * Returns a new mutable list of seventeen mappings: the four defaults first, then the thirteen
     * extras.
     */
    protected static List<RemoteButtonMapping> getSingleRemoteSupportedButtons() {
        List<RemoteButtonMapping> allButtons = new ArrayList<>();
        allButtons.addAll(getDefaultButtons());
        allButtons.addAll(getExtraRemoteButtons());
        return allButtons;
    }

    /**
     * Thirteen mappings in a fixed-size list. PLAY_PAUSE alternates between the PLAY and PAUSE
     * functions. BACK and GUIDE_LIVE use IrButtonMapping rather than IrAndBleButtonMapping.
     */
    private static List<RemoteButtonMapping> getExtraRemoteButtons() {
        return Arrays.asList(
                new IrAndBleButtonMapping(Definitions.RemoteButton.UP),
                new IrAndBleButtonMapping(Definitions.RemoteButton.DOWN),
                new IrAndBleButtonMapping(Definitions.RemoteButton.LEFT),
                new IrAndBleButtonMapping(Definitions.RemoteButton.RIGHT),
                new IrAndBleButtonMapping(Definitions.RemoteButton.SELECT),
                new IrAndBleButtonMappingWithAlternateBehaviour(Definitions.RemoteButton.PLAY_PAUSE,
                        Arrays.asList(Definitions.DeviceFunction.PLAY, Definitions.DeviceFunction.PAUSE)),
                new IrAndBleButtonMapping(Definitions.RemoteButton.FAST_FORWARD),
                new IrAndBleButtonMapping(Definitions.RemoteButton.REWIND),
                new IrAndBleButtonMapping(Definitions.RemoteButton.MENU),
                new IrAndBleButtonMapping(Definitions.RemoteButton.CHANNEL_UP),
                new IrAndBleButtonMapping(Definitions.RemoteButton.CHANNEL_DOWN),
                new IrButtonMapping(Definitions.RemoteButton.BACK),
                new IrButtonMapping(Definitions.RemoteButton.GUIDE_LIVE)
        );
    }

    /**
     * Power, volume up, volume down and mute, built fresh on each call. These are used alone for
     * STARK and as the first four entries of the single-remote list.
     */
    protected static List<RemoteButtonMapping> getDefaultButtons() {
        return Arrays.asList(
                new IrAndBleButtonMapping(Definitions.RemoteButton.POWER),
                new IrAndBleButtonMapping(Definitions.RemoteButton.VOLUME_UP),
                new IrAndBleButtonMapping(Definitions.RemoteButton.VOLUME_DOWN),
                new IrAndBleButtonMapping(Definitions.RemoteButton.MUTE)
        );
    }

    /**
     * Every call goes through the Lazy; only the first call actually resolves the manager.
     */
    private ActivityManager getActivityManager() {
        return activityManager.get();
    }
}
