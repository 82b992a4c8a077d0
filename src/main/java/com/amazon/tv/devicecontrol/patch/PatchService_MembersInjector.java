/*
 * Fills the three @Inject fields of PatchService for Dagger. injectMembers resolves each provider
 * once, in the order patch manager, patch list, thread pool, and writes each value through a
 * static setter that can also be called on its own. The setters assign the package-visible fields
 * directly, which needs this class to sit in the same package as the service.
 */
package com.amazon.tv.devicecontrol.patch;

import dagger.MembersInjector;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class PatchService_MembersInjector implements MembersInjector<PatchService> {
  private final Provider<PatchManager> patchManagerProvider;

  private final Provider<List<VersionPatch>> patchesProvider;

  private final Provider<ExecutorService> threadPoolProvider;

  public PatchService_MembersInjector(Provider<PatchManager> patchManagerProvider,
      Provider<List<VersionPatch>> patchesProvider, Provider<ExecutorService> threadPoolProvider) {
    this.patchManagerProvider = patchManagerProvider;
    this.patchesProvider = patchesProvider;
    this.threadPoolProvider = threadPoolProvider;
  }

  public static MembersInjector<PatchService> create(
      Provider<PatchManager> patchManagerProvider, Provider<List<VersionPatch>> patchesProvider,
      Provider<ExecutorService> threadPoolProvider) {
    return new PatchService_MembersInjector(patchManagerProvider, patchesProvider, threadPoolProvider);
  }

  @Override
  public void injectMembers(PatchService instance) {
    // Each provider is resolved once per injected instance.
    injectPatchManager(instance, patchManagerProvider.get());
    injectPatches(instance, patchesProvider.get());
    injectThreadPool(instance, threadPoolProvider.get());
  }

  public static void injectPatchManager(PatchService instance, PatchManager patchManager) {
    instance.patchManager = patchManager;
  }

  public static void injectPatches(PatchService instance, List<VersionPatch> patches) {
    instance.patches = patches;
  }

  public static void injectThreadPool(PatchService instance,
      ExecutorService threadPool) {
    instance.threadPool = threadPool;
  }
}
