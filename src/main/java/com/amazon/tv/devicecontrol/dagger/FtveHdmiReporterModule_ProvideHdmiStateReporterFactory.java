/*
 * Exposes the static HdmiStateReporter provider as a Factory. It holds no module and no
 * dependencies, so one shared instance serves every caller.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveHdmiReporterModule_ProvideHdmiStateReporterFactory implements Factory<HdmiStateReporter> {
  /**
   * Sharing one instance is valid because the factory has no fields and the provider method it
   * calls is static.
   */
  private static final FtveHdmiReporterModule_ProvideHdmiStateReporterFactory INSTANCE = new FtveHdmiReporterModule_ProvideHdmiStateReporterFactory();

  @Override
  public HdmiStateReporter get() {
    return Preconditions.checkNotNull(
        FtveHdmiReporterModule.provideHdmiStateReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HdmiStateReporter> create() {
    // Every create() call returns the same factory object rather than allocating a new one.
    return INSTANCE;
  }
}
