/*
 * Stateless factory that create() shares as one static instance; each get() still returns a new
 * ScreenOnReceiver made with its no-argument constructor.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

public final class ScreenOnReceiver_Factory implements Factory<ScreenOnReceiver> {
    private static final ScreenOnReceiver_Factory INSTANCE = new ScreenOnReceiver_Factory();

    @Override // javax.inject.Provider
    public ScreenOnReceiver get() {
        return new ScreenOnReceiver();
    }

    public static Factory<ScreenOnReceiver> create() {
        return INSTANCE;
    }
}
