/*
 * Dagger factory that creates a new FtveConsumerIrTransmitter on every get call, from a wrapped
 * transmitter and TvTweakSettings taken from their providers at that moment.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.settings.TvTweakSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveConsumerIrTransmitter_Factory implements Factory<FtveConsumerIrTransmitter> {
  private final Provider<ConsumerIrTransmitter> consumerIrTransmitterProvider;

  private final Provider<TvTweakSettings> tvTweakSettingsProvider;

  public FtveConsumerIrTransmitter_Factory(
      Provider<ConsumerIrTransmitter> consumerIrTransmitterProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider) {
    this.consumerIrTransmitterProvider = consumerIrTransmitterProvider;
    this.tvTweakSettingsProvider = tvTweakSettingsProvider;
  }

  @Override
  public FtveConsumerIrTransmitter get() {
    // The returned wrapper is not registered yet; its flags stay at their initial true values
    // until register is called on it.
    return new FtveConsumerIrTransmitter(
        consumerIrTransmitterProvider.get(), tvTweakSettingsProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static Factory<FtveConsumerIrTransmitter> create(
      Provider<ConsumerIrTransmitter> consumerIrTransmitterProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider) {
    return new FtveConsumerIrTransmitter_Factory(
        consumerIrTransmitterProvider, tvTweakSettingsProvider);
  }
}
