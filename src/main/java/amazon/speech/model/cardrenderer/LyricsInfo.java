package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.JSONUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lyrics payload for the music player info card.
 */
public class LyricsInfo implements Parcelable {
    /**
     * All fields are final and set once. The three lists are held as the exact references passed
     * in or created during parsing.
     */
    private final String mAsin;
    private final ArrayList<String> mCopyRightNotices;
    private final String mExpirationTimestamp;
    private final ExplicitStatus mExplicitStatus;
    private final String mExternalTrakcId;
    private final ArrayList<LyricLine> mLyricLines;
    private final int mLyricsResponseCode;
    private final String mLyricsSource;
    private final String mMarketPlaceId;
    private final String mPublishTimestamp;
    private final ArrayList<String> mWriters;

    /**
     * Creates a new data object from the supplied values.
     *
     * @param asin The ASIN.
     * @param copyRightNotices The copyright notices.
     * @param expirationTimestamp The expiration timestamp of the lyrics metadata.
     * @param explicitStatus The explicit lyrics status.
     * @param externalTrakcId The external track id.
     * @param lyricLines The lyric lines.
     * @param lyricsResponseCode The lyrics response code.
     * @param lyricsSource Defines where the lyric data came from.
     * @param marketPlaceId The marketplace id.
     * @param publishTimestamp The publish timestamp.
     * @param writers The writers of the lyrics.
     */
    public LyricsInfo(String asin, ArrayList<String> copyRightNotices, String expirationTimestamp,
                      ExplicitStatus explicitStatus, String externalTrakcId,
                      ArrayList<LyricLine> lyricLines, int lyricsResponseCode, String lyricsSource,
                      String marketPlaceId, String publishTimestamp, ArrayList<String> writers) {

        // No defensive copies are made. A caller that later changes a passed list also changes
        // this object's equals and hashCode results.
        mAsin = asin;
        mCopyRightNotices = copyRightNotices;
        mExpirationTimestamp = expirationTimestamp;
        mExplicitStatus = explicitStatus;
        mExternalTrakcId = externalTrakcId;
        mLyricLines = lyricLines;
        mLyricsResponseCode = lyricsResponseCode;
        mLyricsSource = lyricsSource;
        mMarketPlaceId = marketPlaceId;
        mPublishTimestamp = publishTimestamp;
        mWriters = writers;
    }

    /**
     * Parcelable CREATOR instance used to create a LyricsInfo from a parcel.
     */
    public static final Creator<LyricsInfo> CREATOR = new Creator<LyricsInfo>() {
        // Delegates to the private Parcel constructor, which must read fields in the order
        // writeToParcel writes them.
        public LyricsInfo createFromParcel(Parcel p) {
            return new LyricsInfo(p);
        }

        public LyricsInfo[] newArray(int size) {
            return new LyricsInfo[size];
        }
    };

