package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Mutable value object. Equality and hashing use all three fields, so changing one through a
 * setter while the object sits in a hash-based collection leaves it in the wrong bucket.
 */
public class EmitIrCodePayload {
    @Getter
    @Setter
    private Long deviceConfigurationId;

    @Getter
    @Setter
    private String deviceFunctionName;

    @Getter
    @Setter
    private Integer repeatCount;

    /**
     * Computed once per class as 31 plus the hash of the class name string. It is mixed into every
     * hashCode so objects of different classes with equal field values are less likely to collide.
     */
    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.EmitIrCodePayload");

    public EmitIrCodePayload() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the values in order as result = 31 * result + h, with null
        // counting as 0. With all three fields null this is 31^3 * (31 + classNameHashCode),
        // wrapping on int overflow.
        return internalHashCodeCompute(
                classNameHashCode,
                getDeviceConfigurationId(),
                getDeviceFunctionName(),
                getRepeatCount()
        );
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        // instanceof is false for null, so equals(null) returns false here. Subclass instances
        // pass this check.
        if (!(o instanceof EmitIrCodePayload)) {
            return false;
        }
        final EmitIrCodePayload other = (EmitIrCodePayload) o;
        // Compares the same fields that hashCode uses, which keeps the two consistent. The
        // class-name seed is constant within the class, so it needs no comparison.
        return Objects.equals(getDeviceConfigurationId(), other.getDeviceConfigurationId())
                && Objects.equals(getDeviceFunctionName(), other.getDeviceFunctionName())
                && Objects.equals(getRepeatCount(), other.getRepeatCount());
    }

    @Override
    public String toString() {
        // Reads the fields directly; a null field prints as "null".
        return "EmitIrCodePayload"
                + "(deviceConfigurationId=" + deviceConfigurationId
                + ", deviceFunctionName=" + deviceFunctionName
                + ", repeatCount=" + repeatCount + ")";
    }

    /**
     * Fluent builder for {@link EmitIrCodePayload}.
     */
    public static class Builder {
        /**
         * Any field left unset stays null and is passed through to the built instance as null.
         */
        protected Long deviceConfigurationId;
        protected String deviceFunctionName;
        protected Integer repeatCount;

        /**
         * Sets the value to be returned by {@link EmitIrCodePayload#getDeviceConfigurationId()}.
         *
         * @param deviceConfigurationId
         *     The deviceConfigurationId.
         *
         * @return
         *     This builder instance.
         */
        public Builder withDeviceConfigurationId(final Long deviceConfigurationId) {
            this.deviceConfigurationId = deviceConfigurationId;
            return this;
        }

        /**
         * Sets the value to be returned by {@link EmitIrCodePayload#getDeviceFunctionName()}.
         *
         * @param deviceFunctionName
         *     The deviceFunctionName.
         *
         * @return
         *     This builder instance.
         */
        public Builder withDeviceFunctionName(final String deviceFunctionName) {
            this.deviceFunctionName = deviceFunctionName;
            return this;
        }

        /**
         * Sets the value to be returned by {@link EmitIrCodePayload#getRepeatCount()}.
         *
         * @param repeatCount
         *     The repeatCount.
         *
         * @return
         *     This builder instance.
         */
        public Builder withRepeatCount(final Integer repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link EmitIrCodePayload} instance
         * using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final EmitIrCodePayload instance) {
            instance.setDeviceConfigurationId(this.deviceConfigurationId);
            instance.setDeviceFunctionName(this.deviceFunctionName);
            instance.setRepeatCount(this.repeatCount);
        }

        /**
         * Create a new {@link EmitIrCodePayload} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link EmitIrCodePayload}.
         */
        public EmitIrCodePayload build() {
            // Each call returns a new instance, so one builder can produce several payloads with
            // the same values.
            final EmitIrCodePayload result = new EmitIrCodePayload();
            this.populate(result);
            return result;
        }
    }
}
