/*
 * Supplies ReportHdmiStateOnModeChange instances for dependency injection and takes the
 * HdmiStateReporter from a Provider.
 */
package com.amazon.tv.devicecontrol.dualmode.listener;

import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportHdmiStateOnModeChange_Factory implements Factory<ReportHdmiStateOnModeChange> {
  private final Provider<HdmiStateReporter> hdmiStateReporterProvider;

  public ReportHdmiStateOnModeChange_Factory(Provider<HdmiStateReporter> hdmiStateReporterProvider) {
    this.hdmiStateReporterProvider = hdmiStateReporterProvider;
  }

  @Override
  public ReportHdmiStateOnModeChange get() {
    // Each call builds a new listener around whatever reporter the provider returns at that
    // moment.
    return new ReportHdmiStateOnModeChange(hdmiStateReporterProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor with this provider.
   */
  public static Factory<ReportHdmiStateOnModeChange> create(
      Provider<HdmiStateReporter> hdmiStateReporterProvider) {
    return new ReportHdmiStateOnModeChange_Factory(hdmiStateReporterProvider);
  }
}
