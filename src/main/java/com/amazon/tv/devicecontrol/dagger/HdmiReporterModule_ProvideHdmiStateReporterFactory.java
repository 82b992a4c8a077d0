/*
 * Dagger factory for HdmiStateReporter that needs no module instance, since
 * HdmiReporterModule.provideHdmiStateReporter is static. get() takes the device info and
 * AudioManager from their providers and returns the module's choice of reporter.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.media.AudioManager;

import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HdmiReporterModule_ProvideHdmiStateReporterFactory implements Factory<HdmiStateReporter> {
  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public HdmiReporterModule_ProvideHdmiStateReporterFactory(
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public HdmiStateReporter get() {
    // Both providers are resolved on every call, including the AudioManager when dual mode is
    // unsupported and it goes unused. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        HdmiReporterModule.provideHdmiStateReporter(fireTvDeviceInfoProvider.get(), audioManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HdmiStateReporter> create(
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new HdmiReporterModule_ProvideHdmiStateReporterFactory(fireTvDeviceInfoProvider, audioManagerProvider);
  }
}
