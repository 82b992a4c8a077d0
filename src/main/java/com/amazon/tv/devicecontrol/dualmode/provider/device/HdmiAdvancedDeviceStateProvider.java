package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceStateMerger;
import com.amazon.tv.devicecontrol.dualmode.util.HdmiAdvancedStateTracker;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * OOBE events are stored as learned states for the current hash. HDCP and HPD events go to the
 * tracker, whose hash changes trigger publishing.
 */
@CacheState(true)
@Feed({"amazon.intent.action.HDCP_STATE_CHANGED",
       "android.intent.action.HDMI_PLUGGED",
       "OOBE",
})
@Name(name = HdmiAdvancedDeviceStateProvider.NAME)
@Debounce(debounceRateMillis = 0L, enable = false)
@TimeFunction(function = ConstantTimeFunction.class)
/**
 * Analyze the HDCP state to learn the relationship between devices
 * that are store into internal states and can be retrieved in future
 * see common use cases in {@link HdmiAdvancedStateTracker}
 */
public class HdmiAdvancedDeviceStateProvider
        extends DeviceStateProvider
        implements HdmiAdvancedStateTracker.StateHashChanged {

    public static final String NAME = "HDMI_ADVANCED";
    public static final double MAX_CONFIDENCE = 0.7;
    private static final String TAG = "HdmiAdvancedDeviceStateProvider";

    private final HdmiAdvancedStateTracker stateTracker;

    /**
     * Keep the last published Device State, to know when to publish to the system
     * Every time there is a change in the state, publish it
     */
    private Map<DeviceType, ConfDeviceState> lastPublishedStateMap = new HashMap<>();

    /**
     * Store the learned states associated with the State Hashes
     */
    private Map<String, Map<DeviceType, ConfDeviceState>> learnedStates = new HashMap<>();

    public HdmiAdvancedDeviceStateProvider(HdmiCecApi hdmiCecApi) {
        this.stateTracker = new HdmiAdvancedStateTracker(hdmiCecApi, this);
    }

    public HdmiAdvancedStateTracker getStateTracker() {
        return stateTracker;
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
        // Order matters: learned states are restored before the tracker starts. Only then is the
        // current hash published, which does nothing if that hash has no learned states.
        restoreLearnedStates();
        stateTracker.init();
        publishCurrentState(stateTracker.stateHash());
    }

    @Override
    protected void reInitImpl() {

    }

    @Override
    protected void onMessageImpl(FeedEvent message) {
        String key = message.getKey();
        log(" >>> Processing feed event " + key);

        // The state is stored under the hash current when the event arrives and is not published
        // here.
        if ("OOBE".equals(key)) {
            learnState(message);
        } else {
            // delegate to the tracker to manage the state
            stateTracker.processFeedEvent(message);
        }
    }

    private void learnState(FeedEvent message) {
        updateLearnedState(message.getDeviceType(), message.getDeviceState(),
                stateTracker.stateHash());
    }

    // A state whose string equals the stored one changes nothing. A state that differs is merged
    // with the stored one through DeviceStateMerger, not substituted for it.
    private synchronized void updateLearnedState(DeviceType deviceType,
                                                 ConfDeviceState newState,
                                                 String hash) {
        Map<DeviceType, ConfDeviceState> hashStates = learnedStates.get(hash);
        ConfDeviceState currentlyStoredState = (hashStates != null) ? hashStates.get(deviceType) : null;

        // In case there's no existing learned state for this device
        if (currentlyStoredState == null) {
            insertState(hash, hashStates, deviceType, newState);
            Logger.d(TAG, "learn state : " + hash + ", state : " + newState);
        }

        // In case the device state learned is different from the one currently learned
        // merge the two states and learn again
        else if (!currentlyStoredState.toString().equals(newState.toString())) {
            // merge the learned states of the device
            ConfDeviceState mergedState =
                    DeviceStateMerger.mergeLearnedState(currentlyStoredState, newState);
            insertState(hash, hashStates, deviceType, mergedState);
            Logger.d(TAG, "mergeLearnedState learn state : " + hash + ", to : " + mergedState);
        }
    }

    // hashStates is the map the caller looked up, or null. In that case a new map is created and
    // registered under the hash before the state is put.
    private void insertState(String hash,
                             Map<DeviceType, ConfDeviceState> hashStates,
                             DeviceType deviceType,
                             ConfDeviceState newState) {
        // no hash was stored yet
        if (hashStates == null) {
            hashStates = new HashMap<>();
            learnedStates.put(hash, hashStates);
        }

        hashStates.put(deviceType, newState);
    }

    private void publishCurrentState(String hash) {
        Map<DeviceType, ConfDeviceState> hashStates = learnedStates.get(hash);
        if (hashStates != null) {
            for (Map.Entry<DeviceType, ConfDeviceState> entry : hashStates.entrySet()) {
                publishCurrentState(entry.getKey(), entry.getValue());
            }
        }
    }

    private void publishCurrentState(DeviceType deviceType,
                                     ConfDeviceState newState) {
        // If the learned state is different than the published state, then publish.
        ConfDeviceState lastPublishedStateByType = lastPublishedStateMap.get(deviceType);
        // Skips null or empty states and any state whose string matches the last one published for
        // that type. lastPublishedStateMap changes only when something is published.
        boolean shouldPublish = (newState != null) && !newState.isEmpty()
                && (lastPublishedStateByType == null
                    || !lastPublishedStateByType.toString().equals(newState.toString()));
        if (shouldPublish) {
            publishState(deviceType, newState);
            lastPublishedStateMap.put(deviceType, newState);
        } else {
            log("Skip publishing state : " + newState + " last published: " + lastPublishedStateByType);
        }
    }

    @Override
    public boolean onStateHashChanged(String newStateHash) {
        // Hash changes publish nothing until isLearned() holds.
        if (isLearned()) {
            publishCurrentState(newStateHash);
        } else {
            log("there is no learned state, or state can not be distinguished");
        }

        // Always returns false.
        return false;
    }

    // Learned means two or more hashes have states, or one hash has states and the tracker detects
    // different states. For example, one learned hash with detectsDifferentStates() false
    // publishes nothing.
    private boolean isLearned() {
        int learnedStatesAmount = learnedStates.size();
        return (learnedStatesAmount > 1
                || (learnedStatesAmount > 0 && stateTracker.detectsDifferentStates()));
    }

    private void restoreLearnedStates() {
        // nothing is restored
    }

}
