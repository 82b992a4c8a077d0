package amazon.speech.simclient.metrics.upl.client;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * An immutable time point consisting of an system relative up time and its Unix equivalent with respect to
 * {@link SystemClock#elapsedRealtime()} and {@link System#currentTimeMillis()}.
 */
public class UplTimePoint {
    /**
     * One hour in milliseconds: 3,600,000.
     */
    private static final long UNIX_TIME_MAX = TimeUnit.HOURS.toMillis(1);

    /**
     * Both values are captured together in now() and never change afterwards.
     */
    private final long mUpTimeMS;
    private final long mUnixTimeMS;

    /**
     * Marks the up time and the current Unix epoch time and returns a new {@link UplTimePoint} object
     *
     * @return the newly created {@link UplTimePoint} object
     */
    public static UplTimePoint now() {
        // Only way to create a point; both clocks are read back to back, so they describe the same
        // instant.
        return new UplTimePoint(currentUpTimeMS(), currentUnixTimeMS());
    }

    private UplTimePoint(long upTimeMS, long unixTimeMS) {
        mUpTimeMS = upTimeMS;
        mUnixTimeMS = unixTimeMS;
    }

    /**
     * Uptime is taken directly from {@link SystemClock#elapsedRealtime()}
     *
     * @return mUpTimeMS
     */
    public long getUpTimeMS() {
        return mUpTimeMS;
    }

    /**
     * Unix time in milliseconds.
     *
     * @deprecated - Please use relative up timepoints when reporting UPL metrics
     * @return mUnixTimeMS
     */
    @Deprecated
    long getUnixTimeMS() {
        return mUnixTimeMS;
    }

    /**
     * See {@link SystemClock#elapsedRealtime()}
     *
     * @return elapsed realtime
     */
    private static long currentUpTimeMS() {
        // Monotonic milliseconds since boot, including deep sleep; unaffected by wall-clock
        // changes.
        return SystemClock.elapsedRealtime();
    }

    /**
     * Unix time in milliseconds.
     *
     * @return Unix time since epoch
     */
    private static long currentUnixTimeMS() {

        // Wall-clock time, which can jump when the user or network changes the clock.
        return System.currentTimeMillis();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UplTimePoint{");
        sb.append("mUpTimeMS=").append(mUpTimeMS);
        sb.append(", mUnixTimeMS=").append(mUnixTimeMS);
        sb.append('}');
        return sb.toString();
    }
}
