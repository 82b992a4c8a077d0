/*
 * Dagger factory that shares one stateless instance through create() and builds a fresh CommandSpy
 * on each get() call.
 */
package com.amazon.tv.devicecontrol.device.util;

import dagger.internal.Factory;

public final class CommandSpy_Factory implements Factory<CommandSpy> {
  private static final CommandSpy_Factory INSTANCE = new CommandSpy_Factory();

  @Override
  public CommandSpy get() {
    return new CommandSpy();
  }

  public static Factory<CommandSpy> create() {
    return INSTANCE;
  }
}
