package com.amazon.tv.devicecontrol.managers;

import dagger.internal.Factory;

/**
 * Dagger factory whose create returns one shared instance, while every get builds a new
 * KeyPressEventManager.
 */
public final class KeyPressEventManager_Factory implements Factory<KeyPressEventManager> {
    private static final KeyPressEventManager_Factory INSTANCE = new KeyPressEventManager_Factory();

    @Override
    public KeyPressEventManager get() {
        return new KeyPressEventManager();
    }

    public static Factory<KeyPressEventManager> create() {
        return INSTANCE;
    }
}
