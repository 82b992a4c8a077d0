/*
 * Supplies a ConsumerIrTransmitter for injection. Each get() pulls a ConsumerIrTransmitterImpl and
 * a TvTweakSettings from their providers and passes both to the module's
 * provideConsumerIrTransmitter. If the module returns null, a NullPointerException with a fixed
 * message is thrown rather than handing null to callers. The static create method builds the
 * factory from the same three inputs. The proxy method calls the module directly with arguments
 * that are already built, so it uses neither provider nor the null check.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideConsumerIrTransmitterFactory implements Factory<ConsumerIrTransmitter> {
  private final FtveModule module;

  private final Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterProvider;

  private final Provider<TvTweakSettings> tvTweakSettingsProvider;

  public FtveModule_ProvideConsumerIrTransmitterFactory(FtveModule module,
      Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider) {
    this.module = module;
    this.consumerIrTransmitterProvider = consumerIrTransmitterProvider;
    this.tvTweakSettingsProvider = tvTweakSettingsProvider;
  }

  @Override
  public ConsumerIrTransmitter get() {
    // Both providers are resolved, in argument order, before the module method runs.
    return Preconditions.checkNotNull(module.provideConsumerIrTransmitter(consumerIrTransmitterProvider.get(), tvTweakSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumerIrTransmitter> create(FtveModule module,
      Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider) {
    return new FtveModule_ProvideConsumerIrTransmitterFactory(module, consumerIrTransmitterProvider, tvTweakSettingsProvider);
  }

  public static ConsumerIrTransmitter proxyProvideConsumerIrTransmitter(FtveModule instance,
      ConsumerIrTransmitterImpl consumerIrTransmitterImpl, TvTweakSettings tvTweakSettings) {
    return instance.provideConsumerIrTransmitter(consumerIrTransmitterImpl, tvTweakSettings);
  }
}
