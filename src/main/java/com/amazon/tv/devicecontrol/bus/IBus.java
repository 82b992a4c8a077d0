/*
 * Minimal publish-subscribe contract: register and unregister listeners, and post events to them.
 */
package com.amazon.tv.devicecontrol.bus;

public interface IBus {
    public void register(Object listener);
    public void unregister(Object listener);
    public void post(Object event);
}
