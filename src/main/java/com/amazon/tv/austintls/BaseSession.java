/*
 * Holds the state shared by sessions: key id, master key pair, monotonic creation time,
 * keying-context generation count and configuration. It writes this to a fixed 46-byte layout and
 * reads it back in the second constructor. The layout is 2 bytes of key id, 32 bytes of master
 * key, an 8-byte creation time and a 4-byte count (2+32+8+4 = 46). Master-key expiry compares the
 * session's age and the count with the configuration thresholds.
 */
package com.amazon.tv.austintls;

import java.nio.Buffer;
import java.nio.ByteBuffer;

abstract class BaseSession implements Session {
    protected int keyingContextGenerationCount;
    protected KeyingContext keyingContext;
    private final short keyID;
    private final KeyPair masterKey;
    private final long creationTimeSec;
    private final Configuration configuration;

    protected BaseSession(short keyID, byte[] masterKeyAsBytes, Configuration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Invalid parameters");
        }
        this.keyID = keyID;
        this.masterKey = KeyPair.createMasterKeys(masterKeyAsBytes);
        this.creationTimeSec = Time.getMonotonicTimeSec();
        this.keyingContextGenerationCount = 0;
        this.configuration = configuration;
    }

    protected BaseSession(byte[] bytes, int offset, Configuration configuration) {
        // At least 46 bytes must remain from offset onward.
        if (bytes == null || bytes.length - offset < 46 || configuration == null) {
            throw new IllegalArgumentException("Invalid parameters");
        }
        // The buffer starts at offset and is limited to the next 46 bytes.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, offset, 46);
        this.keyID = byteBuffer.getShort();
        offset += 2;
        // The key is read from the array itself, so the buffer position is then moved past its 32
        // bytes. With offset 0: key id at bytes 0–1, key at 2–33, time at 34–41, count at 42–45.
        this.masterKey = KeyPair.fromByteArray(bytes, offset);
        ((Buffer) byteBuffer).position(offset + 32);
        this.creationTimeSec = byteBuffer.getLong();
        this.keyingContextGenerationCount = byteBuffer.getInt();
        this.configuration = configuration;
    }

    @Override
    public int getTimestamp() {
        // Seconds since creation on the monotonic clock, truncated to int.
        return (int) (Time.getMonotonicTimeSec() - creationTimeSec);
    }

    @Override
    public short getKeyID() {
        return keyID;
    }

    @Override
    public KeyPair getMasterKey() {
        return masterKey;
    }

    @Override
    public byte[] toByteArray() {
        ByteBuffer allocate = ByteBuffer.allocate(46);
        allocate.putShort(this.getKeyID());
        // The key bytes must be exactly 32 long to keep the layout that the reading constructor
        // expects.
        allocate.put(this.getMasterKey().toByteArray());
        allocate.putLong(creationTimeSec);
        allocate.putInt(keyingContextGenerationCount);
        return allocate.array();
    }

    @Override
    public Configuration getConfiguration() {
        return configuration;
    }

    @Override
    public boolean isMasterKeyExpired() {
        // With the default Configuration, the key counts as expired once it is more than 7,776,000
        // seconds (90 days) old or more than 300 keyings have been counted.
        return Time.getMonotonicTimeSec() - creationTimeSec > configuration.getMkRegenTimeThresholdSeconds()
                || keyingContextGenerationCount > configuration.getMkRegenKeyingThreshold();
    }

    enum Type {
        SERVER((short) 0),
        CLIENT((short) 1);

        private short value;

        Type(short value) {
            this.value = value;
        }

        short toShort() {
            return value;
        }
    }
}
