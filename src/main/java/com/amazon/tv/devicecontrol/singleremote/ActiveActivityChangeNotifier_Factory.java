/*
 * Dagger factory for the notifier; it needs no dependencies, so create() returns one shared
 * factory instance, and each get() builds a new notifier.
 */
package com.amazon.tv.devicecontrol.singleremote;

import dagger.internal.Factory;

public final class ActiveActivityChangeNotifier_Factory
        implements Factory<ActiveActivityChangeNotifier> {
    private static final ActiveActivityChangeNotifier_Factory INSTANCE =
            new ActiveActivityChangeNotifier_Factory();

    @Override
    public ActiveActivityChangeNotifier get() {
        return new ActiveActivityChangeNotifier();
    }

    public static Factory<ActiveActivityChangeNotifier> create() {
        return INSTANCE;
    }
}
