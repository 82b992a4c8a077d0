/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hex, giving 32 characters for the
 * 16-byte digest. A null input, or a runtime without MD5, yields an empty string, the latter after
 * logging.
 */
package com.amazon.tv.devicecontrol.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    private static final String TAG = "Md5";
    private static final int FF_HEX_VALUE = 0xFF;

    private Md5() {
    }

    public static final String md5(final String s) {
        final String metodo = "MD5";
        if (s != null) {
            try {
                MessageDigest digest =
                        MessageDigest.getInstance(metodo);
                digest.update(s.getBytes(StandardCharsets.UTF_8));
                byte[] hash = digest.digest();
                return toHex(hash);
            } catch (NoSuchAlgorithmException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            return "";
        } else {
            return "";
        }
    }

    private static String toHex(byte[] digest) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // The mask turns the signed byte into 0 to 255, and the loop pads it to two digits: 10
            // gives "a", then "0a", and -1 gives "ff".
            String hex = Integer.toHexString(digest[i] & FF_HEX_VALUE);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            buffer.append(hex);
        }
        return buffer.toString();
    }
}
