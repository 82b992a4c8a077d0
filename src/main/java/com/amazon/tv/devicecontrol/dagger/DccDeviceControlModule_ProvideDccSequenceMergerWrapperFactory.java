/*
 * Supplies the SequenceMerger, which needs no dependencies, so one shared factory instance serves
 * all callers.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dcc.sequencemerger.SequenceMerger;

import dagger.internal.Factory;

public final class DccDeviceControlModule_ProvideDccSequenceMergerWrapperFactory implements Factory<SequenceMerger> {
  private static final DccDeviceControlModule_ProvideDccSequenceMergerWrapperFactory INSTANCE = new DccDeviceControlModule_ProvideDccSequenceMergerWrapperFactory();

  @Override
  public SequenceMerger get() {
    // Although the factory is shared, each get still builds a new ConcatSequenceMerger through the
    // module.
    SequenceMerger provided = DccDeviceControlModule.provideDccSequenceMergerWrapper();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Hands back the single shared INSTANCE rather than creating a new factory.
   */
  public static Factory<SequenceMerger> create() {
    return INSTANCE;
  }
}
