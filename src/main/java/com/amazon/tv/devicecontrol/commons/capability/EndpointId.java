package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * A reference to the Endpoint that the directive is intended for. The
 * endpoint ID is set for directives to the device or service the
 * Alexa API is engaging with. For an event reporting, the endpoint ID
 * is set to the device or service you are reporting for.
 */
@Builder
@AllArgsConstructor
@Getter
public class EndpointId implements Serializable, Parcelable {

    /**
     * Cookie entries travel as plain string pairs.
     */
    private String endpointId;
    private Map<String, String> cookie;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endpointId);
        // Count first, then key and value strings in turn; a null cookie is written as empty. One entry
        // writes 1, key, value.
        Map<String, String> entries = this.cookie == null ? new HashMap<String, String>() : this.cookie;
        dest.writeInt(entries.size());
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected EndpointId(Parcel in) {
        this.endpointId = in.readString();
        // The count sizes the map and bounds the loop; zero gives an empty map.
        int cookieSize = in.readInt();
        this.cookie = new HashMap<>(cookieSize);
        for (int i = 0; i < cookieSize; i++) {
            // Arguments are evaluated left to right, so the key is read before its value.
            this.cookie.put(in.readString(), in.readString());
        }
    }

    public static final Creator<EndpointId> CREATOR = new Creator<EndpointId>() {
        @Override
        public EndpointId createFromParcel(Parcel source) {
            return new EndpointId(source);
        }

        @Override
        public EndpointId[] newArray(int size) {
            return new EndpointId[size];
        }
    };
}
