/*
 * Supplies FtvAudioRemoteButtonPressHandlerResolver instances for Dagger. create always returns
 * the one shared factory, while each get call builds a new resolver with no dependencies.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import dagger.internal.Factory;

public final class FtvAudioRemoteButtonPressHandlerResolver_Factory
    implements Factory<FtvAudioRemoteButtonPressHandlerResolver> {
  private static final FtvAudioRemoteButtonPressHandlerResolver_Factory INSTANCE =
      new FtvAudioRemoteButtonPressHandlerResolver_Factory();

  @Override
  public FtvAudioRemoteButtonPressHandlerResolver get() {
    return new FtvAudioRemoteButtonPressHandlerResolver();
  }

  public static Factory<FtvAudioRemoteButtonPressHandlerResolver> create() {
    return INSTANCE;
  }
}
