/*
 * Adds a device type id and a locale to the query map kept by QueryStringWrapper, and builds them
 * through a builder that extends the parent's. The builder overrides withQuery only to return this
 * builder type. Its populate sets the parent's fields before the id and locale. Equality and
 * hashing add the two new fields to the parent's result.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Represents a device type id and locale along with its query string.
 */
public class DeviceTypeIdWrapper extends QueryStringWrapper {
    /**
     * Equals 31 plus this class's name hash, and is placed right after the parent's hash in the
     * hash input.
     */
    private static final int classNameHashCode = internalHashCodeCompute(DeviceTypeIdWrapper.class.getName());

    private Long id;
    private String locale;

    public static DeviceTypeIdWrapper.Builder builder() {
        return new DeviceTypeIdWrapper.Builder();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    public int hashCode() {
        // The parent's hash is placed first, then the class constant, the id and the locale, with
        // each null counting as 0.
        return internalHashCodeCompute(super.hashCode(), classNameHashCode, getId(), getLocale());
    }

    private static int internalHashCodeCompute(final Object...objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceTypeIdWrapper)) {
            return false;
        }
        DeviceTypeIdWrapper other = (DeviceTypeIdWrapper) o;
        // The parent's equals runs first and must hold before the id and locale are compared. The
        // instanceof test has already ruled out null.
        return super.equals(o) &&
                Objects.equals(getId(), other.getId()) &&
                Objects.equals(getLocale(), other.getLocale());
    }

    @Override
    public String toString() {
        return "DeviceTypeIdWrapper(" +
                "super=" + super.toString() + ", " +
                ", id=" + this.id + ", " +
                "locale=" + this.locale + ")";
    }

    public static class Builder extends QueryStringWrapper.Builder {
        protected Long id;
        protected String locale;

        /**
         * Overridden to return this Builder, so withQuery(...).withId(...) chains without a cast.
         */
        @Override
        public Builder withQuery(Map<String, List<String>> query) {
            super.withQuery(query);
            return this;
        }

        public Builder withId(Long value) {
            this.id = value;
            return this;
        }

        public Builder withLocale(String value) {
            this.locale = value;
            return this;
        }

        /**
         * Overloads rather than overrides the parent populate, since its parameter type differs.
         * build passes a DeviceTypeIdWrapper, so this version is chosen, and it calls the parent
         * version first.
         */
        protected void populate(DeviceTypeIdWrapper instance) {
            super.populate(instance);

            instance.setId(this.id);
            instance.setLocale(this.locale);
        }

        /**
         * Creates a new wrapper on each call from the builder's current values.
         */
        public DeviceTypeIdWrapper build() {
            final DeviceTypeIdWrapper instance = new DeviceTypeIdWrapper();
            populate(instance);
            return instance;
        }
    }
}
