/*
 * Holds one capability of an endpoint as three strings and passes it between processes as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in step: both handle the fields
 * in the same order, type, interface, version, so any new field needs a matching line at the same
 * position in each.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * Represents the capability of an {@link Endpoint}. Capabilities can
 * be thought of as being determined by an Endpoint's hardware and/or
 * software appliances that define its functionality.
 */
@AllArgsConstructor
@Builder
@Getter
public class Capability implements Serializable, Parcelable {

    private String type;
    /**
     * Gson maps this field to the JSON key "interface", which cannot be a Java field name because
     * it is a reserved word.
     */
    @SerializedName("interface")
    private String capabilityInterface;
    private String version;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.capabilityInterface);
        dest.writeString(this.version);
    }

    protected Capability(Parcel in) {
        this.type = in.readString();
        this.capabilityInterface = in.readString();
        this.version = in.readString();
    }

    public static final Creator<Capability> CREATOR = new Creator<Capability>() {
        @Override
        public Capability createFromParcel(Parcel source) {
            return new Capability(source);
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    };
}
