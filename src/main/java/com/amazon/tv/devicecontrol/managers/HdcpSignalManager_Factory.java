/*
 * Dagger factory whose create returns one shared, stateless instance, while every get builds a new
 * HdcpSignalManager.
 */
package com.amazon.tv.devicecontrol.managers;

import dagger.internal.Factory;

public final class HdcpSignalManager_Factory implements Factory<HdcpSignalManager> {

    private static final HdcpSignalManager_Factory INSTANCE = new HdcpSignalManager_Factory();

    @Override
    public HdcpSignalManager get() {
        return new HdcpSignalManager();
    }

    public static Factory<HdcpSignalManager> create() {
        return INSTANCE;
    }
}
