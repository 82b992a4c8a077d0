/*
 * Dagger factory: create returns a single shared factory instance, and its get builds a new
 * BurstExecutorManager on each call.
 */
package com.amazon.tv.devicecontrol.burstapi.executor;

import dagger.internal.Factory;

public final class BurstExecutorManager_Factory implements Factory<BurstExecutorManager> {
    private static final BurstExecutorManager_Factory INSTANCE = new BurstExecutorManager_Factory();

    @Override
    public BurstExecutorManager get() {
        return new BurstExecutorManager();
    }

    public static Factory<BurstExecutorManager> create() {
        return INSTANCE;
    }
}
