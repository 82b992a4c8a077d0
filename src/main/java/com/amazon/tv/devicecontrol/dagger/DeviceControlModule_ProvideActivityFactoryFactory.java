/*
 * Builds an ActivityFactory each time get() runs. It resolves six providers (power control, input
 * scroll configuration, IR delay multiplier, sequence merger, sequence executor and device info)
 * and passes the results to DeviceControlModule.provideActivityFactory. The constructor and the
 * static create take those providers in the same order and keep them unresolved, so each
 * dependency is fetched only when an ActivityFactory is asked for. A null from the module method
 * becomes a NullPointerException with a fixed message, so get() never returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceControlModule_ProvideActivityFactoryFactory implements Factory<ActivityFactory> {
  // The fields hold providers rather than instances, so each dependency is resolved at get() time
  // and follows its own provider's scoping.
  private final Provider<PowerControlManager> powerControlManagerProvider;

  private final Provider<InputScrollExecutionConfigurationManager> inputScrollManagerProvider;

  private final Provider<IrDelayMultiplierProvider> irDelayMultiplierProvider;

  private final Provider<SequenceMerger> sequenceMergerProvider;

  private final Provider<SequenceExecutor> sequenceExecutorProvider;

  private final Provider<FireTvDeviceInfo> deviceInfoProvider;

  public DeviceControlModule_ProvideActivityFactoryFactory(
      Provider<PowerControlManager> powerControlManagerProvider,
      Provider<InputScrollExecutionConfigurationManager> inputScrollManagerProvider,
      Provider<IrDelayMultiplierProvider> irDelayMultiplierProvider,
      Provider<SequenceMerger> sequenceMergerProvider,
      Provider<SequenceExecutor> sequenceExecutorProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider) {
    this.powerControlManagerProvider = powerControlManagerProvider;
    this.inputScrollManagerProvider = inputScrollManagerProvider;
    this.irDelayMultiplierProvider = irDelayMultiplierProvider;
    this.sequenceMergerProvider = sequenceMergerProvider;
    this.sequenceExecutorProvider = sequenceExecutorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ActivityFactory get() {
    // The argument order must match provideActivityFactory's parameter order. Each provider is
    // called once per get(), left to right, and no result is kept, so two get() calls make two
    // module calls and two factories.
    return Preconditions.checkNotNull(DeviceControlModule.provideActivityFactory(powerControlManagerProvider.get(), inputScrollManagerProvider.get(), irDelayMultiplierProvider.get(), sequenceMergerProvider.get(), sequenceExecutorProvider.get(), deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Takes the same six providers in the same order as the constructor and returns a new factory,
  // letting wiring code build it through a static call.
  public static Factory<ActivityFactory> create(
      Provider<PowerControlManager> powerControlManagerProvider,
      Provider<InputScrollExecutionConfigurationManager> inputScrollManagerProvider,
      Provider<IrDelayMultiplierProvider> irDelayMultiplierProvider,
      Provider<SequenceMerger> sequenceMergerProvider,
      Provider<SequenceExecutor> sequenceExecutorProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider) {
    return new DeviceControlModule_ProvideActivityFactoryFactory(powerControlManagerProvider, inputScrollManagerProvider, irDelayMultiplierProvider, sequenceMergerProvider, sequenceExecutorProvider, deviceInfoProvider);
  }
}
