/*
 * Dagger factory with no dependencies, so create returns one shared instance, while each get still
 * builds a new listener.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import dagger.internal.Factory;

public final class DefaultAudioSetupFlowListener_Factory implements Factory<DefaultAudioSetupFlowListener> {
  private static final DefaultAudioSetupFlowListener_Factory INSTANCE = new DefaultAudioSetupFlowListener_Factory();

  @Override
  public DefaultAudioSetupFlowListener get() {
    return new DefaultAudioSetupFlowListener();
  }

  public static Factory<DefaultAudioSetupFlowListener> create() {
    return INSTANCE;
  }
}
