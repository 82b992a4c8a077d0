/*
 * Builds ModeListenerManager objects for dagger from six javax.inject Providers, one per
 * constructor argument. get() asks every Provider for a value and passes the results in
 * constructor order. Each call therefore constructs a new manager, which registers itself on the
 * bus and has ModeController publish its initial state. create() is a static way to build the
 * factory and does nothing beyond calling the constructor.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModeListenerManager_Factory implements Factory<ModeListenerManager> {
  private final Provider<ModeController> modeControllerProvider;

  /**
   * Supplies the IBus the manager registers itself on.
   */
  private final Provider<IBus> providerBusProvider;

  private final Provider<MockableModeDebouncer> debouncerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ModeChangeApprover> modeChangeApproverProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public ModeListenerManager_Factory(
      Provider<ModeController> modeControllerProvider,
      Provider<IBus> providerBusProvider,
      Provider<MockableModeDebouncer> debouncerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ModeChangeApprover> modeChangeApproverProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.modeControllerProvider = modeControllerProvider;
    this.providerBusProvider = providerBusProvider;
    this.debouncerProvider = debouncerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.modeChangeApproverProvider = modeChangeApproverProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public ModeListenerManager get() {
    // Argument order must match the ModeListenerManager constructor: controller, bus, debouncer,
    // device info, approver, time provider. Since every field has a distinct type, a swapped pair
    // fails to compile rather than passing a wrong object.
    return new ModeListenerManager(
        modeControllerProvider.get(),
        providerBusProvider.get(),
        debouncerProvider.get(),
        deviceInfoProvider.get(),
        modeChangeApproverProvider.get(),
        currentTimeProvider.get());
  }

  /**
   * Same providers and order as the constructor; nothing is resolved until get() is called.
   */
  public static Factory<ModeListenerManager> create(
      Provider<ModeController> modeControllerProvider,
      Provider<IBus> providerBusProvider,
      Provider<MockableModeDebouncer> debouncerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ModeChangeApprover> modeChangeApproverProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new ModeListenerManager_Factory(
        modeControllerProvider,
        providerBusProvider,
        debouncerProvider,
        deviceInfoProvider,
        modeChangeApproverProvider,
        currentTimeProvider);
  }
}
