/*
 * Produces a PowerController from four dependencies, each resolved from its provider at every
 * get(): a DccDirectiveExecutor, a DeviceManager, an ActivityManager and a
 * TryActivateEventDispatcher. All four go to the static
 * FireTvControlApiModule.providePowerController. It shares the executor and activity manager
 * dependency types with the channel and speaker factories. Its result is one of the four inputs
 * the FireTvControlApi factory requests.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.controller.PowerController;
import com.amazon.tv.devicecontrol.api.controller.impl.DccDirectiveExecutor;
import com.amazon.tv.devicecontrol.api.event.TryActivateEventDispatcher;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvControlApiModule_ProvidePowerControllerFactory implements Factory<PowerController> {
  private final Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<TryActivateEventDispatcher> tryActivateEventDispatcherProvider;

  /**
   * Only keeps references; no provider is called until get(), so construction cannot fail because
   * a dependency is not yet available.
   */
  public FireTvControlApiModule_ProvidePowerControllerFactory(
      Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<TryActivateEventDispatcher> tryActivateEventDispatcherProvider) {
    this.dccDirectiveExecutorProvider = dccDirectiveExecutorProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.tryActivateEventDispatcherProvider = tryActivateEventDispatcherProvider;
  }

  @Override
  public PowerController get() {
    // The providers are asked left to right: executor, device manager, activity manager, then
    // dispatcher. An exception from one stops the later ones from being called.
    PowerController provided = FireTvControlApiModule.providePowerController(dccDirectiveExecutorProvider.get(), deviceManagerProvider.get(), activityManagerProvider.get(), tryActivateEventDispatcherProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // A null from the module method is rejected here so it never reaches an injection
              // site.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  /**
   * Static shortcut for the constructor. Each call builds a separate factory, and factories built
   * this way share no state.
   */
  public static Factory<PowerController> create(
      Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<TryActivateEventDispatcher> tryActivateEventDispatcherProvider) {
    return new FireTvControlApiModule_ProvidePowerControllerFactory(dccDirectiveExecutorProvider, deviceManagerProvider, activityManagerProvider, tryActivateEventDispatcherProvider);
  }
}
