/*
 * Sends IR patterns through Android's ConsumerIrManager, scaling every duration by ten when a
 * system property is 1. If the provider gives no manager, transmit does nothing and both
 * isReadyToBlast and isPlugged return false.
 */
package com.amazon.tv.devicecontrol.ir;

import android.hardware.ConsumerIrManager;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.livetv.utils.SystemProperties;

public class ConsumerIrTransmitterImpl implements ConsumerIrTransmitter {
  private static final String TAG = "ConsumerIrTransmitterImpl";
  static final String ADJUST_IR_TIMING_SYS_PROP = "ro.vendor.consumerir.timing";
  static final int ADJUST_IR_TIMING_MULTIPLIER = 10;

  private final ConsumerIrManager consumerIrManager;
  /**
   * Null until the first transmit reads the property; the answer is then kept for the lifetime of
   * this instance.
   */
  private Boolean shouldAdjustTimingInIrCode = null;

  public ConsumerIrTransmitterImpl(ConsumerIrManagerProvider consumerIrManagerProvider) {
    consumerIrManager = consumerIrManagerProvider.getConsumerIrManager();
  }

  @Override
  public void transmit(int frequency, int[] code) {
    if (consumerIrManager != null) {
      consumerIrManager.transmit(frequency, adjustTimingInIrCode(code));
    }
  }

  private int[] adjustTimingInIrCode(int[] code) {
    if (shouldAdjustTimingInIrCode()) {
      int[] adjustedCode = new int[code.length];

      Logger.d(TAG, "Adjusting timing in IR code");
      for (int i = 0; i < code.length; i++) {
        // Example: with the property at 1, {9000, 4500} is sent as {90000, 45000}; the caller's
        // array is not modified.
        adjustedCode[i] = code[i] * ADJUST_IR_TIMING_MULTIPLIER;
      }
      return adjustedCode;
    }

    return code;
  }

  private boolean shouldAdjustTimingInIrCode() {
    if (shouldAdjustTimingInIrCode == null) {
      // Any other value, including the -1 default, leaves timings unchanged.
      shouldAdjustTimingInIrCode = SystemProperties.getInt(ADJUST_IR_TIMING_SYS_PROP, -1) == 1;
    }
    return shouldAdjustTimingInIrCode;
  }

  @Override
  public boolean isReadyToBlast() {
    return consumerIrManager != null;
  }

  @Override
  public boolean isPlugged() {
    return consumerIrManager != null;
  }

  @Override
  public void register() {
    Logger.i(TAG, "No registration needed");
  }
}
