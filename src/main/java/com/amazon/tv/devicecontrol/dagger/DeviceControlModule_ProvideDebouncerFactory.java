/*
 * Creates a Debouncer for injection by handing a ThreadFactory, fetched from its provider, to
 * DeviceControlModule.provideDebouncer. Each get() resolves the ThreadFactory again and makes a
 * new module call. Two requests through this factory therefore receive whatever two separate
 * module calls return. A null result is rejected with NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.util.Debouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDebouncerFactory implements Factory<Debouncer> {
  private final DeviceControlModule module;

  private final Provider<ThreadFactory> threadFactoryProvider;

  public DeviceControlModule_ProvideDebouncerFactory(DeviceControlModule module,
      Provider<ThreadFactory> threadFactoryProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public Debouncer get() {
    return Preconditions.checkNotNull(
        module.provideDebouncer(threadFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Debouncer> create(DeviceControlModule module,
      Provider<ThreadFactory> threadFactoryProvider) {
    return new DeviceControlModule_ProvideDebouncerFactory(module, threadFactoryProvider);
  }
}
