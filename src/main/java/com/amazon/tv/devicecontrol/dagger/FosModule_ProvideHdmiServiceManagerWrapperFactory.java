/*
 * Binds HdmiServiceManagerApi. get resolves the raw AmazonHdmiServiceManager from its provider,
 * which in turn depends on the service lookup, and hands it to
 * FosModule.provideHdmiServiceManagerWrapper. The result is null-checked and returned as a new
 * wrapper on each call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FosModule_ProvideHdmiServiceManagerWrapperFactory implements Factory<HdmiServiceManagerApi> {
  /**
   * Usually backed by the lookup factory, so a missing HDMI service fails inside this provider's
   * get before the wrapper is built.
   */
  private final Provider<AmazonHdmiServiceManager> amazonHdmiServiceManagerProvider;

  public FosModule_ProvideHdmiServiceManagerWrapperFactory(
      Provider<AmazonHdmiServiceManager> amazonHdmiServiceManagerProvider) {
    this.amazonHdmiServiceManagerProvider = amazonHdmiServiceManagerProvider;
  }

  @Override
  public HdmiServiceManagerApi get() {
    // The wrapper is constructed with new in FosModule, so this check cannot fail for a normal
    // return.
    HdmiServiceManagerApi result = FosModule.provideHdmiServiceManagerWrapper(amazonHdmiServiceManagerProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Each call returns a new factory around the service provider.
   */
  public static Factory<HdmiServiceManagerApi> create(
      Provider<AmazonHdmiServiceManager> amazonHdmiServiceManagerProvider) {
    return new FosModule_ProvideHdmiServiceManagerWrapperFactory(amazonHdmiServiceManagerProvider);
  }
}
