/*
 * Joins a header, an endpoint reference and a payload of any Payload type, and moves them through
 * a Parcel in that order. The reading side does not know the payload's concrete class, so the
 * writer puts the class name ahead of the payload. The reader then loads that class to get a class
 * loader for readParcelable. If the name cannot be resolved or the read fails, the error is logged
 * and the payload is left null, while the header and endpoint are kept.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@AllArgsConstructor
@Getter
public class Event<T extends Payload> implements Serializable, Parcelable {

    private Header header;
    private EndpointId endpoint;
    private T payload;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable(this.endpoint, flags);
        // The payload class name is written first so its class loader can be resolved on read
        dest.writeString(payload.getClass().getName());
        dest.writeParcelable(this.payload, flags);
    }

    protected Event(Parcel in) {
        this.header = in.readParcelable(Header.class.getClassLoader());
        this.endpoint = in.readParcelable(EndpointId.class.getClassLoader());
        String payloadClass = in.readString();
        try {
            this.payload = in.readParcelable(Class.forName(payloadClass).getClassLoader());
        } catch (Exception e) {
            Log.e(Event.class.getName(), "Unable to read parcelable for className: " + payloadClass);
            this.payload = null;
        }
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
