/*
 * Defines the earcon detection contract: register a listener to receive results, and unregister
 * without naming it. EarconResult maps integer codes 0, 1 and 2 to HEARD, NOT_HEARD and UNSURE.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.util.Logger;

public interface AudioSignalProcessorApi {
  void registerEarconDetectionListener(EarconDetectionListener listener);

  void unregisterEarconDetectionListener();

  public interface EarconDetectionListener {
    void onEarconResult(AudioSignalProcessorApi.EarconResult result);
  }

  public static enum EarconResult {
    HEARD(0),
    NOT_HEARD(1),
    UNSURE(2);

    public static final String TAG = "EarconResult";

    private final int result;

    private EarconResult(int result) {
      this.result = result;
    }

    /**
     * A linear scan over values(). Any other code, such as 7 or -1, is logged at info level and
     * mapped to UNSURE, so null is never returned.
     */
    public static AudioSignalProcessorApi.EarconResult fromInt(int result) {
      for (AudioSignalProcessorApi.EarconResult earconResult : values()) {
        if (earconResult.result == result) {
          return earconResult;
        }
      }
      Logger.i(TAG, "Using '" + UNSURE.name() + "' for unknown result '" + result + "'");
      return UNSURE;
    }
  }

}
