/*
 * Supplies an ActiveIrTableCalculator by calling RemoteModule.provideActiveIrTableCalculator. The
 * reliability repository is resolved on every get(). The no-op and full calculator providers are
 * wrapped in DoubleCheck.lazy, so neither one is built unless the module method reads its Lazy. A
 * null result from the module is rejected before it reaches a consumer.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculator;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideActiveIrTableCalculatorFactory implements Factory<ActiveIrTableCalculator> {
  private final RemoteModule module;

  private final Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider;

  private final Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;

  /**
   * Held as a Provider, not an instance, so the full calculator is only constructed when the Lazy
   * made from it in get() is first read.
   */
  private final Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorProvider;

  public RemoteModule_ProvideActiveIrTableCalculatorFactory(RemoteModule module,
      Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider,
      Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider,
      Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorProvider) {
    this.module = module;
    this.stateDetectionReliabilityRepositoryProvider = stateDetectionReliabilityRepositoryProvider;
    this.activeIrTableCalculatorNoOpProvider = activeIrTableCalculatorNoOpProvider;
    this.activeIrTableCalculatorProvider = activeIrTableCalculatorProvider;
  }

  @Override
  public ActiveIrTableCalculator get() {
    // Each call makes new Lazy wrappers, so memoization lasts only for this one get(). Within it,
    // the module can read a Lazy several times and get one instance. A later get() makes new
    // wrappers that ask the underlying providers again.
    ActiveIrTableCalculator provided = module.provideActiveIrTableCalculator(stateDetectionReliabilityRepositoryProvider.get(), DoubleCheck.lazy(activeIrTableCalculatorNoOpProvider), DoubleCheck.lazy(activeIrTableCalculatorProvider));
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ActiveIrTableCalculator> create(RemoteModule module,
      Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider,
      Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider,
      Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorProvider) {
    return new RemoteModule_ProvideActiveIrTableCalculatorFactory(module, stateDetectionReliabilityRepositoryProvider, activeIrTableCalculatorNoOpProvider, activeIrTableCalculatorProvider);
  }
}
