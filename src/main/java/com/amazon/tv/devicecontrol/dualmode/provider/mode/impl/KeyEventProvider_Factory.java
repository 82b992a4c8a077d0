/*
 * Builds KeyEventProvider instances from an input manager provider and a power manager provider.
 * Each get() constructs a new provider and reads both dependencies at that moment, not at factory
 * creation. create wraps the two providers in a new factory.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyEventProvider_Factory implements Factory<KeyEventProvider> {

    private final Provider<InputManagerApi> inputManagerProvider;
    private final Provider<PowerManagerApi> powerManagerProvider;

    public KeyEventProvider_Factory(Provider<InputManagerApi> inputManagerProvider,
                                    Provider<PowerManagerApi> powerManagerProvider) {
        this.inputManagerProvider = inputManagerProvider;
        this.powerManagerProvider = powerManagerProvider;
    }

    @Override
    public KeyEventProvider get() {
        // Each call returns a separate KeyEventProvider, which registers its own listeners when
        // initialised.
        return new KeyEventProvider(inputManagerProvider.get(), powerManagerProvider.get());
    }

    public static Factory<KeyEventProvider> create(Provider<InputManagerApi> inputManagerProvider,
                                                   Provider<PowerManagerApi> powerManagerProvider) {
        return new KeyEventProvider_Factory(inputManagerProvider, powerManagerProvider);
    }

}
