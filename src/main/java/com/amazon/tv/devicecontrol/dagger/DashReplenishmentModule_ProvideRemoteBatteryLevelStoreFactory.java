/*
 * Supplies a RemoteBatteryLevelStore by resolving an ObjectStorage from its provider and passing
 * it to DashReplenishmentModule.provideRemoteBatteryLevelStore.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelStore;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory implements Factory<RemoteBatteryLevelStore> {
  private final DashReplenishmentModule module;

  private final Provider<ObjectStorage> objectStorageProvider;

  public DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory(
      DashReplenishmentModule module, Provider<ObjectStorage> objectStorageProvider) {
    this.module = module;
    this.objectStorageProvider = objectStorageProvider;
  }

  @Override
  public RemoteBatteryLevelStore get() {
    RemoteBatteryLevelStore remoteBatteryLevelStore = module.provideRemoteBatteryLevelStore(objectStorageProvider.get());
    // The module always constructs a store, so this null check never throws for that method.
    return Preconditions.checkNotNull(remoteBatteryLevelStore, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteBatteryLevelStore> create(DashReplenishmentModule module,
      Provider<ObjectStorage> objectStorageProvider) {
    return new DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory(module, objectStorageProvider);
  }
}
