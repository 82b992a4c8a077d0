/*
 * Supplies Time from System.nanoTime, whose origin is arbitrary, so only differences between
 * readings are meaningful.
 */
package com.amazon.tv.devicecontrol.osabstractions.java;

import com.amazon.tv.devicecontrol.osabstractions.Time;

public class JavaTime implements Time {

    @Override
    public long timeNanos() {
        return System.nanoTime();
    }
}
