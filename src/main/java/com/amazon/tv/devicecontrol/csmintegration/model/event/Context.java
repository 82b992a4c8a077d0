/*
 * Holds a list of reported properties, each carrying a namespace, name, typed value, sample time
 * and uncertainty in milliseconds. The typed subclasses of Property only fix the value type, and
 * ChannelValue is a Lombok-built value for channel properties.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

public class Context {
    private List<Property> properties;

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the argument array, and no arguments yield
     * an empty list. Adding or removing through getProperties then throws
     * UnsupportedOperationException until setProperties supplies another list.
     */
    public Context(Property... properties) {
        this.properties = Arrays.asList(properties);
    }

    public List<Property> getProperties() {
        // Replaces a null list, which is possible only after setProperties(null), with an empty
        // mutable list, so callers never receive null.
        if (this.properties == null) {
            this.properties = new ArrayList<>();
        }
        return this.properties;
    }

    /**
     * Mutable holder with no validation. value is protected so subclasses can read it directly,
     * and uncertainty defaults to 0 until set.
     */
    public static class Property<T> {
        private String namespace;

        public String getNamespace() {
            return namespace;
        }

        public String getName() {
            return name;
        }

        private String name;
        protected T value;
        private String timeOfSample;
        private int uncertaintyInMilliseconds;

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public void setTimeOfSample(String timeOfSample) {
            this.timeOfSample = timeOfSample;
        }

        public void setUncertaintyInMilliseconds(int uncertaintyInMilliseconds) {
            this.uncertaintyInMilliseconds = uncertaintyInMilliseconds;
        }

        public T getValue() {
            return value;
        }

        public String getTimeOfSample() {
            return timeOfSample;
        }

        public int getUncertaintyInMilliseconds() {
            return uncertaintyInMilliseconds;
        }
    }

    public static class StringValueProperty extends Property<String> {

    }

    public static class IntValueProperty extends Property<Integer> {

    }

    public static class BooleanValueProperty extends Property<Boolean> {

    }

    public static class ChannelValueProperty extends Property<ChannelValue> {

    }

    public static class GenericValueProperty<T> extends Property<T> {

    }

    /**
     * All four fields are strings and stay null when they are not set on the builder.
     */
    @Builder @Setter @Getter
    public static class ChannelValue {
        private String number;
        private String callSign;
        private String affiliateCallSign;
        private String channelName;
    }
}
