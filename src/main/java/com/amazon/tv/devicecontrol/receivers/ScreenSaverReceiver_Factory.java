/*
 * Holds one shared stateless instance returned by every create() call, while get() builds a fresh
 * ScreenSaverReceiver each time through its no-argument constructor.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

public final class ScreenSaverReceiver_Factory implements Factory<ScreenSaverReceiver> {
    private static final ScreenSaverReceiver_Factory INSTANCE = new ScreenSaverReceiver_Factory();

    @Override // javax.inject.Provider
    public ScreenSaverReceiver get() {
        return new ScreenSaverReceiver();
    }

    public static Factory<ScreenSaverReceiver> create() {
        return INSTANCE;
    }
}
