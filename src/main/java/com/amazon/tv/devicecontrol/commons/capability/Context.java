/*
 * Holds a list of generic properties and passes the list through a Parcel. Each property has a
 * namespace, a name, a sample time, an uncertainty in milliseconds and a value.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class Context implements Parcelable {

    private List<Property> properties;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Property is Serializable rather than Parcelable, so writeList sends each element through
        // Java serialization, and its value must be serializable too for the write to succeed.
        dest.writeList(this.properties);
    }

    protected Context(Parcel in) {
        // readList adds entries to the list it is given, so a new list is made first, and a list
        // written as null comes back empty rather than null.
        this.properties = new ArrayList<>();
        in.readList(this.properties, Property.class.getClassLoader());
    }

    public static final Creator<Context> CREATOR = new Creator<Context>() {
        @Override
        public Context createFromParcel(Parcel source) {
            return new Context(source);
        }

        @Override
        public Context[] newArray(int size) {
            return new Context[size];
        }
    };

    @Setter
    @Getter
    public static class Property<T> implements Serializable {

        private String namespace;
        private String name;
        private String timeOfSample;
        private int uncertaintyInMilliseconds;
        private T value;
    }
}
