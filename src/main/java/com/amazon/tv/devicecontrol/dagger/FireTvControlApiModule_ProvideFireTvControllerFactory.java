/*
 * Assembles the FireTvControlApi from a power controller, a speaker controller, a channel
 * controller and a DuckModeManager. Each comes from its own provider when get() runs, and all four
 * go to the static FireTvControlApiModule.provideFireTvController. The three controller types are
 * what sibling factories in this package produce. When the providers are backed by those
 * factories, one get() here can pull the whole chain down to the DccDirectiveExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.FireTvControlApi;
import com.amazon.tv.devicecontrol.api.controller.ChannelController;
import com.amazon.tv.devicecontrol.api.controller.PowerController;
import com.amazon.tv.devicecontrol.api.controller.SpeakerController;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvControlApiModule_ProvideFireTvControllerFactory implements Factory<FireTvControlApi> {
  private final Provider<PowerController> powerControllerProvider;

  private final Provider<SpeakerController> speakerControllerProvider;

  private final Provider<ChannelController> channelControllerProvider;

  private final Provider<DuckModeManager> duckModeManagerProvider;

  /**
   * Only stores the four providers and calls none of them, so the graph can be wired before any
   * controller exists.
   */
  public FireTvControlApiModule_ProvideFireTvControllerFactory(
      Provider<PowerController> powerControllerProvider,
      Provider<SpeakerController> speakerControllerProvider,
      Provider<ChannelController> channelControllerProvider,
      Provider<DuckModeManager> duckModeManagerProvider) {
    this.powerControllerProvider = powerControllerProvider;
    this.speakerControllerProvider = speakerControllerProvider;
    this.channelControllerProvider = channelControllerProvider;
    this.duckModeManagerProvider = duckModeManagerProvider;
  }

  @Override
  public FireTvControlApi get() {
    // Arguments resolve in the order power, speaker, channel, duck mode. If one provider throws,
    // the providers after it are not asked.
    FireTvControlApi provided = FireTvControlApiModule.provideFireTvController(powerControllerProvider.get(), speakerControllerProvider.get(), channelControllerProvider.get(), duckModeManagerProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // A null from the module method is reported here as a NullPointerException rather
              // than returned to the caller.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<FireTvControlApi> create(
      Provider<PowerController> powerControllerProvider,
      Provider<SpeakerController> speakerControllerProvider,
      Provider<ChannelController> channelControllerProvider,
      Provider<DuckModeManager> duckModeManagerProvider) {
    return new FireTvControlApiModule_ProvideFireTvControllerFactory(powerControllerProvider, speakerControllerProvider, channelControllerProvider, duckModeManagerProvider);
  }
}
