/*
 * Supplies a RemoteKeyPressHandler by handing the module two handler providers wrapped as Lazy
 * values, plus the resolved FireTvDeviceFeaturesInfo, and letting provideKeyPressHandler decide
 * which handler to obtain. Only the features info is resolved eagerly in get; a handler provider
 * is touched only when the module calls get on the chosen Lazy.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.AmbientFtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveRemotePressModule_ProvideKeyPressHandlerFactory
    implements Factory<RemoteKeyPressHandler> {
  private final FtveRemotePressModule module;

  /**
   * Held as plain Providers and turned into Lazy values in get, because the module method expects
   * Lazy parameters.
   */
  private final Provider<AmbientFtveRemoteKeyPressHandler>
      ambientFtveRemoteKeyPressHandlerLazyProvider;

  private final Provider<FtveRemoteKeyPressHandler> ftveRemoteKeyPressHandlerLazyProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  public FtveRemotePressModule_ProvideKeyPressHandlerFactory(
      FtveRemotePressModule module,
      Provider<AmbientFtveRemoteKeyPressHandler> ambientFtveRemoteKeyPressHandlerLazyProvider,
      Provider<FtveRemoteKeyPressHandler> ftveRemoteKeyPressHandlerLazyProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    this.module = module;
    this.ambientFtveRemoteKeyPressHandlerLazyProvider =
        ambientFtveRemoteKeyPressHandlerLazyProvider;
    this.ftveRemoteKeyPressHandlerLazyProvider = ftveRemoteKeyPressHandlerLazyProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
  }

  @Override
  public RemoteKeyPressHandler get() {
    // DoubleCheck.lazy memoizes the first value a Lazy obtains, but new wrappers are created on
    // every call here, so that memoization covers one provideKeyPressHandler invocation only, not
    // repeated get calls.
    return Preconditions.checkNotNull(
        module.provideKeyPressHandler(
            DoubleCheck.lazy(ambientFtveRemoteKeyPressHandlerLazyProvider),
            DoubleCheck.lazy(ftveRemoteKeyPressHandlerLazyProvider),
            fireTvDeviceFeaturesInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers without resolving them; nothing is built until get.
   */
  public static Factory<RemoteKeyPressHandler> create(
      FtveRemotePressModule module,
      Provider<AmbientFtveRemoteKeyPressHandler> ambientFtveRemoteKeyPressHandlerLazyProvider,
      Provider<FtveRemoteKeyPressHandler> ftveRemoteKeyPressHandlerLazyProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new FtveRemotePressModule_ProvideKeyPressHandlerFactory(
        module,
        ambientFtveRemoteKeyPressHandlerLazyProvider,
        ftveRemoteKeyPressHandlerLazyProvider,
        fireTvDeviceFeaturesInfoProvider);
  }
}
