/*
 * Builds a SequenceExecutor by resolving a LedManager and an ICurrentTimeProvider and passing both
 * to the module's provideSequenceExecutor method. Each get call resolves both dependencies again
 * and calls the module.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideSequenceExecutorFactory implements Factory<SequenceExecutor> {
  private final DeviceControlModule module;

  private final Provider<LedManager> ledManagerProvider;

  /**
   * Time source forwarded to the executor as its second argument.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public DeviceControlModule_ProvideSequenceExecutorFactory(DeviceControlModule module,
      Provider<LedManager> ledManagerProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.ledManagerProvider = ledManagerProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public SequenceExecutor get() {
    // The LED manager is resolved before the time provider. A null executor from the module causes
    // checkNotNull to throw.
    SequenceExecutor provided = module.provideSequenceExecutor(ledManagerProvider.get(), currentTimeProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Argument order must match the constructor: module, then the LED provider, then the time
   * provider.
   */
  public static Factory<SequenceExecutor> create(DeviceControlModule module,
      Provider<LedManager> ledManagerProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new DeviceControlModule_ProvideSequenceExecutorFactory(module, ledManagerProvider, currentTimeProvider);
  }
}
