/*
 * Carries an event's retry settings (a timeout delay, a retry delay, a maximum retry count and a
 * flag) across Android Parcels. writeToParcel samples each Delay into a long array of
 * maxRetryCount entries, and CREATOR rebuilds each Delay from its array. Only the first
 * maxRetryCount values survive the round trip, and later attempts reuse the last one. The field
 * order in writeToParcel and createFromParcel must stay identical.
 */
package amazon.speech.simclient.event;

import amazon.speech.simclient.common.queue.delay.Delay;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRetryMetadata implements Parcelable {
    private final static String PARCELABLE_VERSION = "1.0";

    private Delay mTimeoutDelay;
    private Delay mRetryDelay;
    private int mMaxRetryCount;
    private boolean mUseServerProcessForRetry;

    public EventRetryMetadata(final Delay timeoutDelay,
                              final Delay retryDelay,
                              final int maxRetryCount,
                              final boolean useServerProcessForRetry) {
        mTimeoutDelay = timeoutDelay;
        mRetryDelay = retryDelay;
        mMaxRetryCount = maxRetryCount;
        mUseServerProcessForRetry = useServerProcessForRetry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PARCELABLE_VERSION);
        parcel.writeInt(mMaxRetryCount);
        // The delay is sampled for attempts 0 to maxRetryCount-1, so a count of 3 writes
        // [delay(0), delay(1), delay(2)].
        parcel.writeLongArray(delayToArray(mTimeoutDelay, mMaxRetryCount));
        parcel.writeLongArray(delayToArray(mRetryDelay, mMaxRetryCount));
        parcel.writeByte((byte) (mUseServerProcessForRetry ? 1 : 0));
    }

    /**
     * A negative count is rejected before any allocation. A count of 0 yields an empty array
     * without calling delay, so delay may be null only in that case.
     */
    private static long[] delayToArray(Delay delay, int maxRetryCount) {
        if (maxRetryCount < 0) {
            throw new IllegalArgumentException();
        }

        long[] ret = new long[maxRetryCount];
        for (int i = 0; i < maxRetryCount; i++) {
            ret[i] = delay.delay(i);
        }
        return ret;
    }

    private static Delay arrayToDelay(final long[] arr) {
        return new Delay() {
            @Override
            public long delay(int count) {
                if (arr.length == 0) {
                    return 0;
                }
                // For arr {100, 200}, count 0 gives 100, count 1 gives 200, and any count from 2
                // upward gives 200. An empty array gives 0 for every count.
                return (count < arr.length) ? arr[count] : arr[arr.length - 1];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EventRetryMetadata> CREATOR = new Parcelable.Creator<EventRetryMetadata>() {
        public EventRetryMetadata createFromParcel(Parcel in) {
            // The version string is read only to keep the read position aligned with the writer.
            in.readString(); // Not using now
            final int maxRetryCount = in.readInt();
            // Each long needs 8 bytes, so a count above the remaining bytes divided by 8 cannot be
            // backed by data. For example, 80 bytes left allows at most 10. Checking this first
            // bounds the array allocations below.
            if (maxRetryCount < 0 || maxRetryCount > in.dataAvail() / 8) {
                throw new IllegalArgumentException();
            }

            long[] timeoutDelay = new long[maxRetryCount];
            // readLongArray requires the written length to equal the array's length, which holds
            // because writeToParcel writes exactly maxRetryCount entries per array.
            in.readLongArray(timeoutDelay);
            long[] retryDelay = new long[maxRetryCount];
            in.readLongArray(retryDelay);

            return new EventRetryMetadata(arrayToDelay(timeoutDelay), arrayToDelay(retryDelay), maxRetryCount, (in.readByte() != 0));
        }

        public EventRetryMetadata[] newArray(int size) {
            // A negative size gives an empty array instead of a NegativeArraySizeException.
            return new EventRetryMetadata[Math.max(size, 0)];
        }
    };
}
