/*
 * Resolves an FtvAudioAlexaDiscoveryEndpointMapper from its provider and returns it as an
 * AlexaDiscoveryEndpointMapper through the held FtvAudioModule.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.FtvAudioAlexaDiscoveryEndpointMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideAlexaDiscoveryEndpointMapperFactory
    implements Factory<AlexaDiscoveryEndpointMapper> {
  private final FtvAudioModule module;

  private final Provider<FtvAudioAlexaDiscoveryEndpointMapper> mapperProvider;

  public FtvAudioModule_ProvideAlexaDiscoveryEndpointMapperFactory(
      FtvAudioModule module,
      Provider<FtvAudioAlexaDiscoveryEndpointMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  /**
   * The module passes the mapper through unchanged, so the object returned is the one
   * mapperProvider yields on this call. No copy is made and nothing is cached here.
   */
  @Override
  public AlexaDiscoveryEndpointMapper get() {
    AlexaDiscoveryEndpointMapper provided = module.provideAlexaDiscoveryEndpointMapper(
        mapperProvider.get());
    // A null mapper stops here with NullPointerException carrying this message.
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<AlexaDiscoveryEndpointMapper> create(
      FtvAudioModule module,
      Provider<FtvAudioAlexaDiscoveryEndpointMapper> mapperProvider) {
    return new FtvAudioModule_ProvideAlexaDiscoveryEndpointMapperFactory(module, mapperProvider);
  }
}
