/*
 * Supplies an OobeBeginningSmartCloudSyncListener by pulling five dependencies from providers and
 * passing them to the static OobeListenersModule.oobeBeginningSmartCloudSyncListener, so no module
 * instance is held. Providers are read only inside get, and each call produces a new listener
 * because the module method constructs one every time.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.userdata.OobeBeginningSmartCloudSyncListener;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory implements Factory<OobeBeginningSmartCloudSyncListener> {
  /**
   * Feeds the module's EventBusWrapper parameter, which the module names stateEventBusWrapper.
   */
  private final Provider<EventBusWrapper> internalBusProvider;

  /**
   * Feeds the IBus parameter, which the module names localStateBus.
   */
  private final Provider<IBus> stateBusProvider;

  private final Provider<DataStoreRepository> repositoryProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  public OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory(
      Provider<EventBusWrapper> internalBusProvider, Provider<IBus> stateBusProvider,
      Provider<DataStoreRepository> repositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider) {
    this.internalBusProvider = internalBusProvider;
    this.stateBusProvider = stateBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.alexaDiscoveryEndpointMapperProvider = alexaDiscoveryEndpointMapperProvider;
  }

  @Override
  public OobeBeginningSmartCloudSyncListener get() {
    // Providers are called in the module method's parameter order: bus wrapper, state bus,
    // repository, device manager, endpoint mapper. If any provider throws, the later ones are not
    // called and no listener is built.
    OobeBeginningSmartCloudSyncListener provided = OobeListenersModule.oobeBeginningSmartCloudSyncListener(internalBusProvider.get(), stateBusProvider.get(), repositoryProvider.get(), deviceManagerProvider.get(), alexaDiscoveryEndpointMapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Takes the five providers in the constructor's order and only stores them.
   */
  public static Factory<OobeBeginningSmartCloudSyncListener> create(
      Provider<EventBusWrapper> internalBusProvider, Provider<IBus> stateBusProvider,
      Provider<DataStoreRepository> repositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider) {
    return new OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory(internalBusProvider, stateBusProvider, repositoryProvider, deviceManagerProvider, alexaDiscoveryEndpointMapperProvider);
  }
}
