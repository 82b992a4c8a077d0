/*
 * Hides how sync payload providers are built. One method makes a full sync provider from the
 * activities and the collaborators it needs to resolve buttons, toggle bits and stored IR codes.
 * The other makes a provider for a single code set and a list of button functions.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collection;
import java.util.List;

public interface RemoteSyncPayloadProviderFactory {
  /**
   * The two flags say whether CEC control and BLE blaster control are on; the implementation
   * passes them to the provider unchanged.
   */
  RemoteSyncPayloadProvider createFullSyncPayloadProvider(RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry,
                                                          Collection<Activity> activities,
                                                          RemoteButtonMappingInfo remoteButtonMappingInfo,
                                                          boolean isCecControlEnabled,
                                                          boolean isBleBlasterControlEnabled,
                                                          ToggleBitRegister toggleBitRegister,
                                                          IrStorageContract irStorageContract,
                                                          IMetricsReporter metricsReporter,
                                                          FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo);

  /**
   * Builds a provider from one device config id, its code set and the button functions to map.
   */
  RemoteSyncPayloadProvider createCustomPayloadProvider(String deviceConfigId, Dtos.IrCodeSet irCodeSet, List<Dtos.RemoteButtonFunction> remoteButtonFunctions);
}
