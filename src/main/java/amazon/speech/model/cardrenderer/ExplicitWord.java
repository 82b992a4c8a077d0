/*
 * Holds a start and end index marking an explicit word. It is built either from JSON, where both
 * indexes are required, or from a Parcel written by writeToParcel, and equals and hashCode use
 * both indexes.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.JSONUtils;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for an ExplicitWord.
 */
public class ExplicitWord implements Parcelable {
    private final int mStartIndex;
    private final int mEndIndex;

    /**
     * Constructor for amazon.speech.model.cardrenderer.ExplicitWord
     * @param startIndex first index
     * @param endIndex last index
     */
    public ExplicitWord(final int startIndex, final int endIndex) {
        mStartIndex = startIndex;
        mEndIndex = endIndex;
    }

    /**
     * Factory method for ExplicitWord
     * @param jsonObj the JSONObject to create models from
     * @return the ExplicitWord from the JSONObject
     * @throws JSONException
     */
    public static ExplicitWord fromJsonObject(final JSONObject jsonObj) throws JSONException {
        if (null == jsonObj) {
            return null;
        }

        // -1 is the default passed for each index and is also treated below as the value meaning
        // absent.
        final int startIndex = JSONUtils.getInt(jsonObj, "startIndex", -1);
        final int endIndex = JSONUtils.getInt(jsonObj, "endIndex", -1);

        // Start and end index are mandatory.
        if (-1 == startIndex || -1 == endIndex) {
            // Returns null instead of throwing when either index is -1, so callers must check for
            // null; LyricLine.fromJsonObject skips such entries.
            return null;
        }

        return new ExplicitWord(startIndex, endIndex);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the reads in the Parcel constructor: start first, then end.
        out.writeInt(mStartIndex);
        out.writeInt(mEndIndex);
    }

    public static final Creator<ExplicitWord> CREATOR = new Creator<ExplicitWord>() {
        @Override
        public ExplicitWord createFromParcel(Parcel in) {
            return new ExplicitWord(in);
        }

        @Override
        public ExplicitWord[] newArray(int size) {
            return new ExplicitWord[size];
        }
    };

    private ExplicitWord(final Parcel in) {
        mStartIndex = in.readInt();
        mEndIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // This requires the exact class, so an instance of a subclass is never equal to an
        // ExplicitWord.
        if (null == object || ExplicitWord.class != object.getClass()) {
            return false;
        }

        final ExplicitWord lyricLine = (ExplicitWord)object;
        if (mStartIndex != lyricLine.mStartIndex
                || mEndIndex != lyricLine.mEndIndex
                ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // For start 2 and end 5: 31 * 5 + 2 = 157, then 31 * 157 + 5 = 4872.
        hash = 31 * hash + mStartIndex;
        hash = 31 * hash + mEndIndex;
        return hash;
    }
}
