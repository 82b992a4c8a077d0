/*
 * Builds IrManager for the dagger graph. It holds one provider per constructor dependency, and
 * each get() asks all four providers and constructs a new IrManager, so whether dependencies are
 * shared depends on how the providers themselves are scoped.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IrManager_Factory implements Factory<IrManager> {

    private final Provider<IrServiceContract> serviceProvider;

    private final Provider<IrStorageContract> irStorageProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<DeviceStorage> deviceStorageProvider;

    public IrManager_Factory(Provider<IrServiceContract> serviceProvider, Provider<IrStorageContract> irStorageProvider,
            Provider<DeviceManager> deviceManagerProvider, Provider<DeviceStorage> deviceStorageProvider) {
        this.serviceProvider = serviceProvider;
        this.irStorageProvider = irStorageProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.deviceStorageProvider = deviceStorageProvider;
    }

    @Override
    public IrManager get() {
        // Arguments are passed in the order the IrManager constructor declares them.
        return new IrManager(serviceProvider.get(), irStorageProvider.get(), deviceManagerProvider.get(), deviceStorageProvider.get());
    }

    public static Factory<IrManager> create(Provider<IrServiceContract> serviceProvider, Provider<IrStorageContract> irStorageProvider,
            Provider<DeviceManager> deviceManagerProvider, Provider<DeviceStorage> deviceStorageProvider) {
        // Equivalent to the public constructor, but returned as the Factory interface type.
        return new IrManager_Factory(serviceProvider, irStorageProvider, deviceManagerProvider, deviceStorageProvider);
    }
}
