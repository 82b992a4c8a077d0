/*
 * Supplies an IActiveSourceCheckIn straight from the module's providesActiveSourceCheckIn method,
 * which takes no dependencies. The factory therefore holds only the module instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveHdmiCecModule_ProvidesActiveSourceCheckInFactory implements Factory<IActiveSourceCheckIn> {
  private final FtveHdmiCecModule module;

  public FtveHdmiCecModule_ProvidesActiveSourceCheckInFactory(FtveHdmiCecModule module) {
    this.module = module;
  }

  @Override
  public IActiveSourceCheckIn get() {
    // A null return from the module throws NullPointerException with the non-@Nullable message.
    return Preconditions.checkNotNull(
        module.providesActiveSourceCheckIn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IActiveSourceCheckIn> create(FtveHdmiCecModule module) {
    return new FtveHdmiCecModule_ProvidesActiveSourceCheckInFactory(module);
  }
}
