/*
 * Supplies a state value on demand, read each time getState is called.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

public interface StateGetter<S> {
    S getState();
}
