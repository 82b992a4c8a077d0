/*
 * Fills the three package-private fields of DeviceControlTestServiceProduction, which Android
 * creates itself and which therefore cannot take constructor injection. Each injectMembers call
 * pulls one object from each provider and assigns it through the static inject methods. Those
 * methods can also be called on their own to set a single field.
 */
package com.amazon.tv.devicecontrol.test;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceControlTestServiceProduction_MembersInjector
    implements MembersInjector<DeviceControlTestServiceProduction> {
  /**
   * Each provider is asked again on every injectMembers call, so the provider's own scoping
   * decides whether service instances share one object.
   */
  private final Provider<MicButtonTracker> micButtonTrackerProvider;
  private final Provider<IBus> providerFeedBusProvider;
  private final Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider;

  public DeviceControlTestServiceProduction_MembersInjector(
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<IBus> providerFeedBusProvider,
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider) {
    this.micButtonTrackerProvider = micButtonTrackerProvider;
    this.providerFeedBusProvider = providerFeedBusProvider;
    this.userDataInstantSyncSchedulerProvider = userDataInstantSyncSchedulerProvider;
  }

  public static MembersInjector<DeviceControlTestServiceProduction> create(
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<IBus> providerFeedBusProvider,
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider) {
    return new DeviceControlTestServiceProduction_MembersInjector(
        micButtonTrackerProvider, providerFeedBusProvider, userDataInstantSyncSchedulerProvider);
  }

  @Override
  public void injectMembers(DeviceControlTestServiceProduction instance) {
    // The order of these three calls does not matter, because each writes a different field and
    // none reads another.
    injectMicButtonTracker(instance, micButtonTrackerProvider.get());
    injectProviderFeedBus(instance, providerFeedBusProvider.get());
    injectUserDataInstantSyncScheduler(instance, userDataInstantSyncSchedulerProvider.get());
  }

  public static void injectMicButtonTracker(
      DeviceControlTestServiceProduction instance, MicButtonTracker micButtonTracker) {
    // The direct field write works because the field is package-private and this class is in the
    // same package.
    instance.micButtonTracker = micButtonTracker;
  }

  public static void injectProviderFeedBus(
      DeviceControlTestServiceProduction instance, IBus providerFeedBus) {
    instance.providerFeedBus = providerFeedBus;
  }

  public static void injectUserDataInstantSyncScheduler(
      DeviceControlTestServiceProduction instance,
      UserDataInstantSyncScheduler userDataInstantSyncScheduler) {
    instance.userDataInstantSyncScheduler = userDataInstantSyncScheduler;
  }
}
