/*
 * Wraps Java crypto providers for AES in CBC mode without padding and for HMAC-SHA256. Each call
 * reads from and writes into caller-supplied arrays at the given offsets. Encrypt and decrypt
 * share one private helper that differs only in the cipher mode. The 128-bit MAC variant computes
 * the full HMAC first, then copies part of it. Provider failures caught here are rethrown as
 * InvalidParameterException.
 */
package com.amazon.tv.austintls;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Crypto {

    static void aes128CBCEncrypt(byte[] key, byte[] initializationVector,
                                 byte[] plainData, int plainDataOffset, byte[] encryptedData,
                                 int encryptedDataOffset, int length) {
        aes128CBCCrypt(key, initializationVector,
                true, plainData, plainDataOffset,
                encryptedData, encryptedDataOffset, length);
    }

    static void aes128CBCDecrypt(byte[] key, byte[] initializationVector,
                                 byte[] encryptedData, int encryptedDataOffset, byte[] decryptedData,
                                 int decryptedDataOffset, int length) {
        aes128CBCCrypt(key, initializationVector,
                false, encryptedData, encryptedDataOffset,
                decryptedData, decryptedDataOffset, length);
    }

    /**
     * Builds a new Cipher on every call, so nothing is shared between calls. The same IV and key
     * must be passed on both sides for decryption to recover the plaintext.
     */
    private static void aes128CBCCrypt(byte[] key, byte[] initializationVector,
                                       boolean encrypt, byte[] inputData, int inputDataOffset,
                                       byte[] outputData, int outputDataOffset, int length) {
        int operationMode = encrypt ?
                Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        try {
            SecretKeySpec keySpec =
                    new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec =
                    new IvParameterSpec(initializationVector);
            Cipher cipher =
                    Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(operationMode, keySpec, ivSpec);
            cipher.doFinal(inputData, inputDataOffset, length, outputData,
                    outputDataOffset);
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidParameterException();
        }
    }

    /**
     * Here length counts data bytes read from dataOffset. The mac array needs 32 free bytes from
     * macOffset, or the ShortBufferException is rethrown.
     */
    static void hmacSHA256(byte[] key, byte[] data,
                           int dataOffset, byte[] mac,
                           int macOffset, int length) {
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec macKey =
                    new SecretKeySpec(key, "HmacSHA256");
            sha256Hmac.init(macKey);
            sha256Hmac.update(data, dataOffset, length);
            sha256Hmac.doFinal(mac, macOffset);
        } catch (NoSuchAlgorithmException | InvalidKeyException | ShortBufferException e) {
            throw new InvalidParameterException();
        }
    }

    static void hmacSHA256128(byte[] key, byte[] data, int dataOffset,
                              byte[] mac, int macOffset, int length) {
        // 32 bytes is the SHA-256 output size, so the full tag fits before truncation.
        byte[] fullMac = new byte[32];
        hmacSHA256(key, data, dataOffset, fullMac, 0, length);
        // Keeps only the first 16 bytes, so the caller's mac array needs just 16 bytes from
        // macOffset.
        System.arraycopy(fullMac, 0, mac, macOffset, 16);
    }

}