    /**
     * Deserialize a LyricsInfo object from a Json object.
     *
     * @param obj {@link JSONObject} representing LyricsInfo. If null, then null is returned.
     * @return A new LyricsInfo object based on the Json object. Returns null if the input Json
     * object is null.
     * @throws JSONException
     */
    public static LyricsInfo fromJsonObject(JSONObject obj) throws JSONException {
        // A null input gives null, so a missing "lyrics" section yields no LyricsInfo rather than
        // an empty one.
        if (obj == null) {
            return null;
        }

        String asin = JSONUtils.getString(obj, "asin");
        String expiredTimestamp = JSONUtils.getString(obj, "expirationTimestamp");
        String publishTimeStamp = JSONUtils.getString(obj, "publishTimestamp");
        String lyricsSource = JSONUtils.getString(obj, "lyricsSource");
        String externalTrackId = JSONUtils.getString(obj,"externalTrackId");
        String marketPlaceId = JSONUtils.getString(obj,"marketplaceId");
        // 0 is supplied as the default response code.
        int lyricsResponseCode = JSONUtils.getInt(obj, "lyricsResponseCode", 0);

        //get the explicit lyrics status from Directive
        ExplicitStatus explicitLyricsStatus = ExplicitStatus.fromString(JSONUtils.getString(obj, "explicitLyricsStatus"));

        //get lyric label details from Directive
        JSONArray labelsArray  = JSONUtils.getJSONArray(obj, "copyrightNotices");
        // A missing array becomes an empty list, so lists built by this method are never null. The
        // Parcel and public constructors can still produce null lists.
        if(labelsArray  == null) {
            labelsArray = new JSONArray();
        }
        ArrayList<String> labels = new ArrayList<String>(labelsArray .length());
        for (int i = 0; i < labelsArray .length(); i++) {
            // An element that cannot be read as a string throws JSONException and aborts the whole
            // parse.
            labels.add(labelsArray.getString(i));
        }

        //get lyric writer details from Directive
        JSONArray writersArray  = JSONUtils.getJSONArray(obj, "writers");
        if (writersArray  == null) {
            writersArray  = new JSONArray();
        }
        ArrayList<String> writers = new ArrayList<String>(writersArray.length());
        for (int i = 0; i < writersArray.length(); i++) {
            writers.add(writersArray.getString(i));
        }

        //process lyric lines from directive
        JSONArray linesArray = JSONUtils.getJSONArray(obj, "lines");
        if (linesArray == null) {
            linesArray = new JSONArray();
        }
        ArrayList<LyricLine> lyricLines = new ArrayList<LyricLine>(linesArray.length());
        for (int i = 0; i < linesArray.length(); i++) {
            // Each element must be a JSON object or getJSONObject throws. Results are added
            // without a null check, so the list keeps one entry per array element, in order.
            lyricLines.add(LyricLine.fromJsonObject(linesArray.getJSONObject(i)));

        }
        return new LyricsInfo(asin, labels, expiredTimestamp, explicitLyricsStatus, externalTrackId, lyricLines, lyricsResponseCode, lyricsSource, marketPlaceId, publishTimeStamp, writers);

    }

    /**
     * Generate a hashcode for the object
     *
     * @return int representing the hash
     */
    @Override
    public int hashCode() {
        // Starts from 5 and multiplies by 31 before each field. For example, a null mAsin gives 5
        // * 31 + 0 = 155 after the first step. Every field compared in equals is mixed in here,
        // which keeps equal objects' hashes equal.
        int result = 5;
        result = 31 * result + ((mAsin == null) ? 0 : mAsin.hashCode());
        result = 31 * result + ((mCopyRightNotices == null) ? 0 : mCopyRightNotices.hashCode());
        result = 31 * result + ((mExpirationTimestamp == null) ? 0 : mExpirationTimestamp.hashCode());
        // An enum's hashCode is identity-based, so this hash can differ between processes for
        // equal objects. Do not persist it or compare it across processes.
        result = 31 * result + ((mExplicitStatus == null) ? 0 : mExplicitStatus.hashCode());
        result = 31 * result + ((mExternalTrakcId == null) ? 0 : mExternalTrakcId.hashCode());
        result = 31 * result + ((mLyricLines == null) ? 0 : mLyricLines.hashCode());
        // The int is added as-is; it has no null case.
        result = 31 * result + ((mLyricsResponseCode));
        result = 31 * result + ((mLyricsSource == null) ? 0 : mLyricsSource.hashCode());
        result = 31 * result + ((mMarketPlaceId == null) ? 0 : mMarketPlaceId.hashCode());
        result = 31 * result + ((mPublishTimestamp == null) ? 0 : mPublishTimestamp.hashCode());
        result = 31 * result + ((mWriters == null) ? 0 : mWriters.hashCode());

        return result;
    }

