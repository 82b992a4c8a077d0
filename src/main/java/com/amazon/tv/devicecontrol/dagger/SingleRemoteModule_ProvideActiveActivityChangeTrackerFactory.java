/*
 * Builds an ActiveActivityChangeTracker on each get() by passing SingleRemoteModule two Lazy
 * wrappers over the tracker providers and an already resolved FireTvDeviceInfo. The device info is
 * fetched eagerly. The trackers are wrapped so that the module resolves only the one it picks.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleRemoteModule_ProvideActiveActivityChangeTrackerFactory implements Factory<ActiveActivityChangeTracker> {
  private final SingleRemoteModule module;

  /**
   * Held as a plain Provider. get() wraps this and the next provider with DoubleCheck.lazy, which
   * calls the provider at most once and caches its result.
   */
  private final Provider<SmpActiveActivityChangeTracker> smpActiveActivityChangeTrackerLazyProvider;

  private final Provider<SmpWithPhysicalInputsActiveActivityChangeTracker> smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider;

  /**
   * Resolved on every get() before the module runs, since the module reads hasPhysicalInputs from
   * it directly.
   */
  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  public SingleRemoteModule_ProvideActiveActivityChangeTrackerFactory(SingleRemoteModule module,
      Provider<SmpActiveActivityChangeTracker> smpActiveActivityChangeTrackerLazyProvider,
      Provider<SmpWithPhysicalInputsActiveActivityChangeTracker> smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
    this.module = module;
    this.smpActiveActivityChangeTrackerLazyProvider = smpActiveActivityChangeTrackerLazyProvider;
    this.smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider = smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
  }

  @Override
  public ActiveActivityChangeTracker get() {
    // Fresh Lazy wrappers are made on each call, so DoubleCheck caching spans only one module
    // call, not the factory's lifetime. Example: on a device with physical inputs, only
    // smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider.get() runs and the other
    // tracker provider is untouched. A null result throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideActiveActivityChangeTracker(DoubleCheck.lazy(smpActiveActivityChangeTrackerLazyProvider), DoubleCheck.lazy(smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider), fireTvDeviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<ActiveActivityChangeTracker> create(SingleRemoteModule module,
      Provider<SmpActiveActivityChangeTracker> smpActiveActivityChangeTrackerLazyProvider,
      Provider<SmpWithPhysicalInputsActiveActivityChangeTracker> smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
    return new SingleRemoteModule_ProvideActiveActivityChangeTrackerFactory(module, smpActiveActivityChangeTrackerLazyProvider, smpWithPhysicalInputsActiveActivityChangeTrackerLazyProvider, fireTvDeviceInfoProvider);
  }
}
