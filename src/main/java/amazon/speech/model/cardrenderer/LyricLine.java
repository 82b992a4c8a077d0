/*
 * Models one timed lyric line with start and end times, its text and a list of ExplicitWord
 * markers. fromJsonObject builds it from JSON and hands each marker to
 * ExplicitWord.fromJsonObject. writeToParcel and the private Parcel constructor write and read the
 * fields in a fixed order. equals and hashCode cover all four fields, including the marker list.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;
import amazon.speech.model.utils.JSONUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for a lyric line.
 */
public class LyricLine implements Parcelable {
    private final long mStartTime;
    private final long mEndTime;
    /**
     * The JSON path always creates a new list here. The public constructor stores the caller's
     * list reference, so later changes to that list show in this object.
     */
    private final ArrayList<ExplicitWord> mExplicitWords;
    private final String mText;

    /**
     * Constructor for amazon.speech.model.cardrenderer.LyricLine.
     *
     * @param startTime the start time
     * @param endTime the end time
     * @param explicitWords ExplicitWord list
     * @param text the text
     */
    public LyricLine(final long startTime, final long endTime,
                     final ArrayList<ExplicitWord> explicitWords, final String text) {
        mStartTime = startTime;
        mEndTime = endTime;
        mExplicitWords = explicitWords;
        mText = text;
    }

    /**
     * Factory method for LyricLine
     * @param jsonObj the JSONObject to create models from
     * @return the LyricLine from the JSONObject
     * @throws JSONException
     */
    public static LyricLine fromJsonObject(final JSONObject jsonObj) throws JSONException {
        if (null == jsonObj) {
            return null;
        }

        // -1 is the default passed when reading both times.
        final long startTime = JSONUtils.getLong(jsonObj, "startTime", -1L);
        final long endTime = JSONUtils.getLong(jsonObj, "endTime", -1L);

        JSONArray explicitWordMarkerList = JSONUtils.getJSONArray(jsonObj, "explicitWordMarkerList");
        // When getJSONArray yields null, an empty array is used instead, so a line without markers
        // gets an empty list rather than null.
        if (null == explicitWordMarkerList) {
            explicitWordMarkerList = new JSONArray();
        }

        // The capacity is the array length, which is an upper bound because invalid markers are
        // dropped.
        final ArrayList<ExplicitWord> explicitWords = new ArrayList<ExplicitWord>(explicitWordMarkerList.length());

        if (null != explicitWordMarkerList) {
            for (int i = 0; i < explicitWordMarkerList.length(); i++) {
                final ExplicitWord explicitWord =
                        ExplicitWord.fromJsonObject(explicitWordMarkerList.getJSONObject(i));
                // Markers missing either index come back null and are dropped. For
                // [{startIndex:0,endIndex:3},{startIndex:4}] the list holds one word.
                if (null != explicitWord) {
                    explicitWords.add(explicitWord);
                }
            }
        }

        final String text = JSONUtils.getString(jsonObj, "text");

        return new LyricLine(startTime, endTime, explicitWords, text);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order long, long, typed list, string must match the reads in the Parcel constructor
        // exactly, or later fields are read from the wrong positions.
        out.writeLong(mStartTime);
        out.writeLong(mEndTime);
        out.writeTypedList(mExplicitWords);
        out.writeString(mText);
    }

    public static final Creator<LyricLine> CREATOR = new Creator<LyricLine>() {
        @Override
        public LyricLine createFromParcel(Parcel in) {
            return new LyricLine(in);
        }

        @Override
        public LyricLine[] newArray(int size) {
            return new LyricLine[size];
        }
    };

    private LyricLine(final Parcel in) {
        mStartTime = in.readLong();
        mEndTime = in.readLong();
        // Rebuilds the list with ExplicitWord.CREATOR, the counterpart of writeTypedList in
        // writeToParcel.
        mExplicitWords = in.createTypedArrayList(ExplicitWord.CREATOR);
        mText = in.readString();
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
        // Requires the exact class, as ExplicitWord.equals does, so subclasses never compare
        // equal.
        if (null == object || LyricLine.class != object.getClass()) {
            return false;
        }

        final LyricLine lyricLine = (LyricLine)object;
        if (lyricLine.mStartTime != this.mStartTime || lyricLine.mEndTime != this.mEndTime) {
            return false;
        }
        if (!EqualsHelper.nullCheckEquals(lyricLine.mText, this.mText)) {
            return false;
        }
        // The lists are equal only when they hold equal markers in the same order, and
        // ExplicitWord.equals decides marker equality by both indexes.
        if (!EqualsHelper.nullCheckEquals((Object) lyricLine.mExplicitWords, (Object) this.mExplicitWords)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 31 * hash + Long.valueOf(mStartTime).hashCode();
        hash = 31 * hash + Long.valueOf(mEndTime).hashCode();
        // The list hash depends on element order, which matches the order-sensitive list
        // comparison in equals.
        hash = 31 * hash + mExplicitWords.hashCode();
        hash = 31 * hash + (mText == null ? 0 : mText.hashCode());
        return hash;
    }
}
