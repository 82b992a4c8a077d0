/*
 * Fills three fields of an existing HdmiStateReceiver: the feed bus and the HDCP and HPD signal
 * managers. injectMembers resolves each provider and hands the value to a static setter, one per
 * field. The setters can also be called alone to set a single field.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HdmiStateReceiver_MembersInjector implements MembersInjector<HdmiStateReceiver> {
  private final Provider<IBus> feedBusProvider;

  private final Provider<HdcpSignalManager> hdcpStateManagerProvider;

  private final Provider<HpdSignalManager> hpdStateManagerProvider;

  public HdmiStateReceiver_MembersInjector(Provider<IBus> feedBusProvider,
      Provider<HdcpSignalManager> hdcpStateManagerProvider,
      Provider<HpdSignalManager> hpdStateManagerProvider) {
    this.feedBusProvider = feedBusProvider;
    this.hdcpStateManagerProvider = hdcpStateManagerProvider;
    this.hpdStateManagerProvider = hpdStateManagerProvider;
  }

  public static MembersInjector<HdmiStateReceiver> create(Provider<IBus> feedBusProvider,
      Provider<HdcpSignalManager> hdcpStateManagerProvider,
      Provider<HpdSignalManager> hpdStateManagerProvider) {
    return new HdmiStateReceiver_MembersInjector(feedBusProvider, hdcpStateManagerProvider, hpdStateManagerProvider);
  }

  /**
   * Fields are set in the order bus, HDCP, HPD. Each provider is resolved once per call, and the
   * receiver sees all three fields only after this method returns.
   */
  @Override
  public void injectMembers(HdmiStateReceiver instance) {
    injectFeedBus(instance, feedBusProvider.get());
    injectHdcpStateManager(instance, hdcpStateManagerProvider.get());
    injectHpdStateManager(instance, hpdStateManagerProvider.get());
  }

  /**
   * A direct field assignment, so feedBus and the two manager fields must remain non-private and
   * non-final.
   */
  public static void injectFeedBus(HdmiStateReceiver instance, IBus feedBus) {
    instance.feedBus = feedBus;
  }

  public static void injectHdcpStateManager(HdmiStateReceiver instance,
      HdcpSignalManager hdcpStateManager) {
    instance.hdcpStateManager = hdcpStateManager;
  }

  public static void injectHpdStateManager(HdmiStateReceiver instance,
      HpdSignalManager hpdStateManager) {
    instance.hpdStateManager = hpdStateManager;
  }
}
