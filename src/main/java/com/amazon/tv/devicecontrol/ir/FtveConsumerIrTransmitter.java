/*
 * Wraps another transmitter and adds two flags fed by IR blaster callbacks from TvTweakSettings:
 * whether the jack is in IR mode and whether an IR extender is inserted. Both flags start true and
 * change only after register has hooked up a callback and that callback fires. transmit forwards
 * directly and consults neither flag.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.settings.tvtweak.IrBlasterStateUpdateCallback;
import com.amazon.tv.devicecontrol.util.Logger;

public class FtveConsumerIrTransmitter implements ConsumerIrTransmitter {
  private static final String TAG = "FtveConsumerIrTransmitter";

  private final ConsumerIrTransmitter consumerIrTransmitter;
  private final TvTweakSettings tvTweakSettings;
  /**
   * Cleared when the jack switches to audio mode and set again when it switches back to IR.
   */
  private boolean irEnabled = true;
  private boolean irPlugged = true;

  public FtveConsumerIrTransmitter(
      ConsumerIrTransmitter consumerIrTransmitter, TvTweakSettings tvTweakSettings) {
    this.consumerIrTransmitter = consumerIrTransmitter;
    this.tvTweakSettings = tvTweakSettings;
  }

  private void registerForChanges() {
    Logger.i(TAG, "Registering for IR Blaster changes");
    final IrBlasterStateUpdateCallback irBlasterStateUpdateCallback =
        new IrBlasterStateUpdateCallback() {
          @Override
          public void onHeadphoneJackModeChangedToIr() {
            irEnabled = true;
            Logger.i(TAG, "IR blaster initialized to: enabled");
          }

          @Override
          public void onHeadphoneJackModeChangedToAudio() {
            irEnabled = false;
            Logger.i(TAG, "IR blaster initialized to: disabled");
          }

          @Override
          public void onIrExtenderInsertedStateUpdate(boolean inserted) {
            Logger.i(TAG, "onIrExtenderInsertedStateUpdate: " + inserted);
            // Read only by isPlugged; isReadyToBlast does not look at it.
            irPlugged = inserted;
          }
        };

    tvTweakSettings.registerIrBlasterChangeListener(irBlasterStateUpdateCallback);
  }

  @Override
  public void transmit(int frequency, int[] code) {
    consumerIrTransmitter.transmit(frequency, code);
  }

  @Override
  public boolean isReadyToBlast() {
    if (!irEnabled) {
      Logger.i(TAG, "Skip ir blasting because jack is not in IR mode");
    }
    // When the jack is in audio mode, the wrapped transmitter is not asked at all.
    return irEnabled && consumerIrTransmitter.isReadyToBlast();
  }

  @Override
  public boolean isPlugged() {
    return irPlugged;
  }

  @Override
  public void register() {
    Logger.i(TAG, "register for changes");
    // Each call builds and registers a new callback object.
    FtveConsumerIrTransmitter.this.registerForChanges();
  }
}
