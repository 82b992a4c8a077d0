/*
 * Publishes a physical-screen state that it learns by observation rather than measures. On an
 * "OOBE" feed event, the screen state the event carries is recorded against the tracker's current
 * state hash. Other feed keys go to the tracker, which calls back onStateHashChanged when its hash
 * changes. Once enough has been learned, that callback publishes the state learned for the new
 * hash with a fixed confidence.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.dualmode.util.HdmiAdvancedStateTracker;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import java.util.HashMap;
import java.util.Map;

@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({"amazon.intent.action.HDCP_STATE_CHANGED", "android.intent.action.HDMI_PLUGGED", "OOBE"})
@Name(name = HdmiAdvancedScreenStateProvider.NAME)
@Debounce(debounceRateMillis = 0L, enable = false)
public class HdmiAdvancedScreenStateProvider extends ScreenStateProvider implements HdmiAdvancedStateTracker.StateHashChanged {
    public static final String NAME = "HDMI_ADVANCED";
    private static final String TAG = "HdmiAdvancedScreenStateProvider";

    // Confidence published for ON; every other learned state is published with 1 - 0.7, which is
    // about 0.3.
    public static final double MAX_CONFIDENCE = 0.7;

    private final HdmiAdvancedStateTracker stateTracker;
    private Dtos.ScreenState lastPublishedState = null;
    // Maps a tracker state hash to the screen state seen with it.
    private Map<String, Dtos.ScreenState> learnedStates = new HashMap<>();

    public HdmiAdvancedScreenStateProvider(HdmiCecApi cecAgentApi) {
        // Registers this provider as the tracker's hash-change listener, so the tracker can call
        // back into onStateHashChanged.
        this.stateTracker = new HdmiAdvancedStateTracker(cecAgentApi, this);
    }

    public HdmiAdvancedStateTracker getStateTracker() {
        return stateTracker;
    }

    @Override
    public void initImpl(StateProviderDto dto) {
        // Learned states are restored and the tracker initialized before the first publish reads
        // the tracker's current hash.
        restoreLearnedStates();
        stateTracker.init();
        publishCurrentState(stateTracker.stateHash());
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        final String eventAction = event.getKey();
        logVerbose(" >>> Processing feed event " + eventAction);
        if ("OOBE".equals(eventAction)) {
            learnState(event);
        } else {
            stateTracker.processFeedEvent(event);
        }
    }

    @Override
    protected void reInitImpl() {

    }

    private void learnState(FeedEvent event) {
        // Events that carry no screen state are ignored.
        final Dtos.ScreenState startUpState = event.getScreenState();
        if (startUpState != null) {
            updateLearnedState(startUpState, stateTracker.stateHash());
        }
    }

    // The first observation for a hash is stored, and repeating the same state changes nothing.
    // Once an entry is UNKNOWN it stays UNKNOWN, because every other state differs from it and
    // rewrites UNKNOWN.
    private synchronized void updateLearnedState(Dtos.ScreenState state, String stateHash) {
        final Dtos.ScreenState previousLearnedState = learnedStates.get(stateHash);
        if (previousLearnedState == null) {
            learnedStates.put(stateHash, state);
            logVerbose("learn state : " + stateHash + ", state : " + state);
        } else if (previousLearnedState != state) {
            // conflicting observations for the same hash: the state can't be told apart
            learnedStates.put(stateHash, Dtos.ScreenState.UNKNOWN);
            logVerbose("revert learn state : " + stateHash + ", to UNKNOWN");
        }
    }

    private boolean publishCurrentState(String stateHash) {

        final Dtos.ScreenState currentState = learnedStates.get(stateHash);
        // Publishes only a learned, non-UNKNOWN state that differs from lastPublishedState; a hash
        // that was never learned returns false.
        if (currentState != null && currentState != Dtos.ScreenState.UNKNOWN &&
                lastPublishedState != currentState) {
            final double confidence = (currentState == Dtos.ScreenState.ON)
                    ? MAX_CONFIDENCE : (1. - MAX_CONFIDENCE);
            publishState(new ConfScreenState().setPhysicalScreenState(new StateValueConf(confidence)));
            return true;
        } else {
            logVerbose("Skip publishing state : " + currentState + " last published: " + lastPublishedState);
            return false;
        }
    }

    @Override
    public boolean onStateHashChanged(String stateHash) {
        // The return value reports whether a state was actually published.
        if (isLearned()) {
            return publishCurrentState(stateHash);
        } else {
            logVerbose("there is no learned state, or state can not be distinguished");
            return false;
        }
    }

    private boolean isLearned() {
        final int learnedStatesCount = learnedStates.size();
        // Example: one learned hash with a tracker that detects no different states gives false,
        // so nothing is published. Two learned hashes give true even if some entries are UNKNOWN.
        return (learnedStatesCount > 1)
                || (learnedStatesCount > 0 && stateTracker.detectsDifferentStates());
    }

    private void restoreLearnedStates() {
    }
}
