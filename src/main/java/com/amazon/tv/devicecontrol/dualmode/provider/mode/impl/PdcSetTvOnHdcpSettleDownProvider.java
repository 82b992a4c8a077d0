/*
 * Delays the inherited PDC SET TV mode update until the HDCP signal settles. A
 * PDC_SET_TV_ON_HDCP_SETTLE_DOWN event registers a listener with the shared signal debouncer,
 * waiting for "hdcp_signal" to reach "high". When that listener settles, times out or reports an
 * error, the inherited publishModeUpdate runs. Any of the four ECHO utterance events marks the
 * pending callback as canceled, so its later firing publishes nothing. Only the newest callback is
 * live, because each registration cancels the one it replaces. The published metadata comes
 * unchanged from PdcSetTvProvider.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.SignalDebouncerCallback;

/**
 * NOTE:
 * This provider publishes new ModeUpdate once the HDCP signal settles high (or times out)
 * after PDC SET TV was received, unless an ECHO utterance cancels it.
 *
 */
@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(true)
@CacheState(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = {"PDC_SET_TV_ON_HDCP_SETTLE_DOWN",
               "UTTERANCE_SET_ECHO_IMPLICIT", "UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING",
               "UTTERANCE_SET_ECHO", "UTTERANCE_SET_ECHO_BLOCKING"})
@Name(name = PdcSetTvOnHdcpSettleDownProvider.NAME)
@TimeFunction(function = ConstantTimeFunction.class)
public class PdcSetTvOnHdcpSettleDownProvider extends PdcSetTvProvider {

    static final String NAME = "PDC_TV_HDCP_SETTLE_PROVIDER";

    // 1000 * 8 gives 8000 ms, computed as an int and widened to long. When this passes without the
    // signal settling, onTimeout still publishes, so the wait is bounded and not a condition.
    private static final long TIMEOUT_MS = 1000 * 8; // 8 sec

    // Starts as a callback that is never registered, so an ECHO event arriving before any PDC
    // event still has a non-null target to cancel.
    private SwitchToFireTvCallback lastCallback = new SwitchToFireTvCallback();

    @Override
    protected void onMessageImpl(FeedEvent event) {
        String key = event.getKey();
        if ("PDC_SET_TV_ON_HDCP_SETTLE_DOWN".equals(key)) {
            // getNewCallback cancels the previous callback before this listener is added. Two PDC
            // events 3 s apart therefore leave two listeners in the debouncer, and only the second
            // can publish.
            getSignalDebouncer().addListener("hdcp_signal", "high",
                    TIMEOUT_MS, null, getNewCallback());
        } else if ("UTTERANCE_SET_ECHO_IMPLICIT".equals(key) ||
                "UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING".equals(key) ||
                "UTTERANCE_SET_ECHO".equals(key) ||
                "UTTERANCE_SET_ECHO_BLOCKING".equals(key)) {
            // Only the latest callback needs canceling, since every earlier one was already
            // canceled by getNewCallback. The listener stays registered with the debouncer and
            // will still fire, but publishFireTvMode skips the publish.
            lastCallback.setCanceled(true);
            log("cancel because of ECHO mode");
        }
    }

    private SignalDebouncer getSignalDebouncer() {
        // Looked up from the current dependency graph on every call rather than cached in a field.
        return DependencyInitializer.current().getSignalDebouncer();
    }

    private SwitchToFireTvCallback getNewCallback() {
        // The old callback must be canceled before the reference is overwritten. Otherwise it
        // would become unreachable from this class while still registered, and it would publish
        // when it fires.
        lastCallback.setCanceled(true);
        lastCallback = new SwitchToFireTvCallback();
        return lastCallback;
    }

    private class SwitchToFireTvCallback implements SignalDebouncerCallback {

        /**
         * Defaults to false. The shown code only ever sets it to true, so a canceled callback
         * stays canceled.
         */
        private boolean isCanceled;

        public void setCanceled(boolean canceled) {
            isCanceled = canceled;
        }

        public boolean isCanceled() {
            return isCanceled;
        }

        @Override
        public void onSettled() {
            publishFireTvMode();
        }

        @Override
        public void onTimeout() {
            publishFireTvMode();
        }

        @Override
        public void onError(String errorDescription) {
            ModeLogger.logE(errorDescription);
            // An error is logged, then handled the same as a settle or timeout, so the mode still
            // switches.
            publishFireTvMode();
        }

        private void publishFireTvMode() {
            // This is the single gate shared by all three outcomes. The cancel flag is checked at
            // firing time, not at registration.
            if(!isCanceled) {
                publishModeUpdate();
            }
        }

    }
}
