/*
 * Binds the StateDetectionReliabilityRepository interface by giving
 * RemoteModule.provideStateDetectionReliabilityRepository an already built
 * StateDetectionReliabilityRepositoryImpl. The implementation is obtained from its own provider
 * before the module method runs. The module therefore only chooses what to expose as the
 * interface. A null return is rejected before it reaches consumers.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory implements Factory<StateDetectionReliabilityRepository> {
  private final RemoteModule module;

  private final Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider;

  public RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory(RemoteModule module,
      Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider) {
    this.module = module;
    this.stateDetectionReliabilityRepositoryImplProvider = stateDetectionReliabilityRepositoryImplProvider;
  }

  @Override
  public StateDetectionReliabilityRepository get() {
    // Each get() asks the Impl provider again. Whether that yields one shared Impl or a new one
    // depends on that provider, not on this class.
    StateDetectionReliabilityRepository provided = module.provideStateDetectionReliabilityRepository(stateDetectionReliabilityRepositoryImplProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<StateDetectionReliabilityRepository> create(RemoteModule module,
      Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider) {
    return new RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory(module, stateDetectionReliabilityRepositoryImplProvider);
  }
}
