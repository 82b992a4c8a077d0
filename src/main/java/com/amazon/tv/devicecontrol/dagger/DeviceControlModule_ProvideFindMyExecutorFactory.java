/*
 * Provides a FindMyExecutor by passing a FindMyApi, obtained at call time, to an instance method
 * of the held DeviceControlModule. A null result is rejected with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideFindMyExecutorFactory implements Factory<FindMyExecutor> {
  private final DeviceControlModule module;

  private final Provider<FindMyApi> findMyApiProvider;

  public DeviceControlModule_ProvideFindMyExecutorFactory(DeviceControlModule module,
      Provider<FindMyApi> findMyApiProvider) {
    this.module = module;
    this.findMyApiProvider = findMyApiProvider;
  }

  @Override
  public FindMyExecutor get() {
    // The API is fetched per call, so the factory resolves nothing until get() runs, and each call
    // invokes the module method again.
    FindMyExecutor provided = module.provideFindMyExecutor(findMyApiProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMyExecutor> create(DeviceControlModule module,
      Provider<FindMyApi> findMyApiProvider) {
    return new DeviceControlModule_ProvideFindMyExecutorFactory(module, findMyApiProvider);
  }
}
