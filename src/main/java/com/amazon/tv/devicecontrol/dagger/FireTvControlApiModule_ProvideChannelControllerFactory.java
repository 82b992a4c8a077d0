/*
 * Builds a ChannelController each time get() runs. It asks the DccDirectiveExecutor provider and
 * the ActivityManager provider for a value, then passes both to the static
 * FireTvControlApiModule.provideChannelController. The module method is static, so no module
 * instance is held. Nothing is cached here, so any reuse of one instance must come from whatever
 * wraps this factory.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.controller.ChannelController;
import com.amazon.tv.devicecontrol.api.controller.impl.DccDirectiveExecutor;
import com.amazon.tv.devicecontrol.managers.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireTvControlApiModule_ProvideChannelControllerFactory implements Factory<ChannelController> {
  private final Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public FireTvControlApiModule_ProvideChannelControllerFactory(
      Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.dccDirectiveExecutorProvider = dccDirectiveExecutorProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public ChannelController get() {
    // Java evaluates arguments left to right, so the executor provider is always asked before the
    // activity manager provider.
    ChannelController provided = FireTvControlApiModule.provideChannelController(dccDirectiveExecutorProvider.get(), activityManagerProvider.get());
    // A null from the module method becomes an immediate NullPointerException here instead of
    // being injected.
    if (provided != null) {
    return provided;
     } else {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<ChannelController> create(
      Provider<DccDirectiveExecutor> dccDirectiveExecutorProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new FireTvControlApiModule_ProvideChannelControllerFactory(dccDirectiveExecutorProvider, activityManagerProvider);
  }
}
