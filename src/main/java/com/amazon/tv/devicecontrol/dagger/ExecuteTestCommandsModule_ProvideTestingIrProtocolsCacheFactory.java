/*
 * Yields the TestingIrProtocolsCache built by the module, with no other inputs. The Austin
 * delegate factory consumes this type through its cache provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory implements Factory<TestingIrProtocolsCache> {
  private final ExecuteTestCommandsModule module;

  public ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory(
      ExecuteTestCommandsModule module) {
    this.module = module;
  }

  @Override
  public TestingIrProtocolsCache get() {
    // Each get calls the module again, and the factory itself keeps no instance. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTestingIrProtocolsCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestingIrProtocolsCache> create(
      ExecuteTestCommandsModule module) {
    return new ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory(module);
  }
}
