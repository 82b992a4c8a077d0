/*
 * Debouncer contract: schedule a runnable with a callback and delay, cancel, initialize.
 */
package com.amazon.tv.devicecontrol.managers;

public interface IListenerDebouncer {

    void debounce(Runnable runnable, Runnable cb, long delay);

    void cancel(Runnable listener);

    void init();
}
