/*
 * A string-keyed HashMap of Serializable values that can be sent through an Android Parcel as a
 * Payload. writeToParcel writes the entry count and then each key and value. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must change together.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayloadMap<T extends Serializable> extends HashMap<String, T> implements Payload, Parcelable {

    /**
     * Parcelable protocol
     **/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count comes first so the reader knows how many key/value pairs follow; an empty map
        // writes only 0.
        dest.writeInt(this.size());
        for (Map.Entry<String, T> entry : this.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeSerializable(entry.getValue());
        }
    }

    public PayloadMap() {
    }

    /**
     * Reads exactly the announced number of pairs, each a string key followed by a serialized
     * value.
     */
    protected PayloadMap(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            T value = (T) in.readSerializable();
            this.put(key, value);
        }
    }

    public static final Parcelable.Creator<PayloadMap> CREATOR = new Parcelable.Creator<PayloadMap>() {
        @Override
        public PayloadMap createFromParcel(Parcel source) {
            return new PayloadMap(source);
        }

        @Override
        public PayloadMap[] newArray(int size) {
            return new PayloadMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
