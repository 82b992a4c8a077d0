/*
 * Holds the result of an agent-emitter pairing call as a mutable value object with an int status
 * code, a DevicePairing payload and a message. Instances come either from the no-argument
 * constructor plus setters or from the nested Builder. The Builder's build copies the staged
 * values into a new instance through the same public setters. equals and hashCode both cover all
 * three fields, so two responses holding the same values compare equal and hash alike.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.DevicePairing;

import java.util.Arrays;
import java.util.Objects;

public class PutAgentEmitterPairingProxyResponse {
    /**
     * Computed once at class load as Arrays.hashCode over a one-element array holding the class
     * name, which is 31 plus that string's hash. It seeds every instance hash, so instances of the
     * sibling types with matching field values still get different starting points.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
            "com.amazon.p11.spy.ir.proxy.PutAgentEmitterPairingProxyResponse");
    private int statusCode;
    private DevicePairing data;
    private String message;

    public static Builder builder() {
        return new Builder();
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DevicePairing getData() {
        return this.data;
    }

    public void setData(DevicePairing data) {
        this.data = data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int hashCode() {
        // The int status code is autoboxed into the varargs array, and a null data or message adds
        // 0. For example, statusCode 200 contributes its Integer hash of 200 at the second
        // position.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before any cast is
        // attempted.
        if (!(obj instanceof PutAgentEmitterPairingProxyResponse)) {
            return false;
        }
        PutAgentEmitterPairingProxyResponse casted = (PutAgentEmitterPairingProxyResponse) obj;

        return (Objects.equals(Integer.valueOf(getStatusCode()), Integer.valueOf(casted.getStatusCode())) &&
                Objects.equals(getData(), casted.getData()) &&
                Objects.equals(getMessage(), casted.getMessage())) ? true : false;
    }

    public String toString() {
        return "PutAgentEmitterPairingProxyResponse(statusCode=" + this.statusCode
                + ", data=" + this.data
                + ", message=" + this.message + ")";
    }

    /**
     * The staging fields start at Java defaults, so a response built without withStatusCode
     * carries status 0 and null data and message.
     */
    public static class Builder {
        protected int statusCode;
        protected DevicePairing data;
        protected String message;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder withData(DevicePairing data) {
            this.data = data;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        protected void populate(PutAgentEmitterPairingProxyResponse obj) {
            obj.setStatusCode(this.statusCode);
            obj.setData(this.data);
            obj.setMessage(this.message);
        }

        /**
         * Each call creates a new response, so one Builder can produce several. The DevicePairing
         * reference is assigned directly, so the built objects and the builder share it.
         */
        public PutAgentEmitterPairingProxyResponse build() {
            PutAgentEmitterPairingProxyResponse obj = new PutAgentEmitterPairingProxyResponse();
            populate(obj);
            return obj;
        }
    }
}
