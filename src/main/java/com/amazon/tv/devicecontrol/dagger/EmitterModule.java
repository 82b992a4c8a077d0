/*
 * Builds the EmittersManager from the emitters service contract, an executor, the AustinDirector
 * and the device serial number.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;

@Module
public abstract class EmitterModule {

  private EmitterModule() {
  }

  @Provides
  public static EmittersManager provideEmittersManager(EmittersServiceContract emittersServiceContract,
                                                       Executor executor, AustinDirector austinDirector, AuthenticationProvider authenticationProvider) {
    // Only the serial number is taken from AuthenticationProvider, read once when the manager is
    // created, so the manager receives that value and not the provider.
    return new EmittersManager(emittersServiceContract, executor, austinDirector, authenticationProvider.getDeviceSerialNumber());
  }
}
