/*
 * Dagger factory backed by one static instance returned from create; every get builds a fresh
 * HomeButtonPressCallbackManager, so two get calls never return the same manager.
 */
package com.amazon.tv.devicecontrol.managers;

import dagger.internal.Factory;

public final class HomeButtonPressCallbackManager_Factory implements Factory<HomeButtonPressCallbackManager> {
    private static final HomeButtonPressCallbackManager_Factory INSTANCE = new HomeButtonPressCallbackManager_Factory();

    @Override
    public HomeButtonPressCallbackManager get() {
        return new HomeButtonPressCallbackManager();
    }

    public static Factory<HomeButtonPressCallbackManager> create() {
        return INSTANCE;
    }
}
