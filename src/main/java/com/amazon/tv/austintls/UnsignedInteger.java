package com.amazon.tv.austintls;

/**
 * Unsigned value of up to 8 bytes held in a long. Increments and decrements wrap around at
 * maxValue.
 */
class UnsignedInteger {
    private long value; // long as a workaround for the lack of unsigned int in Java
    private final long maxValue;
    private final int byteLength;

    UnsignedInteger(long value, short byteLength) {
        this.byteLength = byteLength;
        // Example: 2 bytes gives 65,535.
        this.maxValue = (long) Math.pow(2, 8 * this.byteLength) - 1;

        if (this.byteLength > 8) {
            throw new ArithmeticException();
        }

        // Example: 70,000 with 2 bytes becomes 70,000 % 65,535 = 4,465.
        if (compareUnsigned(value, this.maxValue) > 0) {
            this.value = value % this.maxValue;
        } else {
            this.value = value;
        }
    }

    int getByteLength() {
        return this.byteLength;
    }

    void incrementByOne() {
        if (this.value == this.maxValue) {
            this.value = 0;
        } else {
            this.value += 1;
        }
    }

    // Returns the increments required to go from the current to a given value.
    // Overlap supported
    long incrementsByOneTo(UnsignedInteger value) {
        // Example with 1 byte: from 250 to 5 is 255 - 250 + 5 + 1 = 11 increments.
        if (compareUnsigned(this.value, value.value) < 0) {
            return value.value - this.value;
        } else if (compareUnsigned(this.value, value.value) > 0) {
            return this.maxValue - this.value + value.value + 1; // Overlap
        } else {
            return 0;
        }
    }

    // Returns the decrements required to go from the current to a given value.
    // Overlap supported
    long decrementsByOneTo(UnsignedInteger value) {
        // Example with 1 byte: from 5 down to 250 is 5 + 1 + 255 - 250 = 11 decrements.
        if (compareUnsigned(this.value, value.value) < 0) {
            return this.value + 1 + this.maxValue - value.value; // Overlap
        } else if (compareUnsigned(this.value, value.value) > 0) {
            return this.value - value.value;
        } else {
            return 0;
        }
    }

    long toLong() {
        return this.value;
    }

    /**
     * Little-endian: the lowest byte goes first.
     */
    void toByteArray(byte[] output, int offset) {
        for (int i = 0; i < this.byteLength; i++) {
            output[i + offset] = (byte) (this.value >> 8 * i);
        }
    }

    private static int compareUnsigned(long x, long y) {
        // Adding Long.MIN_VALUE flips the sign bit, so a signed comparison orders the values as
        // unsigned.
        return Long.compare(x + Long.MIN_VALUE, y + Long.MIN_VALUE);
    }

    // Returns null on errors
    static UnsignedInteger fromByteArray(byte[] arr, int offset, short length) {
        if (length > 8) {
            return null;
        }
        long value = 0;
        // Little-endian read: bytes 0x34, 0x12 with length 2 give 0x1234.
        for (int i = length - 1; i > 0; i--) {
            value |= (arr[offset + i] & 0xFF);
            value <<= 8;
        }
        value |= (arr[offset] & 0xFF);

        return new UnsignedInteger(value, length);
    }
}
