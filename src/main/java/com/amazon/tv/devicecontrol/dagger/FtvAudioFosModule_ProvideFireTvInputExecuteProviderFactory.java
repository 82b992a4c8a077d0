/*
 * Hands out FtveFireTvInputExecuteProvider objects through
 * FtvAudioFosModule.provideFireTvInputExecuteProvider, which takes no inputs.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the FireTvInputExecuteProvider of FtvAudioFosModule
 */
public final class FtvAudioFosModule_ProvideFireTvInputExecuteProviderFactory
    implements Factory<FireTvInputExecuteProvider> {
  /**
   * The factory has no fields, so one shared instance serves every create() call.
   */
  private static final FtvAudioFosModule_ProvideFireTvInputExecuteProviderFactory INSTANCE = new FtvAudioFosModule_ProvideFireTvInputExecuteProviderFactory();

  @Override
  public FireTvInputExecuteProvider get() {
    // Each get() still builds a new object, because the module method calls new every time.
    FireTvInputExecuteProvider provided = FtvAudioFosModule.provideFireTvInputExecuteProvider();
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<FireTvInputExecuteProvider> create() {
    return INSTANCE;
  }
}
