/*
 * Debouncer that runs the first runnable at once on the caller's thread and ignores the second
 * runnable and the delay; cancel and init do nothing.
 */
package com.amazon.tv.devicecontrol.managers;

public class MockModeListenerDebouncer implements MockableModeDebouncer {

    @Override
    public void debounce(Runnable debounceRunnable, Runnable runnable, long delay) {
        debounceRunnable.run();
    }

    @Override
    public void cancel(Runnable listener) {

    }

    @Override
    public void init() {

    }
}
