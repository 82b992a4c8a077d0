package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.IrCodeConverter;

/**
 * Utility class for all well known operations with IR codes.
 */
public class IrCodeUtils {
    private static final String TAG = "IrCodeUtils";
    /**
     * Counts outside 1..MAX_BLAST_COUNT leave the code unrepeated. For example, count 5 sends a
     * single copy.
     */
    private static final int MAX_BLAST_COUNT = 3;
    private static final int IR_CODE_MSB_MASK = 0xFF00; // MSB - Most Significant Byte
    private static final int IR_CODE_LSB_MASK = 0x00FF; // LSB - Least Significant Byte

    private static final IrCodeConverter IR_CODE_CONVERTER = new IrCodeConverter();

    private IrCodeUtils() {

    }

    /**
     * Returns concatenated raw code created based on the provided code and repeats.
     *
     * @param rawValue original raw code string
     * @param count    number of times that the initial raw code repeats
     * @param dutyCycle duty cycle of IR code
     * @return concatenated raw code suitable for IR blasting
     */
    public static Dtos.RawIrCode multiplyCode(final String rawValue, final Integer count, final Integer dutyCycle) {
        // Null or empty string yields null. A null count throws when it is unboxed.
        if (rawValue == null || rawValue.equals("")) {
            return null;
        }
        Dtos.RawIrCode result = getRawIrCode(rawValue);
        // For an out-of-range count the converted code is returned as-is, without the duty cycle
        // being set.
        if (count >= 1 && count <= MAX_BLAST_COUNT) {
            concatenateAndPrepareRawCode(result, count, dutyCycle);
        }
        return result;
    }

    /**
     * Returns concatenated raw irCodes created based on the provided irCodes and repeats.
     *
     * @param irCode   irCode string
     * @param count    number of times that the initial irCode repeats
     * @param dutyCycle duty cycle of IR code
     * @return concatenated raw irCodes suitable for IR blasting
     */
    public static Dtos.RawIrCodes multiplyCode(final Dtos.IrCode irCode, final Integer count, final Integer dutyCycle) {
        // Each code is repeated independently. Either may be null when its string is null or
        // empty.
        Dtos.RawIrCodes result = new Dtos.RawIrCodes();
        result.setFunction(irCode.getDeviceFunction());
        result.setCode1(multiplyCode(irCode.getCode1(), count, dutyCycle));
        result.setCode2(multiplyCode(irCode.getCode2(), count, dutyCycle));
        return result;
    }

    /**
     * Returns special graspa concatenated raw irCodes created based on the provided irCodes and repeats.
     *
     * @param irCode   irCode string in graspa format
     * @param count    number of times that the initial irCode repeats
     * @param dutyCycle duty cycle of IR code
     * @return concatenated raw irCodes suitable for IR blasting
     */
    public static Dtos.RawIrCodes multiplyGraspaCode(final Dtos.IrCode irCode, final Integer count, final Integer dutyCycle) {
        Dtos.RawIrCodes result = new Dtos.RawIrCodes();
        result.setFunction(irCode.getDeviceFunction());
        result.setCode1(multiplyGraspaCode(irCode.getCode1(), count, dutyCycle));
        result.setCode2(multiplyGraspaCode(irCode.getCode2(), count, dutyCycle));
        return result;
    }

    /**
     * Returns concatenated raw code created based on the provided code and repeats for graspa format.
     *
     * @param rawValue original graspa format raw code string
     * @param count    number of times that the initial raw code repeats
     * @param dutyCycle duty cycle of IR code
     * @return concatenated raw code suitable for IR blasting
     */
    private static Dtos.RawIrCode multiplyGraspaCode(final String rawValue, final Integer count, final Integer dutyCycle) {
        if (rawValue == null || rawValue.equals("")) {
            return null;
        }
        Dtos.RawIrCode result = IrCodeConverter.convertToGraspaRaw(rawValue);
        if (count >= 1 && count <= MAX_BLAST_COUNT) {
            concatenateAndPrepareRawCode(result, count, dutyCycle);
        }
        return result;
    }

    /**
     * Deserialize raw code in RawIrCode object suitable for IR blasting
     *
     * @param rawValue raw code value in a string representation
     * @return return the RawIrCode object that allow call for .getCode() in order to get deserialized
     * code value contained into int[].
     */
    public static Dtos.RawIrCode getRawIrCode(String rawValue) {
        return IR_CODE_CONVERTER.convertToRaw(rawValue);
    }

    public static Dtos.RawIrCode getRawIrCode(String rawIrCode, final Integer dutyCycle) {
        // Unlike multiplyCode, this sets the duty cycle without repeating the code. It does so
        // only when conversion returned a code.
        if (rawIrCode == null || rawIrCode.length() <= 0) {
            return null;
        }
        Dtos.RawIrCode result = getRawIrCode(rawIrCode);
        if (result != null) {
            result.setDutyCycle(dutyCycle);
        }
        return result;
    }

    /**
     *  Formatting raw code into string, separate each value with "s". The string look like "38000s37701s112943s56388s6463s120875s"
     *
     *  @param rawCode a value array that needs to be convert into string.
     */
    public static String packRawRepresentation(int[] rawCode) {
        // Every value, including the last, is followed by 's': {38000, 37701} gives
        // "38000s37701s". An empty array gives an empty string.
        StringBuilder sb = new StringBuilder(rawCode.length * 2);
        for (int value : rawCode) {
            sb.append(value);
            sb.append('s');
        }
        return sb.toString();
    }

