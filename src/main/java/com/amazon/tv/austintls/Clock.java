package com.amazon.tv.austintls;

/**
 * Clock is a wrapper for monotonic time source.
 * Use {@link AustinTlsBuilder#withClock(Clock)} to set custom clock.
 */
public interface Clock {

    /**
     * Returns the current value of the monotonic time source, in nanoseconds.
     *
     * @return The current time, in nanoseconds.
     */
    long nanoTime();
}
