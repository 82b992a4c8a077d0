package com.amazon.tv.austintls;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * All the protocol parameters can be found here.
 */
public class Configuration {

    /**
     * The number of seconds since the last usage from the last
     * TK renegotiation after which the TK should be renegotiated.
     */
    public long getTkRegenTimeThresholdSeconds() {
        // 1 day = 86,400 seconds.
        return TimeUnit.SECONDS.convert(1L, TimeUnit.DAYS);
    }

    /**
     * The TK serial number threshold. After this sequence number
     * is reached, the TK should be renegotiated.
     */
    public int getTkRegenPacketThreshold() {
        return 1000;
    }

    /**
     * The packet sequence number window size for received
     * packets. If a too old packet is received it is dropped so
     * the sequence number window for the peer cannot keep moving
     * forward. This number needs to be large enough that
     * incoming packet A affects the window after packet B is
     * received where B arrives after A.
     */
    public int getPacketWindow() {
        return 100;
    }

    /**
     * The number of keyings (TK regenerations) since session
     * creation after which the next keying will be upgraded to
     * using the MK.
     */
    public int getMkRegenKeyingThreshold() {
        return 300;
    }

    /**
     * The maximum amount of seconds since last MK expiration
     * after which the MK will be renegotiated.
     */
    public long getMkRegenTimeThresholdSeconds() {
        // 90 days = 7,776,000 seconds.
        return TimeUnit.SECONDS.convert(90L, TimeUnit.DAYS);
    }

    /**
     * The skew window for the timestamp when comparing it to
     * the peer timestamp in packets.
     */
    public int getTimestampSkewWindowSeconds() {
        return 20;
    }

    /**
     * The intervals in milliseconds between message
     * transmissions in case of retransmission.
     */
    public int[] getRetransmissionIntervalsMillis() {
        // A new array on each call, so callers may change it. The nine intervals add up to
        // 20+40+80+160+320+4×400 = 2,220 ms.
        return new int[]{20, 40, 80, 160, 320, 400, 400, 400, 400};
    }

    /**
     * Whether the session should be refreshed every time
     * a client restore is made.
     * By default, it is true.
     */
    public boolean isRefreshOnRestoreEnabled() {
        return true;
    }

    /**
     * Convert the protocol parameters to a String
     *
     * @return configuration as a String
     */
    @Override
    public String toString() {
        return "Configuration{" +
                "TkRegenTimeThresholdSeconds=" + getTkRegenTimeThresholdSeconds() +
                ", TkRegenPacketThreshold=" + getTkRegenPacketThreshold() +
                ", MkRegenKeyingThreshold=" + getMkRegenKeyingThreshold() +
                ", MkRegenTimeThresholdSeconds=" + getMkRegenTimeThresholdSeconds() +
                ", TimestampSkewWindowSeconds=" + getTimestampSkewWindowSeconds() +
                ", PacketWindow=" + getPacketWindow() +
                ", RetransmissionIntervalsMillis=" + Arrays.toString(getRetransmissionIntervalsMillis()) +
                ", RefreshOnRestoreEnabled=" + isRefreshOnRestoreEnabled() +
                "}";
    }

    /**
     * Check if this configuration instance is valid.
     *
     * @return true if valid
     */
    public final boolean isValid() {
        // Subclasses customise the protocol by overriding the getters. This check is final, so it
        // always applies to them. Getters are called more than once, so overrides should return
        // the same values every time.
        boolean allPositiveOrZero = true;
        // A null or empty interval list is invalid.
        if (getRetransmissionIntervalsMillis() == null || getRetransmissionIntervalsMillis().length < 1) return false;
        for (int retransmissionInterval : getRetransmissionIntervalsMillis()) {
            if (retransmissionInterval < 0) {
                allPositiveOrZero = false;
                break;
            }
        }

        // Packet window, skew window and intervals may be zero. All regeneration thresholds must
        // be strictly positive.
        return (getTkRegenPacketThreshold() > 0) &&
                (getTkRegenTimeThresholdSeconds() > 0) &&
                (getPacketWindow() >= 0) &&
                (getMkRegenKeyingThreshold() > 0) &&
                (getMkRegenTimeThresholdSeconds() > 0) &&
                (getTimestampSkewWindowSeconds() >= 0) &&
                allPositiveOrZero;
    }
}
