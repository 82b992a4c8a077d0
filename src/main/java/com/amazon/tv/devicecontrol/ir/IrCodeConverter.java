/*
 * Converts raw IR duration arrays with a carrier frequency to and from space-separated four-digit
 * hex Pronto text. convertToPronto writes a zero word, a frequency word, a pair count and another
 * zero word, then one word per duration. convertToRaw parses that text back into durations, and
 * convertToGraspaRaw parses it into unscaled words. convertToProntoSafe returns the Pronto string
 * only if its own round trip stays within ten percent of the input.
 */
package com.amazon.tv.devicecontrol.ir;

import static com.google.common.base.Preconditions.checkArgument;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.Dtos.RawIrCode;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public class IrCodeConverter {
  private static final String TAG = "IrCodeConverter";
  private static final String PRONTO_FORMAT = "%04X";
  private static final String SPACE = " ";
  private static final double HUNDRED_THOUSAND = 100000.0; // 100 000
  private static final int ONE_MILLION = 1000000;
  private static final String PRONTO_DUMMY = "0000";
  private static final double FREQUENCY_COEFFICIENT = 0.241246;
  private static final int INT_16 = 16;
  private static final int PRONTO_MEMBER_WIDTH = 4;
  private static final double MAX_DIFF_PERCENTAGE = 0.1f;

  public String convertToProntoSafe(int[] rawCode, int carrierFrequency) {
    checkArgument(rawCode != null);
    checkArgument(carrierFrequency > 0);

    final String pronto = convertToPronto(rawCode, carrierFrequency);
    final RawIrCode reconvert = convertToRaw(pronto);

    // if can't parse what we just created
    if (reconvert == null) {
      return null;
    } else if (!differenceIsWithinPercentage(
        carrierFrequency, reconvert.getFrequency(), MAX_DIFF_PERCENTAGE)) {
      return null;

    } else if (rawCode.length != reconvert.getCode().length) {
      return null;

    } else {
      // Each duration must also survive its round trip, since writing rounds up and reading rounds
      // down.
      for (int i = 0; i < rawCode.length; i++) {
        if (!differenceIsWithinPercentage(
            rawCode[i], reconvert.getCode()[i], MAX_DIFF_PERCENTAGE)) {
          return null;
        }
      }
    }

    return pronto;
  }

  public static String convertToPronto(int[] rawCode, int carrierFrequency) {
    checkArgument(rawCode != null);
    checkArgument(carrierFrequency > 0);

    final StringBuilder builder = new StringBuilder();
    builder.append(PRONTO_DUMMY).append(SPACE);
    builder.append(getProntoFrequency(carrierFrequency)).append(SPACE);
    // Integer division: four durations give 0002, and an odd last duration is left out of the
    // count.
    builder.append(toHexString(rawCode.length / 2)).append(SPACE);
    builder.append(PRONTO_DUMMY);

    for (int duration : rawCode) {
      builder.append(SPACE).append(getProntoCode(duration, carrierFrequency));
    }

    return builder.toString();
  }

  /** @return null if the pronto code is invalid */
  public static Dtos.RawIrCode convertToRaw(String prontoCode) {
    checkArgument(prontoCode != null);
    try {
      final Queue<String> tokens =
          new LinkedList<>(Arrays.asList(prontoCode.split(IrCodeConverter.SPACE)));

      // Ignore first token.
      tokens.remove();

      final int frequency = getRawFrequency(tokens.remove());

      // Ignore aux fields
      tokens.remove();
      tokens.remove();
      final int[] codes = new int[tokens.size()];
      int index = 0;
      for (String prontoMember : tokens) {
        codes[index++] =
            IrCodeConverter.correctZeroCodes(
                IrCodeConverter.getRawCode(prontoMember, frequency));
      }
      return packIntoRawIrCode(codes, frequency, prontoCode);
    } catch (Exception e) {
      Logger.e(
          TAG, "Could not convert pronto to raw ir code: " + e.getMessage(), e);
    }
    return null;
  }

  public static RawIrCode convertToGraspaRaw(String prontoCode) {
    checkArgument(prontoCode != null);
    try {
      final Queue<String> tokens =
          new LinkedList<>(Arrays.asList(prontoCode.split(IrCodeConverter.SPACE)));

      final int frequency = getRawFrequencyAndRemovePreamble(tokens);

      final int[] data = new int[tokens.size()];
      int index = 0;
      for (String frame : tokens) {
        // Unlike convertToRaw, each word keeps its Pronto value with no frequency scaling, and
        // only its first four characters are read.
        final String frameLengthHex = frame.substring(0, PRONTO_MEMBER_WIDTH);
        data[index++] = fromHexString(frameLengthHex);
      }
      return packIntoRawIrCode(data, frequency, prontoCode);
    } catch (IndexOutOfBoundsException e) {
      Logger.e(
          TAG, "Could not convert pronto to raw ir code: " + e.getMessage(), e);
    }
    return null;
  }

  private static RawIrCode packIntoRawIrCode(int[] codes, int frequency, String prontoCode) {
    RawIrCode rawIrCode = new RawIrCode();
    rawIrCode.setCode(codes);
    rawIrCode.setFrequency(frequency);
    rawIrCode.setProntoCode(prontoCode);
    return rawIrCode;
  }

  private static String getProntoFrequency(int frequency) {
    return toHexString(calculateFrequency(frequency));
  }

  private static int getRawFrequency(String hexCode) {
    return calculateFrequency(fromHexString(hexCode));
  }

  private static int getRawFrequencyAndRemovePreamble(Queue<String> tokens) {
    // Ignore first frame
    tokens.remove();

    // Take the frame that holds the frequency
    final String frequencyFrame = tokens.remove();

    final int frequency = getRawFrequency(frequencyFrame);

    // Ignore preamble
    tokens.remove();
    tokens.remove();

    return frequency;
  }

  private static String getProntoCode(int rawData, int frequency) {
    // Example: 9000 at 38000 gives 9000*38000/100000 = 3420, written 0D5C; the long cast keeps
    // that product in 64-bit arithmetic.
    return toHexString((int) Math.ceil((long) rawData * frequency / HUNDRED_THOUSAND));
  }

  private static int getRawCode(String prontoCode, int frequency) {
    // Reverse of getProntoCode, rounding down: 0D5C at 38000 gives floor(3420*100000/38000) =
    // 9000; convertToRaw raises a result of 0 to 1.
    return (int) Math.floor(fromHexString(prontoCode) * 100000.0 / frequency);
  }

  private static String toHexString(long number) {
    return String.format(PRONTO_FORMAT, number);
  }

  private static int fromHexString(String hexString) {
    return Integer.parseInt(hexString, INT_16);
  }

  private static boolean differenceIsWithinPercentage(
      int number1, int number2, double maxDiffPercentage) {
    // Tolerance is relative to the first argument and truncated to int. For example, 9000 allows a
    // difference of up to 900, and any value under 10 must match exactly.
    return Math.abs(number1 - number2) <= (int) (number1 * maxDiffPercentage);
  }

  private static int calculateFrequency(int code) {
    // The same formula maps hertz to the Pronto word and back: 38000 gives word 109 (006D), which
    // reads back as 38028.
    return (int) (ONE_MILLION / (code * FREQUENCY_COEFFICIENT));
  }

  private static int correctZeroCodes(int code) {
    return code == 0 ? 1 : code;
  }
}
