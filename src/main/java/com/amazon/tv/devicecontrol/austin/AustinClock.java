/*
 * Adapts the device-control Time abstraction to the TLS library's Clock, answering nanoTime with
 * Time.timeNanos.
 */
package com.amazon.tv.devicecontrol.austin;

import com.amazon.tv.austintls.Clock;
import com.amazon.tv.devicecontrol.osabstractions.Time;

class AustinClock implements Clock {

    private final Time time;

    AustinClock(Time time) {
        this.time = time;
    }

    @Override
    public long nanoTime() {
        return time.timeNanos();
    }
}
