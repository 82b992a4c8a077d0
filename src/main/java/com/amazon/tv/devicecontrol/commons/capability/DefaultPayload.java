/*
 * Payload with no fields. writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so it round-trips as an empty entry that still fills the Payload type.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents the default payload which is empty.
 */
public class DefaultPayload implements Payload {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, which keeps this method in step with the Parcel constructor below that
     * reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public DefaultPayload() {
    }

    protected DefaultPayload(Parcel in) {
    }

    public static final Parcelable.Creator<DefaultPayload> CREATOR = new Parcelable.Creator<DefaultPayload>() {
        @Override
        public DefaultPayload createFromParcel(Parcel source) {
            return new DefaultPayload(source);
        }

        @Override
        public DefaultPayload[] newArray(int size) {
            return new DefaultPayload[size];
        }
    };
}
