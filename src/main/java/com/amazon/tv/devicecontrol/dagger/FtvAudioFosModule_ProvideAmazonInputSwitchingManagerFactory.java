/*
 * Hands Dagger an InputSwitchManagerApi by passing a Context from the held provider to the static
 * provideAmazonInputSwitchingManager method of FtvAudioFosModule.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} class for
 * {@link FtvAudioFosModule#provideAmazonInputSwitchingManager(android.content.Context)}.
 */
public final class FtvAudioFosModule_ProvideAmazonInputSwitchingManagerFactory
    implements Factory<InputSwitchManagerApi> {

    private final Provider<Context> contextProvider;

    public FtvAudioFosModule_ProvideAmazonInputSwitchingManagerFactory(
        Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public InputSwitchManagerApi get() {
        // The Context is fetched and the module is called on every get, so nothing here caches the
        // manager. A null return throws NullPointerException with this message.
        return Preconditions.checkNotNull(
            FtvAudioFosModule.provideAmazonInputSwitchingManager(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the factory, which requires {@link Context}.
     */
    public static Factory<InputSwitchManagerApi> create(Provider<Context> contextProvider) {
        // A new factory wrapping the given provider is built on each create call.
        return new FtvAudioFosModule_ProvideAmazonInputSwitchingManagerFactory(contextProvider);
    }
}
