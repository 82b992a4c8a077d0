/*
 * Supplies the List of VersionPatch objects by passing a PatchCollection from its provider to
 * DeviceControlModule.versionPatches on every get call, with no caching here.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.patch.PatchCollection;
import com.amazon.tv.devicecontrol.patch.VersionPatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DeviceControlModule_VersionPatchesFactory implements Factory<List<VersionPatch>> {
  private final DeviceControlModule module;

  private final Provider<PatchCollection> patchCollectionProvider;

  public DeviceControlModule_VersionPatchesFactory(DeviceControlModule module, Provider<PatchCollection> patchCollectionProvider) {
    this.module = module;
    this.patchCollectionProvider = patchCollectionProvider;
  }

  @Override
  public List<VersionPatch> get() {
    // The PatchCollection is fetched fresh on each call, and the module's list is returned as
    // provided once the null check below passes.
    List<VersionPatch> provided = module.versionPatches(patchCollectionProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<List<VersionPatch>> create(DeviceControlModule module, Provider<PatchCollection> patchCollectionProvider) {
    return new DeviceControlModule_VersionPatchesFactory(module, patchCollectionProvider);
  }
}
