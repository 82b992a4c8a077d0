/*
 * Builds a UserLocationManager from a Context, an AuthenticationProvider and an ExecutorService
 * through the module's provideUserLocationManager method. All three dependencies are resolved in
 * that order on every get call, and the module is invoked again each time.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideUserLocationManagerFactory implements Factory<UserLocationManager> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationProvider> authenticationProvider;

  /**
   * Executor handed to the manager as its third argument.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  public DeviceControlModule_ProvideUserLocationManagerFactory(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<AuthenticationProvider> authenticationProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationProvider = authenticationProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public UserLocationManager get() {
    // The three providers are queried left to right before the module runs. If the module returns
    // null, checkNotNull throws a NullPointerException.
    UserLocationManager provided = module.provideUserLocationManager(contextProvider.get(), authenticationProvider.get(), executorServiceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Parameter order must match the constructor: module, context, authentication, executor.
   */
  public static Factory<UserLocationManager> create(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<AuthenticationProvider> authenticationProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new DeviceControlModule_ProvideUserLocationManagerFactory(module, contextProvider, authenticationProvider, executorServiceProvider);
  }
}
