/*
 * Dagger factory backed by one static instance returned from create; every get builds a fresh
 * LocaleChangedCallbackManager, so two get calls never return the same manager.
 */
package com.amazon.tv.devicecontrol.managers;

import dagger.internal.Factory;

public final class LocaleChangedCallbackManager_Factory implements Factory<LocaleChangedCallbackManager> {
    private static final LocaleChangedCallbackManager_Factory INSTANCE = new LocaleChangedCallbackManager_Factory();

    @Override
    public LocaleChangedCallbackManager get() {
        return new LocaleChangedCallbackManager();
    }

    public static Factory<LocaleChangedCallbackManager> create() {
        return INSTANCE;
    }
}
