/*
 * Field injectors for EarconDetectionReceiver. Each assigns one package-private dependency
 * directly, the audio signal processor or the feed bus.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.fos.AudioSignalProcessorApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarconDetectionReceiver_MembersInjector {
  public static void injectAudioSignalProcessor(EarconDetectionReceiver instance,
      AudioSignalProcessorApi audioSignalProcessor) {
    instance.audioSignalProcessor = audioSignalProcessor;
  }

  // onEarconResult posts every feed event to this bus.
  public static void injectFeedBus(EarconDetectionReceiver instance, IBus feedBus) {
    instance.feedBus = feedBus;
  }
}
