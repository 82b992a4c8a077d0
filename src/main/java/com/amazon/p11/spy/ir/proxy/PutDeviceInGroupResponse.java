/*
 * Carries a status code, a string data value and a message, with equality, hashing and text form
 * based on all three fields. The nested Builder holds the values until build() creates a new
 * instance and copies them in through the setters. hashCode adds a per-class constant to the same
 * fields that equals compares, so equal instances of this class share a hash.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutDeviceInGroupResponse {

    /**
     * Seed equal to 31 plus the hashCode of the class-name string, computed once at class load.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
        "com.amazon.p11.spy.ir.proxy.PutDeviceInGroupResponse"
    );

    private int statusCode;
    private String data;
    private String message;

    public static PutDeviceInGroupResponse.Builder builder() {
        return new PutDeviceInGroupResponse.Builder();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int hashCode() {
        // statusCode is autoboxed, and null strings contribute 0. Example: statusCode 0, data null
        // and message null give 31*31*31*(31 + c), where c is the seed.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        // null fails instanceof, so equals(null) is false; subclass instances pass the check.
        if (!(obj instanceof PutDeviceInGroupResponse)) {
            return false;
        }
        PutDeviceInGroupResponse other = (PutDeviceInGroupResponse)obj;
        // Status codes are compared by value after boxing, and the strings are compared with
        // String.equals or as both null.
        return (
            Objects.equals(getStatusCode(), other.getStatusCode()) &&
            Objects.equals(getData(), other.getData()) &&
            Objects.equals(getMessage(), other.getMessage())
        );
    }

    @Override
    public String toString() {
        return ("PutDeviceInGroupResponse(" +
            "statusCode=" +
            statusCode +
            ", data=" +
            data +
            ", message=" +
            message +
            ")");
    }

    /**
     * A status code that is never set builds as 0, and unset strings build as null.
     */
    public static class Builder {

        protected int statusCode;
        protected String data;
        protected String message;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder withData(String data) {
            this.data = data;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Protected so that a subclass builder can extend it; it overwrites every field of the
         * target.
         */
        protected void populate(PutDeviceInGroupResponse obj) {
            obj.setStatusCode(statusCode);
            obj.setData(data);
            obj.setMessage(message);
        }

        /**
         * Each call yields a separate object, so the builder can be reused.
         */
        public PutDeviceInGroupResponse build() {
            PutDeviceInGroupResponse obj = new PutDeviceInGroupResponse();
            populate(obj);
            return obj;
        }
    }
}
