/*
 * Produces the DeviceControlHandler through the static
 * DeviceControlModule.provideDeviceControlHandler, holding seventeen providers but no module
 * instance. Sixteen of them are passed as Lazy wrappers, so their objects are created when the
 * handler first calls Lazy.get(), not when the handler is built. Only the DuckModeManager is
 * resolved eagerly during get(). Each get() call creates fresh Lazy wrappers, so two handlers from
 * this factory share a dependency only if its underlying provider returns the same object.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizerContainer;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDeviceControlHandlerFactory implements Factory<DeviceControlHandler> {
  /**
   * Fields hold providers rather than instances, so constructing this factory creates none of the
   * handler's dependencies.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlState> deviceControlStateProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<OperationSynchronizerContainer> syncProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IMetricsReporter> metricsProvider;

  private final Provider<WakeUpDisplayApi> wakeUpDisplayHandlerProvider;

  private final Provider<CecDirectExecutor> cecDirectExecutorProvider;

  private final Provider<DualModeManager> dualModeManagerProvider;

  /**
   * The only dependency not deferred: get() calls this provider directly, so a DuckModeManager is
   * obtained every time a handler is built.
   */
  private final Provider<DuckModeManager> duckModeManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Shares the BurstExecutor type with volumeDownBurstExecutorProvider; the two are told apart
   * only by position, both here and in the module method's parameters.
   */
  private final Provider<BurstExecutor> volumeUpBurstExecutorProvider;

  private final Provider<BurstExecutor> volumeDownBurstExecutorProvider;

  private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private final Provider<ExecuteTestCommandRouter> executeTestCommandRouterProvider;

  private final Provider<InputScrollExecutionConfigurationManager> inputScrollExecutionConfigurationManagerProvider;

  private final Provider<ScreenOffNotifier> screenOffNotifierProvider;

  /**
   * Arguments are assigned by position. Every type except BurstExecutor appears once, so only the
   * two burst executor providers could be swapped without a compile error.
   */
  public DeviceControlModule_ProvideDeviceControlHandlerFactory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlState> deviceControlStateProvider,
      Provider<IBus> feedBusProvider,
      Provider<OperationSynchronizerContainer> syncProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsProvider,
      Provider<WakeUpDisplayApi> wakeUpDisplayHandlerProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<DualModeManager> dualModeManagerProvider,
      Provider<DuckModeManager> duckModeManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BurstExecutor> volumeUpBurstExecutorProvider,
      Provider<BurstExecutor> volumeDownBurstExecutorProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<ExecuteTestCommandRouter> executeTestCommandRouterProvider,
      Provider<InputScrollExecutionConfigurationManager> inputScrollExecutionConfigurationManagerProvider,
      Provider<ScreenOffNotifier> screenOffNotifierProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlStateProvider = deviceControlStateProvider;
    this.feedBusProvider = feedBusProvider;
    this.syncProvider = syncProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.metricsProvider = metricsProvider;
    this.wakeUpDisplayHandlerProvider = wakeUpDisplayHandlerProvider;
    this.cecDirectExecutorProvider = cecDirectExecutorProvider;
    this.dualModeManagerProvider = dualModeManagerProvider;
    this.duckModeManagerProvider = duckModeManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.volumeUpBurstExecutorProvider = volumeUpBurstExecutorProvider;
    this.volumeDownBurstExecutorProvider = volumeDownBurstExecutorProvider;
    this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
    this.executeTestCommandRouterProvider = executeTestCommandRouterProvider;
    this.inputScrollExecutionConfigurationManagerProvider = inputScrollExecutionConfigurationManagerProvider;
    this.screenOffNotifierProvider = screenOffNotifierProvider;
  }

  /**
   * DoubleCheck.lazy returns a Lazy that calls its provider at most once, on first use, and
   * returns the stored value afterwards. Construction of each wrapped dependency, and any
   * exception it throws, is therefore postponed until the handler first uses it.
   */
  @Override
  public DeviceControlHandler get() {
    // Argument order must match the module method's signature, and the tenth position takes the
    // eager DuckModeManager rather than a Lazy. A null handler from the module is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        DeviceControlModule.provideDeviceControlHandler(DoubleCheck.lazy(deviceManagerProvider), DoubleCheck.lazy(deviceControlStateProvider), DoubleCheck.lazy(feedBusProvider), DoubleCheck.lazy(syncProvider), DoubleCheck.lazy(activityManagerProvider), DoubleCheck.lazy(metricsProvider), DoubleCheck.lazy(wakeUpDisplayHandlerProvider), DoubleCheck.lazy(cecDirectExecutorProvider), DoubleCheck.lazy(dualModeManagerProvider), duckModeManagerProvider.get(), DoubleCheck.lazy(deviceInfoProvider), DoubleCheck.lazy(volumeUpBurstExecutorProvider), DoubleCheck.lazy(volumeDownBurstExecutorProvider), DoubleCheck.lazy(activateExecutionRequestSyncProvider), DoubleCheck.lazy(executeTestCommandRouterProvider), DoubleCheck.lazy(inputScrollExecutionConfigurationManagerProvider), DoubleCheck.lazy(screenOffNotifierProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper with the same parameter order as the constructor; it resolves nothing, so no
   * dependency is created until get() runs and the handler then uses its Lazy arguments.
   */
  public static Factory<DeviceControlHandler> create(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlState> deviceControlStateProvider,
      Provider<IBus> feedBusProvider, Provider<OperationSynchronizerContainer> syncProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsProvider,
      Provider<WakeUpDisplayApi> wakeUpDisplayHandlerProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<DualModeManager> dualModeManagerProvider,
      Provider<DuckModeManager> duckModeManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<BurstExecutor> volumeUpBurstExecutorProvider,
      Provider<BurstExecutor> volumeDownBurstExecutorProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<ExecuteTestCommandRouter> executeTestCommandRouterProvider,
      Provider<InputScrollExecutionConfigurationManager> inputScrollExecutionConfigurationManagerProvider,
      Provider<ScreenOffNotifier> screenOffNotifierProvider) {
    return new DeviceControlModule_ProvideDeviceControlHandlerFactory(deviceManagerProvider, deviceControlStateProvider, feedBusProvider, syncProvider, activityManagerProvider, metricsProvider, wakeUpDisplayHandlerProvider, cecDirectExecutorProvider, dualModeManagerProvider, duckModeManagerProvider, deviceInfoProvider, volumeUpBurstExecutorProvider, volumeDownBurstExecutorProvider, activateExecutionRequestSyncProvider, executeTestCommandRouterProvider, inputScrollExecutionConfigurationManagerProvider, screenOffNotifierProvider);
  }
}
