/*
 * Hands Dagger an InputSwitchManagerApi from the static provideAmazonInputSwitchingManager method
 * of DefaultFosModule. The factory needs no dependencies, so create always returns one shared
 * instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link Factory} class for {@link DefaultFosModule#provideAmazonInputSwitchingManager()}.
 */
public final class DefaultFosModule_ProvideAmazonInputSwitchingManagerFactory
    implements Factory<InputSwitchManagerApi> {

    private static final DefaultFosModule_ProvideAmazonInputSwitchingManagerFactory INSTANCE =
        new DefaultFosModule_ProvideAmazonInputSwitchingManagerFactory();

    @Override
    public InputSwitchManagerApi get() {
        // The module method runs again on every get. A null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
            DefaultFosModule.provideAmazonInputSwitchingManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the factory.
     */
    public static Factory<InputSwitchManagerApi> create() {
        return INSTANCE;
    }
}
