/*
 * Factory that turns four Providers into a CloudApiProxy through
 * NetworkModule.provideCloudApiProxy. The constructor and create() only store the module and
 * providers. All work happens in get(): it pulls one instance from each provider, calls the module
 * and throws if the result is null. Nothing is cached, and the module calls new each time, so
 * every get() yields a distinct CloudApiProxy.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCloudApiProxyFactory implements Factory<CloudApiProxy> {
    private final NetworkModule module;
    private final Provider<IrManager> irManagerProvider;
    private final Provider<EmittersManager> emittersManagerProvider;
    private final Provider<FtvEmbeddedDeviceManager> ftvEmbeddedDeviceManagerProvider;
    private final Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

    public NetworkModule_ProvideCloudApiProxyFactory(
            NetworkModule module,
            Provider<IrManager> irManagerProvider,
            Provider<EmittersManager> emittersManagerProvider,
            Provider<FtvEmbeddedDeviceManager> ftvEmbeddedDeviceManagerProvider,
            Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider) {
        this.module = module;
        this.irManagerProvider = irManagerProvider;
        this.emittersManagerProvider = emittersManagerProvider;
        this.ftvEmbeddedDeviceManagerProvider = ftvEmbeddedDeviceManagerProvider;
        this.channelOverrideRepositoryProvider = channelOverrideRepositoryProvider;
    }

    /**
     * Each provider is called once per get(), in the order of provideCloudApiProxy's parameters;
     * the four types all differ, so passing them in the wrong order fails to compile instead of
     * wiring the wrong object.
     */
    @Override
    public CloudApiProxy get() {
        NetworkModule networkModule = module;
        final CloudApiProxy missingReturn = networkModule.provideCloudApiProxy(irManagerProvider.get(), emittersManagerProvider.get(),
                ftvEmbeddedDeviceManagerProvider.get(), channelOverrideRepositoryProvider.get());

        // A null from the module raises NullPointerException with this message right here, before
        // any caller receives it.
        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    /**
     * Static shorthand for the constructor, taking the same arguments in the same order; nothing
     * is resolved until get().
     */
    public static Factory<CloudApiProxy> create(
            NetworkModule module,
            Provider<IrManager> irManagerProvider,
            Provider<EmittersManager> emittersManagerProvider,
            Provider<FtvEmbeddedDeviceManager> ftvEmbeddedDeviceManagerProvider,
            Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider) {
        return new NetworkModule_ProvideCloudApiProxyFactory(module,
                irManagerProvider,
                emittersManagerProvider,
                ftvEmbeddedDeviceManagerProvider,
                channelOverrideRepositoryProvider);
    }
}
