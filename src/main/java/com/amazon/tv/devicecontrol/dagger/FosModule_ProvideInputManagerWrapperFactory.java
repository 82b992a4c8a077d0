/*
 * Binds InputManagerApi. get resolves the AmazonInputManager and an ICurrentTimeProvider, in that
 * order, passes both to FosModule.provideInputManagerWrapper and null-checks the new wrapper. Each
 * call builds a fresh wrapper, while the two inputs are shared only if their own providers share
 * them.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.InputManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FosModule_ProvideInputManagerWrapperFactory implements Factory<InputManagerApi> {
  private final Provider<AmazonInputManager> amazonInputManagerProvider;

  /**
   * Supplies the time source that the wrapper receives alongside the input manager; it is resolved
   * second in get.
   */
  private final Provider<ICurrentTimeProvider> timeProvider;

  public FosModule_ProvideInputManagerWrapperFactory(
      Provider<AmazonInputManager> amazonInputManagerProvider,
      Provider<ICurrentTimeProvider> timeProvider) {
    this.amazonInputManagerProvider = amazonInputManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public InputManagerApi get() {
    // The input manager is resolved first. If its lookup fails, the time provider is never asked
    // and no wrapper is built.
    InputManagerApi result = FosModule.provideInputManagerWrapper(amazonInputManagerProvider.get(), timeProvider.get());
    // The module returns a newly constructed wrapper, so this check only guards against a changed
    // module method.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Provider order matches the constructor: input manager first, time provider second.
   */
  public static Factory<InputManagerApi> create(
      Provider<AmazonInputManager> amazonInputManagerProvider,
      Provider<ICurrentTimeProvider> timeProvider) {
    return new FosModule_ProvideInputManagerWrapperFactory(amazonInputManagerProvider, timeProvider);
  }
}
