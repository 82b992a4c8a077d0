/*
 * Static helpers for logging and cleaning CEC byte data: hex text for single values, arrays and
 * message descriptions, trimming of zero padding, and a printable-ASCII check.
 */
package com.amazon.tv.devicecontrol.cecagent;

import java.util.Arrays;

public class Util {
    private static final int FULL_BYTE_MASK = 0xFF;

    public static String getHex(int toHex) {
        // Masks to the low byte, so -1 prints as 0xFF and 0x1A5 as 0xA5.
        return String.format("0x%02X", toHex & FULL_BYTE_MASK);
    }

    public static String getHex(byte[] bytesToConvert) {
        String hex = "";
        if (bytesToConvert.length == 0) {
            return "-";
        }
        for (byte b : bytesToConvert) {
            hex += getHex(b) + ":";
        }
        // Drops the last colon: {1, -2} builds 0x01:0xFE: and returns 0x01:0xFE; the empty-array
        // return above keeps the substring end from going negative.
        return hex.substring(0, hex.length() - 1);
    }

    static String byteListToHexString(byte[] bytes) {
        if (bytes.length == 0) {
            return "-";
        }
        // Each byte takes two hex digits with no prefix or separator, so {1, -2} gives 01FE.
        final StringBuilder returnVal = new StringBuilder(2 * bytes.length);
        for (int b : bytes) {
            returnVal.append(String.format("%02X", b & FULL_BYTE_MASK));
        }
        return returnVal.toString();
    }

    public static String getCommandDescriptionString(int srcAddress, int destination, int opcode, byte[] params) {
        return "Source: " + getHex(srcAddress) + "; Destination: " + getHex(destination) + "; Opcode: " + getHex
          (opcode) + "; Params: " + getHex(params) ;
    }

    static String getCommandDescriptionString(int srcAddress, int opcode, byte[] params) {
        return "Source: " + getHex(srcAddress) + "; Opcode: " + getHex(opcode) + "; Params: " + getHex(params) ;
    }

    static String getCommandDescriptionString(int destination,  int opcode) {
        return "Destination: " + getHex(destination) + "; Opcode: " + getHex(opcode);
    }

    public static String getOutCecMessageDescriptionString(int destination, byte[] params) {
        return "Destination: " + getHex(destination) + "; Params: " + getHex(params);
    }
    
    public static byte[] trimLeadingZeroes (byte [] data) {
    	// An all-zero array makes the start index data.length, giving an empty copy.
    	return Arrays.copyOfRange(data, findFirstAfter(data, (byte) 0x00), data.length);
    }
    
    private static int findFirstAfter (byte [] data, byte Byte) {
    	int i = 0;
    	while (i < data.length && data[i] == Byte) {
    		i++;
    	}
    	return i;
    }
    
    public static byte[] trimTrailingZeroes (byte [] data) {
    	// An all-zero array makes the end -1 + 1 = 0, giving an empty copy; {5, 0, 0} gives {5}.
    	return Arrays.copyOfRange(data, 0, findLastBefore(data, (byte) 0x00) + 1);
    }
    
    private static int findLastBefore (byte [] data, byte Byte) {
    	int i = data.length - 1;
    	while (i >= 0 && data[i] == Byte) {
    		i--;
    	}
    	return i;
    }
    
    public static boolean containsNonPrintableAscii (byte [] data) {
    	for (int i = 0; i < data.length; i++) {
    		// Bytes are signed, so values 128 to 255 are negative and count as non-printable,
    		// along with control codes and 127.
    		if (data[i] < 32 || data[i] > 126) {
    			return true;
    		}
    	}
    	return false;
    }

    private Util() {
    }
}