    /**
     * Checks if this object and the supplied object are equal. To be equal, the supplied object
     * must be of the same type, and all parameters must be equal.
     *
     * @param obj Object to compare with.
     * @return true if the supplied object is equal to this object; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // Never reassigned. Every mismatch returns false early, so reaching the end means all
        // fields matched.
        boolean result = true;

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance is never equal to a LyricsInfo.
        if (LyricsInfo.class != obj.getClass()) {
            return false;
        }
        LyricsInfo other = (LyricsInfo) obj;
        // The primitive is compared first because it is the cheapest check.
        if (mLyricsResponseCode != other.mLyricsResponseCode) {
            return false;
        }
        if (mAsin == null) {
            if (other.mAsin != null) {
                return false;
            }
        } else if(!mAsin.equals(other.mAsin)) {
            return false;
        }
        if (mCopyRightNotices == null) {
            if (other.mCopyRightNotices != null) {
                return false;
            }
        } else if(!mCopyRightNotices.equals(other.mCopyRightNotices)) {
            return false;
        }
        if (mExpirationTimestamp == null) {
            if (other.mExpirationTimestamp != null) {
                return false;
            }
        } else if(!mExpirationTimestamp.equals(other.mExpirationTimestamp)) {
            return false;
        }
        // Reference comparison is enough for enum constants, and it also covers both sides being
        // null.
        if (mExplicitStatus != other.mExplicitStatus) {
            return false;
        }
        if (mExternalTrakcId == null) {
            if (other.mExternalTrakcId != null) {
                return false;
            }
        } else if(!mExternalTrakcId.equals(other.mExternalTrakcId)) {
            return false;
        }
        if (mLyricLines == null) {
            if (other.mLyricLines != null) {
                return false;
            }
        } else if(!mLyricLines.equals(other.mLyricLines)) {
            return false;
        }
        if (mLyricsSource == null) {
            if (other.mLyricsSource != null) {
                return false;
            }
        } else if(!mLyricsSource.equals(other.mLyricsSource)) {
            return false;
        }
        if (mMarketPlaceId == null) {
            if (other.mMarketPlaceId != null) {
                return false;
            }
        } else if(!mMarketPlaceId.equals(other.mMarketPlaceId)) {
            return false;
        }
        if (mPublishTimestamp == null) {
            if (other.mPublishTimestamp != null) {
                return false;
            }
        } else if(!mPublishTimestamp.equals(other.mPublishTimestamp)) {
            return false;
        }

        if (mWriters == null) {
            if (other.mWriters != null) {
                return false;
            }
        } else if(!mWriters.equals(other.mWriters)) {
            return false;
        }

        return result;
    }

    /**
     * Parcelable method implementation that returns the flags representing the Parcelable object.
     *
     * @return Paracelable object flags.
     */
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable method implementation used to write the LyricsInfo object to a Parcel.
     *
     * @param dest The Parcel to write to.
     * @param flags Parcelable write flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data has no field names. This write order must match the read order in
        // LyricsInfo(Parcel) exactly, or every later field is misread.
        dest.writeString(mAsin);
        dest.writeStringList(mCopyRightNotices);
        dest.writeString(mExpirationTimestamp);
        // Null is encoded as -1 and other values as the ordinal. Both processes must therefore
        // share the same ExplicitStatus constant order.
        dest.writeInt(mExplicitStatus == null ? -1 : mExplicitStatus.ordinal());
        dest.writeString(mExternalTrakcId);
        // Read back with LyricLine.CREATOR, so LyricLine must remain Parcelable.
        dest.writeTypedList(mLyricLines);
        dest.writeInt(mLyricsResponseCode);
        dest.writeString(mLyricsSource);
        dest.writeString(mMarketPlaceId);
        dest.writeString(mPublishTimestamp);
        dest.writeStringList(mWriters);
    }

    /**
     * Private constructor used to create a LyricsInfo from a parcel.
     *
     * @param p Parcel containing the serialized LyricsInfo object.
     */
    private LyricsInfo(Parcel p) {
        mAsin = p.readString();
        // A list written as null by writeStringList is read back as null, so null lists survive
        // the round trip.
        mCopyRightNotices =  p.createStringArrayList();
        mExpirationTimestamp = p.readString();
        final int tmpLyricExplicitStatus = p.readInt();
        // -1 maps back to null. Any other value indexes values() directly, and an out-of-range
        // ordinal throws ArrayIndexOutOfBoundsException.
        mExplicitStatus = tmpLyricExplicitStatus == -1 ? null : ExplicitStatus.values()[tmpLyricExplicitStatus];
        mExternalTrakcId = p.readString();
        // Must stay in the same position as writeTypedList in writeToParcel.
        mLyricLines = p.createTypedArrayList(LyricLine.CREATOR);
        mLyricsResponseCode = p.readInt();
        mLyricsSource = p.readString();
        mMarketPlaceId = p.readString();
        mPublishTimestamp = p.readString();
        mWriters = p.createStringArrayList();
    }
}
