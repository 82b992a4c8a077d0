package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * Describes the context of a message based on the namespace (for
 * example, "PowerController"), name (for example, "TurnOn" etc), and
 * payload type that you specify in an event (for example,
 * "PowerState")
 */
@Builder
@AllArgsConstructor
@Getter
public class Header implements Serializable, Parcelable {

    /**
     * All three strings are parcelled in declaration order.
     */
    private String namespace;
    private String name;
    private String payloadVersion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings carry no names in a Parcel, so the Parcel constructor must read namespace, name
        // and payloadVersion in this same order.
        dest.writeString(this.namespace);
        dest.writeString(this.name);
        dest.writeString(this.payloadVersion);
    }

    protected Header(Parcel in) {
        this.namespace = in.readString();
        this.name = in.readString();
        this.payloadVersion = in.readString();
    }

    public static final Creator<Header> CREATOR = new Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel source) {
            return new Header(source);
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };
}
