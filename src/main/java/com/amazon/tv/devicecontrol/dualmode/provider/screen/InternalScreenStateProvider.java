/*
 * Turns internal screen-state feed reports into fully confident on/off screen states and publishes
 * them, and withdraws the last published state when a cancel feed arrives. A REPORT event is
 * mapped to a ScreenState by CancellationFeedBlocker. publishCurrentState then builds a
 * ConfScreenState with confidence 1.0 on one side and records the published value in the
 * CancellationTimeout. A CANCEL event publishes an empty state only when the timeout allows
 * cancelling and the fuzzified state carried by the event differs from the last published one.
 * beforeStatePublished is overridden to do nothing, so this provider's publishes never post a
 * cancel feed of their own.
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
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.FuzzifierManager;
import com.amazon.tv.devicecontrol.dualmode.provider.helper.CancellationFeedBlocker;
import com.amazon.tv.devicecontrol.dualmode.provider.helper.CancellationTimeout;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

@Feed({
        "INTERNAL_SCREEN_STATE_REPORT",
        "INTERNAL_SCREEN_STATE_CANCEL"
})
@Name(name = InternalScreenStateProvider.NAME)
@TimeFunction(function = ConstantTimeFunction.class)
@CacheState(true)
@Debounce(debounceRateMillis = 0L, enable = false)
public class InternalScreenStateProvider extends ScreenStateProvider {

    private static final String TAG = "InternalScreenStateProvider";

    public static final String NAME = "INTERNAL_SCREEN";

    // Shared by report and cancel handling: it holds the last published ScreenState that decides
    // whether a cancel applies, and a last-published time that publishCurrentState clears on every
    // on/off report.
    private CancellationTimeout<Dtos.ScreenState> cancellation;

    public static final double MAX_CONFIDENCE = 1.0;

    public InternalScreenStateProvider() {
        super();
        cancellation = new CancellationTimeout<>();
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
        // Not needed
    }

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        String key = feedEvent.getKey();

        // Keys are matched case-sensitively here, while validateEvent in the base class compares
        // against the feeds ignoring case, so an event whose key differs only in case passes
        // validation and then matches neither branch.
        if ("INTERNAL_SCREEN_STATE_REPORT".equals(key)) {
            Dtos.ScreenState screenState = CancellationFeedBlocker.getScreenState(feedEvent);
            publishCurrentState(screenState);
        } else if ("INTERNAL_SCREEN_STATE_CANCEL".equals(key)) {
            if (shouldCancel(feedEvent)) {
                logVerbose("CANCEL, last published: " + cancellation.getLastPublishedState() + ", event: " + feedEvent);
                publishCurrentState(null);
            }
        }
    }

    // Both conditions must hold: the timeout object must permit cancelling, and the event must
    // carry a state that fuzzifies to something other than the last published state.
    protected boolean shouldCancel(FeedEvent feedEvent) {
        if (cancellation.shouldCancel()) {
            return isStateChanged(feedEvent);
        } else {
            return false;
        }
    }

    private boolean isStateChanged(FeedEvent feedEvent) {
        ConfScreenState confScreenState = feedEvent.getConfScreenState();

        if (confScreenState != null) {
            // Reduces the event's confidence state to a discrete ScreenState with the fuzzifier
            // obtained for argument 1, which is then compared with != against the last published
            // value.
            Dtos.ScreenState screenState = FuzzifierManager
                    .getScreenStateFuzzifier(1)
                    .fuzzify(confScreenState);
            return cancellation.getLastPublishedState() != screenState;

        } else {
            return false;
        }
    }

    private boolean publishCurrentState(Dtos.ScreenState screenState) {
        ConfScreenState state;

        // A null from a cancel and UNKNOWN both publish a default ConfScreenState and leave the
        // last-published time as it was.
        if (screenState == null || screenState == Dtos.ScreenState.UNKNOWN) {
            state = new ConfScreenState();
        } else {
            // Example: ON gives on=1.0 and off=0.0, and any other known state gives on=0.0 and
            // off=1.0, so the two always sum to MAX_CONFIDENCE.
            double onVal = (screenState == Dtos.ScreenState.ON) ? MAX_CONFIDENCE : 0;
            state = wrapDoublesIntoState(onVal, MAX_CONFIDENCE - onVal);

            cancellation.setLastPublishedTime(null);
        }

        // Recorded even for null, so after a cancel the last published state is null and a later
        // cancel is compared against null.
        cancellation.setLastPublished(screenState);

        publishState(state);

        return true;
    }

    @Override
    protected void reInitImpl() {
        // Nothing to init in here
    }

    // Left empty so the base publish path never calls feedStateCancellation for this provider,
    // whatever allowFeedCancellation says.
    @Override
    protected void beforeStatePublished(ConfScreenState state, boolean allowFeedCancellation) {
        // no feed cancellation
    }
}
