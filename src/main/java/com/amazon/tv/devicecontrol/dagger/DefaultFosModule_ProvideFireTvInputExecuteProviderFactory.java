/*
 * Supplies a FireTvInputExecuteProvider by calling
 * DefaultFosModule.provideFireTvInputExecuteProvider on each get, which builds a new
 * SmpFireTvInputExecuteProvider every time. A null result would throw NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultFosModule_ProvideFireTvInputExecuteProviderFactory implements Factory<FireTvInputExecuteProvider> {
    /**
     * The factory holds no state, so one instance is shared through create.
     */
    private static final DefaultFosModule_ProvideFireTvInputExecuteProviderFactory INSTANCE = new DefaultFosModule_ProvideFireTvInputExecuteProviderFactory();

    public FireTvInputExecuteProvider get() {
        return (FireTvInputExecuteProvider) Preconditions.checkNotNull(DefaultFosModule.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FireTvInputExecuteProvider> create() {
        return INSTANCE;
    }
}
