/*
 * Binds LedManager to a no-LED implementation as a singleton, through an instance method, so the
 * component needs a module object.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.led.NoLedManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** Ftve Dagger module */
@Module
public class FtveLedModule {

  /** Provides instance of the NoLedManager */
  @Provides
  @Singleton
  public LedManager providesLedManager() {
    // Returned once per component because of the singleton scope.
    return new NoLedManager();
  }
}
