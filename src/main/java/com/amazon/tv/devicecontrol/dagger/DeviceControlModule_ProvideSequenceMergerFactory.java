/*
 * Supplies a SequenceMerger from the module's no-argument provideSequenceMerger method on each get
 * call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.sequence.SequenceMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideSequenceMergerFactory implements Factory<SequenceMerger> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideSequenceMergerFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public SequenceMerger get() {
    // A null merger is rejected by checkNotNull with a NullPointerException.
    SequenceMerger provided = module.provideSequenceMerger();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SequenceMerger> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideSequenceMergerFactory(module);
  }
}
