/*
 * Pairs an event with a context and sends both through a Parcel, event first, then context. The
 * Parcel constructor reads them back in the same order, using each class's own loader to find its
 * Creator. Either field may be null, because writeParcelable and readParcelable carry a null
 * marker.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * Wraps an {@link Event} together with its {@link Context}.
 */
@Builder
@Getter
@AllArgsConstructor
public class DirectiveMessage<T extends Payload> implements Serializable, Parcelable {

    private Event<T> event;
    private Context context;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.event, flags);
        dest.writeParcelable(this.context, flags);
    }

    protected DirectiveMessage(Parcel in) {
        // The payload type parameter is lost in the parcel. Event records the payload's class name
        // itself, so this raw read still restores the concrete payload.
        this.event = in.readParcelable(Event.class.getClassLoader());
        this.context = in.readParcelable(Context.class.getClassLoader());
    }

    public static final Parcelable.Creator<DirectiveMessage> CREATOR = new Parcelable.Creator<DirectiveMessage>() {
        @Override
        public DirectiveMessage createFromParcel(Parcel source) {
            return new DirectiveMessage(source);
        }

        @Override
        public DirectiveMessage[] newArray(int size) {
            return new DirectiveMessage[size];
        }
    };
}
