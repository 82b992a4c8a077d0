/*
 * Dagger factory that builds an HdmiStateReporter by passing a FireTvDeviceInfo and an
 * AudioManager to the static DeviceControlModule.provideHdmiStateReporter. Nothing is cached here:
 * each get() fetches both dependencies from their providers and calls the module method again, so
 * any sharing of one reporter must come from whatever wraps this factory.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.media.AudioManager;

import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideHdmiStateReporterFactory implements Factory<HdmiStateReporter> {
  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public DeviceControlModule_ProvideHdmiStateReporterFactory(
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public HdmiStateReporter get() {
    // A null result from the module method throws NullPointerException with the given message
    // instead of being returned.
    return Preconditions.checkNotNull(
        DeviceControlModule.provideHdmiStateReporter(fireTvDeviceInfoProvider.get(), audioManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HdmiStateReporter> create(
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new DeviceControlModule_ProvideHdmiStateReporterFactory(fireTvDeviceInfoProvider, audioManagerProvider);
  }
}
