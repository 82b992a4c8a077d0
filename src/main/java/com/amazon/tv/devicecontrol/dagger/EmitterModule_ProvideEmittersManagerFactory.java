/*
 * Supplies EmittersManager by resolving four Providers and passing them to the static
 * EmitterModule.provideEmittersManager. That method turns the AuthenticationProvider into a serial
 * number before constructing the manager. The constructor and create only store providers. Every
 * get call resolves them afresh and builds a new manager.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EmitterModule_ProvideEmittersManagerFactory implements Factory<EmittersManager> {
  private final Provider<EmittersServiceContract> emittersServiceContractProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<AustinDirector> austinDirectorProvider;

  /**
   * Holds the Provider of AuthenticationProvider. Its get result is passed whole to the module
   * method, which extracts the serial number.
   */
  private final Provider<AuthenticationProvider> authenticationProvider;

  public EmitterModule_ProvideEmittersManagerFactory(Provider<EmittersServiceContract> emittersServiceContractProvider, Provider<Executor> executorProvider, Provider<AustinDirector> austinDirectorProvider, Provider<AuthenticationProvider> authenticationProvider) {
    this.emittersServiceContractProvider = emittersServiceContractProvider;
    this.executorProvider = executorProvider;
    this.austinDirectorProvider = austinDirectorProvider;
    this.authenticationProvider = authenticationProvider;
  }

  @Override
  public EmittersManager get() {
    // All four providers are resolved on each call, and if any of them throws, no manager is
    // built.
    EmittersManager provided = EmitterModule.provideEmittersManager(this.emittersServiceContractProvider.get(), this.executorProvider.get(), this.austinDirectorProvider.get(), this.authenticationProvider.get());
    // A null manager is rejected here with a NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * A static entry that wraps the constructor.
   */
  public static Factory<EmittersManager> create(Provider<EmittersServiceContract> emittersServiceContractProvider, Provider<Executor> executorProvider, Provider<AustinDirector> austinDirectorProvider, Provider<AuthenticationProvider> authenticationProvider) {
    return new EmitterModule_ProvideEmittersManagerFactory(emittersServiceContractProvider, executorProvider, austinDirectorProvider, authenticationProvider);
  }
}
