/*
 * Error payload holding a type and a message. It is filled through setters after the no-args
 * constructor, or restored from a Parcel.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Payload used in Error Responses.
 */
@Getter
@Setter
@NoArgsConstructor
public class ErrorPayload implements Payload, Serializable {
    String message;
    String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type is written before message, the reverse of the field declarations. The Parcel
        // constructor reads in this same order, and changing one side alone would swap the two
        // strings.
        dest.writeString(this.type);
        dest.writeString(this.message);
    }

    protected ErrorPayload(Parcel in) {
        this.type = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ErrorPayload> CREATOR = new Parcelable.Creator<ErrorPayload>() {
        @Override
        public ErrorPayload createFromParcel(Parcel source) {
            return new ErrorPayload(source);
        }

        @Override
        public ErrorPayload[] newArray(int size) {
            return new ErrorPayload[size];
        }
    };
}
