/*
 * Builds an InputStateDetectionReliabilityTracker on each get() by handing SingleRemoteModule
 * three Lazy tracker candidates plus the resolved device info and reliability repository. The
 * module checks the repository flag, then the device, and resolves exactly one Lazy. At most one
 * of the three tracker providers is therefore called per get(), and nothing is cached across
 * calls.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTrackerNoOp;
import com.amazon.tv.devicecontrol.singleremote.SmpInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory implements Factory<InputStateDetectionReliabilityTracker> {
  private final SingleRemoteModule module;

  /**
   * This provider and the next two are stored as plain Providers and become Lazy only inside
   * get(). Each is called only if the module picks its implementation, and then at most once per
   * get().
   */
  private final Provider<SmpInputStateDetectionReliabilityTracker> smpInputStateDetectionReliabilityTrackerLazyProvider;

  private final Provider<SmpWithPhysicalInputsInputStateDetectionReliabilityTracker> smpWithPhysicalInputsInputStateDetectionReliabilityTrackerLazyProvider;

  private final Provider<InputStateDetectionReliabilityTrackerNoOp> noOpReliabilityLazyProvider;

  /**
   * This provider and the repository provider are resolved eagerly on every get(), even when the
   * flag is off and the device info then goes unused.
   */
  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider;

  public SingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory(
      SingleRemoteModule module,
      Provider<SmpInputStateDetectionReliabilityTracker> smpInputStateDetectionReliabilityTrackerLazyProvider,
      Provider<SmpWithPhysicalInputsInputStateDetectionReliabilityTracker> smpWithPhysicalInputsInputStateDetectionReliabilityTrackerLazyProvider,
      Provider<InputStateDetectionReliabilityTrackerNoOp> noOpReliabilityLazyProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider) {
    this.module = module;
    this.smpInputStateDetectionReliabilityTrackerLazyProvider = smpInputStateDetectionReliabilityTrackerLazyProvider;
    this.smpWithPhysicalInputsInputStateDetectionReliabilityTrackerLazyProvider = smpWithPhysicalInputsInputStateDetectionReliabilityTrackerLazyProvider;
    this.noOpReliabilityLazyProvider = noOpReliabilityLazyProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.stateDetectionReliabilityRepositoryProvider = stateDetectionReliabilityRepositoryProvider;
  }

  @Override
  public InputStateDetectionReliabilityTracker get() {
    // Arguments are evaluated left to right. The three Lazy wrappers are created first without
    // calling any tracker provider, then the device info and repository are fetched. Example: with
    // single remote disabled, the module calls the NoOp Lazy, so noOpReliabilityLazyProvider.get()
    // runs once and the two Smp providers never do. With it enabled and no physical inputs, only
    // smpInputStateDetectionReliabilityTrackerLazyProvider.get() runs. A null result throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideInputStateDetectionReliabilityTracker(DoubleCheck.lazy(smpInputStateDetectionReliabilityTrackerLazyProvider), DoubleCheck.lazy(smpWithPhysicalInputsInputStateDetectionReliabilityTrackerLazyProvider), DoubleCheck.lazy(noOpReliabilityLazyProvider), fireTvDeviceInfoProvider.get(), stateDetectionReliabilityRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards its arguments to the constructor in the same order.
   */
  public static Factory<InputStateDetectionReliabilityTracker> create(
      SingleRemoteModule module,
      Provider<SmpInputStateDetectionReliabilityTracker> smpInputStateDetectionReliabilityTrackerLazyProvider,
      Provider<SmpWithPhysicalInputsInputStateDetectionReliabilityTracker> smpWithPhysicalInputsInputStateDetectionReliabilityTrackerLazyProvider,
      Provider<InputStateDetectionReliabilityTrackerNoOp> noOpReliabilityLazyProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider) {
    return new SingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory(module, smpInputStateDetectionReliabilityTrackerLazyProvider, smpWithPhysicalInputsInputStateDetectionReliabilityTrackerLazyProvider, noOpReliabilityLazyProvider, fireTvDeviceInfoProvider, stateDetectionReliabilityRepositoryProvider);
  }
}
