/*
 * Carries a status code, an ApplianceGroup value and a message, with equality, hashing and text
 * form based on those three fields. The nested Builder collects the values, and build() copies
 * them through the setters into a new instance on each call. hashCode and equals rely on
 * ApplianceGroup's own hashCode and equals for the data field. As a result, two responses match
 * only if their groups do by that class's rules.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutApplianceGroupResponse {

    /**
     * Seed equal to 31 plus the hashCode of the class-name string, mixed first into every hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
        "com.amazon.p11.spy.ir.proxy.PutApplianceGroupResponse"
    );

    private int statusCode;
    private ApplianceGroup data;
    private String message;

    public static PutApplianceGroupResponse.Builder builder() {
        return new PutApplianceGroupResponse.Builder();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ApplianceGroup getData() {
        return data;
    }

    public void setData(ApplianceGroup data) {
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
        // Elements are [c, boxed statusCode, data, message]. data contributes its own hashCode, or
        // 0 when null. Example: statusCode 0 with data and message null gives 31*31*31*(31 + c).
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PutApplianceGroupResponse)) {
            return false;
        }
        PutApplianceGroupResponse other = (PutApplianceGroupResponse)obj;
        // The status codes are boxed and compared by value, data uses ApplianceGroup.equals, and
        // null fields match only null.
        return (
            Objects.equals(getStatusCode(), other.getStatusCode()) &&
            Objects.equals(getData(), other.getData()) &&
            Objects.equals(getMessage(), other.getMessage())
        );
    }

    @Override
    public String toString() {
        // data is printed through its own toString, and a null field prints as null.
        return ("PutApplianceGroupResponse(" +
            "statusCode=" +
            statusCode +
            ", data=" +
            data +
            ", message=" +
            message +
            ")");
    }

    /**
     * Unset fields build as 0 and null.
     */
    public static class Builder {

        protected int statusCode;
        protected ApplianceGroup data;
        protected String message;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder withData(ApplianceGroup data) {
            this.data = data;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Protected so that a subclass builder can extend it; every field is written, including
         * unset ones.
         */
        protected void populate(PutApplianceGroupResponse obj) {
            obj.setStatusCode(statusCode);
            obj.setData(data);
            obj.setMessage(message);
        }

        /**
         * Each call returns a new instance that shares the builder's ApplianceGroup reference.
         */
        public PutApplianceGroupResponse build() {
            PutApplianceGroupResponse obj = new PutApplianceGroupResponse();
            populate(obj);
            return obj;
        }
    }
}
