/*
 * Dagger members injector that fills ten package-visible dependency fields of an already
 * constructed DualModeManager. It keeps one javax.inject Provider per field. injectMembers pulls a
 * value from each provider with get() and passes it to the matching static inject method, which
 * does a plain field assignment. The static methods can also be called one at a time, so a caller
 * can set a single field without building an injector. No assignment reads another field, so the
 * fixed order only decides when each provider's get() runs.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DualModeManager_MembersInjector implements MembersInjector<DualModeManager> {
  /**
   * One provider per injected field; whether get() hands back a shared or a fresh instance depends
   * on how the provider was bound, not on this class.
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

  private final Provider<IBus> feedBusProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is created until injectMembers
   * runs; no null checks are made here.
   */
  public DualModeManager_MembersInjector(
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

  /**
   * Factory that passes each argument through to the constructor in the same position. Every
   * provider has a different type, so a call with arguments out of order fails to compile instead
   * of wiring the wrong field.
   */
  public static MembersInjector<DualModeManager> create(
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
    return new DualModeManager_MembersInjector(
        screenStateAggregatorProvider,
        deviceStateAggregatorProvider,
        screenStateProviderManagerProvider,
        deviceStateProviderManagerProvider,
        screenListenerManagerProvider,
        deviceListenerManagerProvider,
        modeProviderManagerProvider,
        modeControllerProvider,
        modeListenerManagerProvider,
        feedBusProvider);
  }

  /**
   * Calls get() on all ten providers, once each, and writes each result straight into the
   * instance. If a provider throws, the remaining fields stay unset. Calling this again overwrites
   * every field with new get() results.
   */
  @Override
  public void injectMembers(DualModeManager instance) {
    // Each get() is evaluated before its inject call, so providers are called in exactly the order
    // of these lines.
    injectScreenStateAggregator(instance, screenStateAggregatorProvider.get());
    injectDeviceStateAggregator(instance, deviceStateAggregatorProvider.get());
    injectScreenStateProviderManager(instance, screenStateProviderManagerProvider.get());
    injectDeviceStateProviderManager(instance, deviceStateProviderManagerProvider.get());
    injectScreenListenerManager(instance, screenListenerManagerProvider.get());
    injectDeviceListenerManager(instance, deviceListenerManagerProvider.get());
    injectModeProviderManager(instance, modeProviderManagerProvider.get());
    injectModeController(instance, modeControllerProvider.get());
    injectModeListenerManager(instance, modeListenerManagerProvider.get());
    injectFeedBus(instance, feedBusProvider.get());
  }

  /**
   * Each static inject method is a bare field write with no checks, so passing null leaves that
   * manager field null. The writes compile only because the DualModeManager fields are not private
   * and this class is in the same package.
   */
  public static void injectScreenStateAggregator(
      DualModeManager instance, ScreenStateAggregator screenStateAggregator) {
    instance.screenStateAggregator = screenStateAggregator;
  }

  public static void injectDeviceStateAggregator(
      DualModeManager instance, DeviceStateAggregator deviceStateAggregator) {
    instance.deviceStateAggregator = deviceStateAggregator;
  }

  public static void injectScreenStateProviderManager(
      DualModeManager instance,
      ScreenStateProviderManager screenStateProviderManager) {
    instance.screenStateProviderManager = screenStateProviderManager;
  }

  public static void injectDeviceStateProviderManager(
      DualModeManager instance,
      DeviceStateProviderManager deviceStateProviderManager) {
    instance.deviceStateProviderManager = deviceStateProviderManager;
  }

  public static void injectScreenListenerManager(
      DualModeManager instance, ScreenListenerManager screenListenerManager) {
    instance.screenListenerManager = screenListenerManager;
  }

  public static void injectDeviceListenerManager(
      DualModeManager instance, DeviceListenerManager deviceListenerManager) {
    instance.deviceListenerManager = deviceListenerManager;
  }

  public static void injectModeProviderManager(
      DualModeManager instance, ModeProviderManager modeProviderManager) {
    instance.modeProviderManager = modeProviderManager;
  }

  public static void injectModeController(
      DualModeManager instance, ModeController modeController) {
    instance.modeController = modeController;
  }

  public static void injectModeListenerManager(
      DualModeManager instance, ModeListenerManager modeListenerManager) {
    instance.modeListenerManager = modeListenerManager;
  }

  /**
   * Stores the bus in feedBus, the DualModeManager field that holds the IBus.
   */
  public static void injectFeedBus(DualModeManager instance, IBus feedBus) {
    instance.feedBus = feedBus;
  }
}
