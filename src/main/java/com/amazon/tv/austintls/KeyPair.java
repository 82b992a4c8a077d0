package com.amazon.tv.austintls;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;

/**
 * This class represent an encryption and authentication key pair of bytes
 * which can be generated from different parameters.
 *
 */
class KeyPair {
    /** Second 16 bytes of the combined key. */
    private byte[] authenticationKey;
    /** First 16 bytes of the combined key. */
    private byte[] encryptionKey;
    /** The combined 32 byte key. */
    private byte[] key;

    /**
     * Generates the master keys required for the pairing stage.
     * @param masterKey The master key.
     * @return The KeyPair generated using the given master key.
     */
    static KeyPair createMasterKeys(byte[] masterKey) {
        // Uses the first 32 bytes of masterKey. Shorter arrays throw InvalidParameterException.
        return fromByteArray(masterKey, 0);
    }

    /**
     * Generates the KeyPair required to authenticate and encrypt messages.
     * @param digestA First part of the digest used to create the KeyPair, used as HMAC key.
     * @param digestB Second part of the digest used to create the KeyPair, used as HMAC data.
     * @return The KeyPair generated as the HMAC-SHA256 of digestB keyed with digestA,
     * or null if the parameters are invalid.
     */
    static KeyPair createTransientKeys(byte[] digestA, byte[] digestB) {
        // Key pair computed as the HMAC-SHA256 of digestB keyed with digestA.
        if (digestA != null && digestB != null && digestA.length == 32 &&
                digestB.length == 32) {
            byte[] key = new byte[32];
            // The 32-byte HMAC output becomes the combined key, which is split into encryption and
            // authentication halves.
            Crypto.hmacSHA256(digestA, digestB, 0, key, 0, digestB.length);
            return KeyPair.fromByteArray(key, 0);
        }
        // Digests that are null or not 32 bytes give null rather than an exception, unlike
        // fromByteArray, so callers must check.
        return null;
    }

    /**
     * Creates a KeyPair from the given byte array.
     * @param key Array of 32 bytes to be used as the KeyPair.
     * @param offset Offset from which the KeyPair key will be taken.
     * @return The KeyPair generated from the given byte array using the given offset.
     */
    static KeyPair fromByteArray(byte[] key, int offset) {
        // Needs 32 bytes from offset. Any bytes after them are ignored.
        if (key == null || key.length - offset < 32) {
            throw new InvalidParameterException();
        }
        KeyPair keyPair = new KeyPair();
        keyPair.key = new byte[32];
        // Copied, so later changes to the caller's array do not affect this KeyPair.
        System.arraycopy(key, offset, keyPair.key, 0, keyPair.key.length);
        keyPair.encryptionKey = new byte[16];
        keyPair.authenticationKey = new byte[16];
        System.arraycopy(keyPair.key, 0, keyPair.encryptionKey, 0,
                keyPair.encryptionKey.length);
        System.arraycopy(keyPair.key, keyPair.encryptionKey.length, keyPair
                .authenticationKey, 0, keyPair.authenticationKey.length);
        return keyPair;
    }

    /**
     * Generates a byte array from a KeyPair.
     * @return The byte array generated using the specified KeyPair.
     */
    byte[] toByteArray() {
        // Returns a new array, so the stored key cannot be changed through it.
        ByteBuffer keyPair = ByteBuffer.allocate(key.length);
        keyPair.put(key);
        return keyPair.array();
    }

    /**
     * KeyPair class constructor.
     */
    private KeyPair() {
    }

    /**
     * Returns the encryption key of the current KeyPair.
     * @return The first 16 bytes of this KeyPair.
     */
    byte[] getEncryptionKey() {
        // Returns the internal array, not a copy. Writing to it changes this KeyPair, and the same
        // holds for the other getters.
        return encryptionKey;
    }

    /**
     * Returns the authentication key of the current KeyPair.
     * @return The second 16 bytes of this KeyPair.
     */
    byte[] getAuthenticationKey() {
        return authenticationKey;
    }

    /**
     * Returns the whole key of this KeyPair.
     * @return The whole key (32bytes).
     */
    byte[] getCombinedKey() {
        return key;
    }
}
