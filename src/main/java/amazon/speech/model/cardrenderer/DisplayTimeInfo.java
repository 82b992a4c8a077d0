package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;
import amazon.speech.model.utils.JSONUtils;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable holder for when and how long a display is shown, with offset and duration both
 * measured in mTimeUnit.
 */
public class DisplayTimeInfo implements Parcelable {

    private final long mDisplayOffset;
    private final long mDisplayDuration;

    private final TimeUnit mTimeUnit;

    /**
     * Constructor that creates a new DisplayTimeInfo object.
     * @param displayOffset offset of the display
     * @param displayDuration duration for which the display should be shown
     * @param timeUnit time unit in which the display offset and duration is measured
     */
    public DisplayTimeInfo(final long displayOffset, final long displayDuration,
                           final TimeUnit timeUnit) {
        mDisplayOffset = displayOffset;
        mDisplayDuration = displayDuration;
        mTimeUnit = timeUnit;
    }

    /**
     * Factory method to create a DisplayTimeInfo object from a JSONObject
     * @param jsonObj the JSONObject to create models from
     * @return the DisplayTimeInfo built from the JSONObject instance
     * @throws JSONException
     */
    public static DisplayTimeInfo fromJsonObject(final JSONObject jsonObj)
                throws JSONException {
        if (null == jsonObj) {
            return null;
        }

        // -1 is passed as the fallback for both offset and duration, and nothing here rejects it.
        final long displayOffset = JSONUtils.getLong(jsonObj, "displayOffset", -1L);
        final long displayDuration = JSONUtils.getLong(jsonObj, "displayDuration", -1L);
        final TimeUnit timeUnit =
                TimeUnit.getValue(JSONUtils.getString(jsonObj, "timeUnit"));

        return new DisplayTimeInfo(displayOffset, displayDuration, timeUnit);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the Parcel constructor: offset, duration, then the time-unit
        // ordinal.
        out.writeLong(mDisplayOffset);
        out.writeLong(mDisplayDuration);
        // The time unit travels as its ordinal, with -1 standing for null, so sender and receiver
        // must share the same TimeUnit constant order.
        out.writeInt(null == this.mTimeUnit ? -1 : this.mTimeUnit.ordinal());
    }

    public static final Creator<DisplayTimeInfo> CREATOR = new Creator<DisplayTimeInfo>() {
        @Override
        public DisplayTimeInfo createFromParcel(Parcel in) {
            return new DisplayTimeInfo(in);
        }

        @Override
        public DisplayTimeInfo[] newArray(int size) {
            return new DisplayTimeInfo[size];
        }
    };

    private DisplayTimeInfo(final Parcel in) {
        mDisplayOffset = in.readLong();
        mDisplayDuration = in.readLong();
        int timeUnitIndex = in.readInt();
        // An ordinal outside the TimeUnit range makes values() throw
        // ArrayIndexOutOfBoundsException.
        mTimeUnit = timeUnitIndex == -1 ? null : TimeUnit.values()[timeUnitIndex];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the Offset of when the display needs to be shown
     * @return a long that contains the Offset of the display
     */
    public long getDisplayOffset() {
        return mDisplayOffset;
    }

    /**
     * Returns the duration for which the display should be shown
     * @return a long that contains the duration of the display
     */
    public long getDisplayDuration() {
        return mDisplayDuration;
    }

    /**
     * Returns the TimeUnit in which the displayOffset and displayDuration is measured
     * @return the TimeUnit of the offset and duration
     */
    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: duration 5 and offset 2 give 5, then 33 * 5 + 2 = 167; a null time unit adds
        // nothing further.
        result += Long.valueOf(this.getDisplayDuration()).hashCode();
        result = 33*result + Long.valueOf(this.getDisplayOffset()).hashCode();
        if (null != this.getTimeUnit()) {
            result = 33*result + this.getTimeUnit().hashCode();
        }
        return result;
    }

    @Override
    public boolean equals(final Object object) {
        // compare mDisplayOffset
        // compare mDisplayDuration
        // compare mTimeUnit
        if (!(object instanceof DisplayTimeInfo)) {
            return false;
        }

        final DisplayTimeInfo otherMetadata = (DisplayTimeInfo) object;
        // The longs are boxed for nullCheckEquals; only the time unit can actually be null.
        return EqualsHelper.nullCheckEquals(otherMetadata.getDisplayDuration(), this.getDisplayDuration()) &&
                EqualsHelper.nullCheckEquals(otherMetadata.getDisplayOffset(), this.getDisplayOffset()) &&
                EqualsHelper.nullCheckEquals(otherMetadata.getTimeUnit(), this.getTimeUnit());
    }

    @Override
    public String toString() {
        return new StringBuilder().append(DisplayTimeInfo.class.getSimpleName())
                .append("[ ").append("diplayOffset = ").append(getDisplayOffset())
                .append(", displayDuration = ").append(getDisplayDuration())
                .append(", timeUnit = ").append(getTimeUnit()).append("]").toString();
    }
}
