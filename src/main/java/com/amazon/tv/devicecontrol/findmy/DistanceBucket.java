/*
 * Maps the short distance codes reported for a tracked device to named buckets, with INVALID and
 * UNKNOWN carrying negative codes of their own.
 */
package com.amazon.tv.devicecontrol.findmy;

public enum DistanceBucket {

    IMMEDIATE((short)0),
    NEAR((short)1),
    FAR((short)2),
    VERY_FAR((short)3),
    UNREACHABLE((short)255),
    INVALID((short)-1),
    UNKNOWN((short)-2);


    private short index;
    public short getIndex() {
        return this.index;
    }

    DistanceBucket(short index){
        this.index = index;
    }

    /**
     * Scans every constant in turn; a code with no bucket, for example 4, returns INVALID, as does
     * -1 itself.
     */
    public static DistanceBucket getValueByIndex(short index) {
        for (DistanceBucket distanceBucket : DistanceBucket.values()) {
            if (distanceBucket.getIndex() == index) {
                return distanceBucket;
            }
        }

        return INVALID;
    }
}
