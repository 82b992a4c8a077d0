/*
 * Holds the outcome of an appliance settings put call: an int status code, an EmitterSettings
 * payload, a message and an error qualifier. Values reach an instance through setters or through
 * the nested Builder's build, which calls populate to apply them. equals, hashCode and toString
 * read the same four fields in the same order, so a new field needs adding to each of them and to
 * populate.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

public class PutApplianceSettingsProxyResponse {
    /**
     * Equal to 31 plus the class name string's hash. This leading element separates this type's
     * hashes from those of the sibling types with matching fields.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
            "com.amazon.p11.spy.ir.proxy.PutApplianceSettingsProxyResponse");
    private int statusCode;
    private EmitterSettings data;
    private String message;
    private String errorQualifier;

    public static Builder builder() {
        return new Builder();
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public EmitterSettings getData() {
        return this.data;
    }

    public void setData(EmitterSettings data) {
        this.data = data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorQualifier() {
        return this.errorQualifier;
    }

    public void setErrorQualifier(String errorQualifier) {
        this.errorQualifier = errorQualifier;
    }

    public int hashCode() {
        // A null data, message or qualifier contributes 0. A default response with status 0 and
        // all nulls therefore hashes to (31 + seed) * 31^4, where seed is classNameHashCode.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PutApplianceSettingsProxyResponse)) {
            return false;
        }
        PutApplianceSettingsProxyResponse casted = (PutApplianceSettingsProxyResponse) obj;

        // The status codes are boxed so that Objects.equals can compare them. Because the
        // comparison uses instanceof, equals(null) returns false.
        return (Objects.equals(Integer.valueOf(getStatusCode()), Integer.valueOf(casted.getStatusCode())) &&
                Objects.equals(getData(), casted.getData()) &&
                Objects.equals(getMessage(), casted.getMessage()) &&
                Objects.equals(getErrorQualifier(), casted.getErrorQualifier())) ? true : false;
    }

    /**
     * Nulls render as the text null, and data renders through the EmitterSettings toString.
     */
    public String toString() {
        return "PutApplianceSettingsProxyResponse(statusCode=" + this.statusCode
                + ", data=" + this.data
                + ", message=" + this.message
                + ", errorQualifier=" + this.errorQualifier + ")";
    }

    /**
     * Unset values keep Java defaults: the status code is 0 and the other fields are null.
     */
    public static class Builder {
        protected int statusCode;
        protected EmitterSettings data;
        protected String message;
        protected String errorQualifier;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder withData(EmitterSettings data) {
            this.data = data;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withErrorQualifier(String errorQualifier) {
            this.errorQualifier = errorQualifier;
            return this;
        }

        protected void populate(PutApplianceSettingsProxyResponse obj) {
            obj.setStatusCode(this.statusCode);
            obj.setData(this.data);
            obj.setMessage(this.message);
            obj.setErrorQualifier(this.errorQualifier);
        }

        /**
         * Each build yields a new response, so the builder can be reused, and references such as
         * data are shared.
         */
        public PutApplianceSettingsProxyResponse build() {
            PutApplianceSettingsProxyResponse obj = new PutApplianceSettingsProxyResponse();
            populate(obj);
            return obj;
        }
    }
}
