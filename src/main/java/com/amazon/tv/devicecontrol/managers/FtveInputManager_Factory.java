/*
 * Dagger factory that builds a new FtveInputManager on every get(), taking the names provider and
 * the executor from their providers at that moment. create only wraps the two providers and holds
 * no manager itself.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FtveInputManager_Factory implements Factory<FtveInputManager> {
    private final Provider<FtveInputNamesProvider> namesProvider;
    private final Provider<ExecutorService> executorServiceProvider;

    public FtveInputManager_Factory(Provider<FtveInputNamesProvider> namesProvider,
            Provider<ExecutorService> executorServiceProvider) {
        this.namesProvider = namesProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    @Override
    public FtveInputManager get() {
        // Each call yields a separate manager with its own empty cache, so two get calls never
        // share cached inputs.
        return new FtveInputManager(namesProvider.get(), executorServiceProvider.get());
    }

    public static Factory<FtveInputManager> create(Provider<FtveInputNamesProvider> namesProvider, Provider<ExecutorService> executorServiceProvider) {
        return new FtveInputManager_Factory(namesProvider, executorServiceProvider);
    }
}
