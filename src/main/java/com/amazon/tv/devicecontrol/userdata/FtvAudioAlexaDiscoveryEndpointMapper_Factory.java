/*
 * Dagger factory that creates FtvAudioAlexaDiscoveryEndpointMapper instances from nine injected
 * providers. Each get call asks every provider for a value and passes the nine results to the
 * mapper constructor in its parameter order, so every call builds a new mapper. Whether the
 * dependencies themselves are shared between mappers depends on what each provider returns. The
 * static create method builds a factory from the same nine providers.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtvAudioAlexaDiscoveryEndpointMapper_Factory implements Factory<FtvAudioAlexaDiscoveryEndpointMapper> {
  /**
   * The providers are stored unresolved; no dependency is fetched until get runs.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<FireTvDeviceInfo> deviceInfoProvider;

  private final Provider<DeviceControlResources> resourcesProvider;

  private final Provider<FtveInputNamesProvider> inputNamesProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  /**
   * Only stores the providers; no dependency is resolved during construction.
   */
  public FtvAudioAlexaDiscoveryEndpointMapper_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider,
      Provider<DeviceControlResources> resourcesProvider,
      Provider<FtveInputNamesProvider> inputNamesProvider,
      Provider<WeblabClient> weblabClientProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.authenticationProvider = authenticationProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.inputNamesProvider = inputNamesProvider;
    this.weblabClientProvider = weblabClientProvider;
  }

  /**
   * The argument order must match the mapper constructor, with the input names provider eighth and
   * the weblab client ninth. Each call pulls a fresh value from every provider.
   */
  @Override
  public FtvAudioAlexaDiscoveryEndpointMapper get() {
    return new FtvAudioAlexaDiscoveryEndpointMapper(deviceManagerProvider.get(), activityManagerProvider.get(), authenticationProvider.get(), preferencesStorageProvider.get(), userLocationApiProvider.get(), deviceInfoProvider.get(), resourcesProvider.get(), inputNamesProvider.get(), weblabClientProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<FtvAudioAlexaDiscoveryEndpointMapper> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider,
      Provider<DeviceControlResources> resourcesProvider,
      Provider<FtveInputNamesProvider> inputNamesProvider,
      Provider<WeblabClient> weblabClientProvider) {
    return new FtvAudioAlexaDiscoveryEndpointMapper_Factory(deviceManagerProvider, activityManagerProvider, authenticationProvider, preferencesStorageProvider, userLocationApiProvider, deviceInfoProvider, resourcesProvider, inputNamesProvider, weblabClientProvider);
  }
}
