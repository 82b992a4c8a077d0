/*
 * Adapts the integer earcon callback of AudioSignalProcessor to AudioSignalProcessorApi,
 * converting each code through EarconResult.fromInt.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.asp.AudioSignalProcessor;
import com.amazon.tv.devicecontrol.util.Logger;

public class AudioSignalProcessorWrapper implements AudioSignalProcessorApi {

  private AudioSignalProcessor processor;

  public AudioSignalProcessorWrapper() {
    // When the library class is absent at runtime, NoClassDefFoundError is caught and processor
    // stays null, so both methods then do nothing.
    try {
      processor = AudioSignalProcessor.getInstance();
    } catch (NoClassDefFoundError e) {
      Logger.i("AudioSignalProcessorWrapper", "AudioSignalProcessor not found");
    }
  }

  @Override
  public void registerEarconDetectionListener(final EarconDetectionListener listener) {
    if (processor != null) {
      processor.setEarconResultListener(new AudioSignalProcessor.AspEarconListener() {
        @Override
        public void onAspEarconResult(int result) {
          listener.onEarconResult(AudioSignalProcessorApi.EarconResult.fromInt(result));
        }
      });
    }
  }

  @Override
  public void unregisterEarconDetectionListener() {
    // Passing null to the same setter used for registration clears the listener.
    if (processor != null) {
      processor.setEarconResultListener(null);
    }
  }
}