    /**
     * Determines if IR code set used in a toggle mode.
     *
     * @param irCodeSet a list of codes where each element represents IR code set.
     * @return true if IR codes are used in a toggle mode
     */
    public static boolean isToggleBitCodeSet(Dtos.IrCodeSet irCodeSet) {
        boolean isToggleBitCodeSet = false;
        // Decided from the first IR code alone: both code1 and code2 must be non-empty. A null or
        // empty set gives false.
        if (irCodeSet != null && irCodeSet.getIrCodes() != null && !irCodeSet.getIrCodes().isEmpty()) {
            Dtos.IrCode irCode = irCodeSet.getIrCodes().get(0);
            isToggleBitCodeSet = irCode.getCode1() != null && !irCode.getCode1().isEmpty() &&
                irCode.getCode2() != null && !irCode.getCode2().isEmpty();
        }
        return isToggleBitCodeSet;
    }

    /**
     * Returns RawIrCodes filled with irCodes values in RawIrCode format
     *
     * @param irCode   IR code object represent two IR codes
     * @param dutyCycle duty cycle of IR code
     * @return pair of IR codes in the RawIrCodes format
     */
    public static Dtos.RawIrCodes getRawIrCodes(final Dtos.IrCode irCode, final Integer dutyCycle) {
        Dtos.RawIrCodes result = new Dtos.RawIrCodes();
        result.setFunction(irCode.getDeviceFunction());
        result.setCode1(getRawIrCode(irCode.getCode1(), dutyCycle));
        result.setCode2(getRawIrCode(irCode.getCode2(), dutyCycle));
        return result;
    }

    /**
     * Returns first available IR code from the list or null if there is no available
     *
     * @param irCodes    IR codes object, provide two IR codes
     * @param useSecond specify order of getting the IR codes.
     *                  if none selected try to look in to primary and if needed return from secondary.
     *                  if selected look first in to secondary IR code and if needed return from primary IR code
     * @return first available IR code from the list or null
     */
    public static Dtos.RawIrCode getIrCode(Dtos.RawIrCodes irCodes, boolean useSecond) {
        // Falls back to the other code when the preferred one is null. The result is null only
        // when both are.
        if (!useSecond) {
            if (irCodes.getCode1() != null) {
                return irCodes.getCode1();
            }
            return irCodes.getCode2();
        }

        if (irCodes.getCode2() != null) {
            return irCodes.getCode2();
        }
        return irCodes.getCode1();
    }

    /**
     * Converts from int value to byte array which needed to add hex code header.
     * <p/>
     * Only the two lowest bytes of the integer are kept. The least significant byte (LSB) is kept
     * into the first element of the array and the next byte (MSB) into the second element.
     *
     * @param value integer value that needs to describes by two bytes
     * @return The first element of the array contains LSB and the second one MSB
     */
    public static byte[] convertToByteArray(int value) {
        // Each integer value need two bytes to describes it
        byte[] ret = new byte[2];
        // Little-endian, low 16 bits only: 0x1234 gives {0x34, 0x12}. 70000 (0x11170) gives {0x70,
        // 0x11}, dropping the top byte.
        for (int i = 0; i < 2; i++) {
            ret[i] = (byte) (value & 0xFF);
            value >>>= 8;
        }
        return ret;
    }

    /**
     * Converts from int[] to byte[] which needed to add hex code header.
     * For more information please have a look on {@link #convertToByteArray(int)}
     */
    public static byte[] convertToByteArray(int[] rawValues) {
        // Two bytes per value, kept in order: {0x0102, 0x0304} gives {0x02, 0x01, 0x04, 0x03}.
        byte[] result = new byte[rawValues.length * 2];
        for (int i = 0; i < rawValues.length; i++) {
            final byte[] chunk = convertToByteArray(rawValues[i]);
            result[i * 2] = chunk[0];
            result[i * 2 + 1] = chunk[1];
        }
        return result;
    }

    /**
     * Sets the duty cycle and replaces the code with its concatenated repeats
     *
     * @param rawResult original raw code
     * @param count     number of times that the initial code should repeat depending on how many concatenated codes
     *                  is needed
     * @param dutyCycle duty cycle of IR code
     */
    private static void concatenateAndPrepareRawCode(final Dtos.RawIrCode rawResult, final Integer count,
                                                     final Integer dutyCycle) {
        // A null code from conversion is left as null.
        if (rawResult != null) {
            rawResult.setDutyCycle(dutyCycle);
            int[] originalData = rawResult.getCode();
            int dataSizeMultiplier = originalData.length;
            // A code of 4 values with count 3 becomes 12 values: three back-to-back copies.
            int[] concatenatedData = new int[count * dataSizeMultiplier];
            for (int i = 0; i < count && i < MAX_BLAST_COUNT; i++) {
                System.arraycopy(originalData, 0, concatenatedData, i * dataSizeMultiplier, dataSizeMultiplier);
            }
            // Replaces the array on the same object, so the caller's RawIrCode changes in place.
            rawResult.setCode(concatenatedData);
        }
    }

}
