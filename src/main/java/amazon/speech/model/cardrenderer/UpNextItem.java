/*
 * Holds the item name, the artist name and a list of DisplayTimeInfo entries for an upcoming item.
 * An instance is built from JSON by fromJsonObject or from an Android Parcel through CREATOR.
 * writeToParcel and the private Parcel constructor must handle the three fields in the same order
 * (string, string, typed list), or the fields would be read back into the wrong places. Equality,
 * hashing and toString cover all three fields.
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
 *  Metadata about an upcoming item
 */
public class UpNextItem implements Parcelable {
    private final String mItemName;
    private final String mArtistName;
    private final ArrayList<DisplayTimeInfo> mDisplayTimeInfoList;

    public UpNextItem(String itemName, String artistName, ArrayList<DisplayTimeInfo> displayTimeInfoList) {
        mItemName = itemName;
        mArtistName = artistName;
        mDisplayTimeInfoList = displayTimeInfoList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and rebuilds the list
     * through DisplayTimeInfo.CREATOR.
     */
    private UpNextItem(Parcel parcel) {
        this.mItemName = parcel.readString();
        this.mArtistName = parcel.readString();
        this.mDisplayTimeInfoList = parcel.createTypedArrayList(DisplayTimeInfo.CREATOR);
    }

    public String getItemName() {
        return mItemName;
    }

    public String getArtistName() {
        return mArtistName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this item.
     */
    public ArrayList<DisplayTimeInfo> getDisplayTimeInfoList() {
        return mDisplayTimeInfoList;
    }


    public static UpNextItem fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        String itemName = JSONUtils.getString(json, "itemName");
        String artistName = JSONUtils.getString(json, "artistName");

        JSONArray displayTimeInfoArray = JSONUtils.getJSONArray(json, "displayTimeInfoList");
        // When the key yields no array, an empty one is substituted, so the list handed to the
        // constructor is never null.
        if (displayTimeInfoArray == null) {
            displayTimeInfoArray = new JSONArray();
        }
        ArrayList<DisplayTimeInfo> infoList = new ArrayList<DisplayTimeInfo>(displayTimeInfoArray.length());
        if (displayTimeInfoArray != null) {
            for (int i = 0; i < displayTimeInfoArray.length(); i++) {
                DisplayTimeInfo info = DisplayTimeInfo.fromJsonObject(displayTimeInfoArray.getJSONObject(i));
                // Entries for which DisplayTimeInfo.fromJsonObject returns null are dropped. For
                // example, three JSON entries with one null result give a list of two.
                if (info != null) {
                    infoList.add(info);
                }
            }
        }

        return new UpNextItem(itemName, artistName, infoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mItemName);
        dest.writeString(this.mArtistName);
        // Writes the list last, matching the read order in the Parcel constructor.
        dest.writeTypedList(this.mDisplayTimeInfoList);
    }

    /**
     * Android uses this Parcelable factory to rebuild instances; it delegates to the private
     * Parcel constructor.
     */
    public static final Creator<UpNextItem> CREATOR = new Creator<UpNextItem>() {
        @Override
        public UpNextItem createFromParcel(Parcel parcel) {
            return new UpNextItem(parcel);
        }

        @Override
        public UpNextItem[] newArray(int size) {
            return new UpNextItem[size];
        }
    };

    @Override
    public int hashCode() {
        // Each non-null field folds into the hash with multiplier 33, and a null field is skipped
        // without multiplying. For example, a null artist name gives itemHash*33 + listHash.
        int result = 0;

        if (getItemName() != null) {
            result += getItemName().hashCode();
        }
        if (getArtistName() != null) {
            result *= 33;
            result += getArtistName().hashCode();
        }
        if (getDisplayTimeInfoList() != null) {
            result *= 33;
            result += getDisplayTimeInfoList().hashCode();
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UpNextItem)) {
            return false;
        }
        UpNextItem that = (UpNextItem) obj;

        boolean result = true;

        // All three fields must match, in both name and list.
        result = EqualsHelper.nullCheckEquals(that.getItemName(), this.getItemName());
        result = result && EqualsHelper.nullCheckEquals(that.getArtistName(), this.getArtistName());
        result = result && EqualsHelper.nullCheckEquals(that.getDisplayTimeInfoList(), this.getDisplayTimeInfoList());

        return result;
    };

    @Override
    public String toString() {
        return UpNextItem.class.getSimpleName() + "[" +
                "itemName = " + getItemName() +
                ", artistName = " + getArtistName() +
                ", displayTimeInfoList = " + getDisplayTimeInfoList() + "]";
    }
}
