/*
 * Supplies the InputSwitchManagerApi. It reads device features, the context and the
 * SmpHomeInputSwitchManager from their providers and passes them to
 * DefaultFosModule.provideInputSwitchManager. That method picks the real wrapper or a do-nothing
 * implementation based on the features. The choice is made anew on every get.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.SmpHomeInputSwitchManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultFosModule_ProvideInputSwitchManagerFactory implements Factory<InputSwitchManagerApi> {
    private final Provider<Context> contextProvider;
    private final Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider;
    private final Provider<SmpHomeInputSwitchManager> homeInputSwitchManagerProvider;

    /**
     * The constructor and create take the features provider first, matching the parameter order of
     * provideInputSwitchManager rather than the field order.
     */
    public DefaultFosModule_ProvideInputSwitchManagerFactory(Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider, Provider<Context> contextProvider, Provider<SmpHomeInputSwitchManager> homeInputSwitchManagerProvider) {
        this.featuresInfoProvider = featuresInfoProvider;
        this.contextProvider = contextProvider;
        this.homeInputSwitchManagerProvider = homeInputSwitchManagerProvider;
    }

    public InputSwitchManagerApi get() {
        // The context and home manager providers are read even when the feature is unsupported and
        // the do-nothing result ignores them. A null return throws NullPointerException.
        return (InputSwitchManagerApi) Preconditions.checkNotNull(DefaultFosModule.provideInputSwitchManager((FireTvDeviceFeaturesInfo) this.featuresInfoProvider.get(), (Context) this.contextProvider.get(), (SmpHomeInputSwitchManager) this.homeInputSwitchManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputSwitchManagerApi> create(Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider, Provider<Context> contextProvider, Provider<SmpHomeInputSwitchManager> homeInputSwitchManagerProvider) {
        return new DefaultFosModule_ProvideInputSwitchManagerFactory(featuresInfoProvider, contextProvider, homeInputSwitchManagerProvider);
    }
}
