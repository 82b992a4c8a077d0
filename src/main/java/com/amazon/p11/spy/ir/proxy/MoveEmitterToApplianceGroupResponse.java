/*
 * Carries a status code, a string data value and a message, with equality, hashing and text form
 * all based on those three fields. The nested Builder gathers the values in its own fields, and
 * build() copies them through the setters into a new instance. Because build() creates a fresh
 * object on each call, one builder can produce several separate responses. hashCode mixes a
 * per-class constant with the same three fields that equals compares, so equal instances of this
 * class hash alike.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class MoveEmitterToApplianceGroupResponse {

    /**
     * Computed once when the class loads, as Arrays.hashCode of a one-element array, which equals
     * 31 plus the hashCode of the class-name string. It seeds hashCode so that other classes with
     * the same field values tend to get a different hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.MoveEmitterToApplianceGroupResponse");

    private int statusCode;
    private String data;
    private String message;

    public static MoveEmitterToApplianceGroupResponse.Builder builder() {
        return new MoveEmitterToApplianceGroupResponse.Builder();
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
        // statusCode is autoboxed to Integer, and a null data or message contributes 0. Example:
        // with statusCode 0 and both strings null, the elements are [c, 0, null, null], where c is
        // classNameHashCode. The result is 31*31*31*(31 + c), wrapping on int overflow.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before the cast; it also
        // accepts subclasses.
        if (!(obj instanceof MoveEmitterToApplianceGroupResponse)) {
            return false;
        }
        MoveEmitterToApplianceGroupResponse other = (MoveEmitterToApplianceGroupResponse)obj;
        // Objects.equals treats two nulls as equal; the int status codes are boxed and compared by
        // value.
        return Objects.equals(getStatusCode(), other.getStatusCode())
            && Objects.equals(getData(), other.getData())
            && Objects.equals(getMessage(), other.getMessage());
    }

    @Override
    public String toString() {
        return "MoveEmitterToApplianceGroupResponse(statusCode=" +
            statusCode +
            ", data=" +
            data +
            ", message=" +
            message +
            ")";
    }

    /**
     * Fields start at 0 and null, so a status code that is never set builds as 0.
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
         * Protected so that a subclass builder can reuse it; it writes every field, overwriting
         * whatever the target held.
         */
        protected void populate(MoveEmitterToApplianceGroupResponse obj) {
            obj.setStatusCode(statusCode);
            obj.setData(data);
            obj.setMessage(message);
        }

        /**
         * Later with... calls on this builder do not touch objects it has already built.
         */
        public MoveEmitterToApplianceGroupResponse build() {
            MoveEmitterToApplianceGroupResponse obj = new MoveEmitterToApplianceGroupResponse();
            populate(obj);
            return obj;
        }
    }
}
