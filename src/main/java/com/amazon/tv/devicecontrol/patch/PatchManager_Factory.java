/*
 * Builds PatchManager for Dagger: each get() resolves the shared preferences provider and the list
 * of version patches and passes both to the manager constructor. The order of the resolved list is
 * the order in which the manager walks the patches.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PatchManager_Factory implements Factory<PatchManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<List<VersionPatch>> versionPatchesProvider;

  public PatchManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<List<VersionPatch>> versionPatchesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.versionPatchesProvider = versionPatchesProvider;
  }

  @Override
  public PatchManager get() {
    // The list provider is resolved on each call, so the patch set is fixed per manager instance.
    return new PatchManager(sharedPreferencesProvider.get(), versionPatchesProvider.get());
  }

  public static Factory<PatchManager> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<List<VersionPatch>> versionPatchesProvider) {
    return new PatchManager_Factory(sharedPreferencesProvider, versionPatchesProvider);
  }
}
