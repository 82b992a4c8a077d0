/*
 * Declares how the graph obtains a RemoteKeyPressHandler: it builds a
 * PartnerButtonRemoteKeyPressHandler from seven injected collaborators. The provides method
 * carries no scope annotation and constructs a new object on each call, so each request gets its
 * own handler.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.PartnerButtonRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Module;
import dagger.Provides;

@Module
public class RemotePressModule {

  @Provides
  public RemoteKeyPressHandler provideKeyPressHandler(ActivityManager activityManager,
      RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry, EventBusWrapper eventBus, DeviceControlHandler deviceControlHandler,
      PreferencesStorage preferencesStorage, IMetricsReporter metricsReporter, PhysicalInputProvider provider) {
    // Arguments are forwarded to the constructor in the same order as the parameters. Injection
    // sites see only the RemoteKeyPressHandler interface.
    return new PartnerButtonRemoteKeyPressHandler(activityManager, remoteKeyRelayedBlastRegistry, eventBus,
        deviceControlHandler, preferencesStorage, metricsReporter, provider);
  }
}
