/*
 * Supplies DualModeManager instances by creating one with the no-argument constructor and then
 * filling each of its ten collaborator fields through DualModeManager_MembersInjector. The ten
 * providers are captured at construction and consulted on every get call, so each call yields a
 * new manager whose dependencies are resolved at that moment. The static create mirrors the
 * constructor, and newDualModeManager offers a bare instance with nothing injected.
 */
package com.amazon.tv.devicecontrol.dualmode;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualModeManager_Factory implements Factory<DualModeManager> {
  /**
   * One provider per injected field of DualModeManager, including the package-private feed bus.
   */
  private final Provider<ScreenStateAggregator> screenStateAggregatorProvider;

  private final Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private final Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

  private final Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private final Provider<ScreenListenerManager> screenListenerManagerProvider;

  private final Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private final Provider<ModeProviderManager> modeProviderManagerProvider;

  private final Provider<ModeController> modeControllerProvider;

  private final Provider<ModeListenerManager> modeListenerManagerProvider;

  /**
   * Provider for the bus that receives the OOBE state feed events.
   */
  private final Provider<IBus> feedBusProvider;

  public DualModeManager_Factory(
      Provider<ScreenStateAggregator> screenStateAggregatorProvider,
      Provider<DeviceStateAggregator> deviceStateAggregatorProvider,
      Provider<ScreenStateProviderManager> screenStateProviderManagerProvider,
      Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider,
      Provider<ScreenListenerManager> screenListenerManagerProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider,
      Provider<ModeProviderManager> modeProviderManagerProvider,
      Provider<ModeController> modeControllerProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider,
      Provider<IBus> feedBusProvider) {
    this.screenStateAggregatorProvider = screenStateAggregatorProvider;
    this.deviceStateAggregatorProvider = deviceStateAggregatorProvider;
    this.screenStateProviderManagerProvider = screenStateProviderManagerProvider;
    this.deviceStateProviderManagerProvider = deviceStateProviderManagerProvider;
    this.screenListenerManagerProvider = screenListenerManagerProvider;
    this.deviceListenerManagerProvider = deviceListenerManagerProvider;
    this.modeProviderManagerProvider = modeProviderManagerProvider;
    this.modeControllerProvider = modeControllerProvider;
    this.modeListenerManagerProvider = modeListenerManagerProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public DualModeManager get() {
    // The manager takes no constructor parameters, so it starts with every collaborator null.
    DualModeManager instance = new DualModeManager();
    // Injection happens field by field; until the last call returns, the instance is only partly
    // built, which is why it is handed out only after all ten.
    DualModeManager_MembersInjector.injectScreenStateAggregator(instance, screenStateAggregatorProvider.get());
    DualModeManager_MembersInjector.injectDeviceStateAggregator(instance, deviceStateAggregatorProvider.get());
    DualModeManager_MembersInjector.injectScreenStateProviderManager(instance, screenStateProviderManagerProvider.get());
    DualModeManager_MembersInjector.injectDeviceStateProviderManager(instance, deviceStateProviderManagerProvider.get());
    DualModeManager_MembersInjector.injectScreenListenerManager(instance, screenListenerManagerProvider.get());
    DualModeManager_MembersInjector.injectDeviceListenerManager(instance, deviceListenerManagerProvider.get());
    DualModeManager_MembersInjector.injectModeProviderManager(instance, modeProviderManagerProvider.get());
    DualModeManager_MembersInjector.injectModeController(instance, modeControllerProvider.get());
    DualModeManager_MembersInjector.injectModeListenerManager(instance, modeListenerManagerProvider.get());
    // The feed bus is injected last; because the field is package-private, it is set through the
    // injector in the same package.
    DualModeManager_MembersInjector.injectFeedBus(instance, feedBusProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; all providers are passed by position, so the parameter
   * order must match the constructor's exactly.
   */
  public static Factory<DualModeManager> create(
      Provider<ScreenStateAggregator> screenStateAggregatorProvider,
      Provider<DeviceStateAggregator> deviceStateAggregatorProvider,
      Provider<ScreenStateProviderManager> screenStateProviderManagerProvider,
      Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider,
      Provider<ScreenListenerManager> screenListenerManagerProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider,
      Provider<ModeProviderManager> modeProviderManagerProvider,
      Provider<ModeController> modeControllerProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider,
      Provider<IBus> feedBusProvider) {
    return new DualModeManager_Factory(screenStateAggregatorProvider, deviceStateAggregatorProvider, screenStateProviderManagerProvider, deviceStateProviderManagerProvider, screenListenerManagerProvider, deviceListenerManagerProvider, modeProviderManagerProvider, modeControllerProvider, modeListenerManagerProvider, feedBusProvider);
  }

  /**
   * Returns an instance with no fields injected; calling its delegating methods before injection
   * would hit null fields.
   */
  public static DualModeManager newDualModeManager() {
    return new DualModeManager();
  }
}
