/*
 * Payload listing the endpoints found during discovery, sent through a Parcel as a typed list and
 * rebuilt with Endpoint's Creator.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class DiscoveryEndpointPayload implements Payload {

    List<Endpoint> endpoints;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes only each endpoint's fields and not its class name, so reading
        // must name Endpoint.CREATOR. A null list is written as a marker and read back as null.
        dest.writeTypedList(this.endpoints);
    }

    protected DiscoveryEndpointPayload(Parcel in) {
        this.endpoints = in.createTypedArrayList(Endpoint.CREATOR);
    }

    public static final Creator<DiscoveryEndpointPayload> CREATOR = new Creator<DiscoveryEndpointPayload>() {
        @Override
        public DiscoveryEndpointPayload createFromParcel(Parcel source) {
            return new DiscoveryEndpointPayload(source);
        }

        @Override
        public DiscoveryEndpointPayload[] newArray(int size) {
            return new DiscoveryEndpointPayload[size];
        }
    };
}
