/*
 * Dagger factory for EarconDetectionReceiver. get() calls the no-argument constructor, then fills
 * the audio signal processor and feed bus fields from their providers. Each get() call builds a
 * new receiver.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.fos.AudioSignalProcessorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarconDetectionReceiver_Factory implements Factory<EarconDetectionReceiver> {
  // Consulted on every get(), so what each receiver gets depends on the provider.
  private final Provider<AudioSignalProcessorApi> audioSignalProcessorProvider;

  private final Provider<IBus> feedBusProvider;

  public EarconDetectionReceiver_Factory(
      Provider<AudioSignalProcessorApi> audioSignalProcessorProvider,
      Provider<IBus> feedBusProvider) {
    this.audioSignalProcessorProvider = audioSignalProcessorProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public EarconDetectionReceiver get() {
    // Both dependencies are assigned after construction, and the receiver is usable only once both
    // inject calls have run. Calling register() on it earlier would hit a null processor.
    EarconDetectionReceiver instance = new EarconDetectionReceiver();
    EarconDetectionReceiver_MembersInjector.injectAudioSignalProcessor(instance, audioSignalProcessorProvider.get());
    EarconDetectionReceiver_MembersInjector.injectFeedBus(instance, feedBusProvider.get());
    return instance;
  }

  // Static entry point that only wraps the two providers in a new factory.
  public static Factory<EarconDetectionReceiver> create(
      Provider<AudioSignalProcessorApi> audioSignalProcessorProvider,
      Provider<IBus> feedBusProvider) {
    return new EarconDetectionReceiver_Factory(audioSignalProcessorProvider, feedBusProvider);
  }
}
