/*
 * Supplies an OobeEventsFtveListener built by the static
 * OobeListenersModule.provideOobeEventsFtveListener from a feed bus, an audio setup flow listener,
 * an activity manager and a device manager. Unlike the other OobeListenersModule factories here,
 * its bus dependency is typed as IBus rather than EventBusWrapper.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeEventsFtveListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OobeListenersModule_ProvideOobeEventsFtveListenerFactory implements Factory<OobeEventsFtveListener> {
  private final Provider<IBus> feedBusProvider;

  /**
   * Provider of the listener that the module method receives as its second argument.
   */
  private final Provider<AudioSetupFlowListener> audioSetupFlowListenerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public OobeListenersModule_ProvideOobeEventsFtveListenerFactory(
      Provider<IBus> feedBusProvider,
      Provider<AudioSetupFlowListener> audioSetupFlowListenerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.feedBusProvider = feedBusProvider;
    this.audioSetupFlowListenerProvider = audioSetupFlowListenerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  /**
   * Each call resolves the four providers in field order and calls the module method again, so any
   * reuse of the listener depends on the providers. A null result raises a NullPointerException
   * through Preconditions.checkNotNull.
   */
  @Override
  public OobeEventsFtveListener get() {
    return Preconditions.checkNotNull(
        OobeListenersModule.provideOobeEventsFtveListener(feedBusProvider.get(), audioSetupFlowListenerProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<OobeEventsFtveListener> create(Provider<IBus> feedBusProvider,
      Provider<AudioSetupFlowListener> audioSetupFlowListenerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new OobeListenersModule_ProvideOobeEventsFtveListenerFactory(feedBusProvider, audioSetupFlowListenerProvider, activityManagerProvider, deviceManagerProvider);
  }
}
