/*
 * The injected implementation of the provider factory. It holds one button-press resolver and one
 * commands filter from its constructor, and one power-command helper that it creates itself. Each
 * call to createFullSyncPayloadProvider returns a new ExtendedFullSyncPayloadProvider. That
 * provider gets the caller's arguments along with these three shared objects, so every provider
 * from one factory uses the same instances. createCustomPayloadProvider needs none of them and
 * only passes its three arguments to CustomSyncPayloadProvider.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collection;
import java.util.List;

public class RemoteSyncPayloadProviderFactoryImpl implements RemoteSyncPayloadProviderFactory {

  private final RemotePowerCommandWithPostDelay remotePowerCommandWithPostDelay;
  private final RemoteButtonPressHandlerResolver remoteButtonPressHandlerResolver;
  private final RemoteCommandsSyncFilter remoteCommandsSyncFilter;

  public RemoteSyncPayloadProviderFactoryImpl(RemoteButtonPressHandlerResolver remoteButtonPressHandlerResolver,
                                              RemoteCommandsSyncFilter remoteCommandsSyncFilter) {
    // Not injected, so every factory instance has its own helper, and all providers it creates
    // share that helper.
    this.remotePowerCommandWithPostDelay = new RemotePowerCommandWithPostDelay();
    this.remoteButtonPressHandlerResolver = remoteButtonPressHandlerResolver;
    this.remoteCommandsSyncFilter = remoteCommandsSyncFilter;
  }

  @Override
  public RemoteSyncPayloadProvider createFullSyncPayloadProvider(RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry,
                                                                 Collection<Activity> activities,
                                                                 RemoteButtonMappingInfo remoteButtonMappingInfo,
                                                                 boolean isCecControlEnabled,
                                                                 boolean isBleBlasterControlEnabled,
                                                                 ToggleBitRegister toggleBitRegister,
                                                                 IrStorageContract irStorageContract,
                                                                 IMetricsReporter metricsReporter,
                                                                 FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {

    // The argument order differs from this method's parameters because the factory's own resolver,
    // filter and power helper are placed among the caller's values.
    return new ExtendedFullSyncPayloadProvider(remoteKeyRelayedBlastRegistry,
        activities,
        remoteButtonMappingInfo,
        isCecControlEnabled,
        isBleBlasterControlEnabled,
        toggleBitRegister,
        irStorageContract,
        remoteButtonPressHandlerResolver,
        metricsReporter,
        remoteCommandsSyncFilter,
        remotePowerCommandWithPostDelay,
        fireTvDeviceFeaturesInfo);
  }

  @Override
  public RemoteSyncPayloadProvider createCustomPayloadProvider(String deviceConfigId,
                                                               Dtos.IrCodeSet irCodeSet,
                                                               List<Dtos.RemoteButtonFunction> irCodes) {
    // A new provider is made on each call. The factory keeps no state between calls.
    return new CustomSyncPayloadProvider(deviceConfigId, irCodeSet, irCodes);
  }
}
