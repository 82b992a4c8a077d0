/*
 * Builds a SpeakerController on each get() by asking the DccDirectiveExecutor and ActivityManager
 * providers for values and passing them to the static
 * FireTvControlApiModule.provideSpeakerController. It takes the same two dependency types as the
 * channel controller factory and differs only in the module method it calls.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.controller.SpeakerController;
import com.amazon.tv.devicecontrol.api.controller.impl.DccDirectiveExecutor;
import com.amazon.tv.devicecontrol.managers.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvControlApiModule_ProvideSpeakerControllerFactory implements Factory<SpeakerController> {
  private final Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public FireTvControlApiModule_ProvideSpeakerControllerFactory(
      Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.dccDirectiveExecutorProvider = dccDirectiveExecutorProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public SpeakerController get() {
    // The executor provider is asked first, then the activity manager provider. No result is
    // cached, so every get() calls the module method again.
    SpeakerController provided = FireTvControlApiModule.provideSpeakerController(dccDirectiveExecutorProvider.get(), activityManagerProvider.get());
    // Only a non-null result is returned; null falls through to the exception below.
    if (provided != null) {
    return provided;
     } else {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<SpeakerController> create(
      Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new FireTvControlApiModule_ProvideSpeakerControllerFactory(dccDirectiveExecutorProvider, activityManagerProvider);
  }
}
