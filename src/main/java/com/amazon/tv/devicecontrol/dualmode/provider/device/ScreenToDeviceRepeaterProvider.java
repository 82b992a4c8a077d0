/*
 * Turns the repeater bit of SCREEN_TO_DEVICE_REPEATER events into a TV power state. 1 reports on,
 * 0 reports off and -1 clears the provider's states. The field reported remembers the last action,
 * so a repeat of the same value is skipped. A null bit is logged as an error, and any other bit
 * value or key is ignored. init and reInit reset reported to Unknown, so the next 0, 1 or -1
 * always acts.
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
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;

@Feed("SCREEN_TO_DEVICE_REPEATER")
@Name(name = "SCREEN_TO_DEVICE_REPEATER")
@TimeFunction(function = ConstantTimeFunction.class)
@CacheState(true)
@Debounce(debounceRateMillis = 0L, enable = false)
public class ScreenToDeviceRepeaterProvider extends DeviceStateProvider {

    private static final String TAG = "ScreenToDeviceRepeaterProvider";

    private static final double MAX_CONF = 0.9;

    /**
     * Unknown means nothing has been reported since the last init or reInit; it equals none of On,
     * Off or Invalidated, so the first value is never skipped.
     */
    ReportedRepeaterState reported = ReportedRepeaterState.Unknown;

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        if (!"SCREEN_TO_DEVICE_REPEATER".equals(feedEvent.getKey())) {
            return;
        }
        Integer repeaterValue = feedEvent.getRepeaterBitValue();
        if (repeaterValue == null) {
            logErr("Error while parsing FeedEvent, repeater bit is null");
            return;
        }
        // Unboxed only after the null check above, so this cannot throw a NullPointerException.
        final int repeaterBit = repeaterValue;
        if (repeaterBit == 0) {
            logVerbose("request to report OFF TV state");
            if (reported != ReportedRepeaterState.Off) {
                log("reporting OFF TV state");
                reportState(false);
            } else {
                logVerbose("Already reported - skipping");
            }
        } else if (repeaterBit == 1) {
            logVerbose("request to report ON TV state");
            if (reported != ReportedRepeaterState.On) {
                log("reporting ON TV state");
                reportState(true);
            } else {
                logVerbose("Already reported - skipping");
            }
        } else if (repeaterBit == -1) {
            logVerbose("request to invalidate TV state");
            if (reported != ReportedRepeaterState.Invalidated) {
                log("invalidating ON TV state");
                invalidateProviderState();
            } else {
                logVerbose("Already invalidated - skipping");
            }
        }
    }

    @Override
    protected void reInitImpl() {
        reported = ReportedRepeaterState.Unknown;
    }

    @Override
    protected void initImpl(StateProviderDto map) {
        reInitImpl();
    }

    private void reportState(boolean isOn) {
        // The dedup marker is set here, so only the onMessageImpl paths that reach reportState
        // change it from the caller's side.
        reported = isOn ? ReportedRepeaterState.On : ReportedRepeaterState.Off;
        // Worked numbers: isOn true gives on 0.9 and off about 0.1 (1 - 0.9); isOn false swaps
        // them, giving on about 0.1 and off 0.9.
        double onConf = isOn ? MAX_CONF : (1 - MAX_CONF);
        double offConf = isOn ? (1 - MAX_CONF) : MAX_CONF;
        // Only power is set on the new state, and it is always reported for the TV device type.
        report(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf(onConf, offConf)));
    }

    private void invalidateProviderState() {
        // Marked Invalidated before clearStates, so a repeated -1 is skipped until a 0 or 1
        // arrives or the provider is reinitialised.
        reported = ReportedRepeaterState.Invalidated;
        clearStates();
    }

    private enum ReportedRepeaterState {On, Off, Invalidated, Unknown}
}
