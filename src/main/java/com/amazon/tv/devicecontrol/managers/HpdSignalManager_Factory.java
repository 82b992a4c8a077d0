/*
 * Dagger factory whose create returns one shared, stateless instance, while every get builds a new
 * HpdSignalManager.
 */
package com.amazon.tv.devicecontrol.managers;

import dagger.internal.Factory;

public final class HpdSignalManager_Factory implements Factory<HpdSignalManager> {

    private static final HpdSignalManager_Factory INSTANCE = new HpdSignalManager_Factory();

    @Override
    public HpdSignalManager get() {
        return new HpdSignalManager();
    }

    public static Factory<HpdSignalManager> create() {
        return INSTANCE;
    }
}
