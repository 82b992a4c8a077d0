package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.dualmode.state.ModeState;

/**
 * Interface to notify on debounced signal callbacks.
 *
 */

public interface SignalDebouncer {

    /**
     * Add Listener for {@param signalKey}:{@param signalValue}(i.e hdcp_signal:high) pair to
     * be debounced for {@param timeoutMs} in {@param requiredModeState}. Once its settled, the callback will
     * be notified. In case {@param signalKey}:{@param signalValue} is not settled
     * within {@param timeoutMs} in {@param requiredModeState}, the callback will be notified by
     * onTimeout() callback.
     *
     * @param signalKey        i.e hdcp_signal
     * @param signalValue      i.e. "high", "low".
     * @param timeoutMs        timeout in millisecond.
     * @param requiredModeState desired mode, null if does not matter.
     * @param callback         callback to notify on debounce success or timeout.
     */
    public void addListener(final String signalKey,
            final String signalValue,
            final long timeoutMs,
            final ModeState requiredModeState,
            final SignalDebouncerCallback callback);
}
