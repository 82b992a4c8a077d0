/*
 * Dagger members injector that fills the downChannelProcessor field of an already built
 * ServiceToDeviceMessagingReceiver from a provider. The static helper writes the field directly,
 * which compiles only because the receiver and this injector share a package and the field is not
 * private.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.downchannel.DownChannelProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceToDeviceMessagingReceiver_MembersInjector implements MembersInjector<ServiceToDeviceMessagingReceiver> {
  private final Provider<DownChannelProcessor> downChannelProcessorProvider;

  public ServiceToDeviceMessagingReceiver_MembersInjector(Provider<DownChannelProcessor> downChannelProcessorProvider) {
    this.downChannelProcessorProvider = downChannelProcessorProvider;
  }

  public static MembersInjector<ServiceToDeviceMessagingReceiver> create(Provider<DownChannelProcessor> downChannelProcessorProvider) {
    return new ServiceToDeviceMessagingReceiver_MembersInjector(downChannelProcessorProvider);
  }

  @Override
  public void injectMembers(ServiceToDeviceMessagingReceiver instance) {
    // The provider is asked again on every injection, so whether receivers share one processor
    // depends on how that provider is scoped.
    injectDownChannelProcessor(instance, downChannelProcessorProvider.get());
  }

  public static void injectDownChannelProcessor(ServiceToDeviceMessagingReceiver instance,
      DownChannelProcessor downChannelProcessor) {
    instance.downChannelProcessor = downChannelProcessor;
  }
}
