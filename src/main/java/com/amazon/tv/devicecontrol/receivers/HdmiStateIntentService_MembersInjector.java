/*
 * Fills the three dependency fields of HdmiStateIntentService (the feed bus, the HDCP manager and
 * the HPD manager) from providers. injectMembers fetches one value from each provider and assigns
 * them in that order. The static inject methods let a caller set a single field with a value it
 * already holds.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HdmiStateIntentService_MembersInjector implements MembersInjector<HdmiStateIntentService> {
  private final Provider<IBus> feedBusProvider;
  
  private final Provider<HdcpSignalManager> hdcpStateManagerProvider;
  
  private final Provider<HpdSignalManager> hpdStateManagerProvider;
  
  public HdmiStateIntentService_MembersInjector(Provider<IBus> feedBusProvider,
      Provider<HdcpSignalManager> hdcpStateManagerProvider,
      Provider<HpdSignalManager> hpdStateManagerProvider) {
    this.feedBusProvider = feedBusProvider;
    this.hdcpStateManagerProvider = hdcpStateManagerProvider;
    this.hpdStateManagerProvider = hpdStateManagerProvider;
  }

  public static MembersInjector<HdmiStateIntentService> create(Provider<IBus> feedBusProvider,
      Provider<HdcpSignalManager> hdcpStateManagerProvider,
      Provider<HpdSignalManager> hpdStateManagerProvider) {
    return new HdmiStateIntentService_MembersInjector(feedBusProvider, hdcpStateManagerProvider, hpdStateManagerProvider);
  }

  @Override
  public void injectMembers(HdmiStateIntentService instance) {
    // Each provider is consulted once per injectMembers call. Whether repeated calls return the
    // same instance depends on how the provider is bound.
    injectFeedBus(instance, feedBusProvider.get());
    injectHdcpStateManager(instance, hdcpStateManagerProvider.get());
    injectHpdStateManager(instance, hpdStateManagerProvider.get());
  }

  public static void injectFeedBus(HdmiStateIntentService instance, IBus feedBus) {
    // These methods write the service's fields directly, so those fields must stay visible to this
    // package. The service's onHandleIntent reads all three fields.
    instance.feedBus = feedBus;
  }

  public static void injectHdcpStateManager(HdmiStateIntentService instance,
      HdcpSignalManager hdcpStateManager) {
    instance.hdcpStateManager = hdcpStateManager;
  }

  public static void injectHpdStateManager(HdmiStateIntentService instance,
      HpdSignalManager hpdStateManager) {
    instance.hpdStateManager = hpdStateManager;
  }
}
