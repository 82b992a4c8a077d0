/*
 * Keeps a confidence state and a cancellation tracker for each device type, and creates both the
 * first time a type is used. A state report is merged over the cached state for its device and
 * then published through publishInt, which also records the published state and any transition id
 * on that device's tracker. A transition-finish event passes its id to the tracker. A home key
 * press acts on every tracker that already exists. processCancellationImpl combines the last
 * published state with the event's state and republishes the result, but only when the tracker
 * allows it and both states are present.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.helper.CancellationTimeout;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceStateMerger;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

@Feed({"INTERNAL_STATE_REPORT",
        "INTERNAL_DEVICE_STATE_TRANSITION_FINISH",
        "REMOTE_HOME_KEY_PRESSED"})
@Name(name = "INTERNAL_DEVICE")
@TimeFunction(function = ConstantTimeFunction.class)
@CacheState(true)
@Debounce(debounceRateMillis = 0L, enable = false)
public class InternalDeviceStateProvider extends CancelableDeviceStateProvider {

    public static final double LOW_CONFIDENCE = 0.1;
    public static final double HIGH_CONFIDENCE = 0.9;
    private static final String TAG = "InternalDeviceStateProvider";
    // Filled lazily by getLastPublishedState, which stores a new empty ConfDeviceState the first
    // time a device type is looked up, so mergeState always has a non-null base.
    protected Map<Definitions.DeviceType, ConfDeviceState> deviceFuzzyStates = new HashMap<>();
    // One CancellationTimeout per device type, created on first use by getCancellation;
    // processHomeKeyPress reaches only the trackers already in this map.
    protected Map<Definitions.DeviceType, CancellationTimeout<ConfDeviceState>> cancellationMap = new HashMap<>();

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        final String key = feedEvent.getKey();
        // Any key other than the three in the Feed annotation matches no branch and is ignored.
        if ("INTERNAL_STATE_REPORT".equals(key)) {
            processEvent(feedEvent);
        } else if ("INTERNAL_DEVICE_STATE_TRANSITION_FINISH".equals(key)) {
            processTransitionFinished(feedEvent);
        } else if ("REMOTE_HOME_KEY_PRESSED".equals(key)) {
            processHomeKeyPress(feedEvent);
        }
    }

    private void processHomeKeyPress(FeedEvent event) {
        // a home key press makes every cancellation timeout cancellable again
        logVerbose(String.format("Resetting lastPublishedTime due to event %s", event.getKey()));
        for (CancellationTimeout<ConfDeviceState> state : cancellationMap.values()) {
            state.makeCancellable();
        }
    }

    private void processEvent(FeedEvent receivedEvent) {
        final Definitions.DeviceType deviceType = getCancellationDeviceType(receivedEvent);
        logVerbose("extracted Device Type : " + deviceType.name());
        final ConfDeviceState startState = extractState(receivedEvent);
        logVerbose("extractedState Before Merge : " + ReflectionToStringBuilder.toString(startState));
        // The value published below is the merge of this report over the cached state for the
        // device, not the raw report.
        final ConfDeviceState extractedState = mergeState(deviceType, startState);
        logVerbose("extracted State : " + extractedState.toString());
        // The transition id may be null; publishInt then leaves the tracker's last published time
        // as it was.
        publishInt(deviceType, extractedState, extractTransitionId(receivedEvent));
    }

    protected ConfDeviceState mergeState(Definitions.DeviceType deviceType, ConfDeviceState startState) {

        final ConfDeviceState lastPublishedState = getLastPublishedState(deviceType);

        return DeviceStateMerger.overwriteState(lastPublishedState,
                startState);
    }

    protected ConfDeviceState getLastPublishedState(Definitions.DeviceType deviceType) {
        ConfDeviceState lastPublishedState = deviceFuzzyStates.get(deviceType);

        if (lastPublishedState == null) {
            lastPublishedState = new ConfDeviceState();
            deviceFuzzyStates.put(deviceType, lastPublishedState);
        }
        return lastPublishedState;
    }

    // Stores the state, records it on the device's tracker and only then publishes it.
    // processCancellationImpl passes a null transitionId, so a cancellation keeps the tracker's
    // earlier time.
    protected void publishInt(Definitions.DeviceType deviceType, ConfDeviceState confirmedState, Integer transitionId) {
        putState(deviceType, confirmedState);
        CancellationTimeout<ConfDeviceState> cancel = getCancellation(deviceType);
        if (transitionId != null) {
            // The transition id serves as the tracker's last published time;
            // processTransitionFinished later hands an id from a finish event to
            // transitionFinished.
            cancel.setLastPublishedTime(transitionId);
        }
        cancel.setLastPublished(confirmedState);

        publishState(deviceType, confirmedState);
    }

    protected ConfDeviceState extractState(FeedEvent receivedEvent) {
        return receivedEvent.getDeviceState();
    }

    private Integer extractTransitionId(FeedEvent receivedEvent) {
        return receivedEvent.getTransitionId();
    }

    @Override
    protected void processCancellationImpl(FeedEvent receivedEvent) {
        final Definitions.DeviceType deviceType = getCancellationDeviceType(receivedEvent);
        final CancellationTimeout<ConfDeviceState> cancel = getCancellation(deviceType);
        // Two gates must both pass: the tracker must allow cancelling, and updateState must return
        // a non-null state; if either fails, nothing is published.
        boolean shouldCancel = shouldCancel(cancel);
        ConfDeviceState processedState = null;
        if (shouldCancel) {
            processedState = updateState(cancel.getLastPublishedState(), receivedEvent);
            shouldCancel &= (processedState != null);
        }
        if (shouldCancel) {
            log("CANCEL: device : " + deviceType + ", last published: " + cancel.getLastPublishedState() + ", event: " + receivedEvent);
            // Republishing through publishInt makes the cancelled state the tracker's new last
            // published state.
            publishInt(deviceType, processedState, null);
        }
    }

    // Protected so a subclass can change the cancel decision without touching the rest of
    // processCancellationImpl.
    protected boolean shouldCancel(CancellationTimeout<ConfDeviceState> cancel) {
        return cancel.shouldCancel();
    }

    // Returns null when no state has been published yet or when the event carries no
    // ConfDeviceState; otherwise StateUtil.cancelState combines the two.
    private ConfDeviceState updateState(ConfDeviceState lastPublishedState, FeedEvent feedEvent) {
        if (lastPublishedState == null) {
            return null;
        }
        final ConfDeviceState updatedState = feedEvent.getConfDeviceState();
        return (updatedState != null) ? StateUtil.cancelState(lastPublishedState, updatedState) : null;
    }

    private void processTransitionFinished(FeedEvent receivedEvent) {
        final Integer transitionId = extractTransitionId(receivedEvent);
        // Finish events with no transition id are dropped; for the rest, the device's tracker is
        // created if it does not exist yet.
        if (transitionId != null) {
            Definitions.DeviceType deviceType = getCancellationDeviceType(receivedEvent);
            CancellationTimeout<ConfDeviceState> cancellation = getCancellation(deviceType);
            cancellation.transitionFinished(transitionId);
        }
    }

    protected CancellationTimeout<ConfDeviceState> getCancellation(Definitions.DeviceType deviceType) {
        CancellationTimeout<ConfDeviceState> cancel = cancellationMap.get(deviceType);
        if (cancel == null) {
            cancel = new CancellationTimeout<>();
            cancellationMap.put(deviceType, cancel);
        }
        return cancel;
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
        // no implementation
    }

    @Override
    protected void onFeedBusListening() {
        // no implementation
    }

    @Override
    protected void reInitImpl() {
        // no implementation
    }
}
