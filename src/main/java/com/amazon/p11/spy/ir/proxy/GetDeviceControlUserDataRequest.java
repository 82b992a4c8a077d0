package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Single-field request whose equality and hash depend only on deviceSerialNumber.
 */
public class GetDeviceControlUserDataRequest {
    @Getter
    @Setter
    private String deviceSerialNumber;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetDeviceControlUserDataRequest");

    public GetDeviceControlUserDataRequest() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // A null serial number gives 31 * (31 + classNameHashCode). Otherwise the String hash of
        // the serial number is added.
        return internalHashCodeCompute(classNameHashCode, getDeviceSerialNumber());
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        // instanceof rejects null and unrelated types before the cast.
        if (!(o instanceof GetDeviceControlUserDataRequest)) {
            return false;
        }
        final GetDeviceControlUserDataRequest other = (GetDeviceControlUserDataRequest) o;
        // Two requests with null serial numbers compare equal.
        return Objects.equals(getDeviceSerialNumber(), other.getDeviceSerialNumber());
    }

    @Override
    public String toString() {
        // A null serial number prints as "deviceSerialNumber=null".
        return "GetDeviceControlUserDataRequest" + "(deviceSerialNumber=" + deviceSerialNumber + ")";
    }

    /**
     * Fluent builder for {@link GetDeviceControlUserDataRequest}.
     */
    public static class Builder {
        protected String deviceSerialNumber;

        /**
         * Sets the value to be returned by {@link
         * GetDeviceControlUserDataRequest#getDeviceSerialNumber()}.
         *
         * @param deviceSerialNumber
         *     The deviceSerialNumber.
         *
         * @return
         *     This builder instance.
         */
        public Builder withDeviceSerialNumber(final String deviceSerialNumber) {
            this.deviceSerialNumber = deviceSerialNumber;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link GetDeviceControlUserDataRequest}
         * instance using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final GetDeviceControlUserDataRequest instance) {
            instance.setDeviceSerialNumber(this.deviceSerialNumber);
        }

        /**
         * Create a new {@link GetDeviceControlUserDataRequest} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link GetDeviceControlUserDataRequest}.
         */
        public GetDeviceControlUserDataRequest build() {
            // Each call creates a new request, so one builder can produce several.
            final GetDeviceControlUserDataRequest result = new GetDeviceControlUserDataRequest();
            this.populate(result);
            return result;
        }
    }
}
