/*
 * Wraps one Serializable so that it can travel in a Parcel. The value constructor keeps it,
 * writeToParcel writes it with writeSerializable, and CREATOR rebuilds an instance by reading it
 * back with readSerializable.
 */
package com.amazon.tv.devicecontrol.api.v1;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcelable that carries one Serializable value (or null) across the AIDL API. writeToParcel and
 * the Parcel constructor must use the same order: the value, written as a Serializable.
 */
public class AutoParcelable implements Parcelable {

    private final Serializable serializableField;

    public AutoParcelable(Serializable serializableField) {
        this.serializableField = serializableField;
    }

    protected AutoParcelable(Parcel in) {
        this.serializableField = in.readSerializable();
    }

    public Serializable getSerializableField() {
        return serializableField;
    }

    /**
     * Parcelable protocol
     **/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(serializableField);
    }

    /**
     * Android looks up this public static CREATOR field by name to unmarshal the class, so it must
     * keep this name and stay public.
     */
    public static final Parcelable.Creator<AutoParcelable> CREATOR = new Parcelable.Creator<AutoParcelable>() {
        @Override
        public AutoParcelable createFromParcel(Parcel source) {
            return new AutoParcelable(source);
        }

        @Override
        public AutoParcelable[] newArray(int size) {
            return new AutoParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

}
