/*
 * Dagger factory for PhysicalInputsDeviceStateListener that builds a new listener on every get.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicalInputsDeviceStateListener_Factory implements Factory<PhysicalInputsDeviceStateListener> {
  private final Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceStateAggregator> stateAggregatorProvider;

  private final Provider<ProviderFeedBus> providerFeedBusProvider;

  public PhysicalInputsDeviceStateListener_Factory(
      Provider<DeviceListenerManager> deviceListenerManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceStateAggregator> stateAggregatorProvider,
      Provider<ProviderFeedBus> providerFeedBusProvider) {
    this.deviceListenerManagerProvider = deviceListenerManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.stateAggregatorProvider = stateAggregatorProvider;
    this.providerFeedBusProvider = providerFeedBusProvider;
  }

  @Override
  public PhysicalInputsDeviceStateListener get() {
    // The listener manager and feed bus are taken from their providers right away, while
    // ActivityManager and DeviceStateAggregator are wrapped with DoubleCheck.lazy, which defers
    // the provider call to the first get on the Lazy and then returns that same instance each
    // time. Building a listener therefore never constructs those two, and each listener gets its
    // own Lazy wrappers.
    return new PhysicalInputsDeviceStateListener(deviceListenerManagerProvider.get(), DoubleCheck.lazy(activityManagerProvider), DoubleCheck.lazy(stateAggregatorProvider), providerFeedBusProvider.get());
  }

  public static Factory<PhysicalInputsDeviceStateListener> create(
      Provider<DeviceListenerManager> deviceListenerManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceStateAggregator> stateAggregatorProvider,
      Provider<ProviderFeedBus> providerFeedBusProvider) {
    // Stores the four providers without calling any of them; resolution happens only inside get.
    return new PhysicalInputsDeviceStateListener_Factory(deviceListenerManagerProvider, activityManagerProvider, stateAggregatorProvider, providerFeedBusProvider);
  }
}
