package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Singular;

/**
 * Represents a device or service in the smart-home environment that
 * executes one or more capabilities. You can think of it as the
 * smart-home device or service itself: a light bulb, a thermostat, a
 * remote service.
 */
@Builder
@AllArgsConstructor
@Getter
public class Endpoint implements Serializable, Parcelable {

    private String manufacturerName;
    private String endpointId;
    private String friendlyName;
    private String deviceType;
    private String description;
    @Singular
    private List<Capability> capabilities;
    private Map<String, String> cookie;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.manufacturerName);
        dest.writeString(this.endpointId);
        dest.writeString(this.friendlyName);
        dest.writeString(this.deviceType);
        dest.writeString(this.description);
        // Capabilities are written without class names and rebuilt through Capability.CREATOR.
        dest.writeTypedList(this.capabilities);

        // The cookie goes out as a count, then key and value strings in turn; a null cookie goes
        // out as zero entries. For example, two entries write 2, key1, value1, key2, value2, in
        // whatever order the map yields.
        Map<String, String> cookie = this.cookie == null ? new HashMap<String, String>() : this.cookie;
        dest.writeInt(cookie.size());
        for (Map.Entry<String, String> entry : cookie.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected Endpoint(Parcel in) {
        this.manufacturerName = in.readString();
        this.endpointId = in.readString();
        this.friendlyName = in.readString();
        this.deviceType = in.readString();
        this.description = in.readString();
        this.capabilities = in.createTypedArrayList(Capability.CREATOR);

        // The count sizes the map and bounds the loop; zero gives an empty map.
        int cookieSize = in.readInt();
        this.cookie = new HashMap<>(cookieSize);
        for (int i = 0; i < cookieSize; i++) {
            // Java evaluates arguments left to right, so the key is read before its value.
            this.cookie.put(in.readString(), in.readString());
        }
    }

    public static final Creator<Endpoint> CREATOR = new Creator<Endpoint>() {
        @Override
        public Endpoint createFromParcel(Parcel source) {
            return new Endpoint(source);
        }

        @Override
        public Endpoint[] newArray(int size) {
            return new Endpoint[size];
        }
    };

    public static class EndpointBuilder {
        /**
         * Replaces the generated build so capabilities always end up unmodifiable: empty when none
         * were added, a singleton for one, otherwise a copy.
         */
        public Endpoint build() {
            List<Capability> capabilities;
            switch (this.capabilities == null ? 0 : this.capabilities.size()) {
                case 0:
                    capabilities = java.util.Collections.emptyList();
                    break;
                case 1:
                    capabilities = java.util.Collections.singletonList(this.capabilities.get(0));
                    break;
                default:
                    capabilities = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(this.capabilities));
            }

            // Argument order must match field order in the all-args constructor; cookie is passed
            // through unchanged.
            return new Endpoint(manufacturerName, endpointId, friendlyName, deviceType, description, capabilities, cookie);
        }
    }
}
