/*
 * Builds one button's command from its IR code pair and blasting settings. The Lombok builder
 * generated from the constructor only stores the values, and callers then call createCommand. That
 * method packs each non-empty code into a list, takes the carrier frequency from the first code
 * that was added, and chooses the IR type, blast type and post delay from the button and toggle
 * mask. A lone code with a repeat code is turned into a two-code sequence.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;

import java.util.ArrayList;

import lombok.Builder;

public class LuckyLCommandBuilder {

  private Dtos.IrCode irCode;
  private int blastCount;
  private int dutyCycle;
  private Long postDelay;
  private Byte toggleBitMask;
  private String repeatCode;
  private Definitions.RemoteButton remoteButton;

  @Builder
  LuckyLCommandBuilder(Dtos.IrCode irCode,
                       int blastCount, int dutyCycle,
                       Long postDelay, Byte toggleBitMask,
                       String repeatCode, Definitions.RemoteButton remoteButton) {
    this.irCode = irCode;
    this.blastCount = blastCount;
    this.dutyCycle = dutyCycle;
    this.postDelay = postDelay;
    this.toggleBitMask = toggleBitMask;
    this.repeatCode = repeatCode;
    this.remoteButton = remoteButton;
  }

  protected LuckyLCommand createCommand() {

    // remoteButton must be set on the builder, because equals is called on it here and a null
    // throws NullPointerException.
    boolean isPowerButton = this.remoteButton.equals(Definitions.RemoteButton.POWER);

    long postDelay = this.getPostDelayValue(isPowerButton);
    String irType = isPowerButton ? "IROptional" : "IR";
    // toggleBitMask is unboxed, so it must not be null. Byte is signed, so a mask of 0 or any
    // negative value gives "Basic", and 1 to 127 gives "Toggle".
    String blastType = this.toggleBitMask > 0 ? "Toggle" : "Basic";

    ArrayList<String> irCodes = new ArrayList<>(2);

    int freq1 = this.addCode(irCodes, this.irCode.getCode1());
    int freq2 = this.addCode(irCodes, this.irCode.getCode2());

    // If code1 was packed, its frequency is used even when code2 was also added. If only code2 was
    // packed, its frequency is used. If neither was packed, the frequency is -1.
    int frequency = freq1 >= 0 ? freq1 : freq2;

    // A single code plus a repeat code is sent as a sequence
    if (irCodes.size() == 1 && this.repeatCode != null) {
      this.addCode(irCodes, this.repeatCode);
      blastType = "Sequence";
    }

    LuckyLCommand command = new LuckyLCommand(irCodes, blastType, frequency, this.dutyCycle, this.blastCount, this.toggleBitMask, postDelay, irType);
    command.setDeviceFunction(irCode.getDeviceFunction());
    return command;
  }

  private long getPostDelayValue(boolean isPowerButton) {
    boolean isVolumeButton = this.remoteButton.equals(Definitions.RemoteButton.VOLUME_UP) ||
        this.remoteButton.equals(Definitions.RemoteButton.VOLUME_DOWN);

    // postDelay is unboxed, so a null value throws here even for volume buttons. POWER raises any
    // delay below 1000 to 1000, so 300 becomes 1000 and 1500 stays 1500. Volume up and volume down
    // always get 0.
    long postDelayValue = postDelay;
    if (isPowerButton && postDelay < 1000L) {
      postDelayValue = 1000L;
    } else if (isVolumeButton) {
      postDelayValue = 0;
    }
    return postDelayValue;
  }

  /**
   * Returns -1 and adds nothing for a null or empty code; otherwise it returns the frequency
   * parsed from the code. createCommand relies on that -1 when it picks the frequency.
   */
  private int addCode(ArrayList<String> irCodes, String code) {
    if (code != null && !code.isEmpty()) {
      Dtos.RawIrCode rawIrCode = IrCodeUtils.getRawIrCode(code);
      String irCode = IrCodeUtils.packRawRepresentation(rawIrCode.getCode());
      irCodes.add(irCode);
      return rawIrCode.getFrequency();
    }
    return -1;
  }
}
